/*
 * Carries one insurance request as private fields, each written and read through a setter and
 * getter that store the value unchanged, and renders the whole object as JSON with Gson in
 * toString. No checks run anywhere in the class, so nulls, zeros and malformed text reach the JSON
 * exactly as set. Besides the login, trace and amount fields it holds policy and vehicle details,
 * all kept as strings.
 */
package com.lordevex.wsMobile.requests;

import com.google.gson.Gson;

import java.io.Serializable;

public class insuranceRequest implements Serializable {

    private String UserLogin;
    /**
     * Int fields start at 0 and double fields at 0.0; an int left unset is serialised as 0 rather
     * than omitted.
     */
    private int ParentID;
    private String UserPassword;
    private String IMEI;
    private String MACAddress;
    private int TTID;
    private String STraceIP;
    private int STracePort;
    private int ClientID;
    private int BEOwnerID;
    private int CurrencyID;
    /**
     * A double, so Gson writes it with a decimal point, for example 1.0 for a rate of one.
     */
    private double ExchangeRate;
    private double ProductAmount;
    private double ProductAmount2;
    private String ProductCode;
    /**
     * Dates stay as text: no code here parses them or checks that StartDate precedes
     * ExpirationDate.
     */
    private String StartDate;
    private String ExpirationDate;
    private String NameInsured;
    private String AddressInsured;
    /**
     * A range held in a single string, with no bounds parsed from it.
     */
    private String AgeRange;
    private String CellNumber;
    /**
     * VIN, Make, Model and Plates are plain strings with no format or length check.
     */
    private String VIN;
    private String Make;
    private String Model;
    /**
     * Kept as a String, so the JSON carries it quoted rather than as a number.
     */
    private String Year;
    private String Plates;
    /**
     * Text rather than a boolean, so any value, null included, is accepted.
     */
    private String Towing;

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

    public double getExchangeRate() {
        return ExchangeRate;
    }

    public double getProductAmount() {
        return ProductAmount;
    }

    public double getProductAmount2() {
        return ProductAmount2;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }

    public String getNameInsured() {
        return NameInsured;
    }

    public String getAddressInsured() {
        return AddressInsured;
    }

    public String getAgeRange() {
        return AgeRange;
    }

    public String getCellNumber() {
        return CellNumber;
    }

    public String getVIN() {
        return VIN;
    }

    public String getMake() {
        return Make;
    }

    public String getModel() {
        return Model;
    }

    public String getYear() {
        return Year;
    }

    public String getPlates() {
        return Plates;
    }

    public String getTowing() {
        return Towing;
    }

    public void setUserLogin(String userLogin) {
        // Like every setter here, stores the argument with no validation; a null string later
        // disappears from toString's output.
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

    public void setExchangeRate(double exchangeRate) {
        ExchangeRate = exchangeRate;
    }

    public void setProductAmount(double productAmount) {
        ProductAmount = productAmount;
    }

    public void setProductAmount2(double productAmount2) {
        ProductAmount2 = productAmount2;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setExpirationDate(String expirationDate) {
        ExpirationDate = expirationDate;
    }

    public void setNameInsured(String nameInsured) {
        NameInsured = nameInsured;
    }

    public void setAddressInsured(String addressInsured) {
        AddressInsured = addressInsured;
    }

    public void setAgeRange(String ageRange) {
        AgeRange = ageRange;
    }

    public void setCellNumber(String cellNumber) {
        CellNumber = cellNumber;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public void setMake(String make) {
        Make = make;
    }

    public void setModel(String model) {
        Model = model;
    }

    public void setYear(String year) {
        Year = year;
    }

    public void setPlates(String plates) {
        Plates = plates;
    }

    public void setTowing(String towing) {
        Towing = towing;
    }

    /**
     * Text form comes from Gson.toJson applied to the whole object, so it includes UserPassword.
     */
    @Override
    public String toString() {
        // A fresh Gson with default settings is built on each call, so nulls such as an unset VIN
        // are omitted and field names become keys as declared, for example NameInsured.
        Gson gson = new Gson();

        return gson.toJson(this);
    }
}
