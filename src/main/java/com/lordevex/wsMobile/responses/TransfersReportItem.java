/*
 * Holds one transfer row as eleven text fields, each with an unchecked getter and setter, so null
 * or empty values pass through unchanged. Instances are the list elements in TransfersReport. Its
 * Gson-based toString writes each field under its own name, keeping capitals and underscores. No
 * method depends on another or on call order.
 */
package com.lordevex.wsMobile.responses;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or renaming a field changes the derived
 * one. That stops earlier serialized instances from being read back. Renaming a field also changes
 * the JSON keys that TransfersReport produces.
 */
public class TransfersReportItem implements Serializable {
    private String Bank_Name;
    private String Deposit_Description;
    private String Deposit_Folio;
    private String Deposit_Reference;
    private String Father_Name;
    private String Name;
    private String Product_Type;
    /**
     * T_Amount is text, so nothing here parses or rounds it, and whatever format was supplied is
     * kept.
     */
    private String T_Amount;
    private String T_Date;
    private String Transaction_Description;
    private String Transaction_ID;

    public String getBank_Name() {
        return Bank_Name;
    }

    public String getDeposit_Description() {
        return Deposit_Description;
    }

    public String getDeposit_Folio() {
        return Deposit_Folio;
    }

    public String getDeposit_Reference() {
        return Deposit_Reference;
    }

    public String getFather_Name() {
        return Father_Name;
    }

    public String getName() {
        return Name;
    }

    public String getProduct_Type() {
        return Product_Type;
    }

    public String getT_Amount() {
        return T_Amount;
    }

    public String getT_Date() {
        return T_Date;
    }

    public String getTransaction_Description() {
        return Transaction_Description;
    }

    public String getTransaction_ID() {
        return Transaction_ID;
    }

    public void setBank_Name(String bank_Name) {
        Bank_Name = bank_Name;
    }

    public void setDeposit_Description(String deposit_Description) {
        Deposit_Description = deposit_Description;
    }

    public void setDeposit_Folio(String deposit_Folio) {
        Deposit_Folio = deposit_Folio;
    }

    public void setDeposit_Reference(String deposit_Reference) {
        Deposit_Reference = deposit_Reference;
    }

    public void setFather_Name(String father_Name) {
        Father_Name = father_Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setProduct_Type(String product_Type) {
        Product_Type = product_Type;
    }

    /**
     * Stores the argument unchanged, so a null or non-numeric amount is accepted here.
     */
    public void setT_Amount(String t_Amount) {
        T_Amount = t_Amount;
    }

    public void setT_Date(String t_Date) {
        T_Date = t_Date;
    }

    public void setTransaction_Description(String transaction_Description) {
        Transaction_Description = transaction_Description;
    }

    public void setTransaction_ID(String transaction_ID) {
        Transaction_ID = transaction_ID;
    }
}
