/*
 * Gathers the parameters of a brand-and-client balance query and serializes them with Gson in
 * toString. Keys follow the field names verbatim, so "active" and "brand_code" come out in lower
 * case while the rest start with capitals.
 */
package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;

public class BalanceByBrandByClientRequest implements Serializable {

	private String Find;
	private char Type;
	/**
	 * PageS and PageCount are independent ints; nothing here checks one against the other or
	 * rejects negative values.
	 */
	private int PageS;
	private int PT_Id;
	private int Parent_Id;
	private int PageCount;
	/**
	 * When unset it is written as false rather than omitted, since primitive fields are never
	 * null.
	 */
	private boolean active;
	private String brand_code;

	public String getBrand_code(){
		return this.brand_code;
	}
	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
	public String getFind(){
		return this.Find;
	}

	public int getPT_Id(){
		return this.PT_Id;
	}

	public int getPageCount(){
		return this.PageCount;
	}

	public int getPageS(){
		return this.PageS;
	}

	public int getParent_Id(){
		return this.Parent_Id;
	}

	public char getType(){
		return this.Type;
	}

	public void setBrand_code(String brand_code){
		this.brand_code = brand_code;
	}

	public void setFind(String Find){
		this.Find = Find;
	}

	public void setPT_Id(int PT_Id){
		this.PT_Id = PT_Id;
	}

	public void setPageCount(int PageCount){
		this.PageCount = PageCount;
	}

	public void setPageS(int PageS){
		this.PageS = PageS;
	}

	public void setParent_Id(int Parent_Id){
		this.Parent_Id = Parent_Id;
	}

	public void setType(char Type){
		this.Type = Type;
	}

	@Override
	public String toString() {
		Gson parser = new Gson();
		return parser.toJson(this);
	}	  
}//end BalanceByBrandByClientRequest
