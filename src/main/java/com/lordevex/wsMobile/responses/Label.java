/*
 * Holds one label as an int id with a String name and value. The accessors use camelCase names
 * while the fields keep underscores, and an unset id is 0.
 */
package com.lordevex.wsMobile.responses;

import java.io.Serializable;

public class Label implements Serializable {
	
	private int Label_ID;

	private String Label_Name;

	private String Label_Value;

	public int getLabelId() {
		return Label_ID;
	}

	public void setLabelId(int label_ID) {
		Label_ID = label_ID;
	}

	public String getLabelName() {
		return Label_Name;
	}

	public void setLabelName(String labelName) {
		Label_Name = labelName;
	}

	public String getLabelValue() {
		return Label_Value;
	}

	public void setLabelValue(String labelValue) {
		Label_Value = labelValue;
	}
	
}
