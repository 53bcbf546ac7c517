/*
 * Holds an error id, a response code and a transaction id, all Strings, plus a list of
 * OptionalFields, and renders itself as JSON through Gson.
 */
package com.lordevex.wsMobile.responses;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class PhoneSocketResult implements Serializable{
	
	private String errorId;
	private String responseCode;
	private String transactionId;
	
	/**
	 * Starts as an empty LinkedList, so callers can add to the list without a null check unless
	 * setOptionalFields has replaced it; an empty list is written as "optionalFields":[].
	 */
	private List<OptionalFields> optionalFields = new LinkedList<OptionalFields>();
	
	public String getErrorId() {
		return errorId;
	}
	public List<OptionalFields> getOptionalFields() {
		return optionalFields;
	}
	public String getResponseCode() {
		return responseCode;
	}
	public String getTransactionId() {
		return transactionId;
	}
	public void setErrorId(String errorId) {
		this.errorId = errorId;
	}
	public void setOptionalFields(List<OptionalFields> optionalFields) {
		this.optionalFields = optionalFields;
	}
	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}

}
