/*
 * Pairs a Key string with a list of TransfersReportItem rows and prints both as JSON through Gson.
 */
package com.lordevex.wsMobile.responses;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class TransfersReport implements Serializable {
    private String Key;
    private List<TransfersReportItem> Value;

    public String getKey() {
        return Key;
    }

    public List<TransfersReportItem> getValue() {
        return Value;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setValue(List<TransfersReportItem> value) {
        Value = value;
    }

    @Override
    public String toString() {
        // Gson uses the field names as keys, so the output keys are Key and Value, and nested
        // items keep their underscore names.
        return new Gson().toJson(this);
    }
}
