/*
 * Runs as a demo, not a check. Alarms are fired inside the loop, but the receiver runs only when
 * the main looper is idled afterwards, so notifications are read after that idle. Cancelling comes
 * after the printing, so the count shown is what the two cancel calls leave behind.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * The start (README): launches AppActivity under Robolectric, then plays the game's C++ side,
 * which calls these statics through JNI, and prints what comes back. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSideExample {

	@Test
	public void run() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		for (Intent sent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
			// Every broadcast is taken to be the shortcut request, carrying EXTRA_SHORTCUT_INTENT.
			Intent opens = sent.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
			System.out.println("broadcast: " + sent.getAction() + " \"" + sent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME)
					+ "\" opens " + opens.getComponent().getClassName());
		}
		System.out.println("system UI flags: 0x" + Integer.toHexString(activity.getWindow().getDecorView().getSystemUiVisibility()));

		StaminaAlarmManager.alarmStart(activity, 300);
		// The stamina delay of 300 is in seconds; the arena time is epoch seconds, 600 s ahead.
		PvPNotificationManager.PvPNotificationSet(activity, System.currentTimeMillis() / 1000 + 600, 1);
		ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
		for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			System.out.println("alarm set: type " + alarm.getType() + " at " + new Date(alarm.getTriggerAtMs()));
			// Firing only queues the broadcast to the receiver; nothing is posted until the idle
			// below.
			alarms.fireAlarm(alarm);
		}
		shadowOf(Looper.getMainLooper()).idle();
		for (Notification n : shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
			System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
					+ n.extras.getCharSequence(Notification.EXTRA_TEXT));
		}

		StaminaAlarmManager.alermCancel(activity);
		PvPNotificationManager.PvPNotificationCancel(activity);
		// As AlarmTest shows, each cancel removes only its own kind, so both are needed to empty
		// the list.
		System.out.println("alarms after cancel: " + alarms.getScheduledAlarms().size());
		// Build.DEVICE keeps Robolectric's default here, since nothing calls
		// ShadowBuild.setDevice.
		System.out.println("WhiteDevice on \"" + Build.DEVICE + "\": " + WhiteDevice.getWhiteDevice());
	}
}
