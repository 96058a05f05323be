/*
 * Opens SwipeNav at position 2 under Robolectric and checks the page's text and title, the zoom
 * steps, the two colour dialogs and sharing. It also checks that saved preferences style the page
 * when it opens. openPage2 stores the activity in a field that the menu clicks use.
 */
package in.ralvevia.achal.satyanusaranbengali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.screens.SayingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SwipeNavTest {
    SwipeNav activity;

    SayingFragment openPage2() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwipeNav.class)
                .putExtra(MainActivityTest.ID, "2");
        // setup runs the lifecycle through resume and makes the activity visible, so the pager and
        // its menu exist.
        activity = Robolectric.buildActivity(SwipeNav.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());
        // Asking the adapter for position 2 yields the fragment already shown there, so its views
        // are the live ones.
        return (SayingFragment) pager.getAdapter().instantiateItem(pager, 2);
    }

    @Test
    public void opensAtThePositionPassedIn() {
        SayingFragment page = openPage2();
        // Position 2 is the third saying, so texts and titles number from one.
        assertEquals("Placeholder text of saying 3.", page.sayingText.getText().toString());
        ViewGroup titles = activity.findViewById(R.id.title_strip);
        // Child 1 of the title strip is the centre title, between the previous and next ones.
        assertEquals("বাণী নং 3", ((TextView) titles.getChildAt(1)).getText().toString());
    }

    @Test
    public void zoomStepsByHalfASpFromTheSizeShown() {
        SayingFragment page = openPage2();
        // Sizes are read in pixels, which equal sp here at the test's default density and font
        // scale.
        assertEquals(20f, page.sayingText.getTextSize(), 0.001f);
        shadowOf(activity).clickMenuItem(R.id.zoom_in);
        assertEquals(20.5f, page.sayingText.getTextSize(), 0.001f);
        shadowOf(activity).clickMenuItem(R.id.zoom_out);
        shadowOf(activity).clickMenuItem(R.id.zoom_out);
        // Each step moves half an sp from the current size: 20 + 0.5 = 20.5, then 20.5 − 0.5 − 0.5
        // = 19.5.
        assertEquals(19.5f, page.sayingText.getTextSize(), 0.001f);
    }

    static Dialog choose(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog list's item position doubles as its id. Picking an item also dismisses the
        // dialog, as the callers assert.
        dialog.getListView().performItemClick(null, position, position);
        return dialog;
    }

    @Test
    public void colourDialogsApplyTheChosenColour() {
        SayingFragment page = openPage2();
        shadowOf(activity).clickMenuItem(R.id.textbackground);
        assertFalse(choose(3).isShowing());
        // Background item 3 maps to backBlue, and text item 0 maps to textRed.
        assertEquals(activity.getColor(R.color.backBlue), ((ColorDrawable) page.backgroundLayout.getBackground()).getColor());
        shadowOf(activity).clickMenuItem(R.id.textcolor);
        assertFalse(choose(0).isShowing());
        assertEquals(activity.getColor(R.color.textRed), page.sayingText.getCurrentTextColor());
    }

    @Test
    public void shareOffersTheSayingsAndTheStoreLink() {
        openPage2();
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(activity.getString(R.string.shareBody)));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=in.ralvevia.achal.satyanusaranbengali"));
    }

    @Test
    public void savedColoursAndSizeApplyWhenThePageOpens() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("foreground_color", "#1565C0")
                .putString("background_color", "#FFF9C4")
                .putString("text_size", "30")
                .commit();
        SayingFragment page = openPage2();
        // Saved colours are "#RRGGBB" strings. Parsed, they get full alpha, so "#1565C0" reads
        // back as 0xFF1565C0.
        assertEquals(0xFF1565C0, page.sayingText.getCurrentTextColor());
        assertEquals(0xFFFFF9C4, ((ColorDrawable) page.backgroundLayout.getBackground()).getColor());
        // text_size is saved as a string and applied as 30 sp.
        assertEquals(30f, page.sayingText.getTextSize(), 0.001f);
    }
}
