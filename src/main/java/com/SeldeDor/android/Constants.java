package com.SeldeDor.android;

/**
 * Fixed numbers shared by the request tasks: the progress steps published while a request is
 * prepared, and the "no exchange rate yet" value.
 */
final class Constants {
	static final int PROGRESS_NETWORK_CHECKED = 10;
	static final int PROGRESS_CLIENT_READY = 30;
	/**
	 * Compare against this value, not a literal zero, to test for a missing rate.
	 */
	static final double NO_EXCHANGE_RATE = 0d;

	private Constants() {
	}
}
