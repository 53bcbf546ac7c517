/*
 * Holds one client's balance row: ids, a date, the starting and current balances, transfers in and
 * out, nominal and discounted sales, and child earnings. Every value is a String, so no number or
 * date is parsed here and any arithmetic needs the caller to convert first. It has no toString of
 * its own and appears in JSON as an element of CurrentBalanceReport's list, keyed by these field
 * names.
 */
package com.lordevex.wsMobile.responses;

import java.io.Serializable;

public class CurrentBalanceItem implements Serializable{


	/**
	 * Even the id fields are Strings here, while the request classes use int ids, so values move
	 * between them only through an explicit conversion.
	 */
	private String Balance_ID;
	
	private String Client_ID;
	
	/**
	 * A String, so no date format is checked; whatever text is set is returned unchanged.
	 */
	private String Balance_Date;
	
	private String Balance_Current;
	
	private String Balance_Start;
	
	private String Balance_Transfer_In;
	
	private String Balance_Transfer_Out;
	
	private String Balance_Nominal_Sale;
	
	private String Balance_Discount_Sale;
	
	private String Balance_Child_Earnings;
	
	/**
	 * The spelling Acumulated is part of the field name and therefore of the JSON key, so
	 * correcting it would change the key that is written and read.
	 */
	private String Balance_Acumulated_Child_Earnings;
	
	private String Client_Alias;

	public String getBalance_ID() {
		return Balance_ID;
	}

	public void setBalance_ID(String balance_ID) {
		Balance_ID = balance_ID;
	}

	public String getClient_ID() {
		return Client_ID;
	}

	public void setClient_ID(String client_ID) {
		Client_ID = client_ID;
	}

	public String getBalance_Date() {
		return Balance_Date;
	}

	public void setBalance_Date(String balance_Date) {
		Balance_Date = balance_Date;
	}

	public String getBalance_Current() {
		return Balance_Current;
	}

	public void setBalance_Current(String balance_Current) {
		Balance_Current = balance_Current;
	}

	public String getBalance_Start() {
		return Balance_Start;
	}

	public void setBalance_Start(String balance_Start) {
		Balance_Start = balance_Start;
	}

	public String getBalance_Transfer_In() {
		return Balance_Transfer_In;
	}

	public void setBalance_Transfer_In(String balance_Transfer_In) {
		Balance_Transfer_In = balance_Transfer_In;
	}

	public String getBalance_Transfer_Out() {
		return Balance_Transfer_Out;
	}

	public void setBalance_Transfer_Out(String balance_Transfer_Out) {
		Balance_Transfer_Out = balance_Transfer_Out;
	}

	public String getBalance_Nominal_Sale() {
		return Balance_Nominal_Sale;
	}

	public void setBalance_Nominal_Sale(String balance_Nominal_Sale) {
		Balance_Nominal_Sale = balance_Nominal_Sale;
	}

	public String getBalance_Discount_Sale() {
		return Balance_Discount_Sale;
	}

	public void setBalance_Discount_Sale(String balance_Discount_Sale) {
		Balance_Discount_Sale = balance_Discount_Sale;
	}

	public String getBalance_Child_Earnings() {
		return Balance_Child_Earnings;
	}

	public void setBalance_Child_Earnings(String balance_Child_Earnings) {
		Balance_Child_Earnings = balance_Child_Earnings;
	}

	public String getBalance_Acumulated_Child_Earnings() {
		return Balance_Acumulated_Child_Earnings;
	}

	public void setBalance_Acumulated_Child_Earnings(
			String balance_Acumulated_Child_Earnings) {
		Balance_Acumulated_Child_Earnings = balance_Acumulated_Child_Earnings;
	}

	public String getClient_Alias() {
		return Client_Alias;
	}

	public void setClient_Alias(String client_Alias) {
		Client_Alias = client_Alias;
	}

	
	
}
