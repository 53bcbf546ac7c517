package com.SeldeDor.android;

/**
 * Interface para servicios asíncronos
 */
public interface IDummyAsync {

    /**
     * The plain ticket methods sit beside async*Request variants for the same service; each
     * returns a boolean result to the caller.
     */
    boolean ToditoTicket(Object objTicket);

    boolean ZuggyTicket(Object objTicket);

    boolean AmericanAssistTicket(Object objTicket);

    boolean BonitaCardTicket(Object objTicket);

    boolean ToditoPinTicket(Object objTicket);

    boolean CaicTicket(Object objTicket);

    boolean PoniPinTicket(Object objTicket);

    boolean MobileDataTicket(Object objTicket);

    boolean asyncZuggyRequest(Object objTicket);

    boolean asyncZuggyTicketRequest(Object objTicket);

    boolean asyncToditoRequest(Object objTicket);

    boolean asyncToditoTicketRequest(Object objTicket);

    boolean asyncToditoPinRequest(Object objTicket);

    boolean asyncToditoPinTicketRequest(Object objTicket);

    boolean asyncAmericanAssistRequest(Object objTicket);

    boolean asyncAmericanAssistTicketRequest(Object objTicket);

    boolean asyncExchangeRateRequest(Object objTicket);

    boolean asyncIsUSACompanyRequest(Object objTicket);

    boolean asyncCaicRequest(Object objTicket);

    boolean asyncCaicTicketRequest(Object objTicket);

    boolean asyncPoniPinRequest(Object objTicket);

    boolean asyncPoniPinTicketRequest(Object objTicket);

    boolean asyncMobileDataTicketRequest(Object objTicket);

    /**
     * ExchangeRate and TimeServer each pair with an async request method declared near them.
     */
    boolean ExchangeRate(Object obj);

    boolean TimeServer(Object obj);
    boolean asyncTimeServerRequest(Object objTicket);


    /**
     * Metodos Bonitacard
     **/
    boolean asyncBonitaCardFindAccountRequest(Object objBonitaCard);

    boolean asyncBonitaCardExchangeRateRequest(Object objBonitaCard);

    boolean asyncBonitaCardGetPhoneNumbersRequest(Object objBonitaCard);

    boolean asyncBonitaCardSentPhonesRequest(Object objBonitaCard);

    boolean asyncBonitaCardDeletePhonesRequest(Object objBonitaCard);

    boolean asyncBonitaCardTicketRequest(Object objBonitaCard);

    boolean asyncBonitaCardRequest(Object objBonitaCard);

    boolean BonitaCardExchangeRate(Object objBonitaCard);

    boolean BonitaCardFindAccount(Object objBonitaCard);

    boolean BonitaCardGetPhoneNumbers(Object objBonitaCard);

    boolean BonitaCardDeletePhones(Object objBonitaCard);

    boolean BonitaCardSentPhones(Object objBonitaCard);

    boolean IsUSACompany(Object objBonitaCard);

}
