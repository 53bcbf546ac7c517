/*
 * Identifies a ticket by name, client, language and supplier folio, and prints itself as JSON via
 * Gson. GetToditoTicketRequest inherits all of it and presets Ticket_Name in its constructor.
 */
package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;

public class GetTicket implements Serializable {

	private String Ticket_Name;
	private int Client_ID;
	private int Lang_ID;
	/**
	 * A long, unlike the int ids, so folios up to 9,223,372,036,854,775,807 fit.
	 */
	private long Supplier_Folio;

	public int getClient_ID(){
		return this.Client_ID;
	}

	public int getLang_ID(){
		return this.Lang_ID;
	}

	public long getSupplier_Folio(){
		return this.Supplier_Folio;
	}

	public String getTicket_Name(){
		return this.Ticket_Name;
	}

	public void setClient_ID(int Client_ID){
		this.Client_ID = Client_ID;
	}

	public void setLang_ID(int Lang_ID){
		this.Lang_ID = Lang_ID;
	}

	public void setSupplier_Folio(long Supplier_Folio){
		this.Supplier_Folio = Supplier_Folio;
	}

	public void setTicket_Name(String Ticket_Name){
		this.Ticket_Name = Ticket_Name;
	}

	@Override
	public String toString() {
		Gson parser = new Gson();
		return parser.toJson(this);
	}	

}//end GetTicket
