/*
 * Mutable static switches read across the app, plus a helper that puts a native ad into a row
 * container. Because they are static, a change lasts for the whole process until reset, so
 * MenuListTest restores them after each test.
 */
package com.brivetec.home.company_08.constants;

import android.app.Activity;
import android.widget.LinearLayout;

import adnetwork.AdNetwork;

/**
 * App-wide ad and menu settings. They are not final, so each branch that reads them can be
 * reached.
 */
public class Constants {

    /**
     * 1 unlocks a menu as soon as the reward is granted; 2 finishes the unlock when the screen
     * resumes.
     */
    public static int rewardType = 1;
    /**
     * Every this-many taps on an unlocked menu show an interstitial first.
     */
    public static int numberOfClickForAds = 3;
    /**
     * 3 unlocks every menu, 2 lists only unlocked menus, any other value lists all of them.
     */
    public static int showLockedMenu = 1;
    /**
     * 0 drops the ad rows from the lists.
     */
    public static int nativeType = 1;

    /**
     * Fills the container with the ad network's native ad of the given type. Rows are recycled,
     * so whatever the container held before is removed.
     */
    public static void setupNativeAds(LinearLayout container, Activity activity, int type) {
        container.removeAllViews();
        // type goes straight to AdNetwork.nativeAd; nothing here checks its value.
        container.addView(AdNetwork.nativeAd(activity, type));
    }
}
