/*
 * Holds user, password, MAC address and brands strings and renders them as JSON through Gson;
 * every non-null field, password included, is written into that text.
 */
package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;

public class GetInformationRequest implements Serializable {

	/**
	 * A single String; nothing here splits or checks its contents.
	 */
	private String brands;
	private String macAddress;
	private String password;
	private String user;

	public String getBrands(){
		return this.brands;
	}

	public String getMacAddress(){
		return this.macAddress;
	}

	public String getPassword(){
		return this.password;
	}

	public String getUser(){
		return this.user;
	}

	public void setBrands(String brands){
		this.brands = brands;
	}

	public void setMacAddress(String macAddress){
		this.macAddress = macAddress;
	}

	public void setPassword(String password){
		this.password = password;
	}

	public void setUser(String user){
		this.user = user;
	}

	@Override
	public String toString() {
		Gson parser = new Gson();
		return parser.toJson(this);
	}		  
}//end GetInformationRequest
