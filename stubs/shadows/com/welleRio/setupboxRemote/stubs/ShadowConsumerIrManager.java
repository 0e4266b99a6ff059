// Stand-in for the IR emitter (a device): a Robolectric shadow of ConsumerIrManager that says an emitter
// is there, unless a test says there is none, and keeps the last frequency and pattern transmitted;
// reset() starts afresh.
package com.welleRio.setupboxRemote.stubs;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
	
	public static boolean hasEmitter = true;
	public static int frequency;
	public static int[] pattern;
	
	@Implementation
	protected void __constructor__(Context context) {
	}
	
	@Implementation
	protected boolean hasIrEmitter() {
		return hasEmitter;
	}
	
	@Implementation
	protected void transmit(int carrierFrequency, int[] pattern) {
		frequency = carrierFrequency;
		ShadowConsumerIrManager.pattern = pattern;
	}
	
	public static void reset() {
		hasEmitter = true;
		frequency = 0;
		pattern = null;
	}
}
