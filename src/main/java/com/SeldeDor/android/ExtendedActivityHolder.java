/*
 * Middle level of the holder chain; it again stores the same activity in its own field.
 */
package com.SeldeDor.android;

public class ExtendedActivityHolder extends ActivityHolder {
	final MenuBarActivity activity;
	
	public ExtendedActivityHolder(MenuBarActivity activity) {
		super(activity);
		this.activity = activity;
	}
}
