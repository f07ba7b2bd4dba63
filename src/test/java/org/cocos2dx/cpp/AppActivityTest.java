/*
 * Robolectric tests that launch AppActivity and check what startup does. They cover the immersive
 * system UI flags and a single launcher shortcut broadcast across repeated launches. They also
 * check a media mute that happens only on the first launch and only when the notification stream
 * is silent. Robolectric resets the application between tests, so each test starts with no earlier
 * launch.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import java.util.List;

import jp.co.mx.youkai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final AudioManager audio = app.getSystemService(AudioManager.class);

	private AppActivity launch() {
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void launchHidesBarsAndSendsTheShortcutOnce() {
		int hidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		// Masking with the three flags checks that all of them are set and ignores any other
		// flags.
		assertEquals(hidden, launch().getWindow().getDecorView().getSystemUiVisibility() & hidden);
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		assertEquals(1, sent.size());
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", sent.get(0).getAction());
		assertEquals(app.getString(R.string.app_name), sent.get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent opens = sent.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(AppActivity.class.getName(), opens.getComponent().getClassName());
		// Launching a second time must not broadcast the shortcut again.
		launch();
		assertEquals(1, shadowOf(app).getBroadcastIntents().size());
	}

	@Test
	public void firstLaunchMutesMediaWhenNotificationsAreSilent() {
		audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 0, 0);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		audio.setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
		launch();
		// Only the music stream is muted, and the alarm volume stays at 5.
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_ALARM));
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		launch();
		// The second launch leaves the restored music volume alone, so the mute happens only on
		// the first launch.
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void launchLeavesMediaWhenNotificationsAreAudible() {
		audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 3, 0);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		launch();
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
