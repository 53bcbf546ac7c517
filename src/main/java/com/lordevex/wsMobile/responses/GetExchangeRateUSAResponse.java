/*
 * Carries a single rate as a double in the field BetExchangeRateUSAResult, whose accessors follow
 * that name; unset, it reads 0.0.
 */
package com.lordevex.wsMobile.responses;

import java.io.Serializable;

public class GetExchangeRateUSAResponse implements Serializable{

	private double BetExchangeRateUSAResult;

	public double getBetExchangeRateUSAResult() {
		return BetExchangeRateUSAResult;
	}

	public void setBetExchangeRateUSAResult(double betExchangeRateUSAResult) {
		BetExchangeRateUSAResult = betExchangeRateUSAResult;
	}
}
