package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Wraps one product request as the body of a sale call: {"request":{...}}.
 */
public class GenericRequest implements Serializable {

	/**
	 * The field name becomes the JSON key, so renaming it changes the body.
	 */
	private Object request;

	public void setRequest(Object request) {
		this.request = request;
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
