/*
 * Wraps a list of configuration entries. The field is called getConfigurationsResult, which is the
 * JSON key Gson uses, while the accessors are named getConfigurationList and setConfigurationList.
 */
package com.lordevex.wsMobile.responses;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class GetConfigurationsResponse implements Serializable{

	private List<GetApplicativeConfigurationsResult> getConfigurationsResult;

	public List<GetApplicativeConfigurationsResult> getConfigurationList() {
		return getConfigurationsResult;
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}

	public void setConfigurationList(
			List<GetApplicativeConfigurationsResult> getConfigurationsResult) {
		this.getConfigurationsResult = getConfigurationsResult;
	}
}
