/*
 * Resolves names to int values through a name-to-id map and checks, by reflection, that its fields
 * are filled in. getValueOf and its aliases getId, getResourceId and get return 0 for a name the
 * map lacks. isValid succeeds only after productIds and configs are assigned and every field of
 * the configs object is non-null.
 */
package com.SeldeDor.android;

import com.SeldeDor.android.enumerators.SubProductTypes;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public final class ConfigValidator {	
	public List<Integer> productIds;
	public CoreConfigurations configs;
	final MenuBarActivity activity;
	Map<String, Integer> valuesByName;
	private String defaultSubProduct;
	
	// constructor
	public ConfigValidator(final MenuBarActivity activity, Map dictNameIds) {
		this.activity = activity;
		valuesByName = dictNameIds;
		defaultSubProduct = SubProductTypes.Caic.toString();
	}
	
	/**
	 * For an unknown name, get returns null and the unboxing throws; the exception is caught, so
	 * "menu_7" with no entry yields 0.
	 */
	public final int getValueOf(String name) {
		int value = 0;
		
		try {
			value = valuesByName.get(name);
		}
		catch (Exception ex) {}
		
		return value;
	}
	
	public final int getId(String name) { return getValueOf(name); }
	
	public final int getResourceId(String name) { return getValueOf(name); }
	
	public final int get(String name) { return getValueOf(name); }
	
	// public validation tests
	public final boolean isValid() {
		boolean valid = false;
			
		try {
			valid = checkFields(this.getClass());
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			valid = false;
		}
		
		return valid;
	}
	
	private boolean checkFields(Class<?> parentClass) throws Exception
    {
		Field[] fields;
		String inner = null;
		Object value;
				
        // Each field's value on this object is read. A non-positive Integer or a null value shows
        // the field name and returns false. "shadow$_monitor_" is exempt only from the Integer
        // test.
        for (Field field : parentClass.getDeclaredFields()) {
        	field.setAccessible(true);
        	
        	try {
				if (!field.getName().equals("shadow$_monitor_") && field.get(this) instanceof Integer && (Integer)field.get(this) <= 0) {
					activity.showMessage(field.getName());
					return false;
				}
				else if (field.get(this) instanceof String && field.get(this) == null) {
					activity.showMessage(field.getName());
					return false;
				}
				else if (field.get(this) == null) {
					activity.showMessage(field.getName());
					return false;
				}
			
				value = field.get(this);
				// Inside a CoreConfigurations value, a null or unreadable field raises an
				// exception; its message names the sub-field when the outer field is configs.
				if (value instanceof CoreConfigurations) {
					fields = field.get(this).getClass().getDeclaredFields();
					
					for (Field item : fields) {
						try {
							item.setAccessible(true);
														
							try {
								if (item.get(field.get(this)) == null) {
									inner = item.getName();
									throw new Exception("");
								}
							}
							catch (Exception e) {
								inner = item.getName();
								throw new Exception("");
							}
							
						}
						catch (Exception ex) {
							if (field.getName().equals("configs"))
								throw new Exception(String.format("The Sub-Field %s in Field %s is required", inner, field.getName()));
							else
								throw new Exception(String.format("Field %s is required", field.getName()));
						}
					}
				}
			}
			catch (Exception ex) {
				if (field.getName().equals("configs"))
					throw new Exception(String.format("The Sub-Field %s in Field %s is required", inner, field.getName()));
				else
					throw new Exception(String.format("Field %s is required", field.getName()));
			}
		}
        
        // recursivly traverse parent-classes until Object.class is reached
        if (!parentClass.equals(Object.class))
        	checkFields(parentClass.getSuperclass());
        
        return true;
    }

	public final List<Integer> getProductIds() {
		return productIds;
	}
	
	public final List<Integer> getLoadedLayouts() { return getProductIds(); }
	
}
