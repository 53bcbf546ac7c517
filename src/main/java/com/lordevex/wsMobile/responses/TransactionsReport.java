/*
 * Wraps a list of TransactionsReportItem rows under the key response and renders it as JSON
 * through Gson; a null list is left out.
 */
package com.lordevex.wsMobile.responses;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class TransactionsReport implements Serializable{

	private List<TransactionsReportItem> response;

	public List<TransactionsReportItem> getResponse() {
		return response;
	}

	public void setResponse(List<TransactionsReportItem> response) {
		this.response = response;
	}
	
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
