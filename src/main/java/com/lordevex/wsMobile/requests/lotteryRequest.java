/*
 * Holds the values of one lottery request as private fields with getters and setters that store
 * and return them unchanged, and serialises the whole object to JSON with Gson in toString. It has
 * a single amount, an int currency id and no exchange rate, and nothing in it validates what the
 * setters receive.
 */
package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;

public class lotteryRequest implements Serializable {

    /**
     * Ints default to 0 and appear in the JSON as 0 when never set, unlike String fields, which
     * are omitted while null.
     */
    private int BEOwnerID;
    private String CellNumber;
    private int ClientID;
    private int CurrencyID;
    private String IMEI;
    private String MACAddress;
    private int ParentID;
    /**
     * The only amount field, a double, serialised with a decimal point such as 25.0.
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

    /**
     * Setters accept null and empty strings alike; a null string is simply absent from the JSON.
     */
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

    /**
     * Delegates to Gson.toJson on this object; every field, including credentials, is part of the result.
     */
    @Override
    public String toString() {
        // A new default Gson per call, whose keys are the declared field names, so BEOwnerID
        // appears under that exact name in the output.
        Gson gson = new Gson();

        return gson.toJson(this);
    }
}
