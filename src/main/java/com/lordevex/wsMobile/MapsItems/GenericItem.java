/*
 * Pairs an untyped key and value; Gson serializes Object fields by runtime class, so the JSON from
 * toString takes the shape of whatever was stored, and nulls are dropped.
 */
package com.lordevex.wsMobile.MapsItems;

import com.google.gson.Gson;

import java.io.Serializable;

public class GenericItem implements Serializable {

	private Object Key;
	private Object Value;

	public Object getKey(){
		return this.Key;
	}

	public Object getValue(){
		return this.Value;
	}

	public void setKey(Object Key){
		this.Key = Key;
	}

	public void setValue(Object Value){
		this.Value = Value;
	}

	@Override
	public String toString() {
		Gson parser = new Gson();
		return parser.toJson(this);
	}	  
}//end GenericItem
