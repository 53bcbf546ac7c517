/*
 * Maps each ticket kind to the string name it is looked up by. The stored string often differs
 * from the constant name: TopUp gives "Ticket", MINUMERAZO gives "MiNumerazoTicket", and TAEDATOS
 * gives "TAEDatos". Each SMS-prefixed constant carries its own distinct string. getValue and
 * toString return the same stored string, so either works in concatenation, but name() does not.
 */
package com.SeldeDor.android.enumerators;

public enum TicketNames {
    TELEVIA("TeleVia")
            ,MINUMERAZO("MiNumerazoTicket")
            ,MELATE("MelateTicket")
            ,CAIC("Caic")
            ,BONITACARDUSA("BonitaCardUSA")
            ,BONITACARDMX("BonitaCardMX")
            ,SERVICES("Services")
            ,TAEDATOS("TAEDatos")
            ,PONIPIN("PoniPin")
            ,TCRequesNip("TCRequesNip")
            ,ToditoCash("ToditoCash")
            ,ACESeguros("ACESeguros")
            ,AAssist("AAssist")
            ,Zuggy("Zuggy")
            ,TopUp("Ticket")
            ,SMSAAssist("SMSAAssist")
            ,SMSAceSeguros("SMSAceSeguros")
            ,SMSBonitaCardMX("SMSBonitaCardMX")
            ,SMSBonitaCardUSA("SMSBonitaCardUSA")
            ,SMSCaic("SMSCaic")
            ,SMSMelate("SMSMelate")
            ,SMSPoniPin("SMSPoniPin")
            ,SMSServices("SMSServices")
            ,SMSTAEDatos("SMSTAEDatos")
            ,SMSTCRequestNIP("SMSTCRequestNIP")
            ,SMSTelevia("SMSTelevia")
            ,SMSToditoCash("SMSToditoCash")
            ,SMSTopUp("SMSTopUp")
            ,SMSZuggy("SMSZuggy");

    private final String value;
    TicketNames(String s) {value=s;}
    public final String getValue(){return value;}

    /**
     * Overridden so string conversion yields the stored name, for example "Ticket" for TopUp,
     * instead of the constant's own identifier.
     */
    @Override
    public final String toString(){return value;}
}
