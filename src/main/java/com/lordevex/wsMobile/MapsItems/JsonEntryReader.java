/*
 * Reads the "key" and "value" entries of an org.json object, returning fallbacks in the cases each
 * method catches.
 */
package com.lordevex.wsMobile.MapsItems;

import com.SeldeDor.android.enumerators.Labels;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEntryReader {

	private JSONObject json;

	public JsonEntryReader(JSONObject json){
		this.json = json;
	}

	public final Boolean getBooleanValue(){
		try{
			// Gives null when value is missing, JSON null, or not a Boolean, since every exception
			// is caught.
			return json.isNull("value")?null:(Boolean) json.get("value");
		}catch (Exception e){
			return null;
		}
	}

	public final String getKey(){
		try{
			return (String)json.get("key");
		}catch (JSONException e){
			// A missing key gives Labels.Empty's value; a non-String key throws
			// ClassCastException, which this catch does not cover.
			return Labels.Empty.getValue();
		}
	}
}//end JsonEntryReader
