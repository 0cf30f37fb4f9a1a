/*
 * Robolectric tests for MenuTextDetailActivity and MenuGambarDetailActivity. The detail screen
 * opens with index 6, and each step idles the main looper so posted layout and adapter work
 * finishes before rows are read. The tests check the toolbar and up navigation, bold tags turned
 * into CustomTypefaceSpan, and an asset picture starting the full-screen activity with the same
 * path. They also check that a rebound drawable row starts nothing and that the full-screen
 * picture survives recreation and closes.
 */
package com.brivetec.home.company_08;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_08.adapter.MenuTextDetailAdapter;
import com.brivetec.home.company_08.localData.CustomTypefaceSpan;
import com.brivetec.home.company_08.model.HomeModel;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;

/**
 * The menu detail screen, its rows, and the full-screen picture they open.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuDetailTest {

    /**
     * Asset path used by both picture tests; the same string must arrive in the started intent.
     */
    private static final String PICTURE = "slideshow/1/01.png";

    private MenuTextDetailActivity openDetail() {
        // The detail screen picks its content by this "index" extra.
        Intent intent = new Intent().putExtra("index", 6);
        MenuTextDetailActivity activity = Robolectric.buildActivity(MenuTextDetailActivity.class, intent)
                .setup().get();
        // Lets posted layout and adapter work run before any row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void detailShowsImageRowAndDescriptionAndUpFinishes() {
        MenuTextDetailActivity activity = openDetail();
        // The activity's toolbar field must be the very view from the layout.
        assertSame(activity.toolbar, activity.findViewById(R.id.toolbar));
        // The up affordance must be turned on in the action bar's display options.
        assertTrue((activity.getSupportActionBar().getDisplayOptions()
                & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a row not laid out, so row 0 must be
        // on screen.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(1, list.getAdapter().getItemCount());
        // This single row has only a picture, so its text view is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.tvText).getVisibility());
        assertTrue(((android.widget.ImageView) row.findViewById(R.id.ivImage)).getDrawable() != null);
        // The exact description for index 6 comes from the app's data.
        assertEquals("SSSS ROLL", ((TextView) activity.findViewById(R.id.tvDesc)).getText().toString());
        // android.R.id.home is the item id of the up button.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowBoldsTaggedWordsAndAssetPictureOpensFullScreen() {
        MenuTextDetailActivity activity = openDetail();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MenuTextDetailAdapter adapter = (MenuTextDetailAdapter) list.getAdapter();
        // Two bold pairs, one holding a dollar sign, to check tag removal and span offsets.
        adapter.setItems(Arrays.asList(new HomeModel(PICTURE, "a <b>x</b> b <b>$5</b>")));
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;

        Spanned text = (Spanned) ((TextView) row.findViewById(R.id.tvText)).getText();
        // Tags are stripped and the rest of the text stays as written.
        assertEquals("a x b $5", text.toString());
        CustomTypefaceSpan[] spans = text.getSpans(0, text.length(), CustomTypefaceSpan.class);
        assertEquals(2, spans.length);
        // Trace: in "a x b $5" the x spans offsets 2 to 3 and "$5" starts at 6.
        assertEquals(2, text.getSpanStart(spans[0]));
        assertEquals(3, text.getSpanEnd(spans[0]));
        assertEquals(6, text.getSpanStart(spans[1]));
        TextPaint paint = new TextPaint();
        spans[0].updateDrawState(paint);
        // Applying the span swaps in the default bold typeface.
        assertSame(Typeface.DEFAULT_BOLD, paint.getTypeface());

        // Tapping an asset picture should start the full-screen activity.
        row.findViewById(R.id.ivImage).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuGambarDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The path reaches the new screen unchanged in the "image" extra.
        assertEquals(PICTURE, opened.getStringExtra("image"));

        // The same row, bound again to a drawable picture, no longer opens the asset one.
        adapter.setItems(Arrays.asList(new HomeModel(R.drawable.home)));
        // Idle so the rebind has run before the click.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage).performClick();
        // null means no activity was started, because the click now follows the drawable item.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fullScreenPictureShowsTheAssetAndCloses() throws InterruptedException {
        // Only the asset path extra is needed.
        Intent intent = new Intent().putExtra("image", PICTURE);
        ActivityController<MenuGambarDetailActivity> controller =
                Robolectric.buildActivity(MenuGambarDetailActivity.class, intent).setup();
        // Rebuilt as after a rotation: the picture and its close button come back.
        controller.recreate();
        MenuGambarDetailActivity activity = controller.get();
        // Idle the recreated activity so its fragment is attached.
        shadowOf(Looper.getMainLooper()).idle();
        SubsamplingScaleImageView photo = activity.findViewById(R.id.photoView);
        // The view decodes the picture's size on a background thread, then posts it back.
        for (int i = 0; i < 100 && photo.getSWidth() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The loop above waits up to 100 × 20 ms; a width still 0 after that fails here.
        assertEquals(320, photo.getSWidth());
        // The picture must be zoomable.
        assertTrue(photo.isZoomEnabled());
        // Close button goes through PhotoDelegate to finish.
        activity.findViewById(R.id.closeBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
