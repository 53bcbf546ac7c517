/*
 * Holds one row of a transactions report as twelve text fields. Each field has a getter and setter
 * pair with no checks, so any value, including null or an empty string, is stored exactly as
 * given. Fields stay null until a setter or a deserializer fills them. No method depends on
 * another or on call order.
 */
package com.lordevex.wsMobile.responses;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so Java derives one from the class
 * shape. Adding, removing or renaming a field stops earlier serialized instances from being read
 * back.
 */
public class TransactionsReportItem implements Serializable {
    private String Brand;
    private String Client_ID;
    private String Folio;
    private String Name;
    private String Parental_Root;
    private String Phone;
    private String Product;
    private String Reference;
    private String Sale_Point;
    private String T_Date;
    private String Transaction_ID;
    /**
     * Value and T_Date are kept as String, so nothing here parses numbers or dates. Callers must
     * parse this text and handle malformed input themselves.
     */
    private String Value;

    public String getBrand() {
        return Brand;
    }

    public String getClient_ID() {
        return Client_ID;
    }

    public String getFolio() {
        return Folio;
    }

    public String getName() {
        return Name;
    }

    public String getParental_Root() {
        return Parental_Root;
    }

    public String getPhone() {
        return Phone;
    }

    public String getProduct() {
        return Product;
    }

    public String getReference() {
        return Reference;
    }

    public String getSale_Point() {
        return Sale_Point;
    }

    public String getT_Date() {
        return T_Date;
    }

    public String getTransaction_ID() {
        return Transaction_ID;
    }

    public String getValue() {
        return Value;
    }

    /**
     * Setters store the argument directly, so passing null clears the field.
     */
    public void setBrand(String brand) {
        Brand = brand;
    }

    public void setClient_ID(String client_ID) {
        Client_ID = client_ID;
    }

    public void setFolio(String folio) {
        Folio = folio;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setParental_Root(String parental_Root) {
        Parental_Root = parental_Root;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public void setReference(String reference) {
        Reference = reference;
    }

    public void setSale_Point(String sale_Point) {
        Sale_Point = sale_Point;
    }

    public void setT_Date(String t_Date) {
        T_Date = t_Date;
    }

    public void setTransaction_ID(String transaction_ID) {
        Transaction_ID = transaction_ID;
    }

    public void setValue(String value) {
        Value = value;
    }
}
