/*
 * Drives SlideShowActivity under Robolectric, opened with an index extra and a title, and checks
 * its title, pager, seek bar and play button. open() builds and shows the activity, then looks up
 * the pager and seek bar that every test reads. tap() and idle() run queued main-looper work and
 * move the paused clock, so timer steps happen only when a test asks. Seek bar progress and the
 * pager page move together, 5 progress per page across the 20 pages.
 */
package com.brivetec.home.company_08;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivetec.home.company_08.fragment.FragmentSlideShow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The slideshow player, opened with its extras; the play timer runs on Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideShowTest {

    private ActivityController<SlideShowActivity> controller;
    private SlideShowActivity activity;
    private ViewPager pager;
    private SeekBar seekBar;

    @Before
    public void open() {
        Intent intent = new Intent().putExtra("index", 1).putExtra("title", "Lettering slides");
        controller = Robolectric.buildActivity(SlideShowActivity.class, intent).setup();
        activity = controller.get();
        // Runs the work the activity posted during setup before its views are looked up.
        idle(0);
        pager = activity.findViewById(R.id.viewPager);
        seekBar = activity.findViewById(R.id.seekBar);
    }

    /**
     * idleFor moves Robolectric's main-looper clock on by millis and runs every task due in that
     * time; 0 runs only what is already due.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /**
     * Gives the resource id the play button's background was made from, so tests can compare it
     * with R.drawable ids.
     */
    private int playIcon() {
        return shadowOf(activity.findViewById(R.id.btnPlay).getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTitleAndOnePagePerPicture() {
        assertEquals("Lettering slides", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(20, pager.getAdapter().getCount());
        FragmentSlideShow page = (FragmentSlideShow) ((androidx.fragment.app.FragmentStatePagerAdapter)
                pager.getAdapter()).getItem(0);
        assertTrue(((ImageView) page.getView().findViewById(R.id.ivImage)).getDrawable() != null);
    }

    @Test
    public void playAdvancesAPagePerIntervalPausesResumesAndStopsAtTheEnd() {
        tap(R.id.btnPlay);
        assertEquals(R.drawable.pause_button, playIcon());
        // 600 ms of play moves from page 0 to page 5, and progress follows at 5 per page: 5 × 5 =
        // 25.
        idle(600);
        assertEquals(5, pager.getCurrentItem());
        assertEquals(25, seekBar.getProgress());

        tap(R.id.btnPlay);
        assertEquals(R.drawable.play_button, playIcon());
        // While paused, the clock moving on changes nothing; pressing play again steps one page at
        // once, from 5 to 6.
        idle(1000);
        assertEquals(5, pager.getCurrentItem());
        tap(R.id.btnPlay);
        assertEquals(6, pager.getCurrentItem());

        // Pausing the activity halts the timer, and resuming steps a page straight away, from 6 to
        // 7.
        controller.pause();
        idle(1000);
        assertEquals(6, pager.getCurrentItem());
        controller.resume();
        idle(0);
        assertEquals(7, pager.getCurrentItem());

        idle(5000);
        // Play stops on the last page, 19, with progress at 100 and the icon back to play.
        assertEquals(19, pager.getCurrentItem());
        assertEquals(100, seekBar.getProgress());
        assertEquals(R.drawable.play_button, playIcon());
    }

    @Test
    public void draggingTheSeekBarMovesThePager() {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        // Progress 50 maps to page 50 / 5 = 10 once tracking stops.
        seekBar.setProgress(50);
        listener.onStopTrackingTouch(seekBar);
        idle(0);
        assertEquals(10, pager.getCurrentItem());
    }

    @Test
    public void nextAndPreviousStepByFivePercentAndStopAtZero() {
        tap(R.id.btnNext);
        tap(R.id.btnNext);
        assertEquals(10, seekBar.getProgress());
        assertEquals(2, pager.getCurrentItem());
        tap(R.id.btnPrevious);
        assertEquals(5, seekBar.getProgress());
        assertEquals(1, pager.getCurrentItem());
        // From 5, one step back gives 0, and the next step stays at 0 instead of going below it.
        tap(R.id.btnPrevious);
        tap(R.id.btnPrevious);
        assertEquals(0, seekBar.getProgress());
        tap(R.id.btnNext);
        assertEquals(5, seekBar.getProgress());
    }

    @Test
    public void playWithNoPicturesStartsNothing() {
        Intent intent = new Intent().putExtra("index", 2);
        // Replaces the activity field, so tap and playIcon act on this screen, which is opened
        // with index 2 and no title.
        activity = Robolectric.buildActivity(SlideShowActivity.class, intent).setup().get();
        tap(R.id.btnPlay);
        assertEquals(R.drawable.play_button, playIcon());
    }

    @Test
    public void closeLeavesTheScreen() {
        tap(R.id.closeBtn);
        assertTrue(activity.isFinishing());
    }
}
