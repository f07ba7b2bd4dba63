/*
 * Checks WhiteDevice.getWhiteDevice against a faked Build.DEVICE: a listed name matches exactly,
 * while the same name in lower case does not, so the comparison is case sensitive.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class WhiteDeviceTest {

	@Test
	public void onlyListedDeviceNamesMatchCaseSensitively() {
		ShadowBuild.setDevice("SHL21");
		assertTrue(WhiteDevice.getWhiteDevice());
		ShadowBuild.setDevice("shl21");
		assertFalse(WhiteDevice.getWhiteDevice());
	}
}
