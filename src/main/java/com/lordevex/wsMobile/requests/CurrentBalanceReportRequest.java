/*
 * Bundles parent and PT ids with a brand code and prints them as JSON via Gson.
 */
package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;

public class CurrentBalanceReportRequest implements Serializable {

	/**
	 * Gives the keys Parent_id and PT_id, which differ in case from Parent_Id and PT_Id in
	 * BalanceByBrandByClientRequest.
	 */
	private int Parent_id;
	private int PT_id;
	/**
	 * A null brand code is left out of the JSON entirely.
	 */
	private String Brand_Code;

	public String getBrand_Code(){
		return this.Brand_Code;
	}

	public int getPT_id(){
		return this.PT_id;
	}

	public int getParent_id(){
		return this.Parent_id;
	}

	public void setBrand_Code(String Brand_Code){
		this.Brand_Code = Brand_Code;
	}

	public void setPT_id(int PT_id){
		this.PT_id = PT_id;
	}

	public void setParent_id(int Parent_id){
		this.Parent_id = Parent_id;
	}

	@Override
	public String toString() {
		Gson parser = new Gson();
		return parser.toJson(this);
	}	  
}//end CurrentBalanceReportRequest
