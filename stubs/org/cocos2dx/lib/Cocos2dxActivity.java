// Stand-in for the cocos2d-x engine's activity, which is not rebuilt here: a plain Activity, with
// no engine, renderer or native library behind it.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * onCreate here is Activity's own, so AppActivity's super call only sets up a plain window.
 */
public abstract class Cocos2dxActivity extends Activity {
}
