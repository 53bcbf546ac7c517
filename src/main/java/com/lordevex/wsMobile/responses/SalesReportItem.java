/*
 * Holds one sales row: brand name, sale and internal amounts, a credit value, and the client's id
 * and alias. Every value is a String, so the amounts need parsing before use.
 */
package com.lordevex.wsMobile.responses;

import java.io.Serializable;

public class SalesReportItem implements Serializable {
	
	private String Brand_Name;
	/**
	 * The field names mix cases, amount and internal_amount beside Brand_Name and CO_Credit; since
	 * the names are the JSON keys, each must keep its exact case.
	 */
	private String amount;
	private String internal_amount;
	private String CO_Credit;
	private String Client_id;
	private String Client_alias;

	public String getBrand_Name() {
		return Brand_Name;
	}

	public void setBrand_Name(String brand_Name) {
		Brand_Name = brand_Name;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getInternal_amount() {
		return internal_amount;
	}

	public void setInternal_amount(String internal_amount) {
		this.internal_amount = internal_amount;
	}

	public String getCO_Credit() {
		return CO_Credit;
	}

	public void setCO_Credit(String cO_Credit) {
		CO_Credit = cO_Credit;
	}

	public String getClient_id() {
		return Client_id;
	}

	public void setClient_id(String client_id) {
		Client_id = client_id;
	}

	public String getClient_alias() {
		return Client_alias;
	}

	public void setClient_alias(String client_alias) {
		Client_alias = client_alias;
	}

}
