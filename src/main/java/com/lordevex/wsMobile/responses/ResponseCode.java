/*
 * Holds the same four error fields as Error, but its identity is the code alone. Because equals
 * and hashCode both look only at Error_Code, two instances with the same code and different
 * descriptions are equal. It renders itself as JSON through Gson.
 */
package com.lordevex.wsMobile.responses;

import com.google.gson.Gson;

import java.io.Serializable;

public class ResponseCode   implements Serializable {

	private String Error_Code;

	private String Error_Description;

	private int Error_ID;

	private String Error_Name;
	
	/**
	 * Leaves every field at its default: null strings and an Error_ID of 0.
	 */
	public ResponseCode(){
		
	}
	
	

	public ResponseCode(String error_Code){
		super();
		Error_Code = error_Code;
	}



	/**
	 * Equality uses only the code; two null codes are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// ResponseCode, even with the same code.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final com.lordevex.wsMobile.responses.ResponseCode other = (com.lordevex.wsMobile.responses.ResponseCode) obj;
		return getCode() == null ? other.getCode() == null : getCode().equals(other.getCode());
	}

	

	public String getCode() {
		return Error_Code;
	}

	public String getDescription() {
		return Error_Description;
	}

	public int getErrorID() {
		return Error_ID;
	}

	public String getName() {
		return Error_Name;
	}

	/**
	 * Hashes the code alone, as equals compares it alone.
	 */
	@Override
	public int hashCode() {
		int hash = 5;
		// With a null code the result is 71 * 5 + 0 = 355. Since setCode changes this value, an
		// instance's code must not change while it serves as a key in a hash-based set or map.
		hash = 71 * hash + (this.Error_Code != null ? this.Error_Code.hashCode() : 0);
		return hash;
	}


	public void setCode(String code) {
		this.Error_Code = code;
	}

	public void setDescription(String description) {
		this.Error_Description = description;
	}

	public void setErrorID(int errorID) {
		this.Error_ID = errorID;
	}

	public void setName(String name) {
		this.Error_Name = name;
	}
	
	@Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
