/*
 * Pairs a String Key with a list of CurrentBalanceItem rows under Value and renders both as JSON
 * through Gson, nesting each item's fields; a null list is omitted.
 */
package com.lordevex.wsMobile.responses;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class CurrentBalanceReport implements Serializable {

	private String Key;
	private List<CurrentBalanceItem> Value;
	
	public String getKey() {
		return Key;
	}
	public List<CurrentBalanceItem> getValue() {
		return Value;
	}
	public void setKey(String key) {
		Key = key;
	}
	public void setValue(List<CurrentBalanceItem> value) {
		Value = value;
	}

	@Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
