/*
 * Base of the holder chain: stores the activity passed to its constructor.
 */
package com.SeldeDor.android;

public class ActivityRef {
	final MenuBarActivity activity;
	
	public ActivityRef(MenuBarActivity activity) {
		this.activity = activity;
	}
}
