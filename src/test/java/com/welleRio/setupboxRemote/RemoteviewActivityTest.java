/*
 * Tests RemoteviewActivity under Robolectric against a local HTTP server that serves made-up IR
 * codes, with ConsumerIrManager shadowed so transmissions are recorded. The server starts once for
 * the class and publishes its address in the codes.url system property. Each test opens the
 * activity with a file name extra and waits for the spinner to disappear. It then checks the rem
 * preferences, the visible panels, toasts, the pattern sent, vibration, the no-emitter popup or
 * the interstitial. The server's reply latch and the shadow's fields are static and shared across
 * tests.
 */
package com.welleRio.setupboxRemote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sun.net.httpserver.HttpServer;
import com.welleRio.setupboxRemote.stubs.ShadowConsumerIrManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RemoteviewActivityTest {
	
	// view id : key in the codes; the last ten are the number pad's
	static final String[] KEYS = ("power:power mute:mute menu:menu info:info guide:guide exit:exit vol_plus:volUp vol_minus:volDown"
	+ " up:up left:left ok:ok right:right down:down chup:chup ch_down:chdown red:red green:green yellow:yellow blue:blue"
	+ " play:play pause:pause stop:stop previous:prev next:next one:num1 two:num2 three:num3 four:num4 five:num5"
	+ " six:num6 seven:num7 eight:num8 nine:num9 zero:num0").split(" ");
	/**
	 * The codes are a JSON object mapping each key's code name to "9000,4500,n", where n is its
	 * 1-based position in KEYS. So power gets "9000,4500,1", mute gets 2 and zero, the 34th, gets
	 * 34. The last number of a sent pattern therefore shows which key fired.
	 */
	static String codes = "{";
	static {
		for (int i = 0; i < KEYS.length; i++) codes += (i > 0 ? "," : "") + "\"" + KEYS[i].split(":")[1] + "\":\"9000,4500," + (i + 1) + "\"";
		codes += "}";
	}
	static HttpServer server;
	/**
	 * A count of zero lets the server answer at once. A test that swaps in a latch of one holds
	 * every reply until it counts down, or until five seconds pass.
	 */
	static CountDownLatch answer = new CountDownLatch(0);
	
	@BeforeClass
	public static void startCodesServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			try { answer.await(5, TimeUnit.SECONDS); } catch (InterruptedException e) {}
			String path = exchange.getRequestURI().getPath();
			// Only box.json and bad.json get status 200, and bad.json's body is HTML rather than
			// codes. Every other path gets 404 with the codes JSON as its body.
			byte[] body = (path.equals("/codes/bad.json") ? "<html>Server error</html>" : codes).getBytes("UTF-8");
			exchange.sendResponseHeaders(path.equals("/codes/box.json") || path.equals("/codes/bad.json") ? 200 : 404, body.length);
			try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
		});
		server.start();
		// The trailing slash makes each served path this prefix plus a file name, such as
		// /codes/box.json.
		System.setProperty("codes.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/codes/");
	}
	
	@AfterClass
	public static void stopCodesServer() {
		server.stop(0);
	}
	
	@Before
	public void resetEmitter() {
		// The shadow keeps static fields, so without this reset a pattern or a missing emitter
		// left by one test would carry into the next.
		ShadowConsumerIrManager.reset();
	}
	
	/**
	 * setup() takes the activity through create, start and resume before returning it.
	 */
	static RemoteviewActivity open(String file) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteviewActivity.class).putExtra("title", "Tata Sky").putExtra("file", file);
		return Robolectric.buildActivity(RemoteviewActivity.class, intent).setup().get();
	}
	
	/**
	 * Polls up to 500 times, 10 ms apart (about five seconds), idling the main looper each time so
	 * results posted from the request thread get run. On timeout it returns quietly and leaves the
	 * failure to the caller's asserts.
	 */
	static void idleUntilSpinnerGone(RemoteviewActivity activity) throws InterruptedException {
		for (int i = 0; i < 500 && activity.findViewById(R.id.progSpin).getVisibility() != View.GONE; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
	
	static SharedPreferences rem() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("rem", Context.MODE_PRIVATE);
	}
	
	/**
	 * Clearing the active network makes the device look offline. The codes are saved under
	 * box.json beforehand with a synchronous commit, so the activity has them before it opens.
	 */
	static RemoteviewActivity openOffline() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		rem().edit().putString("box.json", codes).commit();
		return open("box.json");
	}
	
	/**
	 * Finds the view by resource name under root, then idles the main looper so work posted by the
	 * click runs before the caller asserts.
	 */
	static void press(View root, String id) {
		root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName())).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	@Test
	public void opensWithTitleBannerAndBackArrow() {
		RemoteviewActivity activity = open("box.json");
		Toolbar toolbar = activity.findViewById(R.id._toolbar);
		assertEquals("Tata Sky", toolbar.getTitle());
		AdView banner = (AdView) ((LinearLayout) activity.findViewById(R.id.adLayout)).getChildAt(0);
		assertEquals(Ads.banner, banner.getAdUnitId());
		// The banner is expected to span the screen width in dp, a value the AdSize stub keeps
		// exactly as given.
		assertEquals(activity.getResources().getConfiguration().screenWidthDp, banner.getAdSize().getWidth());
		// The toolbar's back arrow is an ImageButton child, and clicking it must finish the
		// activity.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
		}
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void helperCalls() {
		RemoteviewActivity activity = openOffline();
		activity.showMessage("Saved");
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < 50; i++) {
			int random = activity.getRandom(3, 5);
			assertTrue(random >= 3 && random <= 5);
		}
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, new String[] {"a", "b", "c"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(0, true);
		list.setItemChecked(1, true);
		list.setItemChecked(2, true);
		list.setItemChecked(1, false);
		// Positions come back as doubles. After position 1 is unchecked again only 0 and 2 remain,
		// printing as [0.0, 2.0].
		assertEquals("[0.0, 2.0]", activity.getCheckedItemPositionsToArray(list).toString());
		// 8 dp times the display density, compared within 0.001.
		assertEquals(8 * activity.getResources().getDisplayMetrics().density, activity.getDip(8), 0.001);
	}
	
	@Test
	public void connectedSavesAndShowsCodesOrDropsSpinnerOnError() throws Exception {
		// Holding the reply lets the test see the loading state: the spinner visible, the panels
		// gone and the set-top box image hidden.
		answer = new CountDownLatch(1);
		RemoteviewActivity activity = open("box.json");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.progSpin).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.remlin1).getVisibility());
		assertFalse(activity.findViewById(R.id.setupboxImg).isShown());
		answer.countDown();
		idleUntilSpinnerGone(activity);
		// A 200 reply is saved verbatim under the file name before the panels appear.
		assertEquals(codes, rem().getString("box.json", ""));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.remlin1).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.remlin2).getVisibility());
		press(activity.findViewById(R.id.remlin1), "power");
		assertArrayEquals(new int[] {9000, 4500, 1}, ShadowConsumerIrManager.pattern);
		
		// unknown.json gets a 404 with nothing saved, so the spinner goes, the panels stay hidden
		// and Check Internet is shown.
		activity = open("unknown.json");
		idleUntilSpinnerGone(activity);
		assertEquals(View.GONE, activity.findViewById(R.id.progSpin).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.remlin1).getVisibility());
		assertEquals("Check Internet", ShadowToast.getTextOfLatestToast());
		assertFalse(rem().contains("unknown.json"));
	}
	
	@Test
	public void failedOrBadDownloadKeepsAndUsesTheSavedCodes() throws Exception {
		// bad.json returns 200 with HTML and unknown.json returns 404. In both cases the saved
		// copy must stay unchanged and still drive the keys.
		rem().edit().putString("bad.json", codes).putString("unknown.json", codes).commit();
		for (String file : new String[] {"bad.json", "unknown.json"}) {
			RemoteviewActivity activity = open(file);
			idleUntilSpinnerGone(activity);
			assertEquals(codes, rem().getString(file, ""));
			assertEquals(View.VISIBLE, activity.findViewById(R.id.remlin2).getVisibility());
			press(activity.findViewById(R.id.remlin1), "power");
			assertArrayEquals(new int[] {9000, 4500, 1}, ShadowConsumerIrManager.pattern);
		}
	}
	
	@Test
	public void offlineUsesSavedCodesOrAsksForInternet() {
		RemoteviewActivity activity = openOffline();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.remlin1).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.remlin2).getVisibility());
		press(activity.findViewById(R.id.remlin1), "mute");
		assertArrayEquals(new int[] {9000, 4500, 2}, ShadowConsumerIrManager.pattern);
		
		// other.json has no saved copy, so while offline the activity can only ask for internet.
		activity = open("other.json");
		assertEquals("Check Internet", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.remlin1).getVisibility());
	}
	
	@Test
	public void everyKeyAndNumberPadKeySendsItsPatternAt38000Hz() {
		RemoteviewActivity activity = openOffline();
		View root = activity.getWindow().getDecorView();
		for (int i = 0; i < KEYS.length; i++) {
			// The number pad opens in a dialog from the set-top box image. From one: onward, keys
			// are looked up in that dialog's window.
			if (KEYS[i].startsWith("one:")) {
				press(root, "setupboxImg");
				root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
			}
			press(root, KEYS[i].split(":")[0]);
			assertEquals(38000, ShadowConsumerIrManager.frequency);
			// KEYS[i] serves as the failure message, and i + 1 is the last number that codes built
			// for this key.
			assertArrayEquals(KEYS[i], new int[] {9000, 4500, i + 1}, ShadowConsumerIrManager.pattern);
		}
	}
	
	@Test
	public void noEmitterShowsThePopupAndSendsNothing() {
		// Set after resetEmitter has run and before the activity opens. The popup must not be
		// cancelable, and its Dismiss button closes it.
		ShadowConsumerIrManager.hasEmitter = false;
		RemoteviewActivity activity = openOffline();
		press(activity.findViewById(R.id.remlin1), "ok");
		AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("NO IR Blaster Sensor Found !!", shadowOf(popup).getTitle());
		assertFalse(shadowOf(popup).isCancelable());
		assertEquals(null, ShadowConsumerIrManager.pattern);
		popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(popup.isShowing());
	}
	
	@Test
	public void keysVibrateOnlyWithTheSwitchOn() {
		RemoteviewActivity activity = openOffline();
		Vibrator vibrator = activity.getSystemService(Vibrator.class);
		press(activity.findViewById(R.id.remlin2), "red");
		assertFalse(shadowOf(vibrator).isVibrating());
		((Switch) activity.findViewById(R.id.switch1)).setChecked(true);
		press(activity.findViewById(R.id.remlin2), "red");
		// With the switch on, a press vibrates for 55 ms, while the first press with it off must
		// not vibrate at all.
		assertEquals(55, shadowOf(vibrator).getMilliseconds());
	}
	
	@Test
	public void interstitialShowsAtTheTwentiethPressAndTheNextLoads() {
		RemoteviewActivity activity = openOffline();
		// The interstitial loaded when the screen opened must survive 19 presses. Only the 20th
		// press replaces it in the static field with a newly loaded one.
		InterstitialAd loaded = Admob.mInterstitialAd;
		for (int i = 1; i < 20; i++) press(activity.findViewById(R.id.remlin2), "play");
		assertSame(loaded, Admob.mInterstitialAd);
		press(activity.findViewById(R.id.remlin2), "play");
		assertNotSame(loaded, Admob.mInterstitialAd);
	}
}
