/*
 * Static helpers for the Cocos2dx activity: hiding the system bars according to API level,
 * creating a launcher home-screen shortcut once, and muting media volume on first run when
 * notification volume is zero. The shortcut and volume helpers each keep a SharedPreferences flag
 * to remember that they already ran.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Parcelable;
import android.view.View;

import jp.co.mx.youkai.R;

import org.cocos2dx.lib.Cocos2dxActivity;

public class YoukaiAndroidUtil {

	public static void hindingBar(Cocos2dxActivity ac) {
		View decorView = ac.getWindow().getDecorView();
		int uiOptions = 0;
		// Flags are chosen by API level; below Ice Cream Sandwich the method returns without
		// changing anything.
		int currentApiVersion = android.os.Build.VERSION.SDK_INT;
		// This work only for android 4.4 onward
		if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
			uiOptions =
					// Navigation bar hiding:  Backwards compatible to ICS.
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					// ユーザーが画面端からスワイプしたときだけ一時的にバーを表示する
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					// ステータスバーを非表示にする
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			decorView.setSystemUiVisibility(uiOptions);

			// This work only for android 4.1 onward
		} else if (Build.VERSION_CODES.JELLY_BEAN <= currentApiVersion && currentApiVersion < Build.VERSION_CODES.KITKAT) {
			// Jelly Bean up to KitKat has no immersive mode, so the hidden navigation bar comes
			// back on the first user touch.
			uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			decorView.setSystemUiVisibility(uiOptions);

			// This work only for android 4.0 onward
		} else if (Build.VERSION_CODES.ICE_CREAM_SANDWICH <= currentApiVersion && currentApiVersion < Build.VERSION_CODES.JELLY_BEAN) {
			uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			decorView.setSystemUiVisibility(uiOptions);
		} else {
			return;
		}
		decorView.setSystemUiVisibility(uiOptions);
	}

	public static void createHomeShortcut(Cocos2dxActivity context) {
		SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
		// 一度もショートカットを作成していない場合は空文字が返る
		if (pref.getString("check", "").isEmpty()) {
			Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
			// This launch intent targets the calling activity's own class, which the shortcut
			// opens.
			shortcutIntent.setClassName(context, context.getClass().getName());

			// アプリのショートカットを作成
			Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

			// ショートカットから起動する Intent を設定
			intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);

			// アイコン
			Parcelable iconResource = Intent.ShortcutIconResource.fromContext(context, R.drawable.ic_launcher);
			intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

			// 名前
			intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getResources().getString(R.string.app_name));

			// ランチャーへ送信
			context.sendBroadcast(intent);
		}
		// The flag is written on every call, so a shortcut is broadcast at most once while the
		// app's preferences persist.
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("check", "exist");
		editor.commit();
	}

	public static void mediaVolSet(Context context) {

		// This uses a separate preferences file from the one holding the shortcut flag.
		SharedPreferences pref = context.getSharedPreferences("youkai_android_pref", Context.MODE_PRIVATE);

		// This runs only on the first call; later calls see first_vol_set true and do nothing.
		if (!pref.getBoolean("first_vol_set", false)) {
			AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			int systemNotifiVolume = am.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
			// go for mute
			if (systemNotifiVolume == 0) {
				// If notifications are silent, media volume is muted too. Flag 0 shows no
				// volume UI.
				am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
			}
			SharedPreferences.Editor editor = pref.edit();

			// The flag is saved whether or not the volume was changed, so a nonzero notification
			// volume at first launch means media volume is never adjusted later.
			editor.putBoolean("first_vol_set", true);
			editor.commit();
			editor.clear();
		}

	}

}
