/*
 * Collects one ponipin request in private fields whose getters and setters store and return values
 * unchanged; toString serialises it with Gson, and isValid reflects over the declared fields to
 * decide whether required values are set. Ints must be above zero and references non-null while
 * doubles always pass, so a fresh instance returns false at the first int or String field reached.
 * A field added later is held to the same rules without touching isValid.
 */
package com.lordevex.wsMobile.requests;

import com.SeldeDor.android.CoreConfigurations;
import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Field;

public class ponipinRequest implements Serializable {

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
    private int ClientID;
    private String ProductCode;
    private String IMEI;
    /**
     * Checked like every other String: isValid rejects it only when null.
     */
    private String SMobile;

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

    public int getClientID() {
        return ClientID;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getSMobile() {
        return SMobile;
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

    public void setClientID(int clientID) {
        ClientID = clientID;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setSMobile(String SMobile) {
        this.SMobile = SMobile;
    }

    /**
     * Default Gson on each call: declared names become keys and null fields are omitted, so an
     * unset SMobile does not appear.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();

        return gson.toJson(this);
    }

    /**
     * Starts validation from the runtime class; each pass reads the fields of the class passed in.
     */
    public boolean isValid() throws Exception {
        return isValid(this.getClass());
    }

    // Returns false for unset fields; throws when a field or a CoreConfigurations sub-field can't be read or is missing
    public boolean isValid(Class<?> cls) throws Exception {
        // Records the CoreConfigurations sub-field that failed so the outer catch can name it;
        // null in all other cases.
        String failuerField = null;

        // Covers only fields declared on cls, not inherited ones, and getDeclaredFields fixes no
        // order.
        for (Field field : cls.getDeclaredFields()) {
            // Lets field.get read private fields; a failed read would otherwise surface as a
            // 'Field ... is required' exception.
            field.setAccessible(true);
            try {
                // Ints are read boxed; for example ClientID set to -3 gives Integer -3, -3 <= 0
                // holds, and false is returned before any later field.
                if (field.get(this) instanceof Integer && (int) field.get(this) <= 0) {
                    return false;
                }

                if (field.get(this) instanceof String && field.get(this) == null) {
                    return false;
                }

                // Any reference still null fails here; doubles box to a non-null Double and never
                // do.
                if (field.get(this) == null) {
                    return false;
                }

                // For a CoreConfigurations value, each of its own declared fields must be
                // non-null, or the whole check throws instead of returning false.
                if (field.get(this) instanceof CoreConfigurations) {
                    for (Field f : field.get(this).getClass().getDeclaredFields()) {
                        f.setAccessible(true);
                        try {
                            if (f.get(field.get(this)) == null) {
                                failuerField = f.getName();
                                throw new Exception("");
                            }
                        } catch (Exception e) {
                            // Reached by the throw just above and by any failed read; the rethrow
                            // passes the name outward.
                            failuerField = f.getName();
                            throw new Exception("");
                        }
                    }
                }
            } catch (Exception e) {
                // Decided by name: only a field called Configs produces the sub-field message.
                if (field.getName().equals("Configs"))
                    throw new Exception(String.format("The Sub-Field %s in Field %s is required", failuerField, field.getName()));

                // Any other failure is reported by field name alone, and the cause is not kept.
                throw new Exception(String.format("Field %s is required", field.getName()));
            }
        }

        // Steps to the superclass and stops once cls is Object; the result of that call is
        // ignored, so only its exceptions propagate.
        if (!cls.equals(Object.class))
            isValid(cls.getSuperclass());

        return true;
    }
}
