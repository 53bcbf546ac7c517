/*
 * Enumerates operation and field names for use as string keys, and each constant carries the same
 * text as its own name. The names come in several forms: request names, matching names ending in
 * Result, and plain field names such as Client_ID, Brands and Value.
 */
package com.SeldeDor.android.enumerators;

public enum WCF_methods {

		/**
		 * Each stored string is an exact copy of its constant's name, case included, so near pairs
		 * such as getPhoneNumbersSocket and getGetPhoneNumbersSocket, or getTransfersReportResult
		 * and getTransfersReport2Result, give different strings.
		 */
		getExchangeRate("getExchangeRate"),
		getInformation("getInformation"),
		getInformationResult("getInformationResult"),
		getConfigurations("getConfigurations"),
		getExchangeRateUSA("getExchangeRateUSA"),
		isUSClient("isUSClient"),
		getTopUpTicket("getTopUpTicket"),
		getBillTicket("getBillTicket"),
		getTViaTicket("getTViaTicket"),
		getMelateTicket("getMelateTicket"),
		getMiNumerazoTicket("getMiNumerazoTicket"),
		getBonitaCardTicket("getBonitaCardTicket"),
		getInsuranceTicket("getInsuranceTicket"),
		topUpSale("topUpSale"),
		billPaymentSale("billPaymentSale"),
		insuranceSale("insuranceSale"),
		bonitacardSale("bonitacardSale"),
		tviaSale("tviaSale"),
		lotterySale("lotterySale"),
		toditoSale("toditoSale"),
		toditoPin("toditoPin"),
		americanAssistSale("americanAssistSale"),
		getAccountNumberSocket("getAccountNumberSocket"),
		getAccountNumberSocketResult("getAccountNumberSocketResult"),
		getGetPhoneNumbersSocket("getGetPhoneNumbersSocket"),
		getPhoneNumbersSocketResult("getPhoneNumbersSocketResult"),
		getPhoneNumbersSocket("getPhoneNumbersSocket"),
		setPhoneDataSocket("setPhoneDataSocket"),
		setPhoneDataSocketResult("setPhoneDataSocketResult"),
		deletePhoneNumbersSocket("deletePhoneNumbersSocket"),
		deletePhoneNumbersSocketResult("deletePhoneNumbersSocketResult"),
		getSalesReport("getSalesReport"),
		getSalesReportResult("getSalesReportResult"),
		getTransactionsReport("getTransactionsReport"),
		getTransactionsReportResult("getTransactionsReportResult"),
		getTransfersReport("getTransfersReport"),
		getTransfersReportResult("getTransfersReportResult"),
		getCurrentBalanceReport("getCurrentBalanceReport"),
		getCurrentBalanceReportResult("getCurrentBalanceReportResult"),
		getReportToday("getReportToday"),
		getReportTodayResult("getReportTodayResult"),
		getProductsToSell("getProductsToSell"),
		getProductsToSellResult("getProductsToSellResult"),
		/**
		 * These three name data fields rather than operations, yet follow the same pattern of text
		 * equal to name.
		 */
		Client_ID("Client_ID"),
		Brands("Brands"),
		Value("Value"),
		getBalanceByBrandByClient("getBalanceByBrandByClient"),
		BalanceByBrandByClient("BalanceByBrandByClient"),
		BalanceByBrandByClientResult("BalanceByBrandByClientResult"),
		transferTransaction("transferTransaction"),
		transferTransactionResult("transferTransactionResult"),
		getTransfersReport2Result("getTransfersReport2Result"),
		getCurrentBalanceReport2Result("getCurrentBalanceReport2Result"),
		getACETicket("getACETicket"),
		aceSale("aceSale"),
		ponipinSale("ponipinSale"),
		getPoniPinTicket("getPoniPinTicket"),
		getTimeServer("getTimeServer"),
		getToditoTicket("getToditoTicket"),
		zuggySale("zuggySale"),
		getZuggyticket("getZuggyticket"),
		getZuggyTicketResult("getZuggyTicketResult"),
		getAAssistTicket("getAAssistTicket"),
		getMobileDataTicket("getMobileDataTicket"),
		SendSMSTicket("SendSMSTicket"),
		SendSMSTicketResult("SendSMSTicketResult");
		
		       
	    /**
	     * Holds the text given at construction; because every constant passes its own name, this
	     * always equals name().
	     */
	    private final String value;
	    WCF_methods( final String newValue )
	    {
	        this.value = newValue;
	    }

	    /**
	     * Returns the stored text, which for every constant here matches the constant's name()
	     * exactly.
	     */
	    public final String getValue()
	    {
	        return this.value;
	    }
}
