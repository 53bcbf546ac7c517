/*
 * Sets the inherited Ticket_Name to one of two fixed strings chosen by the constructor flag; other
 * fields keep their defaults.
 */
package com.lordevex.wsMobile.requests;

public class GetToditoTicketRequest extends GetTicket {

	public GetToditoTicketRequest(boolean tcRequest){
		super.setTicket_Name(tcRequest?"TCRequesNip":"ToditoCash");
	}
}//end GetToditoTicketRequest
