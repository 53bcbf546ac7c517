/*
 * Names the SMS ticket methods. Each constant wraps a string identical to its own name, and
 * toString returns that string, so concatenation and String.valueOf yield it directly.
 */
package com.SeldeDor.android.enumerators;

public enum SMSTicketMethods {
        getTopUpTicketSMS("getTopUpTicketSMS")
        ,getBillTicketSMS("getBillTicketSMS")
        ,getTViaTicketSMS("getTViaTicketSMS")
        ,getMelateTicketSMS("getMelateTicketSMS")
        ,getMiNumerazoTicketSMS("getMiNumerazoTicketSMS")
        ,getInsuranceTicketSMS("getInsuranceTicketSMS")
        ,getToditoTicketSMS("getToditoTicketSMS")
        ,getAmericanAssistTicketSMS("getAmericanAssistTicketSMS")
        ,getACETicketSMS("getACETicketSMS")
        ,getPoniPinTicketSMS("getPoniPinTicketSMS")
        ,getBonitaCardTicketSMS("getBonitaCardTicketSMS")
        ,getZuggyTicketSMS("getZuggyTicketSMS")
        ,getMobileDataTicketSMS("getMobileDataTicketSMS");

    private final String value;

    SMSTicketMethods(String s) {value=s;}

    /**
     * Returns the stored string instead of relying on the default name(), although here the two
     * currently match.
     */
    @Override
    public final String toString(){return value;}
}
