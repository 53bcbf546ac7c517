package com.lordevex.wsMobile.responses;

import java.io.Serializable;

/**
 * A name/value pair that a transaction or socket result carries beside its codes.
 */
public class OptionalFields implements Serializable {

	/**
	 * No setters here; both fields stay null unless filled from outside.
	 */
	private String name;

	private String value;

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
