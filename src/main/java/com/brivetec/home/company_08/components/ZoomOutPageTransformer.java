/*
 * Page transformer that scales pages down toward a floor as they move off centre. It pulls them
 * back toward the middle to fill the gap the shrinking leaves, and ties alpha to scale.
 */
package com.brivetec.home.company_08.components;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages shrink and fade as they leave the centre (slide style 2).
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        // Position -1 is one page to the left, 0 the centre, 1 one page to the right.
        if (position < -1 || position > 1) {
            view.setAlpha(0f);
            return;
        }
        // Example: position 0.1 gives max(0.85, 0.9) = 0.9, and from 0.15 outward scale stays at
        // 0.85.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float horzMargin = view.getWidth() * (1 - scale) / 2;
        float vertMargin = view.getHeight() * (1 - scale) / 2;
        // A left page shifts right and a right page shifts left, toward the centre, by the shrunk
        // margin less half the vertical one.
        if (position < 0) {
            view.setTranslationX(horzMargin - vertMargin / 2);
        } else {
            view.setTranslationX(-horzMargin + vertMargin / 2);
        }
        view.setScaleX(scale);
        view.setScaleY(scale);
        // Maps scale 0.85 to 1 onto alpha 0.5 to 1; scale 0.9 gives 0.5 + (0.05 / 0.15) * 0.5,
        // about 0.667.
        view.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
