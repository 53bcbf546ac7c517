/*
 * Holds the fields of a bill payment call: int ids, device identifiers, a product code and amount,
 * a reference with an int parity value, a trace address and port, and login credentials. toString
 * serializes every field through Gson with keys spelled as the field names, dropping null Strings
 * and writing unset numbers as 0. Its thirteen fields shared with americanAssistRequest use
 * identical names, so both yield the same keys for them.
 */
package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;

public class billPaymentRequest implements Serializable {

	private int BEOwnerID;
	/**
	 * Set independently of Reference; nothing here computes it or checks it against the reference.
	 */
	private int BillingReferenceParity;
	private int ClientID;
	private int CurrencyID;
	private String IMEI;
	private String MACAddress;
	private int ParentID;
	/**
	 * If it is NaN or infinite, Gson's default toJson throws IllegalArgumentException.
	 */
	private double ProductAmount;
	private String ProductCode;
	private String Reference;
	private String STraceIP;
	private int STracePort;
	private int TTID;
	private String UserLogin;
	/**
	 * Written into the toString JSON whenever it is non-null.
	 */
	private String UserPassword;

	public int getBEOwnerID(){
		return this.BEOwnerID;
	}

	public int getBillingReferenceParity(){
		return this.BillingReferenceParity;
	}

	public int getClientID(){
		return this.ClientID;
	}

	public int getCurrencyID(){
		return this.CurrencyID;
	}

	public String getIMEI(){
		return this.IMEI;
	}

	public String getMACAddress(){
		return this.MACAddress;
	}

	public int getParentID(){
		return this.ParentID;
	}

	public double getProductAmount(){
		return this.ProductAmount;
	}

	public String getProductCode(){
		return this.ProductCode;
	}

	public String getReference(){
		return this.Reference;
	}

	public String getSTraceIP(){
		return this.STraceIP;
	}

	public int getSTracePort(){
		return this.STracePort;
	}

	public int getTTID(){
		return this.TTID;
	}

	public String getUserLogin(){
		return this.UserLogin;
	}

	public String getUserPassword(){
		return this.UserPassword;
	}

	public void setBEOwnerID(int BEOwnerID){
		this.BEOwnerID = BEOwnerID;
	}

	public void setBillingReferenceParity(int BillingReferenceParity){
		this.BillingReferenceParity = BillingReferenceParity;
	}

	public void setClientID(int ClientID){
		this.ClientID = ClientID;
	}

	public void setCurrencyID(int CurrencyID){
		this.CurrencyID = CurrencyID;
	}

	public void setIMEI(String IMEI){
		this.IMEI = IMEI;
	}

	public void setMACAddress(String MACAddress){
		this.MACAddress = MACAddress;
	}

	public void setParentID(int ParentID){
		this.ParentID = ParentID;
	}

	public void setProductAmount(double ProductAmount){
		this.ProductAmount = ProductAmount;
	}

	public void setProductCode(String ProductCode){
		this.ProductCode = ProductCode;
	}

	public void setReference(String Reference){
		this.Reference = Reference;
	}

	public void setSTraceIP(String STraceIP){
		this.STraceIP = STraceIP;
	}

	public void setSTracePort(int STracePort){
		this.STracePort = STracePort;
	}

	public void setTTID(int TTID){
		this.TTID = TTID;
	}

	public void setUserLogin(String UserLogin){
		this.UserLogin = UserLogin;
	}

	public void setUserPassword(String UserPassword){
		this.UserPassword = UserPassword;
	}

	@Override
	public String toString() {
		// A new Gson is created on each call, so the output always reflects the current values.
		Gson parser = new Gson();
		return parser.toJson(this);
	}
}//end billPaymentRequest
