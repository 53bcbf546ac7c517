/*
 * Carries a single exchange rate as a double; an unset response reads as 0.0, the same as a rate
 * of zero.
 */
package com.lordevex.wsMobile.responses;

import java.io.Serializable;

public class GetExchangeRateResponse implements Serializable{

	private double getExchangeRateResult;

	public double getGetExchangeRateResult() {
		return getExchangeRateResult;
	}

	public void setGetExchangeRateResult(double getExchangeRateResult) {
		this.getExchangeRateResult = getExchangeRateResult;
	}
	
	
}
