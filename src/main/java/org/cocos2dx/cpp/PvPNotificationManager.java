/*
 * Schedules and cancels wake-up alarms that broadcast a PvP match notice to GcmBroadcastReceiver.
 * PvPNotificationSet registers one alarm per number at an absolute time. PvPNotificationCancel
 * rebuilds matching PendingIntents for numbers 0 to 19 and cancels them, so only alarms set with a
 * number in that range can be cancelled here.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.Date;

public class PvPNotificationManager {

	/**
	 * endtime is in epoch seconds; number tells alarms apart and must be 0 to 19 for the cancel
	 * loop to reach it.
	 */
	public static void PvPNotificationSet(Context context, long endtime, int number) {

		// 通知時刻のカレンダーを作成する
		Calendar calendar = Calendar.getInstance();
		Date date = new Date();
		// The multiplication is done in long arithmetic, so large second counts don't overflow;
		// for example, 1500000000 becomes 1500000000000 ms.
		date.setTime(endtime * 1000); // ミリ秒表記に変更
		LogUtil.d("今の時間",String.valueOf(System.currentTimeMillis()));

		calendar.setTime(date);

		// アラーム発火時に GcmBroadcastReceiver へ送る Intent
		Intent mIntent = new Intent(context.getApplicationContext(), GcmBroadcastReceiver.class);
		// 受信側で通知に使う値を設定
		mIntent.putExtra("staminamax", true);
		mIntent.putExtra("body", "闘技場の対戦時間です！");
		// タイプに番号を入れてアラームごとに区別する
		mIntent.setType(String.valueOf(number));

		// 同じ PendingIntent が既にあれば取り消して作り直す
		PendingIntent pending = PendingIntent.getBroadcast(context.getApplicationContext(), -1, mIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		// AlarmManagerの登録
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP fires at wall-clock time and wakes the device; because of
		// FLAG_CANCEL_CURRENT, setting the same number again replaces the earlier alarm.
		am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pending);

		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1; // Jan = 0, not 1
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);

		 // ログを出力
		 LogUtil.d("PVP通知設定時間", String.valueOf(year) + "/" + String.valueOf(month)
		 + "/" + String.valueOf(day) + "/" + String.valueOf(hour) + ":" +
		 String.valueOf(minute) + "::" + String.valueOf(second));
	}

	public static void PvPNotificationCancel(Context context) {

		// タイプ 0〜19 で登録されたアラームを取り消す
		for(int i = 0; i < 20; i++){
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(context.getApplicationContext(), GcmBroadcastReceiver.class);
			intent.putExtra("staminamax", true);
			intent.putExtra("body", "スタミナが全回復しました。");
			// PendingIntent matching ignores extras, so the type string and receiver class, with
			// request code -1, decide which alarm is cancelled.
			intent.setType(String.valueOf(i));
			PendingIntent pending = PendingIntent.getBroadcast(context.getApplicationContext(), -1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			am.cancel(pending);
		}

	}
}
