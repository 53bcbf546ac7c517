/*
 * Holds the outcome of one transaction: a description, a provider folio, a response code, a
 * numeric transaction id and a list of OptionalFields.
 */
package com.lordevex.wsMobile.responses;

import java.io.Serializable;
import java.util.List;

public class TransactionResponse implements Serializable{
	
	private String description;
	
	/**
	 * Unlike in PhoneSocketResult, this list has no initial value, so it is null until set and
	 * callers must check before iterating.
	 */
	private List<OptionalFields> optionalFields;

	private String providerFolio;

	private String responseCode;

	/**
	 * A long that starts at 0, so an unset id reads as 0.
	 */
	private long transactionId;
	
	public String getDescription() {
		return description;
	}
	public List<OptionalFields> getOptionalFields() {
		return optionalFields;
	}
	public String getProviderFolio() {
		return providerFolio;
	}
	public String getResponseCode() {
		return responseCode;
	}
	public long getTransactionId() {
		return transactionId;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setOptionalFields(List<OptionalFields> optionalFields) {
		this.optionalFields = optionalFields;
	}
	public void setProviderFolio(String providerFolio) {
		this.providerFolio = providerFolio;
	}
	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}
	public void setTransactionId(long transactionId) {
		this.transactionId = transactionId;
	}

}
