/*
 * Wraps a list of SalesReportItem rows under the key response and renders it as JSON through Gson;
 * a null list is omitted.
 */
package com.lordevex.wsMobile.responses;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class SalesReport implements Serializable{

	private List<SalesReportItem> response;

	public List<SalesReportItem> getResponse() {
		return response;
	}

	public void setResponse(List<SalesReportItem> response) {
		this.response = response;
	}
	
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
