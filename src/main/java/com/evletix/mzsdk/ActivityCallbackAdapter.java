/*
 * Every hook does nothing, so a subclass that overrides one hook leaves the other three silent.
 */
package com.evletix.mzsdk;

/** The game activity's lifecycle, forwarded by MZSDK; a channel overrides what it needs. */
public class ActivityCallbackAdapter {

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}
}
