/*
 * Carries several int ids, device identifiers, a product code and amount, a cell number, a trace
 * address and port, and login credentials as plain fields with accessors. It repeats thirteen of
 * billPaymentRequest's fields by name without a shared base class, so a change to one copy does
 * not reach the other. With no toString override, printing it gives Object's class-and-hash text
 * rather than JSON.
 */
package com.lordevex.wsMobile.requests;

import java.io.Serializable;

public class americanAssistRequest implements Serializable {

	private int BEOwnerID;
	/**
	 * A long, so a leading zero or plus sign cannot be kept; when unset it is 0.
	 */
	private long CellNumber;
	private int ClientID;
	private int CurrencyID;
	private String IMEI;
	private String MACAddress;
	private int ParentID;
	/**
	 * Kept as a double with no rounding or range check here.
	 */
	private double ProductAmount;
	private String ProductCode;
	private String STraceIP;
	/**
	 * An int with no check, so nothing limits it to the 0 to 65535 port range.
	 */
	private int STracePort;
	private int TTID;
	private String UserLogin;
	private String UserPassword;

	public int getBEOwnerID(){
		return this.BEOwnerID;
	}

	public long getCellNumber(){
		return this.CellNumber;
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

	public void setCellNumber(long CellNumber){
		this.CellNumber = CellNumber;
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

}//end americanAssistRequest
