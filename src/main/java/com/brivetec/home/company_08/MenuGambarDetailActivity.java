/*
 * Shows one picture full screen: the asset path from the launching intent becomes a HomeModel, and
 * a PhotoFragment displays it. The activity passes itself as the fragment's PhotoDelegate, so the
 * fragment's close button calls back here and ends the screen.
 */
package com.brivetec.home.company_08;

import android.os.Bundle;

import com.brivetec.home.company_08.components.BaseActivity;
import com.brivetec.home.company_08.fragment.PhotoFragment;
import com.brivetec.home.company_08.model.HomeModel;

/**
 * Full-screen, zoomable picture of the asset path in the "image" extra. The close button
 * finishes it.
 */
public class MenuGambarDetailActivity extends BaseActivity implements PhotoDelegate {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A rebuilt screen gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // getStringExtra returns null when the intent has no "image" extra.
            HomeModel model = new HomeModel(getIntent().getStringExtra("image"));
            // Passing this as the delegate is what links the fragment's close button to
            // onClickClose.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new PhotoFragment(model, this))
                    .commit();
        }
    }

    @Override
    public void onClickClose() {
        finish();
    }
}
