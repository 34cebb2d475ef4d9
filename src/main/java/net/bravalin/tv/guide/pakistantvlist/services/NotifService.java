/*
 * Shows the intent's "title" extra as a short toast, then posts a notification built from the
 * "title", "description" and "bigdescription" extras that opens SplashActivity when tapped.
 * IntentService calls onHandleIntent on a worker thread, one queued intent at a time.
 */
package net.bravalin.tv.guide.pakistantvlist.services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import net.bravalin.tv.guide.pakistantvlist.R;
import net.bravalin.tv.guide.pakistantvlist.SplashActivity;

public class NotifService extends IntentService {

    public NotifService() {
        super("Notification Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Toast.makeText(getApplicationContext(), intent.getStringExtra("title"), Toast.LENGTH_SHORT).show();

        Bitmap image_bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // The channel id here must match the id registered with createNotificationChannel below,
        // or Android 8 and later will not show the notification.
        NotificationCompat.Builder notification_builder =
                new NotificationCompat.Builder(this, "programme_notification");
        notification_builder.setLargeIcon(image_bitmap);
        notification_builder.setSmallIcon(R.drawable.ic_onair_gt);

        notification_builder.setContentTitle(intent.getStringExtra("title"));
        notification_builder.setContentText(intent.getStringExtra("description"));
        notification_builder.setAutoCancel(true);
        notification_builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notification_builder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(intent.getStringExtra("bigdescription")));

        Intent notification_intent = new Intent(this, SplashActivity.class);

        // The request code keeps only the low 28 bits of the current time, so it always fits in a
        // non-negative int.
        PendingIntent notification_pending_intent = PendingIntent.getActivity(
                this,
                (int) (System.currentTimeMillis() & 0xfffffffL),
                notification_intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notification_builder.setContentIntent(notification_pending_intent);

        NotificationManager notification_manager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Re-creating a channel with an existing id is allowed and keeps that channel's current
        // settings. It must run before notify so the channel exists when the notification is
        // posted.
        notification_manager.createNotificationChannel(new NotificationChannel("programme_notification",
                getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        // The fixed id 999 makes each new notification replace the one already shown instead of
        // adding another.
        notification_manager.notify(999, notification_builder.build());
    }
}
