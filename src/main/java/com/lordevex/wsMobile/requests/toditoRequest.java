/*
 * Holds one todito request in private fields with getters and setters that store and return values
 * unchanged, and checks completeness with a reflective isValid. Ints must exceed zero and
 * references must be non-null, while the single double, ProductAmount, always passes. toString is
 * inherited from Object, so printing the object shows its class name and hash code, not its
 * fields.
 */
package com.lordevex.wsMobile.requests;

import com.SeldeDor.android.CoreConfigurations;

import java.io.Serializable;
import java.lang.reflect.Field;

public class toditoRequest implements Serializable{
    /**
     * Field declarations sit on both sides of the getters; source position does not affect
     * isValid, since getDeclaredFields returns fields in no fixed order.
     */
    private String UserLogin;
    private int ParentID;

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

    private String UserPassword;
    private String IMEI;
    private String MACAddress;
    private int TTID;
    private String STraceIP;
    private int STracePort;
    private int ClientID;
    private int BEOwnerID;
    private int CurrencyID;
    private double ProductAmount;
    private String ProductCode;
    private String Reference;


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
     * Starts from the runtime class, so a subclass instance has its own declared fields checked
     * first.
     */
    public boolean isValid() throws Exception {
        return isValid(this.getClass());
    }

    // Returns false for unset fields; throws when a field or a CoreConfigurations sub-field can't be read or is missing
    public boolean isValid(Class<?> cls) throws Exception {
        // Only set during a CoreConfigurations sub-field check; otherwise it stays null.
        String failuerField = null;

        for (Field field : cls.getDeclaredFields()) {
            // Needed to read the private fields; a read that still fails becomes a 'Field ... is
            // required' exception.
            field.setAccessible(true);
            try {
                // Example: ParentID never set reads as Integer 0, so 0 <= 0 returns false and no
                // further field is examined.
                if (field.get(this) instanceof Integer && (int) field.get(this) <= 0) {
                    return false;
                }

                if (field.get(this) instanceof String && field.get(this) == null) {
                    return false;
                }

                // A null UserLogin or Reference fails here; ProductAmount boxes to a non-null
                // Double and passes.
                if (field.get(this) == null) {
                    return false;
                }

                // Each declared field of a CoreConfigurations value is tested for null one level
                // deep; a null one throws rather than returning false.
                if (field.get(this) instanceof CoreConfigurations) {
                    for (Field f : field.get(this).getClass().getDeclaredFields()) {
                        f.setAccessible(true);
                        try {
                            if (f.get(field.get(this)) == null) {
                                failuerField = f.getName();
                                throw new Exception("");
                            }
                        } catch (Exception e) {
                            // Catches that throw too, records the name again and rethrows for the
                            // outer handler.
                            failuerField = f.getName();
                            throw new Exception("");
                        }
                    }
                }
            } catch (Exception e) {
                // Message choice goes by the field's name, so only a field named Configs reports a
                // sub-field.
                if (field.getName().equals("Configs"))
                    throw new Exception(String.format("The Sub-Field %s in Field %s is required", failuerField, field.getName()));

                throw new Exception(String.format("Field %s is required", field.getName()));
            }
        }

        // Walks to the superclass until Object; the boolean from that call is discarded.
        if (!cls.equals(Object.class))
            isValid(cls.getSuperclass());

        // Reached only if every field of cls passed and no exception was thrown.
        return true;
    }
}
