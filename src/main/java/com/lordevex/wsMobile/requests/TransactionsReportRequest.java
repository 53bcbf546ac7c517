/*
 * Holds the same client, child, PT id and date-range fields as SalesReportRequest, with an SPT_id
 * int in place of the credit flag, and prints them as JSON via Gson.
 */
package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;

public class TransactionsReportRequest implements Serializable {

	private int Client_id;
	private int Child_id;
	private int PT_id;
	/**
	 * The dates stay free Strings; no parsing or start-before-end check happens here.
	 */
	private String StartDate;
	private String EndDate;
	/**
	 * When unset it is written as 0 rather than omitted.
	 */
	private int SPT_id;

	public int getChild_id(){
		return this.Child_id;
	}

	public int getClient_id(){
		return this.Client_id;
	}

	public String getEndDate(){
		return this.EndDate;
	}

	public int getPT_id(){
		return this.PT_id;
	}

	public int getSPT_id(){
		return this.SPT_id;
	}

	public String getStartDate(){
		return this.StartDate;
	}

	public void setChild_id(int Child_id){
		this.Child_id = Child_id;
	}

	public void setClient_id(int Client_id){
		this.Client_id = Client_id;
	}

	public void setEndDate(String EndDate){
		this.EndDate = EndDate;
	}

	public void setPT_id(int PT_id){
		this.PT_id = PT_id;
	}

	public void setSPT_id(int SPT_id){
		this.SPT_id = SPT_id;
	}

	public void setStartDate(String StartDate){
		this.StartDate = StartDate;
	}

	@Override
	public String toString() {
		Gson parser = new Gson();
		return parser.toJson(this);
	}	
}//end TransactionsReportRequest
