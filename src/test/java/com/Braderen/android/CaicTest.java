package com.Braderen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import stubs.State;

@RunWith(RobolectricTestRunner.class)
public class CaicTest extends AppHarness {

    /** Opens CAIC from its menu tile and waits for the server time and exchange rate. */
    private Activities openCaic() {
        Activities a = login(launch(), "tienda", "Tienda123");
        openTile(a, 2);
        // Opening the tile starts a task; wait until its progress dialog has closed.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    private static void type(Activities a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Fills the form: the 90-day policy, starting at the server's time of day, days from today. */
    private static void fill(Activities a, String vin, int days) {
        type(a, R.id.caicSerieETxt, vin);
        type(a, R.id.caicYearETxt, "2015");
        type(a, R.id.caicAgeETxt, "30");
        ((Spinner) a.findViewById(R.id.caicBrandSpn)).setSelection(1);
        // Products load after a brand is picked; wait until position 2 exists.
        waitUntil(() -> ((Spinner) a.findViewById(R.id.caicProductSpn)).getCount() > 2);
        ((Spinner) a.findViewById(R.id.caicProductSpn)).setSelection(2);
        a.findViewById(R.id.caicDatePickerBtn).performClick();
        // The date is today plus days on the device clock; a negative count falls before the
        // server time.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        ((DatePicker) a.findViewById(R.id.caicDatePkr)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        a.findViewById(R.id.caicClockBtn).performClick();
        a.findViewById(R.id.caicMoreBtn).performClick();
        type(a, R.id.caicNameEtxt, "Juan Perez");
        type(a, R.id.caicPhoneETxt, "5512345678");
        type(a, R.id.caicMakeETxt, "Honda");
        a.findViewById(R.id.caicTowingBtn).performClick();
        a.findViewById(R.id.caicNavigator).findViewById(R.id.NextBtn).performClick();
    }

    @Test
    public void caicSaleShowsItsFolioDebitsTheBalanceAndBackReturnsToTheMenu() {
        Activities a = openCaic();
        fill(a, "1HGCM82633A004352", 1);
        // 90 days at 17.25 makes 1,552.5, shown with a grouping comma.
        assertEquals(label("Total") + " 1,552.5 ", ((TextView) a.findViewById(R.id.caicTotalTv)).getText().toString());

        Dialog result = resultDialog();
        State.Txn t = server.state().transactions.get(0);
        assertEquals("Folio:" + t.folio, ((TextView) result.findViewById(R.id.TranResulFolio)).getText().toString());
        assertEquals("CAIC90", t.productCode);
        assertEquals("1HGCM82633A004352", t.fields.get("VIN"));
        assertEquals("Y", t.fields.get("Towing"));
        // 5000 less 1552.5 leaves 3447.5.
        assertEquals(5000 - 90 * 17.25, server.state().balance(1001, "00"), 0.001);
        result.dismiss();
        a.findViewById(R.id.caicNavigator).findViewById(R.id.BackBtn).performClick();
        assertEquals("menu", shownScreen(a));
    }

    @Test
    public void shortVinAndStartBeforeTheServerTimeAreRefusedBeforeAnyRequest() {
        Activities a = openCaic();
        fill(a, "1HGCM", 1);
        // The 5-character VIN is refused before the date is checked.
        assertEquals(label("CaicErrorVINLength"), ShadowToast.getTextOfLatestToast());
        fill(a, "1HGCM82633A004352", -1);
        assertEquals(label("CaicErrorValidDate"), ShadowToast.getTextOfLatestToast());
        // One idle so that any request already started would reach the server before the check.
        waitUntil(() -> true);
        assertTrue(server.state().transactions.isEmpty());
    }
}
