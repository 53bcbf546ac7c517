/*
 * Describes a sales report query by client, child, PT id, date range and credit flag, serialized
 * to JSON by Gson in toString.
 */
package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;

public class SalesReportRequest implements Serializable {

	private int Client_id;
	private int Child_id;
	private int PT_id;
	/**
	 * StartDate and EndDate are free Strings; nothing parses them or checks that the start comes
	 * before the end.
	 */
	private String StartDate;
	private String EndDate;
	/**
	 * Gson reads the field, not isCreditStatus, so the key is CreditStatus; when unset it is
	 * written as false.
	 */
	private boolean CreditStatus;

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

	public String getStartDate(){
		return this.StartDate;
	}

	public boolean isCreditStatus(){
		return this.CreditStatus;
	}

	public void setChild_id(int Child_id){
		this.Child_id = Child_id;
	}

	public void setClient_id(int Client_id){
		this.Client_id = Client_id;
	}

	public void setCreditStatus(boolean CreditStatus){
		this.CreditStatus = CreditStatus;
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
}//end SalesReportRequest
