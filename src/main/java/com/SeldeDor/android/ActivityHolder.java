package com.SeldeDor.android;

/**
 * Middle link of the holder chain, each level keeping the activity reference.
 */
public class ActivityHolder extends ActivityRef {
	final MenuBarActivity activity52;
	
	public ActivityHolder(MenuBarActivity mbactivitya) {
		super(mbactivitya);
		activity52 = mbactivitya;
	}
}
