/*
 * Collects a phone list, a main phone, country and access codes, and two int ids, then renders
 * them as JSON with Gson in toString.
 */
package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;

public class PhoneSocketRequest implements Serializable {

	/**
	 * One String; no splitting or validation happens here, and Main_Phone is not checked against
	 * it.
	 */
	private String Phone_List;
	/**
	 * The key SPT_ID is upper case, unlike SPT_id in ReportTodayRequest and
	 * TransactionsReportRequest.
	 */
	private int SPT_ID;
	private int Be_Owner_ID;
	private String Main_Phone;
	/**
	 * Kept as Strings, so leading zeros or a plus sign survive exactly as given.
	 */
	private String CountryCode;
	private String IntAccessCode;

	public int getBe_Owner_ID(){
		return this.Be_Owner_ID;
	}

	public String getCountryCode(){
		return this.CountryCode;
	}

	public String getIntAccessCode(){
		return this.IntAccessCode;
	}

	public String getMain_Phone(){
		return this.Main_Phone;
	}

	public String getPhone_List(){
		return this.Phone_List;
	}

	public int getSPT_ID(){
		return this.SPT_ID;
	}

	public void setBe_Owner_ID(int Be_Owner_ID){
		this.Be_Owner_ID = Be_Owner_ID;
	}

	public void setCountryCode(String CountryCode){
		this.CountryCode = CountryCode;
	}

	public void setIntAccessCode(String IntAccessCode){
		this.IntAccessCode = IntAccessCode;
	}

	public void setMain_Phone(String Main_Phone){
		this.Main_Phone = Main_Phone;
	}

	public void setPhone_List(String Phone_List){
		this.Phone_List = Phone_List;
	}

	public void setSPT_ID(int SPT_ID){
		this.SPT_ID = SPT_ID;
	}

	@Override
	public String toString() {
		Gson parser = new Gson();
		return parser.toJson(this);
	}	 
}//end PhoneSocketRequest
