/*
 * Carries client, language and SPT ids with a ticket name and turns them into JSON through Gson.
 */
package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;

public class ReportTodayRequest implements Serializable {

	/**
	 * The _id suffixes give the keys Client_id and Lang_id, unlike Client_ID and Lang_ID written
	 * by GetTicket.
	 */
	private int Client_id;
	private int Lang_id;
	private int SPT_id;
	/**
	 * This class does not extend GetTicket; the Ticket_Name key matches GetTicket's only through
	 * identical spelling.
	 */
	private String Ticket_Name;

	public int getClient_id(){
		return this.Client_id;
	}

	public int getLang_id(){
		return this.Lang_id;
	}

	public int getSPT_id(){
		return this.SPT_id;
	}

	public String getTicket_Name(){
		return this.Ticket_Name;
	}

	public void setClient_id(int Client_id){
		this.Client_id = Client_id;
	}

	public void setLang_id(int Lang_id){
		this.Lang_id = Lang_id;
	}

	public void setSPT_id(int SPT_id){
		this.SPT_id = SPT_id;
	}

	public void setTicket_Name(String Ticket_Name){
		this.Ticket_Name = Ticket_Name;
	}

	@Override
	public String toString() {
		Gson parser = new Gson();
		return parser.toJson(this);
	}		  
}//end ReportTodayRequest
