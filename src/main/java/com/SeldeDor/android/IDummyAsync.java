/*
 * Declares the calls an asynchronous service layer provides: request starters named async…Request
 * that take an untyped request object, and result handlers named after the service that take an
 * untyped result. The pairs cover ticket, exchange rate, time server and company checks across
 * several providers, plus a BonitaCard group for account lookup, exchange rate and phone number
 * list handling. Every method returns a boolean.
 */
package com.SeldeDor.android;

/**
 * Interface para servicios asíncronos
 */
public interface IDummyAsync {

    /**
     * Result handlers take Object, so each implementation must cast the result to whatever type
     * its service returns.
     */
    boolean ToditoTicket(Object result);

    boolean ZuggyTicket(Object result);

    boolean AmericanAssistTicket(Object result);

    boolean BonitaCardTicket(Object result);

    boolean ToditoPinTicket(Object result);

    boolean CaicTicket(Object result);

    boolean PoniPinTicket(Object result);

    boolean MobileDataTicket(Object result);

    /**
     * Request starters likewise take Object. Each ticket request has its own method, separate from
     * the main request of the same provider.
     */
    boolean asyncZuggyRequest(Object request);

    boolean asyncZuggyTicketRequest(Object request);

    boolean asyncToditoRequest(Object request);

    boolean asyncToditoTicketRequest(Object request);

    boolean asyncToditoPinRequest(Object request);

    boolean asyncToditoPinTicketRequest(Object request);

    boolean asyncAmericanAssistRequest(Object request);

    boolean asyncAmericanAssistTicketRequest(Object request);

    boolean asyncExchangeRateRequest(Object request);

    boolean asyncIsUSACompanyRequest(Object request);

    boolean asyncCaicRequest(Object request);

    boolean asyncCaicTicketRequest(Object request);

    boolean asyncPoniPinRequest(Object request);

    boolean asyncPoniPinTicketRequest(Object request);

    boolean asyncMobileDataTicketRequest(Object request);

    boolean ExchangeRate(Object result);

    /**
     * TimeServer and asyncTimeServerRequest form the result and request pair for the time service.
     */
    boolean TimeServer(Object result);
    boolean asyncTimeServerRequest(Object request);


    /**
     * Metodos Bonitacard
     **/
    boolean asyncBonitaCardFindAccountRequest(Object request);

    boolean asyncBonitaCardExchangeRateRequest(Object request);

    boolean asyncBonitaCardGetPhoneNumbersRequest(Object request);

    boolean asyncBonitaCardSentPhonesRequest(Object request);

    boolean asyncBonitaCardDeletePhonesRequest(Object request);

    boolean asyncBonitaCardTicketRequest(Object request);

    boolean asyncBonitaCardRequest(Object request);

    boolean BonitaCardExchangeRate(Object result);

    boolean BonitaCardFindAccount(Object result);

    boolean BonitaCardGetPhoneNumbers(Object result);

    boolean BonitaCardDeletePhones(Object result);

    boolean BonitaCardSentPhones(Object result);

    boolean IsUSACompany(Object result);

}
