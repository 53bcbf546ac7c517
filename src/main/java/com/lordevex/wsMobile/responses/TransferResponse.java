/*
 * Wraps a list of GenericItem entries and renders itself as JSON through Gson in toString.
 */
package com.lordevex.wsMobile.responses;

import com.google.gson.Gson;
import com.lordevex.wsMobile.MapsItems.GenericItem;

import java.io.Serializable;
import java.util.List;

public class TransferResponse implements Serializable {
    private List<GenericItem> transferResponseList;

    public List<GenericItem> getTransferResponseList() {
        return transferResponseList;
    }

    public void setTransferResponseList(List<GenericItem> transferResponseList) {
        this.transferResponseList = transferResponseList;
    }

    @Override
    public String toString() {
        // Builds a new Gson per call. With Gson's default settings, a null list is left out of the
        // output.
        return new Gson().toJson(this);
    }
}
