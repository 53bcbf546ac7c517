/*
 * Holds a table from each WCF_methods constant's ordinal to a small case number: 1 to 5 for the
 * five listed report methods and 0 for every other constant.
 */
package com.SeldeDor.android;

import com.SeldeDor.android.enumerators.WCF_methods;

final class WcfMethodSwitchMap {
    static final int[] CASE_BY_ORDINAL = new int[WCF_methods.values().length];
    static {
        // Each entry sits in its own try block, so a NoSuchFieldError for one constant leaves that
        // slot at 0 without stopping the rest.
        try {
            CASE_BY_ORDINAL[WCF_methods.getTransactionsReport.ordinal()] = 1;
        } catch(NoSuchFieldError e1) {
        }
        try {
            CASE_BY_ORDINAL[WCF_methods.getCurrentBalanceReport.ordinal()] = 2;
        } catch(NoSuchFieldError e2) {
        }
        try {
            CASE_BY_ORDINAL[WCF_methods.getSalesReport.ordinal()] = 3;
        } catch(NoSuchFieldError e3) {
        }
        try {
            CASE_BY_ORDINAL[WCF_methods.getTransfersReport.ordinal()] = 4;
        } catch(NoSuchFieldError e4) {
        }
        try {
            CASE_BY_ORDINAL[WCF_methods.getReportToday.ordinal()] = 5;
        } catch(NoSuchFieldError e5) {
        }
    }

    WcfMethodSwitchMap() {
        super();
    }
}
