/*
 * Adds a level to the holder chain and keeps its own reference to the same activity.
 */
package com.SeldeDor.android;

public class ActivityHolder extends ActivityRef {
	final MenuBarActivity activity;
	
	public ActivityHolder(MenuBarActivity activity) {
		super(activity);
		this.activity = activity;
	}
}
