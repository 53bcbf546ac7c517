/*
 * Holds a client id, a date range, a PT id and a brand code, and serializes them to JSON with Gson
 * in toString.
 */
package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;

public class TransfersReportRequest implements Serializable {

	private int Client_id;
	/**
	 * StartDate and EndDate are not parsed or compared here.
	 */
	private String StartDate;
	private String EndDate;
	private int PT_id;
	/**
	 * The key Brand_Code matches CurrentBalanceReportRequest but not the lower-case brand_code of
	 * BalanceByBrandByClientRequest.
	 */
	private String Brand_Code;

	public String getBrand_Code(){
		return this.Brand_Code;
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

	public String getStartDate(){
		return this.StartDate;
	}

	public void setBrand_Code(String Brand_Code){
		this.Brand_Code = Brand_Code;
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

	public void setStartDate(String StartDate){
		this.StartDate = StartDate;
	}

	@Override
	public String toString() {
		Gson parser = new Gson();
		return parser.toJson(this);
	}	  
}//end TransfersReportRequest
