/*
 * Runs NotifService once under Robolectric with a title and description, then checks the toast,
 * the posted notification and its channel, and that tapping it opens a SplashActivity that starts.
 */
package net.bravalin.tv.guide.pakistantvlist.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import net.bravalin.tv.guide.pakistantvlist.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotifServiceTest {

    @Test
    public void postsProgrammeNotificationOnItsChannel() {
        Intent intent = new Intent().putExtra("title", "News").putExtra("description", "At nine");
        // create() and handleIntent() run synchronously, so every effect checked below already
        // exists.
        NotifService service = Robolectric.buildIntentService(NotifService.class, intent).create().handleIntent().get();

        assertEquals("News", ShadowToast.getTextOfLatestToast());
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        // A different notification id returns null, which fails the next line.
        Notification notification = shadowOf(manager).getNotification(999);
        assertEquals("At nine", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        // Reads back the intent inside the PendingIntent without sending it.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        // setup() drives the activity through its lifecycle up to resume with that intent.
        assertNotNull(Robolectric.buildActivity(SplashActivity.class, opened).setup().get());
    }
}
