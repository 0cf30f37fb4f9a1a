/*
 * Shared AppCompat base for the app's activities, adding only a helper that puts an ad banner into
 * the layout.
 */
package com.brivetec.home.company_08.components;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.brivetec.home.company_08.R;

import adnetwork.AdNetwork;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Puts the ad network's banner in the layout's bannerContainer, which sits below the
     * screen's controls.
     */
    protected void setupBanner() {
        // Needs a layout with bannerContainer already set; otherwise findViewById returns null and
        // addView throws.
        ViewGroup container = findViewById(R.id.bannerContainer);
        container.addView(AdNetwork.banner(this));
    }
}
