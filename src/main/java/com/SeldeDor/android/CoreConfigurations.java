/*
 * Holds one deployment's settings: the name of each app module, the service URLs, and the port,
 * credit status and product type values, each behind its own getter and setter. The three URL
 * setters pass their argument through serviceAddress, so a JVM property can send all service
 * traffic to another host and port. toString turns the whole instance into JSON through Gson. The
 * static constants hold shared format patterns, the success code, key names for stored settings,
 * and ticket name prefixes.
 */
package com.SeldeDor.android;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Every instance field is a String or a boolean, so Java serialization and the Gson output in
 * toString cover the whole state without extra handling.
 */
public class CoreConfigurations implements Serializable {
    //File name
    private String File_Name;
    /**
     * Starts true, so it reads as visible when its setter is never called; this includes an
     * instance Gson builds from JSON that lacks this key, because the implicit no-argument
     * constructor still runs the initializer.
     */
    private boolean OtherServicesVisible = true;
    private String CONFIG_ID;
    private String App_Name;
    private String App_Name_Lottery;
    private String App_Name_Bonitacard;
    private String App_Name_Topup;
    private String App_Name_Billpayment;
    private String App_Name_Login;
    private String App_Name_Main;
    private String App_Name_Tvia;
    private String URL_HOST;
    private String URL_WCF;
    private String URL_REST;

    private String Strace_Port;
    private String Credit_Status;
    private String Product_Type;

    /**
     * These are the header name, the JSON media type and the charset name, for building a JSON
     * request body and its Content-Type header.
     */
    public static final String APP_JSON = "application/json";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String UTF8 = "UTF-8";
    /**
     * DecimalFormat pattern that always shows two decimals and groups thousands, for example
     * 1234.5 becomes "1,234.50" and 0 becomes "0.00".
     */
    public static final String FORMAT_CURRENCY = "###,##0.00";
    /**
     * Up to two optional decimals, so 1234.5 gives "1,234.5". The space inside the closing quote
     * is a literal suffix and is printed after the number.
     */
    public static final String DecimalFormat = "###,###.## ";
    /**
     * String.format template taking three parts, for example ("55", "1234", "5678") gives "(55)
     * 1234-5678".
     */
    public static final String PhoneFormat = "(%s) %s-%s";
    public static final String ZeroMoneys = "0.00";
    /**
     * Kept as a string so the leading zero survives; a numeric comparison would also accept "0".
     */
    public static final String SUCCESSFUL_CODE = "00";
    public static final String ERROR_NUM = "Error #";
    public static final String ERROR_PREFIX = "Error_";

    /**
     * Each of these values is the same as its constant's name, so the value serves as a lookup key
     * rather than holding the setting itself.
     */
    public static final String GMail_Subject = "GMail_Subject";
    public static final String GMail_Message = "GMail_Message";
    public static final String GMail_Password = "GMail_Password";
    public static final String GMail_Sender = "GMail_Sender";
    public static final String POST = "POST";

    public static final String TicketFileExt = ".png";
    public static final String Ticket_MobileData_ = "Ticket_MobileData_";
    public static final String Ticket_Todito_ = "Ticket_Todito_";
    public static final String Ticket_PoniPin_ = "Ticket_PoniPin_";
    public static final String Ticket_Caic_ = "Ticekt_Caic_";
    public static final String Ticket_Zuggy_ = "Ticket_Zuggy_";
    public static final String Ticket_AAssist_ = "Ticket_AAssist_";
    public static final String Ticket_BonitaCard_ = "Ticekt_BonitaCard_";
    public static final String Ticket_Melate_ = "Ticket_Melate_";
    public static final String Ticket_Servicios_ = "Ticket_Servicios_";
    public static final String Ticket_TAE_ = "Ticket_TAE_";
    public static final String Ticket_Televia_ = "Ticket_Televia_";

    /**
     * Dotted property keys; the strings name stored settings and do not hold their values.
     */
    public static final String CURRENT_BRANDS_KEY = "current.brands";
    public static final String ZUGGY_BRANDS = "config.zuggy.brands";

