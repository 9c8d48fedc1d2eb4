/*
 * Each time the broadcast arrives, posts one notification on the recordatorio channel; tapping it
 * opens IntroActivity and clears it. On Android O and later the channel is created first, because
 * a notification posted to a channel that does not exist is not shown there. Creating a channel
 * that already exists keeps it, so repeating this on every call does no harm.
 */
package com.example.gymapplication;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Daily reminder set by SettingsFragment.startAlarm: posts a notification that opens the app.
 */
public class AlarmNotificationReceiver extends BroadcastReceiver {
    static final String CANAL = "recordatorio";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CANAL,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent abrir = PendingIntent.getActivity(context, 0, new Intent(context, IntroActivity.class), 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CANAL)
                .setSmallIcon(R.drawable.ic_whatshot_black_24dp)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.txt_recordatorio))
                .setContentIntent(abrir)
                .setAutoCancel(true);
        // The fixed id 1 makes each reminder replace the one still showing instead of stacking.
        manager.notify(1, builder.build());
    }
}
