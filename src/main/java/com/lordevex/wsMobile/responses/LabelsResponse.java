package com.lordevex.wsMobile.responses;

import com.lordevex.wsMobile.MapsItems.BalanceBrands;

import java.util.List;

/**
 * The logged-in session, filled by LoginTask from the getInformation result.
 */
public class LabelsResponse {

	public List<Error> errors;
	/**
	 * Primitive fields left unset read as 0 or false, never null; strings and lists may be null.
	 */
	public int ttId;
	public int parentId;
	public int beOwnerId;
	public boolean beActive;
	public int currencyId;
	public int contactId;
	public boolean contactActive;
	public int templateId;
	public int languageId;
	public String userName;
	public String userEmail;
	public boolean userActiveOrCash;
	public int clientId;
	public String clientAlias;
	public boolean clientActive;
	/**
	 * Times and zones stay text; nothing in this class parses them.
	 */
	public String scheduleTimeStart;
	public String scheduleTimeEnd;
	public String serverDateTime;
	public String tzIsoNotation;
	public String serverTzIsoNotation;
	public int clcSale;
	public boolean credit;
	public int btId;
	public List<Label> labels;
	public List<ResponseCode> errorCodes;
	public List<BalanceBrands> clientsBalanceByBrand;
}
