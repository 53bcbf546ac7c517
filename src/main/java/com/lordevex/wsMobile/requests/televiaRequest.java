/*
 * Keeps one televia request in private fields with value-storing getters and setters and turns it
 * into JSON with Gson in toString; nothing in the class validates the values. Next to the login,
 * trace and amount fields it carries a Reference string.
 */
package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;

public class televiaRequest implements Serializable {

    /**
     * Fields are serialised under these exact names, so renaming one changes the JSON key that
     * readers of toString's output see.
     */
    private String UserLogin;
    private int ParentID;
    private String UserPassword;
    private String IMEI;
    private String MACAddress;
    private int TTID;
    private String STraceIP;
    private int STracePort;
    /**
     * Int fields default to 0 and are written as 0 when unset, while null strings are left out.
     */
    private int ClientID;
    private int BEOwnerID;
    private int CurrencyID;
    private double ProductAmount;
    private String ProductCode;
    /**
     * Free text with no format check; stored and serialised as given.
     */
    private String Reference;

    public String getUserLogin() {
        return UserLogin;
    }

    public int getParentID() {
        return ParentID;
    }

    public String getUserPassword() {
        return UserPassword;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getMACAddress() {
        return MACAddress;
    }

    public int getTTID() {
        return TTID;
    }

    public String getSTraceIP() {
        return STraceIP;
    }

    public int getSTracePort() {
        return STracePort;
    }

    public int getClientID() {
        return ClientID;
    }

    public int getBEOwnerID() {
        return BEOwnerID;
    }

    public int getCurrencyID() {
        return CurrencyID;
    }

    public double getProductAmount() {
        return ProductAmount;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public String getReference() {
        return Reference;
    }

    /**
     * Setters assign without checks, so null, empty or padded strings go through unchanged.
     */
    public void setUserLogin(String userLogin) {
        UserLogin = userLogin;
    }

    public void setParentID(int parentID) {
        ParentID = parentID;
    }

    public void setUserPassword(String userPassword) {
        UserPassword = userPassword;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setMACAddress(String MACAddress) {
        this.MACAddress = MACAddress;
    }

    public void setTTID(int TTID) {
        this.TTID = TTID;
    }

    public void setSTraceIP(String STraceIP) {
        this.STraceIP = STraceIP;
    }

    public void setSTracePort(int STracePort) {
        this.STracePort = STracePort;
    }

    public void setClientID(int clientID) {
        ClientID = clientID;
    }

    public void setBEOwnerID(int BEOwnerID) {
        this.BEOwnerID = BEOwnerID;
    }

    public void setCurrencyID(int currencyID) {
        CurrencyID = currencyID;
    }

    public void setProductAmount(double productAmount) {
        ProductAmount = productAmount;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public void setReference(String reference) {
        Reference = reference;
    }

    /**
     * Output of Gson.toJson on this object includes every field, UserPassword among them.
     */
    @Override
    public String toString() {
        // Built fresh on each call with default settings; ProductAmount, a double, prints with a
        // decimal point such as 10.0.
        Gson gson = new Gson();

        return gson.toJson(this);
    }
}
