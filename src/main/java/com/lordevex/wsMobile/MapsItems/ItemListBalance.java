/*
 * Pairs a String key with a list of Balance records; Gson serializes each record by reflection,
 * not through Balance.toString, and omits the list when it is null.
 */
package com.lordevex.wsMobile.MapsItems;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ItemListBalance implements Serializable {

	private String Key;
	private List<Balance> Value;

	public String getKey(){
		return this.Key;
	}

	public List<Balance> getValue(){
		return this.Value;
	}

	public void setKey(String Key){
		this.Key = Key;
	}

	public void setValue(List<Balance> Value){
		this.Value = Value;
	}

	@Override
	public String toString() {
		Gson parser = new Gson();
		return parser.toJson(this);
	}

}//end ItemListBalance
