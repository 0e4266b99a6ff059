/*
 * Turns a phone's infrared emitter into a set-top-box remote control. initialize binds the views
 * and gives each remote button a click listener, then initializeLogic loads the code set named by
 * the "file" intent extra, over the network when connected or from a copy cached in the "rem"
 * preferences. The loaded JSON becomes vmap, a map from button key to a comma-separated pulse
 * pattern; each button handler parses its entry into an int array and sends it through
 * ConsumerIrManager at freq. Each press also gives optional vibration feedback and advances a
 * counter that can show an interstitial ad on every twentieth press. The two remote panels stay
 * hidden until vmap has been filled.
 */
package com.welleRio.setupboxRemote;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.saadahmedsoft.popupdialog.PopupDialog;
import com.saadahmedsoft.popupdialog.Styles;
import com.saadahmedsoft.popupdialog.listener.OnDialogButtonClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * The screen that shows one set-top box's remote; which box is chosen by the "file" intent extra,
 * which is both the request path suffix and the cache key.
 */
public class RemoteviewActivity extends AppCompatActivity {
	
	private Toolbar _toolbar;
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	
	private LinearLayout remlin1;
	private LinearLayout remlin2;
	private SpinKitView progSpin;
	private LinearLayout linear2;
	private LinearLayout linear4;
	private LinearLayout linear19;
	private LinearLayout linear20;
	private LinearLayout linear42;
	private LinearLayout linear6;
	private Button power;
	private LinearLayout linear43;
	private Button mute;
	private TextView tvremote;
	private Button menu;
	private LinearLayout linear48;
	private Button info;
	private LinearLayout linear49;
	private Button guidee;
	private LinearLayout linear54;
	private Button exit;
	private LinearLayout volin;
	private LinearLayout nav_lin;
	private LinearLayout setuplin;
	private Button vol_plus;
	private LinearLayout linear35;
	private Button vol_minus;
	private LinearLayout linear36;
	private LinearLayout linear37;
	private LinearLayout linear38;
	private ImageButton up;
	private ImageButton left;
	private LinearLayout linear40;
	private Button ok;
	private LinearLayout linear41;
	private ImageButton right;
	private ImageButton down;
	private Button chup;
	private LinearLayout linear39;
	private Button ch_down;
	private Button red;
	private Button green;
	private Button yellow;
	private Button blue;
	private ImageView setupboxImg;
	private LinearLayout linear53;
	private LinearLayout linear52;
	private Button previous;
	private Button next;
	private Button play;
	private Button pause;
	private Button stop;
	
	private Button guide;
	private Button boxoffice;
	private Button interactive;
	private Button services;
	
	/**
	 * Created in initialize but not read anywhere in this class.
	 */
	private AlertDialog.Builder alertBuilder;
	private RequestNetwork rb;
	private RequestNetwork.RequestListener _rb_request_listener;
	/**
	 * Private preferences file "rem" that caches the raw JSON of each code set under its "file"
	 * extra, so the remote still works offline after one successful download.
	 */
	private SharedPreferences rem;
	/**
	 * Button key to IR pattern. Starts empty and is replaced as a whole by each successful parse,
	 * from the response or from the cache, never merged. Handlers call toString on each value and
	 * split it on commas.
	 */
	private HashMap<String, Object> vmap = new HashMap<>();
	
