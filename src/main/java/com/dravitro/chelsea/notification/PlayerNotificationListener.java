package com.dravitro.chelsea.notification;

import android.app.Notification;

import com.google.android.exoplayer2.ui.l0;

public final class PlayerNotificationListener implements l0.g_2 {
    @Override
    public void a(int notificationId, Notification notification, boolean ongoing) {
        // Only defers to the interface default; override here to react to posted notifications.
        l0.g_2.super.a(notificationId, notification, ongoing);
    }
}
