/*
 * Drives RemoteviewActivity by hand from system properties and prints what happens without
 * asserting anything. It opens the screen and waits for the spinner to go using
 * RemoteviewActivityTest's helpers. It then prints the title, whether the panels and spinner are
 * shown, and the latest toast. Next it presses each comma-separated key and reports the IR
 * frequency and pattern sent, the title of a popup shown, or that nothing was sent. Results are
 * read from the static state of the IR shadow.
 */
package com.welleRio.setupboxRemote;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.welleRio.setupboxRemote.stubs.ShadowConsumerIrManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

// The start (README): Robolectric plays Android's part and starts RemoteviewActivity with an Intent whose
// extras come from -Dtitle and -Dfile, prints what the screen shows, then presses the keys (view ids) in -Dkeys that it shows;
// -Dir=none plays a phone without an IR blaster.
@RunWith(RobolectricTestRunner.class)
public class RemoteLauncher {
	
	@Test
	public void start() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteviewActivity.class)
		.putExtra("title", System.getProperty("title")).putExtra("file", System.getProperty("file"));
		RemoteviewActivity activity = Robolectric.buildActivity(RemoteviewActivity.class, intent).setup().get();
		RemoteviewActivityTest.idleUntilSpinnerGone(activity);
		System.out.println("title: " + activity.getSupportActionBar().getTitle());
		System.out.println("remote panels shown: " + (activity.findViewById(R.id.remlin1).getVisibility() == View.VISIBLE));
		System.out.println("spinner shown: " + (activity.findViewById(R.id.progSpin).getVisibility() == View.VISIBLE));
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		// With no keys property the empty default splits into one empty entry, which is skipped
		// below.
		for (String key : System.getProperty("keys", "").split(",")) {
			if (key.isEmpty()) continue;
			// Keys are resource id names such as power or ok; getIdentifier gives 0 for a name
			// that doesn't exist.
			int id = activity.getResources().getIdentifier(key, "id", activity.getPackageName());
			View root = activity.getWindow().getDecorView();
			// A key missing from the screen may be on the number pad, which opens in a dialog from
			// the set-top box image. The search then moves into that dialog's window. root is
			// reset at the top of each loop, so every missing key opens the dialog again.
			if (root.findViewById(id) == null && activity.findViewById(R.id.setupboxImg).isShown()) {
				RemoteviewActivityTest.press(root, "setupboxImg");
				root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
			}
			View view = root.findViewById(id);
			if (view == null || !view.isShown()) {
				System.out.println(key + ": not shown");
				continue;
			}
			// reset() clears the last pattern, so a null pattern afterwards means this key sent
			// nothing. reset() also sets the emitter back to present, so the ir property is
			// applied again after it.
			ShadowConsumerIrManager.reset();
			ShadowConsumerIrManager.hasEmitter = !"none".equals(System.getProperty("ir"));
			RemoteviewActivityTest.press(root, key);
			AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
			// The report checks in this order: a transmitted pattern, then a popup that is still
			// showing, then "nothing sent".
			System.out.println(key + ": " + (ShadowConsumerIrManager.pattern != null
			? ShadowConsumerIrManager.frequency + " Hz " + Arrays.toString(ShadowConsumerIrManager.pattern)
			: popup != null && popup.isShowing() ? "popup \"" + shadowOf(popup).getTitle() + "\"" : "nothing sent"));
		}
	}
}
