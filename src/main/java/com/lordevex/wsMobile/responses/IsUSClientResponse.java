/*
 * Carries one boolean flag, read through isIsUSClientResult; until set it is false.
 */
package com.lordevex.wsMobile.responses;

import java.io.Serializable;

public class IsUSClientResponse implements Serializable{
	
	private boolean isUSClientResult;

	public boolean isIsUSClientResult() {
		return isUSClientResult;
	}

	public void setIsUSClientResult(boolean isUSClientResult) {
		this.isUSClientResult = isUSClientResult;
	}
}
