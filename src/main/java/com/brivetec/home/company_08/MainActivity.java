/*
 * Launch screen: sets up persisted key-value storage first, then gives the whole content area to
 * SecondFragment, but only on a fresh start.
 */
package com.brivetec.home.company_08;

import android.os.Bundle;

import com.brivetec.home.company_08.components.BaseActivity;
import com.orhanobut.hawk.Hawk;

/**
 * Launcher: opens the storage that LocalDataSource reads, then shows the menu list.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the fragment transaction, so storage is ready by the time the list fragment
        // starts.
        Hawk.init(this).build();
        // After recreation the fragment manager restores SecondFragment itself, and replacing here
        // would build a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SecondFragment())
                    .commit();
        }
    }
}