	/**
	 * Carrier frequency in hertz passed to every transmit call, here 38 kHz; all patterns in vmap
	 * are sent at this one frequency.
	 */
	private int freq = 38000;
	private int retry;
	/**
	 * Press counter for AdCounter. It only ever goes up by 1 from 0 and is reset at 20, so the
	 * exact equality test on this double is reached.
	 */
	private double number;
	private ConsumerIrManager irManager;
	private Vibrator vibrat;
	/**
	 * When checked, each button press also vibrates briefly; see _vibrate.
	 */
	private Switch switch1;
	/**
	 * Bottom sheet for the numeric keypad; a fresh instance is built on every tap of the set-top
	 * box image.
	 */
	private BottomSheetDialog bt;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// setContentView must run before initialize, because every findViewById there, and the
		// adLayout lookup in setBanner, needs the inflated layout.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.remoteview);
		// initialize must come before initializeLogic, which starts the request with
		// _rb_request_listener, and that listener is only assigned at the end of initialize.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		// Needs the content view already set, since it attaches the banner to the adLayout
		// container.
		setBanner();
		Admob.loadInter(this);
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		// The toolbar's up arrow is routed to onBackPressed, so it acts exactly like the system
		// back button.
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		remlin1 = findViewById(R.id.remlin1);
		remlin2 = findViewById(R.id.remlin2);
		progSpin = findViewById(R.id.progSpin);
		linear2 = findViewById(R.id.linear2);
		linear4 = findViewById(R.id.linear4);
		linear19 = findViewById(R.id.linear19);
		linear20 = findViewById(R.id.linear20);
		linear42 = findViewById(R.id.linear42);
		linear6 = findViewById(R.id.linear6);
		power = findViewById(R.id.power);
		linear43 = findViewById(R.id.linear43);
		mute = findViewById(R.id.mute);
		tvremote = findViewById(R.id.tvremote);
		menu = findViewById(R.id.menu);
		linear48 = findViewById(R.id.linear48);
		info = findViewById(R.id.info);
		linear49 = findViewById(R.id.linear49);
		// The view with id guide is kept in guidee.
		guidee = findViewById(R.id.guide);
		linear54 = findViewById(R.id.linear54);
		exit = findViewById(R.id.exit);
		volin = findViewById(R.id.volin);
		nav_lin = findViewById(R.id.nav_lin);
		setuplin = findViewById(R.id.setuplin);
		vol_plus = findViewById(R.id.vol_plus);
		linear35 = findViewById(R.id.linear35);
		vol_minus = findViewById(R.id.vol_minus);
		linear36 = findViewById(R.id.linear36);
		linear37 = findViewById(R.id.linear37);
		linear38 = findViewById(R.id.linear38);
		up = findViewById(R.id.up);
		left = findViewById(R.id.left);
		linear40 = findViewById(R.id.linear40);
		ok = findViewById(R.id.ok);
		linear41 = findViewById(R.id.linear41);
		right = findViewById(R.id.right);
		down = findViewById(R.id.down);
		chup = findViewById(R.id.chup);
		linear39 = findViewById(R.id.linear39);
		ch_down = findViewById(R.id.ch_down);
		red = findViewById(R.id.red);
		green = findViewById(R.id.green);
		yellow = findViewById(R.id.yellow);
		blue = findViewById(R.id.blue);
		setupboxImg = findViewById(R.id.setupboxImg);
		linear53 = findViewById(R.id.linear53);
		linear52 = findViewById(R.id.linear52);
		previous = findViewById(R.id.previous);
		// getSystemService may return null on devices without the IR service; every handler checks
		// for that before transmitting.
		irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
		vibrat = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		switch1 = findViewById(R.id.switch1);
		next = findViewById(R.id.next);
		play = findViewById(R.id.play);
		pause = findViewById(R.id.pause);
		stop = findViewById(R.id.stop);
		alertBuilder = new AlertDialog.Builder(this);
		rb = new RequestNetwork(this);
		rem = getSharedPreferences("rem", Activity.MODE_PRIVATE);
		
		// **** REMOTE BUTTONS
		
