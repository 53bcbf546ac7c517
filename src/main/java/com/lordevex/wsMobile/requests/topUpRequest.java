/*
 * Holds the fields of a top-up request as a mutable bean. Its only behaviour is toString, which
 * turns the whole object into JSON with Gson. Gson reads the fields directly, not the getters, so
 * each field name as written, with its capital first letter, becomes the JSON key. Renaming a
 * field therefore changes the key, even though the accessor names stay valid.
 */
package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Serializable, so every field, the strings included, is part of the Java serialized form as well
 * as of the JSON.
 */
public class topUpRequest  implements Serializable{

    private int BEOwnerID;

    private String CellNumber;

    private int ClientID;

    private int CurrencyID;

    private String IMEI;

    private String MACAddress;

    private int ParentID;

    /**
     * Kept as a double, so Gson writes it as a JSON number such as 25.0 even when a whole amount
     * is set.
     */
    private double ProductAmount;

    private String ProductCode;

    private String STraceIP;

    private int STracePort;

    private int TTID;

    private String UserLogin;

    private String UserPassword;

    public int getBEOwnerID() {
        return BEOwnerID;
    }

    public String getCellNumber() {
        return CellNumber;
    }

    public int getClientID() {
        return ClientID;
    }

    public int getCurrencyID() {
        return CurrencyID;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getMACAddress() {
        return MACAddress;
    }

    public int getParentID() {
        return ParentID;
    }

    public double getProductAmount() {
        return ProductAmount;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public String getSTraceIP() {
        return STraceIP;
    }

    public int getSTracePort() {
        return STracePort;
    }

    public int getTTID() {
        return TTID;
    }

    public String getUserLogin() {
        return UserLogin;
    }

    public String getUserPassword() {
        return UserPassword;
    }

    public void setBEOwnerID(int BEOwnerID) {
        this.BEOwnerID = BEOwnerID;
    }

    public void setCellNumber(String cellNumber) {
        CellNumber = cellNumber;
    }

    public void setClientID(int clientID) {
        ClientID = clientID;
    }

    public void setCurrencyID(int currencyID) {
        CurrencyID = currencyID;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setMACAddress(String MACAddress) {
        this.MACAddress = MACAddress;
    }

    public void setParentID(int parentID) {
        ParentID = parentID;
    }

    public void setProductAmount(double productAmount) {
        ProductAmount = productAmount;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public void setSTraceIP(String STraceIP) {
        this.STraceIP = STraceIP;
    }

    public void setSTracePort(int STracePort) {
        this.STracePort = STracePort;
    }

    public void setTTID(int TTID) {
        this.TTID = TTID;
    }

    public void setUserLogin(String userLogin) {
        UserLogin = userLogin;
    }

    public void setUserPassword(String userPassword) {
        UserPassword = userPassword;
    }

    @Override
    public String toString() {
        // A fresh Gson is built on each call. Default Gson leaves out null fields but always
        // writes primitives, so an object with only CellNumber set yields that key plus every int
        // field as 0 and ProductAmount as 0.0.
        return new Gson().toJson(this);
    }

}
