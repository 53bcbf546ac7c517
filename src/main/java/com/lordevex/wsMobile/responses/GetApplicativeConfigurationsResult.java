/*
 * Holds one configuration entry as four Strings, an id, a key, a name and a value, and renders it
 * as JSON through Gson with the field names as keys.
 */
package com.lordevex.wsMobile.responses;

import com.google.gson.Gson;

import java.io.Serializable;

public class GetApplicativeConfigurationsResult implements Serializable {

	private String Applicative_Id;
	private String Applicative_Key;
	private String Applicative_Name;
	/**
	 * The value is a String whatever it represents, so a caller reading a number or flag must
	 * parse it and handle null when the entry carries none.
	 */
	private String Applicative_Value;

	public String getApplicative_Id() {
		return Applicative_Id;
	}

	public void setApplicative_Id(String applicative_Id) {
		Applicative_Id = applicative_Id;
	}

	public String getApplicative_Key() {
		return Applicative_Key;
	}

	public void setApplicative_Key(String applicative_Key) {
		Applicative_Key = applicative_Key;
	}

	public String getApplicative_Name() {
		return Applicative_Name;
	}

	public void setApplicative_Name(String applicative_Name) {
		Applicative_Name = applicative_Name;
	}

	public String getApplicative_Value() {
		return Applicative_Value;
	}

	public void setApplicative_Value(String applicative_Value) {
		Applicative_Value = applicative_Value;
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
