/*
 * On each broadcast, picks a random entry from 1 to 60, reads its HEADER from the ARATRIKA table
 * and posts a notification showing that header. Tapping it opens SwipeNav through a back stack
 * built from SwipeNav's declared parents, with the chosen entry passed as an extra. The
 * notification is posted only while the "notification" preference is true, which is the default.
 */
package in.ralvevia.achal.satyanusaranbengali;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import app.screens.DatabaseHelper;

import java.util.Random;

public class DailyReceiver extends BroadcastReceiver {
    /**
     * Holds the last header read; if the query finds no row it keeps its earlier value.
     */
    String header;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, SwipeNav.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Random r = new Random();
        // nextInt(60) gives 0 to 59, so this is 1 to 60; the extra below passes it minus one, e.g.
        // 7 is queried as _id=7 and sent as "6".
        int mRandomNumber = r.nextInt(60)+1;
        i.putExtra("in.ralvevia.achal.satyanusaranbengali._ID",String.valueOf(mRandomNumber-1));

        TaskStackBuilder stackBuilder=TaskStackBuilder.create(context);
        stackBuilder.addParentStack(SwipeNav.class);
        stackBuilder.addNextIntent(i);

        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT HEADER FROM ARATRIKA WHERE _id="+mRandomNumber,null);
        if (cursor.moveToFirst()){header= cursor.getString(0);}
        cursor.close();
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap opens the newest entry.
        PendingIntent pendingIntent= stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new  NotificationCompat.Builder(context,"M_CH_ID");
        builder.setAutoCancel(true);
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.ic_stat_name);
        builder.setContentTitle("সত্যানুসরণ");
        builder.setContentText(header);
        builder.setDefaults(21);
        builder.setContentInfo("রাঃস্বাঃ");
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        Boolean notification_enabled = sp.getBoolean("notification",true);
        if(notification_enabled) {
            // The fixed id 0 makes each new notification replace the previous one.
            notificationManager.notify(0, notification);
        }
    }
}
