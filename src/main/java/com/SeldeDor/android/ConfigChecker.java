package com.SeldeDor.android;

import java.lang.reflect.Field;

public final class ConfigChecker {
	/**
	* <p>Activity class started once the login succeeds.</p>*/
	public Class<?> configClass;
	/**
	* <p>Version name shown after "v" on the login screen.</p>*/
	public String configName;
	/**
	* <p>Process id used to force the application to close.</p>*/
	public int pid;
	/**
	 * Checked by validateConfigurations like the fields above; a value of zero or below counts as
	 * unset. They hold the login layout and view ids. validateConfigurations walks them by
	 * reflection and shows the name of the first one unset.
	 */
	public int versionCode;
	public int buildNumber;
	public int flags;
	public int timeout;
	public int retryCount;
	/**
	* <p>Common Configurations instance used by current Activity.</p>*/
	public CoreConfigurations configurations;
	final MainActivity activity;

	/**
	 * Only the activity is set here; every public field starts at zero or null and makes
	 * validateConfigurations fail until it is filled in.
	 */
	public ConfigChecker(MainActivity activity){
		this.activity = activity;
	}
	/**
	* <p>Checks through reflection that every field is set; the members of a CoreConfigurations value are checked one by one.</p>*/
	public final boolean validateConfigurations() throws Exception{
		boolean valid = true;
		String aux_field = null;
		// Every declared field is checked, including the activity reference, so adding a field
		// makes it required too.
		for(Field field: getClass().getDeclaredFields()){
			field.setAccessible(true);
			try{
				// Boxed ints arrive as Integer, so 0 or any negative value is reported as missing
				// before the null test runs.
				if(field.get(this) instanceof Integer && (Integer)field.get(this) <= 0){
					activity.showMessage(field.getName());
					return false;
				}
				if(field.get(this) instanceof String && field.get(this) == null){
					activity.showMessage(field.getName());
					return false;
				}
				// A null of any type ends the check here with a message instead of an exception.
				if(field.get(this) == null){
					activity.showMessage(field.getName());
					return false;
				}
				// A nested CoreConfigurations value needs each of its own declared fields non-null
				// as well.
				if(field.get(this) instanceof CoreConfigurations){ // Check SubClass Properties
					for(Field subfield: field.get(this).getClass().getDeclaredFields()){
						subfield.setAccessible(true);
						try{
							if(subfield.get(field.get(this)) == null){
								aux_field = subfield.getName();
								throw new Exception("");
							}
						}catch(Exception e1){
							// Any failure while reading a subfield is reported as that subfield
							// being required.
							aux_field = subfield.getName();
							throw new Exception("");
						}
					}
				}
			}catch(Exception e){
				// The sub-field wording is used only for the configurations field; any other
				// field gets the plain message.
				if(field.getName().equals("configurations")){
					throw new Exception(String.format("The Sub-Field %s in Field %s is required", aux_field, field.getName()));
				}else{
					throw new Exception(String.format("Field %s is required", field.getName()));
				}
			}
		}
		return valid;
	}
	/**
	* <p>Returns the process id used to force the application to close, or the current one if it can't be read.</p>*/
	public final int getProcessId(){
		// Reading an int field cannot throw, so the field value is always returned, even when it
		// is zero.
		try{
			return pid;
		}catch (Exception e){
			return android.os.Process.myPid();
		}
	}
}
