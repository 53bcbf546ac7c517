package com.SeldeDor.android;

/**
 * Holder level between ActivityHolder and ConfigHolder.
 */
public class ExtendedActivityHolder extends ActivityHolder {
	final MenuBarActivity activity53;
	
	public ExtendedActivityHolder(MenuBarActivity mbactivitya) {
		super(mbactivitya);
		activity53 = mbactivitya;
	}
}
