/*
 * Holds one balance record as plain fields, each with a getter and setter, and renders itself as
 * JSON through Gson in toString. Gson reads the private fields by reflection, so each JSON key is
 * the field name exactly as spelled here, and renaming a field renames its key. No
 * serialVersionUID is declared, so Java derives one from the class shape, and adding or removing
 * fields changes it for Java serialization.
 */
package com.lordevex.wsMobile.MapsItems;

import com.google.gson.Gson;

import java.io.Serializable;

public class Balance implements Serializable {

	/**
	 * Kept as a String with no parsing, so its format is whatever the caller set.
	 */
	private String Balance_Date;
	private double Balance_Start;
	private double Balance_Transfer_IN;
	private double Balance_Transfer_Out;
	private double Balance_Discount_Sale;
	private double Balance_Nominal_Sale;
	private double Balance_Current;
	private String Client_Alias;
	private int Client_ID;
	private double Balance_Acumulated_Child_Earnings;
	private double Balance_Child_Earnings;
	private double Transaction_Sale_Amount;
	private String Balance_Brand_Name;
	private char Option;
	private int Balance_ID;

	public double getBalance_Acumulated_Child_Earnings(){
		return this.Balance_Acumulated_Child_Earnings;
	}

	public String getBalance_Brand_Name(){
		return this.Balance_Brand_Name;
	}

	public double getBalance_Child_Earnings(){
		return this.Balance_Child_Earnings;
	}

	public double getBalance_Current(){
		return this.Balance_Current;
	}

	public String getBalance_Date(){
		return this.Balance_Date;
	}

	public double getBalance_Discount_Sale(){
		return this.Balance_Discount_Sale;
	}

	public int getBalance_ID(){
		return this.Balance_ID;
	}

	public double getBalance_Nominal_Sale(){
		return this.Balance_Nominal_Sale;
	}

	public double getBalance_Start(){
		return this.Balance_Start;
	}

	public double getBalance_Transfer_IN(){
		return this.Balance_Transfer_IN;
	}

	public double getBalance_Transfer_Out(){
		return this.Balance_Transfer_Out;
	}

	public String getClient_Alias(){
		return this.Client_Alias;
	}

	public int getClient_ID(){
		return this.Client_ID;
	}

	public char getOption(){
		return this.Option;
	}

	public double getTransaction_Sale_Amount(){
		return this.Transaction_Sale_Amount;
	}

	public void setBalance_Acumulated_Child_Earnings(double Balance_Acumulated_Child_Earnings){
		this.Balance_Acumulated_Child_Earnings = Balance_Acumulated_Child_Earnings;
	}

	public void setBalance_Brand_Name(String Balance_Brand_Name){
		this.Balance_Brand_Name = Balance_Brand_Name;
	}

	public void setBalance_Child_Earnings(double Balance_Child_Earnings){
		this.Balance_Child_Earnings = Balance_Child_Earnings;
	}

	public void setBalance_Current(double Balance_Current){
		this.Balance_Current = Balance_Current;
	}

	public void setBalance_Date(String Balance_Date){
		this.Balance_Date = Balance_Date;
	}

	public void setBalance_Discount_Sale(double Balance_Discount_Sale){
		this.Balance_Discount_Sale = Balance_Discount_Sale;
	}

	public void setBalance_ID(int Balance_ID){
		this.Balance_ID = Balance_ID;
	}

	public void setBalance_Nominal_Sale(double Balance_Nominal_Sale){
		this.Balance_Nominal_Sale = Balance_Nominal_Sale;
	}

	public void setBalance_Start(double Balance_Start){
		this.Balance_Start = Balance_Start;
	}

	public void setBalance_Transfer_IN(double Balance_Transfer_IN){
		this.Balance_Transfer_IN = Balance_Transfer_IN;
	}

	public void setBalance_Transfer_Out(double Balance_Transfer_Out){
		this.Balance_Transfer_Out = Balance_Transfer_Out;
	}

	public void setClient_Alias(String Client_Alias){
		this.Client_Alias = Client_Alias;
	}

	public void setClient_ID(int Client_ID){
		this.Client_ID = Client_ID;
	}

	public void setOption(char Option){
		this.Option = Option;
	}

	public void setTransaction_Sale_Amount(double Transaction_Sale_Amount){
		this.Transaction_Sale_Amount = Transaction_Sale_Amount;
	}

	@Override
	public String toString() {
		// A fresh Gson is built on every call, so the text always reflects the current field
		// values. With Gson's defaults, null Strings such as Client_Alias are left out, while
		// unset numbers appear as 0.
		Gson parser = new Gson();
		// If any double holds NaN or an infinity, Gson's default toJson throws
		// IllegalArgumentException instead of returning text.
		return parser.toJson(this);
	}	 
}//end Balance
