package com.SeldeDor.android;

/**
 * Fixed numbers shared by the request tasks: the progress steps published while a request is
 * prepared, and the "no exchange rate yet" value.
 */
final class Constants {
	static final int TEN = 10;
	static final int THIRTY = 30;
	static final double ZERO = 0d;

	private Constants() {
	}
}
