/*
 * Pairs each balance ticket kind with a ticket name string and an integer subproduct type, both
 * fixed at construction and read back through two getters. The subproduct numbers are not
 * consecutive, so ordinal() cannot stand in for them.
 */
package com.SeldeDor.android.enumerators;

public enum BalanceTickets
{
    TOPUP("Balance", 1),
    BILL_PAYMENT("BillInvoice", 2),
    CAIC("CaicBalance", 3),
    BONITA_CARD("BonitaCardBalance", 4),
    TELEVIA("TeleViaBalance", 5),
    LOTERY("MelateTicketBalance", 6),
    TODITO_CARD("SalesTCBalance",  8),
    AASSIST("AAsistBalance", 13),
    TAEDATOSBalance("TAEDATOSBalance", 18);

    private final String ticketName;
    private final int subproductType;

    BalanceTickets(String ticketName, int subproductType)
    {
        this.ticketName = ticketName;
        this.subproductType = subproductType;
    }

    public final int getSubproductType()
    {
        return this.subproductType;
    }

    public final String getTicketName()
    {
        return this.ticketName;
    }
}
