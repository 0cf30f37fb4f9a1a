/*
 * Robolectric tests that swap adapters into MainActivity's list to check each row adapter on its
 * own, and that place Menu2PhotoFragment in the activity's content area. A fresh activity launches
 * before each test. tapped collects whatever the click listeners report, so the tests can tell
 * which taps reached them. show sets an adapter and idles so rows are laid out before lookup.
 */
package com.brivetec.home.company_08;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_08.adapter.BaseAdapter;
import com.brivetec.home.company_08.adapter.HomeAdapter;
import com.brivetec.home.company_08.adapter.Menu2Adapter;
import com.brivetec.home.company_08.adapter.MenuAdapter;
import com.brivetec.home.company_08.adapter.TextViewListAdapter;
import com.brivetec.home.company_08.fragment.Menu2PhotoFragment;
import com.brivetec.home.company_08.model.HomeModel;
import com.brivetec.home.company_08.model.MenuModel;
import com.brivetec.home.company_08.model.TextViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The row adapters and the photo page, placed in the launcher's list and fragment manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PartsTest {

    private static final String PICTURE = "slideshow/1/01.png";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RecyclerView list;
    /**
     * Filled by the listeners; ad rows must add nothing to it.
     */
    private final List<Object> tapped = new ArrayList<>();

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.recyclerView);
    }

    private View show(RecyclerView.Adapter<?> adapter, int position) {
        // Setting a new adapter discards the rows of the previous one.
        list.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the laid-out row; a row not laid out would give null here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeAdapterShowsContentLockedAndAdRowsAndReportsTaps() {
        // Indexes 0, 2 and 6 of the default home data serve as content, ad and locked rows.
        List<HomeModel> home = new HomeModel().getHomeData();
        HomeAdapter adapter = new HomeAdapter(activity, (view, position, item) -> tapped.add(item));
        // The fourth row is a picture-only model built from an asset path.
        adapter.setItems(Arrays.asList(home.get(0), home.get(2), home.get(6), new HomeModel(PICTURE)));
        View first = show(adapter, 0);

        assertEquals("Calligraphy Lettering 1", text(first, R.id.tvName));
        assertEquals(View.GONE, visibility(first, R.id.overlayView));
        // The ad row hides its card and holds exactly one native ad view.
        assertEquals(View.GONE, visibility(row(1), R.id.cardView));
        assertEquals(1, ((ViewGroup) row(1).findViewById(R.id.llAds)).getChildCount());
        assertEquals(View.VISIBLE, visibility(row(2), R.id.overlayView));
        // A picture-only row hides its name yet still loads the asset.
        assertEquals(View.GONE, visibility(row(3), R.id.tvName));
        assertTrue(((ImageView) row(3).findViewById(R.id.ivImage)).getDrawable() != null);

        // A tap on the locked row still reaches the listener, which receives the item itself.
        row(2).performClick();
        assertEquals(Arrays.asList(home.get(6)), tapped);
    }

    @Test
    public void menuAdapterShowsTextsLocksAndAdsInBothStyles() {
        List<MenuModel> menus = new MenuModel().getMenus2();
        // Both styles must show the same texts, locks and ads.
        for (int style : new int[]{1, 2}) {
            MenuAdapter adapter = new MenuAdapter(activity, (view, position, item) -> tapped.add(position), style);
            adapter.setItems(Arrays.asList(menus.get(0), menus.get(2), menus.get(6)));
            View first = show(adapter, 0);

            // Only style 2 gives the main layout a background.
            assertEquals(style == 2, first.findViewById(R.id.rlMain).getBackground() != null);
            assertEquals("Calligraphy Lettering 1", text(first, R.id.tvMain));
            assertEquals("Lesson 1", text(first, R.id.tvSub));
            assertEquals(View.GONE, visibility(first, R.id.overlayView));
            assertEquals(View.GONE, visibility(row(1), R.id.rlMain));
            assertEquals(1, ((ViewGroup) row(1).findViewById(R.id.llAds)).getChildCount());
            assertEquals(View.VISIBLE, visibility(row(2), R.id.overlayView));
            // This listener records the position, which is 2 here.
            row(2).performClick();
        }
        // One recorded position per style.
        assertEquals(Arrays.asList(2, 2), tapped);
    }

    /** Shows content in a row, then an ad in the same row, and taps it. */
    private <T> void tapContentRowRecycledAsAd(BaseAdapter<T, ?> adapter, T content, T ad) {
        // Binds content first and then an ad at the same position, to check that an ad bound after
        // content reports no taps.
        adapter.setItems(Arrays.asList(content));
        show(adapter, 0);
        adapter.setItems(Arrays.asList(ad));
        shadowOf(Looper.getMainLooper()).idle();
        // This tap must not reach the listener.
        row(0).performClick();
    }

    @Test
    public void adRowsInRecycledContentRowsReportNoTaps() {
        List<HomeModel> home = new HomeModel().getHomeData();
        List<MenuModel> menus = new MenuModel().getMenus2();
        tapContentRowRecycledAsAd(new HomeAdapter(activity, (view, position, item) -> tapped.add(item)),
                home.get(0), home.get(2));
        tapContentRowRecycledAsAd(new MenuAdapter(activity, (view, position, item) -> tapped.add(item), 1),
                menus.get(0), menus.get(2));
        tapContentRowRecycledAsAd(new Menu2Adapter(activity, (view, position, item) -> tapped.add(item)),
                menus.get(0), menus.get(2));
        // None of the three adapters reported the ad row's tap.
        assertEquals(0, tapped.size());
    }

    @Test
    public void textViewListRendersHtmlWithTappableLinks() {
        // A no-op listener, because only links are checked here.
        TextViewListAdapter adapter = new TextViewListAdapter(activity, (view, position, item) -> { });
        adapter.setItems(Arrays.asList(
                new TextViewModel("", "<a href=\"https://example.com\">Read more</a>"),
                new TextViewModel("Tips", "<b>Hold</b> the pen")));
        View first = show(adapter, 0);

        // An empty title hides the title view.
        assertEquals(View.GONE, visibility(first, R.id.tvTitle));
        TextView desc = first.findViewById(R.id.tvDesc);
        assertEquals("Read more", desc.getText().toString());
        // The HTML anchor becomes a URLSpan carrying its href.
        URLSpan[] links = ((Spanned) desc.getText()).getSpans(0, desc.length(), URLSpan.class);
        assertEquals("https://example.com", links[0].getURL());
        // LinkMovementMethod is what makes the span respond to taps.
        assertTrue(desc.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals("Tips", text(row(1), R.id.tvTitle));
        // Bold tags are dropped from the plain text.
        assertEquals("Hold the pen", text(row(1), R.id.tvDesc));
    }

    @Test
    public void menu2PhotoFragmentShowsDrawableOrAssetPicture() {
        // Runs once with a drawable resource and once with an asset path.
        for (HomeModel model : Arrays.asList(new HomeModel(R.drawable.home), new HomeModel(PICTURE))) {
            Fragment page = new Menu2PhotoFragment(model);
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, page).commitNow();
            ImageView photo = page.getView().findViewById(R.id.photoView);
            assertTrue(photo.getDrawable() != null);
        }
        // Rebuilt as after a rotation, the page shows its picture again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the fragment manager restores the last page into the content area.
        Fragment rebuilt = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The restored page has loaded its picture again.
        assertTrue(((ImageView) rebuilt.getView().findViewById(R.id.photoView)).getDrawable() != null);
    }
}
