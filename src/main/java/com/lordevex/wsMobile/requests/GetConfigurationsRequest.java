/*
 * Carries a single Name and prints it as JSON via Gson; with Name unset, Gson skips the null field
 * and toString returns {}.
 */
package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;

public class GetConfigurationsRequest implements Serializable {

	private String Name;

	public String getName(){
		return this.Name;
	}

	public void setName(String Name){
		this.Name = Name;
	}

	@Override
	public String toString() {
		Gson parser = new Gson();
		return parser.toJson(this);
	}		  
}//end GetConfigurationsRequest
