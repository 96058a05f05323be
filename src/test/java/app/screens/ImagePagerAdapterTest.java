/*
 * Drives ImagePagerAdapter inside a ViewPager on a Robolectric activity. It checks a page's
 * caption, the toast shown when its image is clicked, and that destroyItem detaches the page.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import in.ralvevia.achal.satyanusaranbengali.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerAdapterTest {
    @Test
    public void pagesShowImageAndCaptionAndToastTheirNumber() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        ImagePagerAdapter adapter = new ImagePagerAdapter(activity,
                new int[]{R.drawable.ic_stat_name, R.drawable.ic_stat_name}, new String[]{"first", "second"});
        pager.setAdapter(adapter);
        // Idling the main looper lets the pager lay out and instantiate both pages before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        View page = pager.getChildAt(1);
        assertEquals("second", ((TextView) page.findViewById(R.id.myImageViewText)).getText().toString());
        page.findViewById(R.id.imageView).performClick();
        // The toast counts from one, so the page at position 1 reports image 2.
        assertEquals("you clicked image 2", ShadowToast.getTextOfLatestToast());

        adapter.destroyItem(pager, 1, page);
        assertEquals(1, pager.getChildCount());
        // destroyItem takes the view out of the container, leaving only the first page.
        assertNull(page.getParent());
    }
}
