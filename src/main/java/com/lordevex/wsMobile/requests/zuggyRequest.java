/*
 * Holds the same request fields as topUpRequest plus an Email, and like it renders itself as JSON
 * through Gson with the field names as keys. The one type change is CellNumber, held here as a
 * long rather than a String.
 */
package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;

public class zuggyRequest  implements Serializable{

    private int BEOwnerID;

    /**
     * As a long, the number is written as a bare JSON number and cannot keep a leading zero, so
     * digits entered as 0551234 come out as 551234; an unset number is written as 0.
     */
    private long CellNumber;

    private int ClientID;

    private int CurrencyID;

    /**
     * Null by default and left out of the JSON until set, since Gson skips null fields.
     */
    private String Email;

    private String IMEI;

    private String MACAddress;

    private int ParentID;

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

    public long getCellNumber() {
        return CellNumber;
    }

    public int getClientID() {
        return ClientID;
    }

    public int getCurrencyID() {
        return CurrencyID;
    }

    public String getEmail() {
        return Email;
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

    public void setCellNumber(long cellNumber) {
        CellNumber = cellNumber;
    }

    public void setClientID(int clientID) {
        ClientID = clientID;
    }

    public void setCurrencyID(int currencyID) {
        CurrencyID = currencyID;
    }

    public void setEmail(String email) {
        Email = email;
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
        // Builds a new Gson on each call; every non-transient field is written, so any field added
        // to the class shows up in this output too.
        return new Gson().toJson(this);
    }

}
