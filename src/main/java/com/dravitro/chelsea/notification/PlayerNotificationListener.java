/*
 * Notification listener that only forwards posted notifications to the interface's default
 * handling; cancellation also keeps the default and nothing else is added.
 */
package com.dravitro.chelsea.notification;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class PlayerNotificationListener implements PlayerNotificationManager.NotificationListener {
    @Override
    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        PlayerNotificationManager.NotificationListener.super.onNotificationPosted(notificationId, notification, ongoing);
    }
}
