package com.Braderen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reports screen (issue 8): the report buttons, their date ranges and product-type dialog. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends AppHarness {

    /** Chooses a product type in the report's product-type dialog and presses OK. */
    private static void pickType(String label) {
        // Relies on the product-type dialog being the most recently shown dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner types = dialog.findViewById(R.id.DroidReportProductTSpn);
        // If no entry matches, the default selection is kept; if several match, the last one wins.
        for (int i = 0; i < types.getCount(); i++) if (types.getItemAtPosition(i).equals(label)) types.setSelection(i);
        waitUntil(() -> true);
        dialog.findViewById(R.id.DroidReportOkBtn).performClick();
        // The report loads after OK is pressed, so the list is read only after the task has
        // finished.
        waitForTask();
    }

    @Test
    public void transactionsOfTodayListTheTopUpAndCurrentBalanceShowsTheDebit() {
        Activities menu = login(launch(), "tienda", "Tienda123");
        // The sale is made directly on the server before the reports screen is opened.
        long folio = topUp("tienda", "Tienda123", "TEL50", 50, "5512345678");
        // The same list view shows every report, so it can be looked up before the tile is opened.
        ExpandableListView list = menu.findViewById(R.id.DroidReportList);
        openTile(menu, 3);
        menu.findViewById(R.id.DroidReportTransactionsReport).performClick();
        menu.findViewById(R.id.DroidReportToday).performClick();
        pickType("Recargas");
        waitUntil(() -> true);
        // A header row, then the sale's row, with every field followed by "|".
        assertEquals("Nombre|Teléfono|Compañía|Valor|Tienda Central|5512345678|Telcel|50|", texts(list));
        // Child 0 is the header, so child 1 is the sale.
        list.performItemClick(list.getChildAt(1), 1, 1); // the sale's row opens its details
        waitUntil(() -> true);
        assertTrue(texts(list), texts(list).contains("|Folio|" + folio + "|"));

        menu.findViewById(R.id.DroidReportBckBtn).performClick();
        waitUntil(() -> true);
        // Back empties the list.
        assertEquals("", texts(list));
        menu.findViewById(R.id.DroidReportCurrentBalance).performClick();
        waitForTask();
        waitUntil(() -> true);
        // 5000 − 50 = 4950, shown with a grouping separator as "4,950".
        assertTrue(texts(list), texts(list).startsWith("Tienda Central|Cliente|Tienda Central|Saldo|4,950|"));
    }

    @Test
    public void aRangeWithNoSalesIsEmptyAndTheTodayReportKeepsToTheChosenType() {
        Activities menu = login(launch(), "tienda", "Tienda123");
        long folio = topUp("tienda", "Tienda123", "TEL50", 50, "5512345678");
        ExpandableListView list = menu.findViewById(R.id.DroidReportList);
        openTile(menu, 3);
        menu.findViewById(R.id.DroidReportSalesReport).performClick();
        menu.findViewById(R.id.DroidReportYesterday).performClick();
        waitForTask();
        // Yesterday has no sales: zero groups, and no error toast for an empty range.
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());
        assertNull(ShadowToast.getTextOfLatestToast()); // no ReportInternalError

        menu.findViewById(R.id.DroidReportBckBtn).performClick();
        menu.findViewById(R.id.DroidReportTodayReport).performClick();
        pickType("Pago de servicios");
        waitUntil(() -> true);
        assertTrue(texts(list), texts(list).contains("Operaciones: 0"));
        // The top-up must not appear under another product type.
        assertFalse(texts(list).contains(String.valueOf(folio)));
        menu.findViewById(R.id.DroidReportBckBtn).performClick();
        menu.findViewById(R.id.DroidReportTodayReport).performClick();
        pickType("Recargas");
        waitUntil(() -> true);
        assertTrue(texts(list), texts(list).contains(folio + " Telcel 50 5512345678 $50.00"));
    }

    @Test
    public void aReportTheServerCannotAnswerShowsTheInternalError() {
        Activities menu = login(launch(), "tienda", "Tienda123");
        openTile(menu, 3);
        // Stopped before the buttons are pressed, so the report request itself fails.
        server.stop(); // the web service goes down
        menu.findViewById(R.id.DroidReportSalesReport).performClick();
        menu.findViewById(R.id.DroidReportToday).performClick();
        waitForTask();
        assertEquals(label("ReportInternalError"), ShadowToast.getTextOfLatestToast());
    }
}