    public static final String SERVICE_VERIFICATION_CODE = "services.verification.codes";
    public static final String SERVICE_VERIFICATION_CODE_PLUS = "services.verification.codes.plus";

    public static final String config_Email_Server = "config.email.server";
    public static final String config_Email_Port = "config.email.port";
    public static final String config_Email_Protocol = "config.email.protocol";
    public static final String Config_Email = "config.email.user";
    public static final String Config_Password = "config.email.password";
    public static final String Config_Email_Message = "config.email.message";
    public static final String Config_Email_Subject = "config.email.subject";
    public static final String config_SuperSixBT_ID = "config.SuperSixBT_ID";
    //Bonitacard
    public static final String BonitaCard_CODE_COUNTRY = "52";
    public static final String BonitaCard_PREFIX_LD = "011";

    public String getFile_Name() {
        return File_Name;
    }

    public void setFile_Name(String value) {
        File_Name = value;
    }

    public boolean isOtherServicesVisible() {
        return OtherServicesVisible;
    }

    public void setOtherServicesVisible(boolean value) {
        OtherServicesVisible = value;
    }

    public String getCONFIG_ID() {
        return CONFIG_ID;
    }

    public void setCONFIG_ID(String value) {
        CONFIG_ID = value;
    }

    public String getApp_Name() {
        return App_Name;
    }

    public void setApp_Name(String value) {
        App_Name = value;
    }

    public String getApp_Name_Lottery() {
        return App_Name_Lottery;
    }

    public void setApp_Name_Lottery(String value) {
        App_Name_Lottery = value;
    }

    public String getApp_Name_Bonitacard() {
        return App_Name_Bonitacard;
    }

    public void setApp_Name_Bonitacard(String value) {
        App_Name_Bonitacard = value;
    }

    public String getApp_Name_Topup() {
        return App_Name_Topup;
    }

    public void setApp_Name_Topup(String value) {
        App_Name_Topup = value;
    }

    public String getApp_Name_Billpayment() {
        return App_Name_Billpayment;
    }

    public void setApp_Name_Billpayment(String value) {
        App_Name_Billpayment = value;
    }

    public String getApp_Name_Login() {
        return App_Name_Login;
    }

    public void setApp_Name_Login(String value) {
        App_Name_Login = value;
    }

    public String getApp_Name_Main() {
        return App_Name_Main;
    }

    public void setApp_Name_Main(String value) {
        App_Name_Main = value;
    }

    public String getApp_Name_Tvia() {
        return App_Name_Tvia;
    }

    public void setApp_Name_Tvia(String value) {
        App_Name_Tvia = value;
    }

    public String getURL_HOST() {
        return URL_HOST;
    }

    public void setURL_HOST(String value) {
        // This setter and the two URL setters below run serviceAddress, so the getter can return a
        // value that differs from the argument; all other setters store their argument unchanged.
        URL_HOST = serviceAddress(value);
    }

    public String getURL_WCF() {
        return URL_WCF;
    }

    public void setURL_WCF(String value) {
        URL_WCF = serviceAddress(value);
    }

    public String getURL_REST() {
        return URL_REST;
    }

    public void setURL_REST(String value) {
        URL_REST = serviceAddress(value);
    }

    public String getStrace_Port() {
        return Strace_Port;
    }

    public void setStrace_Port(String value) {
        Strace_Port = value;
    }

    public String getCredit_Status() {
        return Credit_Status;
    }

    public void setCredit_Status(String value) {
        Credit_Status = value;
    }

    public String getProduct_Type() {
        return Product_Type;
    }

    public void setProduct_Type(String value) {
        Product_Type = value;
    }

    /**
     * The system property wsmobile.address (host:port), when set, takes the place of the host and
     * port that the code names, so the app reaches a service on this machine.
     */
    private static String serviceAddress(String url) {
        String address = System.getProperty("wsmobile.address");
        return address == null ? url : url.replaceFirst("[^/:]+:\\d+", address);
    }

    @Override
    public String toString() {
        // Gson leaves out static fields, so the JSON holds only instance fields, keyed by their
        // field names such as "URL_HOST". Null fields are left out.
        return new Gson().toJson(this);
    }
}
