/*
 * Turns a fired alarm intent into a status-bar notification, titled with the app name and carrying
 * the intent's "body" extra as its text.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.co.mx.youkai.R;

/**
 * Receives the stamina and arena alarms and shows their body as a notification. The intent type
 * tells the alarms apart, so one notification does not replace another.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Intents without a true "staminamax" extra are dropped silently; the arena alarms in
		// AlarmTest still notify, so their intents carry it too.
		if (!intent.getBooleanExtra("staminamax", false)) {
			return;
		}
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(intent.getStringExtra("body"))
				.build();
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The id is always 0, so only the tag keeps notifications apart, and a later alarm of the
		// same type overwrites the earlier one.
		nm.notify(intent.getType(), 0, notification);
	}
}
