/*
 * Holds an error's code, description, name and numeric id, with an unset id reading as 0. Its
 * accessors are named getErrorCode and so on while the fields keep underscores, so a field-based
 * mapper uses keys such as Error_Code. Inside this package the simple name Error means this class,
 * not java.lang.Error.
 */
package com.lordevex.wsMobile.responses;

import java.io.Serializable;

public class Error implements Serializable {

	private String Error_Code;

	private String Error_Description;

	private int Error_ID;

	private String Error_Name;

	public String getErrorCode() {
		return Error_Code;
	}

	public void setErrorCode(String error_Code) {
		Error_Code = error_Code;
	}

	public String getErrorDescription() {
		return Error_Description;
	}

	public void setErrorDescription(String error_Description) {
		Error_Description = error_Description;
	}

	public int getErrorId() {
		return Error_ID;
	}

	public void setErrorId(int error_ID) {
		Error_ID = error_ID;
	}

	public String getErrorName() {
		return Error_Name;
	}

	public void setErrorName(String error_Name) {
		Error_Name = error_Name;
	}

}
