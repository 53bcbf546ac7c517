/*
 * Top of the holder chain, adding public configurations and ids fields that stay null until
 * assigned.
 */
package com.SeldeDor.android;

public final class ConfigHolder extends ExtendedActivityHolder {
	final MenuBarActivity activity;
	public CoreConfigurations configurations;
	public Integer[] ids;
	
	public ConfigHolder(MenuBarActivity activity) {
		super(activity);
		this.activity = activity;
	}
}
