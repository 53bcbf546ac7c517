/*
 * Wraps one client id for JSON via Gson; an unset id is written as 0, since int fields are never
 * skipped.
 */
package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;

public class IsUSClientRequest implements Serializable {

	private int Client_ID;

	public int getClient_ID(){
		return this.Client_ID;
	}

	public void setClient_ID(int Client_ID){
		this.Client_ID = Client_ID;
	}

	@Override
	public String toString() {
		Gson parser = new Gson();
		return parser.toJson(this);
	}		  
}//end IsUSClientRequest
