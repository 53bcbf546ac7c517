/*
 * Describes one product entry as plain fields with getters and setters and no logic of its own. It
 * has no toString, but when an ItemList prints itself, Gson walks these private fields by
 * reflection. Each name here, spelling included, becomes a JSON key inside that list; unset
 * strings are left out and unset numbers are written as 0.
 */
package com.lordevex.wsMobile.MapsItems;

import java.io.Serializable;

public class ProductsDicValue implements Serializable {

    private int Product_Expiration;
    private String Product_Name;
    private String Product_Code;
    /**
     * The JSON key keeps this exact spelling, so data exchanged through Gson must use it too.
     */
    private String Product_Allias;
    private double Public_Price;
    private double Transaction_Fee;
    private String Brand_Code;
    private String Brand_Name;
    /**
     * The key is PT_ID in upper case, so it differs from the PT_id and PT_Id keys written by the
     * request classes.
     */
    private int PT_ID;

    public String getBrand_Code(){
        return this.Brand_Code;
    }

    public String getBrand_Name(){
        return this.Brand_Name;
    }

    public int getPT_ID(){
        return this.PT_ID;
    }

    public String getProduct_Allias(){
        return this.Product_Allias;
    }

    public String getProduct_Code(){
        return this.Product_Code;
    }

    public int getProduct_Expiration(){
        return this.Product_Expiration;
    }

    public String getProduct_Name(){
        return this.Product_Name;
    }

    public double getPublic_Price(){
        return this.Public_Price;
    }

    public double getTransaction_Fee(){
        return this.Transaction_Fee;
    }

    public void setBrand_Code(String Brand_Code){
        this.Brand_Code = Brand_Code;
    }

    public void setBrand_Name(String Brand_Name){
        this.Brand_Name = Brand_Name;
    }

    public void setPT_ID(int PT_ID){
        this.PT_ID = PT_ID;
    }

    public void setProduct_Allias(String Product_Allias){
        this.Product_Allias = Product_Allias;
    }

    public void setProduct_Code(String Product_Code){
        this.Product_Code = Product_Code;
    }

    public void setProduct_Expiration(int Product_Expiration){
        this.Product_Expiration = Product_Expiration;
    }

    public void setProduct_Name(String Product_Name){
        this.Product_Name = Product_Name;
    }

    public void setPublic_Price(double Public_Price){
        this.Public_Price = Public_Price;
    }

    public void setTransaction_Fee(double Transaction_Fee){
        this.Transaction_Fee = Transaction_Fee;
    }	  

}//end ProductsDicValue
