/*
 * Robolectric tests that drive MainActivity's menu list end to end. A tall screen qualifier keeps
 * all nine rows laid out, so each can be reached by position. AdNetwork.grantNextReward makes the
 * next rewarded ad grant its reward, started intents are read from the activity's shadow, and
 * persistence is checked through LocalDataSource. The Constants switches are static, so every test
 * that changes them depends on the @After reset.
 */
package com.brivetec.home.company_08;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_08.constants.Constants;
import com.brivetec.home.company_08.localData.LocalDataSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import adnetwork.AdNetwork;

/**
 * The menu list as the launcher shows it, and what its taps do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MenuListTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RecyclerView list;

    @After
    public void restoreSettings() {
        // Back to the values declared in Constants; otherwise a changed switch would leak into
        // later tests in the same process.
        Constants.rewardType = 1;
        Constants.numberOfClickForAds = 3;
        Constants.showLockedMenu = 1;
        Constants.nativeType = 1;
    }

    private void launch() {
        // setup drives the activity through create, start and resume, so MainActivity's onCreate
        // adds the list fragment.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Idle so the list's adapter and rows are in place before lookups.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.recyclerView);
    }

    private View row(int position) {
        // Relies on the row being laid out, which the tall qualifier ensures for all nine rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean locked(int position) {
        // A locked row shows its overlay view.
        return row(position).findViewById(R.id.overlayView).getVisibility() == View.VISIBLE;
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a locked row and answers the dialog. */
    private AlertDialog tapLocked(int position, int button) {
        row(position).performClick();
        // The dialog the locked row just opened is the latest one.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Runs callbacks posted by the button before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void launcherListsDefaultMenusWithLockedOverlayAndAdRow() {
        launch();
        // Nine items: eight menus plus the ad entry from getMenus2.
        assertEquals(9, list.getAdapter().getItemCount());
        TextView first = row(0).findViewById(R.id.tvMain);
        assertEquals("Calligraphy Lettering 1", first.getText().toString());
        // Positions 6 and 8 hold ids 6 and 8, which start locked.
        assertTrue(!locked(0) && locked(6) && locked(8));
        // The ad row shows its ad container and hides the content layout.
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.llAds).getVisibility());
        assertEquals(View.GONE, row(2).findViewById(R.id.rlMain).getVisibility());
        // Storage holds the full list, ad entry included.
        assertEquals(9, LocalDataSource.getMenu2().size());
    }

    @Test
    public void unlockedTapOpensDetailOncePerTapWithInterstitialEveryNthTap() {
        launch();
        // Exactly numberOfClickForAds taps, and each starts one detail screen, so the interstitial
        // tap does not add a launch; the extra carries the id, so position 1 gives 2.
        for (int tap = 0; tap < Constants.numberOfClickForAds; tap++) {
            row(1).performClick();
            assertEquals(2, nextStarted().getIntExtra("index", -1));
        }
        // No extra launch is queued after those taps.
        assertNull(nextStarted());
        // Past the ad entry the position equals the id, so position 3 gives 3.
        row(3).performClick();
        assertEquals(3, nextStarted().getIntExtra("index", -1));
    }

    @Test
    public void grantedRewardUnlocksSavesAndOpensTheMenu() {
        launch();
        // The next rewarded ad will grant its reward.
        AdNetwork.grantNextReward();
        AlertDialog dialog = tapLocked(6, AlertDialog.BUTTON_POSITIVE);
        // The dialog's message is the reward prompt.
        assertEquals(activity.getString(R.string.reward_video_dialog),
                shadowOf(dialog).getMessage().toString());
        assertEquals(6, nextStarted().getIntExtra("index", -1));
        // Both the row and the stored entry at position 6 are now unlocked.
        assertTrue(!locked(6) && LocalDataSource.getMenu2().get(6).isUnlock());
    }

    @Test
    public void lockedMenuStaysLockedWithoutRewardOrOnNo() {
        launch();
        // The negative button shows no ad.
        tapLocked(6, AlertDialog.BUTTON_NEGATIVE);
        // The positive button without a granted reward runs the ad but grants nothing, so nothing
        // opens.
        tapLocked(7, AlertDialog.BUTTON_POSITIVE);
        assertNull(nextStarted());
        assertTrue(locked(6) && locked(7) && !LocalDataSource.getMenu2().get(7).isUnlock());
    }

    @Test
    public void rewardTypeTwoFinishesTheUnlockWhenTheScreenResumes() {
        // Set before launch so the fragment sees type 2 from the start.
        Constants.rewardType = 2;
        launch();
        AdNetwork.grantNextReward();
        tapLocked(7, AlertDialog.BUTTON_POSITIVE);
        // Under type 2 the grant only raises the flag, so nothing has opened yet.
        assertNull(nextStarted());
        // Pausing and resuming runs the fragment's onResume, which finishes the unlock.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, nextStarted().getIntExtra("index", -1));
        assertTrue(!locked(7) && LocalDataSource.getMenu2().get(7).isUnlock());
        // A second resume starts nothing, which shows the flag was cleared.
        controller.pause().resume();
        assertNull(nextStarted());
    }

    @Test
    public void unlockSurvivesARestart() {
        launch();
        AdNetwork.grantNextReward();
        tapLocked(8, AlertDialog.BUTTON_POSITIVE);
        // Full teardown, so the relaunch must read the unlock back from storage.
        controller.pause().stop().destroy();
        launch();
        // Id 8 stays unlocked after the restart while id 7 is still locked.
        assertTrue(!locked(8) && locked(7));
    }

    @Test
    public void filterModesUnlockOrDropRows() {
        // Mode 3 shows every row unlocked.
        Constants.showLockedMenu = 3;
        launch();
        assertTrue(!locked(6) && !locked(8));
        Constants.showLockedMenu = 2;
        launch();
        // Mode 2 keeps six rows: ids 1 to 5 plus the ad row.
        assertEquals(6, list.getAdapter().getItemCount());
        Constants.showLockedMenu = 1;
        // With nativeType 0 the ad entry is dropped, so eight rows remain and id 3 moves to
        // position 2.
        Constants.nativeType = 0;
        launch();
        assertEquals(8, list.getAdapter().getItemCount());
        // Position 2 is now a content row with its main layout shown.
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.rlMain).getVisibility());
    }

    @Test
    public void bannerSitsBelowTheList() {
        launch();
        View banner = ((android.view.ViewGroup) activity.findViewById(R.id.bannerContainer)).getChildAt(0);
        // The banner must be attached, visible and laid out with a height.
        assertTrue(banner.isShown() && banner.getHeight() > 0);
        int[] bannerAt = new int[2];
        int[] listAt = new int[2];
        banner.getLocationInWindow(bannerAt);
        list.getLocationInWindow(listAt);
        // In window coordinates the banner's top is at or below the list's bottom edge.
        assertTrue(bannerAt[1] >= listAt[1] + list.getHeight());
    }
}
