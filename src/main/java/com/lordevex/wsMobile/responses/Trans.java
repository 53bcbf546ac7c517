/*
 * Groups one TransactionResponse slot for each of twelve transaction kinds, from ace through
 * zuggy. The fields are independent and the class never sets any of them, so each starts null and
 * stays null until its setter is called. Nothing here limits how many slots are filled at once.
 */
package com.lordevex.wsMobile.responses;

import java.io.Serializable;

public class Trans implements Serializable {

	/**
	 * Each getter returns the stored TransactionResponse itself, so changes a caller makes to it
	 * are seen by everyone holding this Trans.
	 */
	private TransactionResponse aceTransactionResult;
	
	private TransactionResponse americanAssistTransactionResult;

	private TransactionResponse billpaymentTransactionResult;

	private TransactionResponse bonitacardTransactionResult;

	/**
	 * The spelling insurence is part of the field and accessor names, so callers and any
	 * name-based mapping must use it as written.
	 */
	private TransactionResponse insurenceTransactionResult;
	
	private TransactionResponse lotteryTransactionResult;

	private TransactionResponse ponipinTransactionResult;

	private TransactionResponse toditoPinTransactionResult;
	
	/**
	 * toditoPinTransactionResult and toditoTransactionResult are separate slots; setting one
	 * leaves the other untouched.
	 */
	private TransactionResponse toditoTransactionResult;

	private TransactionResponse topupTransactionResult;
	
	private TransactionResponse tviaTransactionResult;
	
	private TransactionResponse zuggyTransactionResult;

	/**
	 * Every getter can return null, so a caller must check the slot it reads before using its
	 * response code or fields.
	 */
	public TransactionResponse getAceTransactionResult() {
		return aceTransactionResult;
	}

	public TransactionResponse getAmericanAssistTransactionResult() {
		return americanAssistTransactionResult;
	}

	public TransactionResponse getBillpaymentTransactionResult() {
		return billpaymentTransactionResult;
	}

	public TransactionResponse getBonitacardTransactionResult() {
		return bonitacardTransactionResult;
	}

	public TransactionResponse getInsurenceTransactionResult() {
		return insurenceTransactionResult;
	}

	public TransactionResponse getLotteryTransactionResult() {
		return lotteryTransactionResult;
	}

	public TransactionResponse getPonipinTransactionResult() {
		return ponipinTransactionResult;
	}

	public TransactionResponse getToditoPinTransactionResult() {
		return toditoPinTransactionResult;
	}

	public TransactionResponse getToditoTransactionResult() {
		return toditoTransactionResult;
	}

	public TransactionResponse getTopupTransactionResult() {
		return topupTransactionResult;
	}

	public TransactionResponse getTviaTransactionResult() {
		return tviaTransactionResult;
	}

	public TransactionResponse getZuggyTransactionResult() {
		return zuggyTransactionResult;
	}

	/**
	 * Each setter stores the reference it is given, null included, which clears that slot.
	 */
	public void setAceTransactionResult(TransactionResponse aceTransactionResult) {
		this.aceTransactionResult = aceTransactionResult;
	}

	public void setAmericanAssistTransactionResult(
			TransactionResponse americanAssistTransactionResult) {
		this.americanAssistTransactionResult = americanAssistTransactionResult;
	}

	public void setBillpaymentTransactionResult(
			TransactionResponse billpaymentTransactionResult) {
		this.billpaymentTransactionResult = billpaymentTransactionResult;
	}

	public void setBonitacardTransactionResult(
			TransactionResponse bonitacardTransactionResult) {
		this.bonitacardTransactionResult = bonitacardTransactionResult;
	}

	public void setInsurenceTransactionResult(
			TransactionResponse insurenceTransactionResult) {
		this.insurenceTransactionResult = insurenceTransactionResult;
	}

	public void setLotteryTransactionResult(
			TransactionResponse lotteryTransactionResult) {
		this.lotteryTransactionResult = lotteryTransactionResult;
	}

	public void setPonipinTransactionResult(
			TransactionResponse ponipinTransactionResult) {
		this.ponipinTransactionResult = ponipinTransactionResult;
	}

	public void setToditoPinTransactionResult(
			TransactionResponse toditoPinTransactionResult) {
		this.toditoPinTransactionResult = toditoPinTransactionResult;
	}

	public void setToditoTransactionResult(
			TransactionResponse toditoTransactionResult) {
		this.toditoTransactionResult = toditoTransactionResult;
	}

	public void setTopupTransactionResult(
			TransactionResponse topupTransactionResult) {
		this.topupTransactionResult = topupTransactionResult;
	}

	public void setTviaTransactionResult(TransactionResponse tviaTransactionResult) {
		this.tviaTransactionResult = tviaTransactionResult;
	}

	public void setZuggyTransactionResult(
			TransactionResponse zuggyTransactionResult) {
		this.zuggyTransactionResult = zuggyTransactionResult;
	}
	
	
}
