/*
 * Runs MainActivity under Robolectric and checks the sayings list, the one-time daily alarm and
 * the notification it leads to. It also covers opening a saying from a row, surviving recreation,
 * the empty-table case and the notification switch. The tests share ID with SwipeNavTest and read
 * the same singleton database, which is filled from the sayings asset.
 */
package in.ralvevia.achal.satyanusaranbengali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.screens.DatabaseHelper;
import app.screens.SayingListFragment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Extra key carrying a saying's zero-based position as a string; SwipeNavTest uses it too.
     */
    static final String ID = "in.ralvevia.achal.satyanusaranbengali._ID";

    static MainActivity start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idling runs whatever the screen posted to the main thread during setup, so the list is
        // in place before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The README's start command: the list, its title, and the daily alarm on its channel. */
    @Test
    public void startShowsTheSayingsAndSchedulesTheDailyNotification() throws Exception {
        MainActivity activity = start();
        assertEquals("সত্যানুসরণের বাণী", activity.getSupportActionBar().getTitle().toString());
        ListView list = activity.findViewById(R.id.list);
        BufferedReader sayings = new BufferedReader(new InputStreamReader(
                activity.getAssets().open("sayings.txt"), StandardCharsets.UTF_8));
        for (int i = 0; i < 60; i++) {
            // Row i shows the HEADER of line i of the asset, which is the text before its first
            // tab, so list order follows file order.
            assertEquals(sayings.readLine().split("\t")[0], list.getAdapter().getItem(i));
        }
        // Sixty rows and no more; the loop above checked only that many.
        assertEquals(60, list.getAdapter().getCount());

        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("M_CH_ID"));
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Firing the scheduled broadcast runs DailyReceiver, whose notification is checked below.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowNotificationManager posted = shadowOf(notifications);
        assertEquals(1, posted.size());
        Notification notification = posted.getNotification(0);
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        // The content intent holds a back stack, and its last intent is the screen the tap opens.
        Intent open = stack[stack.length - 1];
        assertEquals(SwipeNav.class.getName(), open.getComponent().getClassName());
        int position = Integer.parseInt(open.getStringExtra(ID));
        // The text and the target agree: position 4 would be shown as the prefix followed by 5.
        assertEquals("বাণী " + (position + 1), notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aLaterStartKeepsTheScheduledAlarm() {
        ShadowAlarmManager alarms = shadowOf(start().getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        start();
        // The same alarm object shows that the second start scheduled nothing, since MainActivity
        // schedules only when no matching PendingIntent exists.
        assertSame(first, alarms.peekNextScheduledAlarm());
    }

    @Test
    public void tappingARowOpensItsSaying() {
        MainActivity activity = start();
        ListView list = activity.findViewById(R.id.list);
        list.performItemClick(null, 2, list.getItemIdAtPosition(2));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SwipeNav.class.getName(), started.getComponent().getClassName());
        // The row's zero-based position goes out as the string "2", which SwipeNav parses back.
        assertEquals("2", started.getStringExtra(ID));
    }

    @Test
    public void recreatingTheScreenKeepsOneList() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int lists = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SayingListFragment) lists++;
        }
        // A second list fragment would appear if the screen added one again on top of the restored
        // one.
        assertEquals(1, lists);
        assertEquals(60, ((ListView) controller.get().findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void anEmptyTableShowsAToastAndNoList() {
        // The helper is one for the whole run: the rows come back when the transaction rolls back.
        SQLiteDatabase db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.beginTransaction();
        try {
            // While the transaction is open, the screen reads through the same singleton
            // connection and sees zero rows.
            db.delete("ARATRIKA", null, null);
            ListView list = start().findViewById(R.id.list);
            assertEquals("No Data to show", ShadowToast.getTextOfLatestToast());
            // With no rows the list gets no adapter at all, not an empty one.
            assertNull(list.getAdapter());
        } finally {
            db.endTransaction();
        }
    }

    @Test
    public void noNotificationWhenTurnedOff() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the receiver reads false at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("notification", false).commit();
        // Calling onReceive directly needs no alarm, and an empty intent is enough.
        new DailyReceiver().onReceive(context, new Intent());
        assertEquals(0, shadowOf(context.getSystemService(NotificationManager.class)).size());
    }
}
