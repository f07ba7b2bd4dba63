/*
 * Sets and cancels a single wake-up alarm that tells GcmBroadcastReceiver stamina is full. The
 * alarm is keyed by the fixed type "スタミナ", so each new start replaces the previous alarm, and that
 * type never collides with the numeric PvP types.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class StaminaAlarmManager {

	public static void alarmStart(Context context, int second) {

		// 現在時刻から指定秒数後の時刻を作成する
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// This is a relative delay; second = 300 schedules the alarm five minutes from now.
		calendar.add(Calendar.SECOND, second);
		// アラーム発火時に GcmBroadcastReceiver へ送る Intent
		Intent mIntent = new Intent(context.getApplicationContext(), GcmBroadcastReceiver.class);
		// 受信側で通知に使う値を設定
		mIntent.putExtra("staminamax", true);
		mIntent.putExtra("body", "スタミナが全回復しました。");
		mIntent.setType("スタミナ");

		// 同じ PendingIntent が既にあれば取り消して作り直す
		PendingIntent pending = PendingIntent.getBroadcast(context.getApplicationContext(), -1, mIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		LogUtil.d("スタミナの回復ミリ秒",String.valueOf(calendar.getTimeInMillis()));
		// AlarmManagerの登録
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pending);

	}

	/**
	 * Rebuilds an Intent with the same receiver, type and request code as alarmStart so the
	 * PendingIntent matches and the pending alarm is cancelled; the extras play no part in
	 * matching.
	 */
	public static void alermCancel(Context context) {

		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context.getApplicationContext(), GcmBroadcastReceiver.class);
		intent.putExtra("staminamax", true);
		intent.putExtra("body", "スタミナが全回復しました。");
		intent.setType("スタミナ");
		PendingIntent pending = PendingIntent.getBroadcast(context.getApplicationContext(), -1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		am.cancel(pending);

	}
}
