/*
 * Runs under Robolectric and calls static helpers on
 * ComponentDialog$$ExternalSyntheticApiModelOutline0 and Trace$$ExternalSyntheticApiModelOutline0.
 * Some helpers build platform objects (a notification channel, a channel group, a crypto pattern)
 * and the others set a field (a configuration's colour mode, a window's cutout mode). Each result
 * is read back to check that the arguments arrive unchanged and in order.
 */
package com.welleRio.setupboxRemote;

import static org.junit.Assert.assertEquals;

import android.app.NotificationChannel;
import android.content.res.Configuration;
import android.media.MediaCodec;
import android.view.WindowManager;

import androidx.activity.ComponentDialog$$ExternalSyntheticApiModelOutline0;
import androidx.tracing.Trace$$ExternalSyntheticApiModelOutline0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OutlineHelpersTest {
	
	@Test
	public void helpersBuildPlatformObjectsAndSetFields() {
		NotificationChannel channel = ComponentDialog$$ExternalSyntheticApiModelOutline0.createNotificationChannel("codes", "Codes", 3);
		assertEquals("codes", channel.getId());
		assertEquals(3, channel.getImportance());
		assertEquals("Box", ComponentDialog$$ExternalSyntheticApiModelOutline0.createNotificationChannelGroup("box", "Box").getName());
		Configuration configuration = new Configuration();
		// colorMode is a public field, so the helper's effect is checked by reading the field
		// directly.
		ComponentDialog$$ExternalSyntheticApiModelOutline0.setColorMode(configuration, Configuration.COLOR_MODE_HDR_YES);
		assertEquals(Configuration.COLOR_MODE_HDR_YES, configuration.colorMode);
		
		// The arguments must land in order, 1 as encrypt blocks and 9 as skip blocks; swapped
		// values would fail both asserts.
		MediaCodec.CryptoInfo.Pattern pattern = Trace$$ExternalSyntheticApiModelOutline0.createCryptoPattern(1, 9);
		assertEquals(1, pattern.getEncryptBlocks());
		assertEquals(9, pattern.getSkipBlocks());
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		Trace$$ExternalSyntheticApiModelOutline0.setLayoutInDisplayCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS);
		assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, params.layoutInDisplayCutoutMode);
	}
}
