/*
 * Carries one brand code string; with no toString override, printing it shows Object's default
 * class-and-hash text.
 */
package com.lordevex.wsMobile.MapsItems;

import java.io.Serializable;

public class BalanceBrands implements Serializable {

	private String Brand_Code;

	public String getBrand_Code(){
		return this.Brand_Code;
	}

	public void setBrand_Code(String Brand_Code){
		this.Brand_Code = Brand_Code;
	}

}//end BalanceBrands