		power.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("power").toString().split(",");
				int[] irSignal = new int[data.length];
				// Each piece must be a bare integer; Integer.parseInt rejects surrounding spaces,
				// so an entry written as "9000, 4500" would throw here.
				for(int i = 0; i < data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				// Parsing happens before this check, so a malformed entry fails even on phones
				// with no emitter.
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					// ConsumerIrManager reads the array as alternating on and off durations in
					// microseconds, starting with an on pulse.
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		mute.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("mute").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i = 0; i < data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("menu").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i = 0; i < data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("info").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i = 0; i < data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		guidee.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("guide").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i = 0; i < data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("exit").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i = 0; i < data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		// Volume buttons use keys "volUp" and "volDown", not their view ids.
		vol_plus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("volUp").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i = 0; i < data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		vol_minus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("volDown").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i = 0; i < data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		
		
		// The four direction buttons and OK use keys equal to their names: "up", "left", "ok",
		// "right", "down".
		up.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("up").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("left").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("ok").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("right").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		down.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("down").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		// Channel up uses "chup", channel down uses "chdown".
		chup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("chup").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		ch_down.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("chdown").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		// The coloured keys map to "red", "green", "yellow" and "blue".
		red.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("red").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		green.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("green").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		yellow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("yellow").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		blue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("blue").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		// Playback keys: "play", "pause", "stop", while the previous button reads "prev" and next
		// reads "next".
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("play").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		pause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("pause").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		stop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("stop").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		previous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("prev").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		
		
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String[] data = vmap.get("next").toString().split(",");
				int[] irSignal = new int[data.length];
				for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
				if (irManager== null || !irManager.hasIrEmitter()){
					NoIr();
				} else {
					irManager.transmit(freq, irSignal);
				}
				_vibrate();
				AdCounter();
			}
		});
		
		// Tapping the box image opens a numeric keypad sheet. Its ten buttons follow the same
		// parse, transmit, vibrate and count steps, with keys "num0" to "num9".
		setupboxImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A new dialog, view and listener set are built on each tap, so nothing from an
				// earlier sheet is reused.
				bt = new BottomSheetDialog(RemoteviewActivity.this);
				View mView = getLayoutInflater().inflate(R.layout.numpad, null);
				bt.setContentView(mView);
				// Makes the sheet's own container transparent, so only the numpad layout's
				// background shows.
				bt.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(
						android.R.color.transparent);
				
				Button one = mView.findViewById(R.id.one);Button two = mView.findViewById(R.id.two);Button three = mView.findViewById(R.id.three);Button four = mView.findViewById(R.id.four);Button five = mView.findViewById(R.id.five);Button six = mView.findViewById(R.id.six);Button seven = mView.findViewById(R.id.seven);Button eight = mView.findViewById(R.id.eight);Button nine = mView.findViewById(R.id.nine);Button zero = mView.findViewById(R.id.zero);
				one.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						String[] data = vmap.get("num1").toString().split(",");
						int[] irSignal = new int[data.length];
						for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
						if (irManager== null || !irManager.hasIrEmitter()){
							NoIr();
						} else {
							irManager.transmit(freq, irSignal);
						}
						_vibrate();
						AdCounter();
					}
				});
				two.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						String[] data = vmap.get("num2").toString().split(",");
						int[] irSignal = new int[data.length];
						for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
						if (irManager== null || !irManager.hasIrEmitter()){
							NoIr();
						} else {
							irManager.transmit(freq, irSignal);
						}
						_vibrate();
						AdCounter();
					}
				});
				three.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						String[] data = vmap.get("num3").toString().split(",");
						int[] irSignal = new int[data.length];
						for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
						if (irManager== null || !irManager.hasIrEmitter()){
							NoIr();
						} else {
							irManager.transmit(freq, irSignal);
						}
						_vibrate();
						AdCounter();
					}
				});
				four.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						String[] data = vmap.get("num4").toString().split(",");
						int[] irSignal = new int[data.length];
						for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
						if (irManager== null || !irManager.hasIrEmitter()){
							NoIr();
						} else {
							irManager.transmit(freq, irSignal);
						}
						_vibrate();
						AdCounter();
					}
				});
				five.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						String[] data = vmap.get("num5").toString().split(",");
						int[] irSignal = new int[data.length];
						for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
						if (irManager== null || !irManager.hasIrEmitter()){
							NoIr();
						} else {
							irManager.transmit(freq, irSignal);
						}
						_vibrate();
						AdCounter();
					}
				});
				six.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						String[] data = vmap.get("num6").toString().split(",");
						int[] irSignal = new int[data.length];
						for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
						if (irManager== null || !irManager.hasIrEmitter()){
							NoIr();
						} else {
							irManager.transmit(freq, irSignal);
						}
						_vibrate();
						AdCounter();
					}
				});
				seven.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						String[] data = vmap.get("num7").toString().split(",");
						int[] irSignal = new int[data.length];
						for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
						if (irManager== null || !irManager.hasIrEmitter()){
							NoIr();
						} else {
							irManager.transmit(freq, irSignal);
						}
						_vibrate();
						AdCounter();
					}
				});
				eight.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						String[] data = vmap.get("num8").toString().split(",");
						int[] irSignal = new int[data.length];
						for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
						if (irManager== null || !irManager.hasIrEmitter()){
							NoIr();
						} else {
							irManager.transmit(freq, irSignal);
						}
						_vibrate();
						AdCounter();
					}
				});
				zero.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						String[] data = vmap.get("num0").toString().split(",");
						int[] irSignal = new int[data.length];
						for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
						if (irManager== null || !irManager.hasIrEmitter()){
							NoIr();
						} else {
							irManager.transmit(freq, irSignal);
						}
						_vibrate();
						AdCounter();
					}
				});
				nine.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						String[] data = vmap.get("num9").toString().split(",");
						int[] irSignal = new int[data.length];
						for(int i=0; i<data.length; i++){irSignal[i] = Integer.parseInt(data[i]);}
						if (irManager== null || !irManager.hasIrEmitter()){
							NoIr();
						} else {
							irManager.transmit(freq, irSignal);
						}
						_vibrate();
						AdCounter();
					}
				});
				// Listeners are attached before show, so keys work as soon as the sheet appears;
				// registering nine after zero makes no difference.
				bt.show();
			}
		});
		_rb_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				try {
					vmap = new Gson().fromJson(_param2, new TypeToken<HashMap<String, Object>>(){}.getType());
				} catch (JsonSyntaxException _e) {
					// Malformed JSON takes the same path as a network failure, which falls back to
					// the cached copy if one exists.
					onErrorResponse(_param1, _e.getMessage());
					return;
				}
				// Caches the raw body under the "file" extra; commit writes at once, so the copy
				// is there for the next offline start.
				rem.edit().putString(getIntent().getStringExtra("file"), _param2).commit();
				// The panels only appear once vmap holds a parsed code set.
				remlin1.setVisibility(View.VISIBLE);
				remlin2.setVisibility(View.VISIBLE);
				progSpin.setVisibility(View.GONE);
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				progSpin.setVisibility(View.GONE);
				// The default "" stands for no cached copy, so a key that was never saved lands in
				// the "Check Internet" branch and the panels stay hidden.
				if (rem.getString(getIntent().getStringExtra("file"), "").equals("")) {
					AppUtil.showMessage(getApplicationContext(), "Check Internet");
				}
				else {
					vmap = new Gson().fromJson(rem.getString(getIntent().getStringExtra("file"), ""), new TypeToken<HashMap<String, Object>>(){}.getType());
					remlin1.setVisibility(View.VISIBLE);
					remlin2.setVisibility(View.VISIBLE);
				}
			}
		};
	}
	/**
	 * Called on every remote press. Presses 1 to 19 only count; on press 20 an interstitial is
	 * shown if one is loaded, and the counter returns to 0 whether or not an ad was available, so
	 * the next chance comes 20 presses later.
	 */
	private void AdCounter() {
		number++;
		if (number == 20) {
			if (Admob.mInterstitialAd != null) {
				Admob.mInterstitialAd.show(this);
				// The callback is attached right after show. Dismissal and show failure both
				// request the next interstitial, so one can be ready for the next cycle.
				Admob.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
					@Override
					public void onAdClicked() {
						super.onAdClicked();
					}
					@Override
					public void onAdDismissedFullScreenContent() {
						super.onAdDismissedFullScreenContent();
						Admob.loadInter(RemoteviewActivity.this);
					}
					@Override
					public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
						super.onAdFailedToShowFullScreenContent(adError);
						Admob.loadInter(RemoteviewActivity.this);
					}
					@Override
					public void onAdShowedFullScreenContent() {
						super.onAdShowedFullScreenContent();
					}
				});
			}
			number = 0;
		}
	}
	private void _vibrate() {
		// Vibrates for 55 milliseconds, only while switch1 is checked.
		if (switch1.isChecked()) {
			vibrat.vibrate(55);
		}
	}
	/**
	 * Explains that no IR emitter was found. The popup cannot be cancelled by tapping outside, so
	 * only its dismiss button closes it.
	 */
	private void NoIr() {
		PopupDialog.getInstance(this)
		.setStyle(Styles.ALERT)
		.setHeading("NO IR Blaster Sensor Found !!")
		.setDescription("This app works based on IR Blaster , Make sure that your phone has inbuilt IR blaster.")
		.setCancelable(false)
		.showDialog(new OnDialogButtonClickListener() {
			@Override
			public void onDismissClicked(Dialog dialog) {
				super.onDismissClicked(dialog);
			}
		});
	}
	
	private void initializeLogic() {
		// The toolbar title comes from the "title" extra.
		setTitle(getIntent().getStringExtra("title"));
		// Both panels and the spinner start hidden. Each branch below then shows either the
		// spinner, the panels, or nothing apart from a message.
		remlin1.setVisibility(View.GONE);
		remlin2.setVisibility(View.GONE);
		progSpin.setVisibility(View.GONE);
		if (AppUtil.isConnected(getApplicationContext())) {
			// The base address comes from the codes.url system property when set, otherwise from
			// the built-in default. The "file" extra is appended with no separator added, and the
			// result is fetched with GET and an empty body.
			rb.startRequestNetwork("GET", System.getProperty("codes.url", "https://remotecodes.example/remoteapp/setupbox").concat(getIntent().getStringExtra("file")), "", _rb_request_listener);
			remlin1.setVisibility(View.GONE);
			remlin2.setVisibility(View.GONE);
			// Only the spinner is visible while the request is pending; the listener hides it and
			// may reveal the panels.
			progSpin.setVisibility(View.VISIBLE);
		}
		else {
			// When offline, the cached JSON for this file is the only source. Without it the user
			// is asked to check the connection and the remote stays hidden.
			if (rem.getString(getIntent().getStringExtra("file"), "").equals("")) {
				AppUtil.showMessage(getApplicationContext(), "Check Internet");
			}
			else {
				// The cached copy was already parsed once before being stored, since onResponse
				// caches only after a successful parse.
				vmap = new Gson().fromJson(rem.getString(getIntent().getStringExtra("file"), ""), new TypeToken<HashMap<String, Object>>(){}.getType());
				remlin1.setVisibility(View.VISIBLE);
				remlin2.setVisibility(View.VISIBLE);
				progSpin.setVisibility(View.GONE);
			}
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Short toast on the application context, so it does not depend on this activity's window.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
// ----- ADD BANNER -----
	public void setBanner() {
		// The initialize callback ignores the status, and the banner request below does not wait
		// for it to finish.
		MobileAds.initialize(this, status -> {});
		LinearLayout layout = findViewById(R.id.adLayout);
		AdView adView = new AdView(this);
		AdSize adSize = getAdSize();
		adView.setAdSize(adSize);
		adView.setAdUnitId(Ads.banner);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		// The banner is added to adLayout before loadAd, so it fills its container once an ad
		// arrives.
		layout.addView(adView);
		adView.loadAd(adRequest);
	}
	
	/**
	 * Converts the display width from pixels to density-independent pixels for the adaptive
	 * banner; for example 1080 px at density 3.0 gives 360 dp.
	 */
	public AdSize getAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		// Truncates to an int, so a fractional dp width is rounded down.
		int adWidth = (int) (widthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
	// -- END of ADD BANNER -----
	
	@Deprecated
	public int getLocationX(View _v) {
		// Position relative to the window, not the screen; index 0 holds x and index 1 holds y.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the current density; for example 16 at density 2.0 gives
		// 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Width and height come from the resources' display metrics, which can differ from the
		// full physical screen when system bars are excluded.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	
}
