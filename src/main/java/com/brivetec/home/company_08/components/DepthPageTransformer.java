/*
 * Page transformer for a ViewPager. Pages at or left of centre move normally at full size. The
 * incoming page on the right is pinned in place while it fades in and grows, and pages further
 * away are hidden.
 */
package com.brivetec.home.company_08.components;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The leaving page slides away while the next one grows from behind it (slide style 3).
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        // More than one page from centre: made invisible.
        if (position < -1 || position > 1) {
            view.setAlpha(0f);
        } else if (position <= 0) {
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else {
            // The page to the right stays in place, fading in and growing as it comes forward.
            view.setAlpha(1 - position);
            // Moving by width times -position cancels the pager's own offset, so the page holds
            // still.
            view.setTranslationX(view.getWidth() * -position);
            // Example: position 0.5 gives 0.75 + 0.25 * 0.5 = 0.875, from 0.75 one page away up to
            // 1 at centre.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
