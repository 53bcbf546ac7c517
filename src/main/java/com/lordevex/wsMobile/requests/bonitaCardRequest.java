/*
 * Holds one bonita card request in private fields with plain getters and setters, renders it as
 * JSON through Gson, and checks completeness in isValid. The check reads each declared field by
 * reflection, so adding or retyping a field changes what counts as complete with no edit to the
 * validator. A new instance has ints at 0 and strings null, so it fails the check until the
 * setters fill them.
 */
package com.lordevex.wsMobile.requests;

import com.SeldeDor.android.CoreConfigurations;
import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Field;

public class bonitaCardRequest implements Serializable {

    /**
     * isValid sees int fields as boxed Integer and rejects 0 or below; doubles such as
     * ExchangeRate pass whatever they hold, and a String passes unless it is null, so an empty
     * string is accepted.
     */
    private int BEOwnerID;
    private String CellNumber;
    private double ExchangeRate;
    private String MACAddress;
    private int ParentID;
    private double ProductAmount;
    private String STraceIP;
    private int STracePort;
    private int TTID;
    private String UserLogin;
    private int CurrencyID;
    private double ProductAmount2;
    private String UserPassword;
    private String IMEI;
    private int ClientID;
    private String ProductCode;
    private String IntAccessCode;
    private String CountryCode;

    public int getBEOwnerID() {
        return BEOwnerID;
    }

    public String getCellNumber() {
        return CellNumber;
    }

    public double getExchangeRate() {
        return ExchangeRate;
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

    public int getCurrencyID() {
        return CurrencyID;
    }

    public double getProductAmount2() {
        return ProductAmount2;
    }

    public String getUserPassword() {
        return UserPassword;
    }

    public String getIMEI() {
        return IMEI;
    }

    public int getClientID() {
        return ClientID;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public String getIntAccessCode() {
        return IntAccessCode;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setBEOwnerID(int BEOwnerID) {
        this.BEOwnerID = BEOwnerID;
    }

    public void setCellNumber(String cellNumber) {
        CellNumber = cellNumber;
    }

    public void setExchangeRate(double exchangeRate) {
        ExchangeRate = exchangeRate;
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

    public void setCurrencyID(int currencyID) {
        CurrencyID = currencyID;
    }

    public void setProductAmount2(double productAmount2) {
        ProductAmount2 = productAmount2;
    }

    public void setUserPassword(String userPassword) {
        UserPassword = userPassword;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setClientID(int clientID) {
        ClientID = clientID;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public void setIntAccessCode(String intAccessCode) {
        IntAccessCode = intAccessCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    /**
     * Gson writes each non-null field under its declared name, such as CellNumber, and strings
     * never set are omitted under Gson's default settings.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();

        return gson.toJson(this);
    }

    public boolean isValid() throws Exception {
        return isValid(this.getClass());
    }

    // Returns false for unset fields; throws when a field or a CoreConfigurations sub-field can't be read or is missing
    public boolean isValid(Class<?> cls) throws Exception {
        String failuerField = null;

        // Only this class's own fields are listed, in no guaranteed order, so when several are
        // unset the one that ends the scan is not fixed.
        for (Field field : cls.getDeclaredFields()) {
            // The fields are private; without this, field.get throws and the catch below reports
            // the field as required.
            field.setAccessible(true);
            try {
                // Example: TTID left at 0 gives Integer 0, 0 <= 0 holds, and false returns at
                // once, skipping later fields and the superclass.
                if (field.get(this) instanceof Integer && (int) field.get(this) <= 0) {
                    return false;
                }

                if (field.get(this) instanceof String && field.get(this) == null) {
                    return false;
                }

                // Catches any reference field still null, such as an unset CellNumber.
                if (field.get(this) == null) {
                    return false;
                }

                // Sub-fields are checked one level deep, and only for null.
                if (field.get(this) instanceof CoreConfigurations) {
                    for (Field f : field.get(this).getClass().getDeclaredFields()) {
                        f.setAccessible(true);
                        try {
                            if (f.get(field.get(this)) == null) {
                                failuerField = f.getName();
                                throw new Exception("");
                            }
                        } catch (Exception e) {
                            // The throw above lands here too; a new exception carries the recorded
                            // name to the outer catch.
                            failuerField = f.getName();
                            throw new Exception("");
                        }
                    }
                }
            } catch (Exception e) {
                // Chosen by the field's name, not its type, so a Configs field that fails to read
                // itself gets this text with failuerField still null.
                if (field.getName().equals("Configs"))
                    throw new Exception(String.format("The Sub-Field %s in Field %s is required", failuerField, field.getName()));

                throw new Exception(String.format("Field %s is required", field.getName()));
            }
        }

        // The next call gets Object.class, where the walk stops; its boolean is discarded, so only
        // an exception from it reaches the caller.
        if (!cls.equals(Object.class))
            isValid(cls.getSuperclass());

        return true;
    }
}
