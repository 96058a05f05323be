package in.ralvevia.achal.satyanusaranbengali;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The launcher: shows the sayings list (NavListFragment) and schedules DailyReceiver once a day
 * on the channel that it posts to.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        NotificationManagerCompat.from(this).createNotificationChannel(
                new NotificationChannelCompat.Builder("M_CH_ID", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                        .setName("সত্যানুসরণ").build());
        Intent intent = new Intent(this, DailyReceiver.class);
        // Set once: setting it again on each start would put the next notification off a day.
        if (PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_NO_CREATE) == null) {
            PendingIntent daily = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, daily);
        }
    }
}
