/*
 * Describes one line of a transfer: owner, client, parent and currency ids, a brand code and two
 * amounts. It has no JSON method of its own and is written out inside transferRequest's toString.
 * Its field names, with their underscores, are the keys each item takes in that JSON.
 */
package com.lordevex.wsMobile.requests;

import java.io.Serializable;

public class transferItems  implements Serializable{

    /**
     * The fields are public as well as having setters, so callers can assign them directly and no
     * setter logic can be relied on to run.
     */
    public int BE_Owner_ID;

    public String BrandCode;

    public int Client_ID;

    public int Currency_ID;

    public int PT_ID;

    public int Parent_ID;

    public int TT_ID;

    /**
     * The two amounts are separate doubles and nothing here ties one to the other, so each must be
     * set on its own; an unset one is written as 0.0.
     */
    public double Transaction_Internal_Amount;

    public double Transaction_Sale_Amount;

    public int getBE_Owner_ID() {
        return BE_Owner_ID;
    }

    public String getBrandCode() {
        return BrandCode;
    }

    public int getClient_ID() {
        return Client_ID;
    }

    public int getCurrency_ID() {
        return Currency_ID;
    }

    public int getPT_ID() {
        return PT_ID;
    }

    public int getParent_ID() {
        return Parent_ID;
    }

    public int getTT_ID() {
        return TT_ID;
    }

    public double getTransaction_Internal_Amount() {
        return Transaction_Internal_Amount;
    }

    public double getTransaction_Sale_Amount() {
        return Transaction_Sale_Amount;
    }

    public void setBE_Owner_ID(int BE_Owner_ID) {
        this.BE_Owner_ID = BE_Owner_ID;
    }

    public void setBrandCode(String brandCode) {
        BrandCode = brandCode;
    }

    public void setClient_ID(int client_ID) {
        Client_ID = client_ID;
    }

    public void setCurrency_ID(int currency_ID) {
        Currency_ID = currency_ID;
    }

    public void setPT_ID(int PT_ID) {
        this.PT_ID = PT_ID;
    }

    public void setParent_ID(int parent_ID) {
        Parent_ID = parent_ID;
    }

    public void setTT_ID(int TT_ID) {
        this.TT_ID = TT_ID;
    }

    public void setTransaction_Internal_Amount(double transaction_Internal_Amount) {
        Transaction_Internal_Amount = transaction_Internal_Amount;
    }

    public void setTransaction_Sale_Amount(double transaction_Sale_Amount) {
        Transaction_Sale_Amount = transaction_Sale_Amount;
    }

}
