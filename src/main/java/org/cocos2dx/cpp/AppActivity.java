/*
 * Launch activity: after the base setup, it hides the system bars, adds a home shortcut and sets
 * media volume through YoukaiAndroidUtil.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		YoukaiAndroidUtil.hindingBar(this);
		YoukaiAndroidUtil.createHomeShortcut(this);
		YoukaiAndroidUtil.mediaVolSet(this);
	}
}
