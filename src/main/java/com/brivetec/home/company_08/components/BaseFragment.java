/*
 * Stores the callbacks for ad outcomes and dispatches them. A closed interstitial runs the stored
 * inters action. A granted reward either runs the stored reward action or raises finishWatch,
 * depending on Constants.rewardType. Subclasses register actions through initiateReward and
 * initiateInters before showing ads, and add the banner once their view exists.
 */
package com.brivetec.home.company_08.components;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brivetec.home.company_08.R;
import com.brivetec.home.company_08.constants.Constants;

import adnetwork.AdNetwork;

/**
 * Base of the fragments that show ads: interstitials, rewarded ads and a banner.
 */
public class BaseFragment extends Fragment {

    /**
     * Set when a rewarded ad granted its reward under rewardType 2. The subclass finishes the
     * unlock in onResume and clears it.
     */
    protected boolean finishWatch = false;
    /**
     * Null until initiateReward is called, which must happen before a reward can be granted under
     * rewardType 1.
     */
    private Runnable rewardAction;
    /**
     * Handed as it stands to showInterstitial as the close callback, and may still be null.
     */
    private Runnable intersAction;

    /**
     * action runs when a rewarded ad grants its reward under rewardType 1.
     */
    protected void initiateReward(Runnable action) {
        rewardAction = action;
    }

    /**
     * action runs when an interstitial closes.
     */
    protected void initiateInters(Runnable action) {
        intersAction = action;
    }

    /**
     * Shows the interstitial, and the action from initiateInters runs when it closes. action runs
     * instead only when no interstitial could be shown, so one show runs one of them.
     */
    protected void showIntersAds(Runnable action) {
        if (!AdNetwork.showInterstitial(getActivity(), intersAction)) {
            action.run();
        }
    }

    /**
     * The callback runs only on a granted reward; under any rewardType other than 1 or 2 a grant
     * does nothing.
     */
    protected void showRewardAds(Context context) {
        AdNetwork.showRewarded(context, () -> {
            if (Constants.rewardType == 1) {
                rewardAction.run();
            } else if (Constants.rewardType == 2) {
                // Nothing opens here; MenuListTest shows the unlock and the detail screen follow
                // only after a pause and resume.
                finishWatch = true;
            }
        });
    }

    /**
     * Puts the ad network's banner in the view's bannerContainer, below the list.
     */
    protected void setupBanner() {
        // getView() is null until the fragment's view is created, so call this from onViewCreated
        // or later.
        ViewGroup container = getView().findViewById(R.id.bannerContainer);
        container.addView(AdNetwork.banner(getContext()));
    }
}
