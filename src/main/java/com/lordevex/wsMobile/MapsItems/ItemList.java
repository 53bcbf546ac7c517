/*
 * Pairs an int key with a list of ProductsDicValue entries; toString has Gson nest each entry as
 * an object keyed by its field names.
 */
package com.lordevex.wsMobile.MapsItems;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ItemList implements Serializable {

	private int Key;
	/**
	 * A null list is omitted from the JSON; an empty one prints as [].
	 */
	private List<ProductsDicValue> Value;

	public int getKey(){
		return this.Key;
	}

	public List<ProductsDicValue> getValue(){
		return this.Value;
	}

	public void setKey(int Key){
		this.Key = Key;
	}

	public void setValue(List<ProductsDicValue> Value){
		this.Value = Value;
	}

	@Override
	public String toString() {
		Gson parser = new Gson();
		return parser.toJson(this);
	}	

}//end ItemList
