/*
 * Robolectric tests for StaminaAlarmManager and PvPNotificationManager. They read what each call
 * schedules, replaces or cancels through the shadow AlarmManager. They then fire alarms so that
 * the receiver posts notifications, and they compare the notification texts. The stamina alarm and
 * the arena alarms must coexist, and cancelling one kind must leave the other scheduled.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

	/** Fires the alarm through the manifest's receiver and returns the texts of all notifications. */
	private List<String> fire(ScheduledAlarm alarm) {
		alarms.fireAlarm(alarm);
		// The broadcast is delivered on the main looper, so no notification exists until that
		// looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> texts = new ArrayList<>();
		for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
			texts.add(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		}
		return texts;
	}

	@Test
	public void staminaAlarmIsCancelledReplacedAndFired() {
		StaminaAlarmManager.alarmStart(app, 60);
		StaminaAlarmManager.alermCancel(app);
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		StaminaAlarmManager.alarmStart(app, 60);
		StaminaAlarmManager.alarmStart(app, 120);
		// A second start replaces the pending stamina alarm instead of adding one.
		assertEquals(1, alarms.getScheduledAlarms().size());
		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// The delay is in seconds: 120 becomes now plus 120000 ms, and the 1000 ms tolerance
		// absorbs time spent in the test.
		assertEquals(System.currentTimeMillis() + 120_000, alarm.getTriggerAtMs(), 1000);
		assertEquals(List.of("スタミナが全回復しました。"), fire(alarm));
	}

	@Test
	public void arenaAlarmsAreCancelledWithoutTheStaminaAlarmAndFire() {
		StaminaAlarmManager.alarmStart(app, 60);
		ScheduledAlarm stamina = alarms.peekNextScheduledAlarm();
		// Arena times are epoch seconds, which the manager turns into exact millisecond triggers.
		long end = System.currentTimeMillis() / 1000 + 3600;
		PvPNotificationManager.PvPNotificationSet(app, end, 0);
		PvPNotificationManager.PvPNotificationSet(app, end + 60, 19);
		List<ScheduledAlarm> set = alarms.getScheduledAlarms();
		assertEquals(3, set.size());
		assertEquals(end * 1000, set.get(1).getTriggerAtMs());
		assertEquals((end + 60) * 1000, set.get(2).getTriggerAtMs());
		PvPNotificationManager.PvPNotificationCancel(app);
		// The arena cancel removes both arena alarms yet keeps the stamina alarm.
		assertEquals(List.of(stamina), alarms.getScheduledAlarms());
		PvPNotificationManager.PvPNotificationSet(app, end, 7);
		assertEquals(List.of("闘技場の対戦時間です！"), fire(alarms.getScheduledAlarms().get(1)));
		// Firing stamina adds a second notification instead of replacing the arena one, because
		// the two intent types differ.
		assertEquals(2, fire(stamina).size());
	}
}
