/*
 * Scroller that replaces the duration of every scroll with one fixed value and otherwise leaves
 * the scroll unchanged.
 */
package com.brivetec.home.company_08.components;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller for the slideshow pager: every page change takes the same short time, shorter than one
 * page's interval in SlideShowActivity, so a slide has ended before the next one starts.
 */
public class ViewPagerScroller extends Scroller {

    private static final int SCROLL_DURATION = 100;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration the caller asks for is dropped, so swipes and set pages alike take 100 ms.
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
    }
}
