/*
 * Stand-in for the ad network's SDK, which is not rebuilt here: it loads and shows no real ad.
 * Banners and native ads are plain placeholder views, an interstitial closes as soon as it is
 * shown, and a rewarded ad grants nothing unless a test called grantNextReward() first.
 */
package adnetwork;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdNetwork {

    private static boolean grantNextReward = false;

    private AdNetwork() {
    }

    public static View banner(Context context) {
        return placeholder(context, "Ad banner", Color.rgb(69, 90, 100));
    }

    /**
     * type is the native ad layout that the caller asks for; it is shown in the placeholder.
     */
    public static View nativeAd(Context context, int type) {
        return placeholder(context, "Native ad " + type, Color.rgb(55, 71, 79));
    }

    /**
     * Shows an interstitial, which closes at once and runs onClosed. Returns whether one was
     * shown.
     */
    public static boolean showInterstitial(Activity activity, Runnable onClosed) {
        onClosed.run();
        return true;
    }

    /**
     * Shows a rewarded ad. onReward runs only when the reward is granted.
     */
    public static void showRewarded(Context context, Runnable onReward) {
        if (grantNextReward) {
            grantNextReward = false;
            onReward.run();
        }
    }

    /**
     * Makes the next rewarded ad grant its reward. Only tests call it.
     */
    public static void grantNextReward() {
        grantNextReward = true;
    }

    private static View placeholder(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        return view;
    }
}
