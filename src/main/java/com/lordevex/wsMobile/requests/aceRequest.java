/*
 * Extends topUpRequest with one long SupplierFolio field and its accessors; no inherited method is
 * overridden.
 */
package com.lordevex.wsMobile.requests;

public class aceRequest extends topUpRequest {

	private long SupplierFolio;

	public long getSupplierFolio(){
		return this.SupplierFolio;
	}

	public void setSupplierFolio(long SupplierFolio){
		this.SupplierFolio = SupplierFolio;
	}

}//end aceRequest
