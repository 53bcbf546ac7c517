package com.Braderen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lordevex.wsMobile.MapsItems.GenericItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BonitaCardTest extends AppHarness {
    /**
     * MAIN is the card searched for; NEW is registered and then deleted by the first test.
     */
    private static final String MAIN = "5512345678", NEW = "5544332211";

    @Test
    public void findAddBalanceRegisterAndDeleteAPhone() {
        Activities a = find(open(), MAIN);
        // After the find, the PIN text ends with the card's PIN, 4821.
        waitUntil(() -> text(a, R.id.BonitaCardPinTxt).endsWith(": 4821"));

        a.findViewById(R.id.BonitaAddBalancebtn).performClick();
        waitUntil(() -> a.findViewById(R.id.BonitaStep3L).isShown());
        ((Spinner) a.findViewById(R.id.BonitaProductsSpn)).setSelection(1);
        type(a, R.id.BonitaAmountEtxt, "1250");
        nav(a, R.id.NextBtn).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.TranResulFolio) != null);
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Folio:" + server.state().transactions.get(0).folio, ((TextView) result.findViewById(R.id.TranResulFolio)).getText().toString());
        // 1250 sold out of 5000 leaves 3750.
        assertEquals(3750.0, server.state().balance(1001, "00"), 0.001);
        result.dismiss();
        ((Spinner) a.findViewById(R.id.BonitaProductsSpn)).setSelection(2); // alias "500", listed as "500.0"
        type(a, R.id.BonitaAmountEtxt, "500");
        nav(a, R.id.NextBtn).performClick();
        // Must be a different dialog from the first result, or the wait would end at once.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != result && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.TranResulFolio) != null);
        assertEquals("BC500", server.state().transactions.get(1).productCode);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        nav(a, R.id.BackBtn).performClick();
        a.findViewById(R.id.BonitaRegisterNumbtn).performClick();
        for (String phone : new String[]{NEW, "5587654321"}) {
            type(a, R.id.BonitaAddNumEtxt, phone);
            a.findViewById(R.id.BonitaAddNumBtn).performClick();
        }
        ExpandableListView pending = a.findViewById(R.id.BonitaPendingNumExpandable);
        // Both typed phones sit under a single pending group.
        assertEquals(1, pending.getExpandableListAdapter().getGroupCount());
        a.findViewById(R.id.BonitaAddNumToListBtn).performClick();
        // The first phone registers; the second was already on the card.
        waitUntil(() -> "Teléfono registrado".equals(item(pending, 0).getValue()));
        assertEquals("El teléfono ya estaba registrado", item(pending, 1).getValue());
        assertTrue(server.state().bonitaCard(MAIN).phones.contains(NEW));

        nav(a, R.id.NextBtn).performClick();
        ExpandableListView registered = a.findViewById(R.id.BonitaNumListExpandable);
        // Two phones already on the card plus NEW, which is the third row.
        waitUntil(() -> rows(registered) == 3);
        assertEquals(NEW, item(registered, 2).getKey());
        ExpandableListAdapter list = registered.getExpandableListAdapter();
        // Presses the button on NEW's row; the following Next deletes it.
        list.getChildView(0, 2, false, null, registered).findViewById(R.id.BonitaBtn).performClick();
        nav(a, R.id.NextBtn).performClick();
        // The delete brings a new adapter, so waiting on the old one would read stale rows.
        waitUntil(() -> registered.getExpandableListAdapter() != list && rows(registered) == 1);
        assertEquals("Teléfono eliminado", item(registered, 0).getValue());
        assertEquals(List.of("5587654321", "5511223344"), server.state().bonitaCard(MAIN).phones);

        for (int i = 0; i < 4; i++) nav(a, R.id.BackBtn).performClick(); // step 4, steps 1-2, step 1, out
        assertEquals("otros_servicios", shownScreen(a));
    }

    @Test
    public void unknownMainPhoneShowsTheSocketErrorAndDeletingNothingShowsItsLabel() {
        Activities a = find(open(), "5500000000");
        // The first toast of this test is the socket error.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Cuenta Bonita Card no encontrada", ShadowToast.getTextOfLatestToast());
        // No PIN is shown for an unknown phone.
        assertEquals("", text(a, R.id.BonitaCardPinTxt));

        nav(a, R.id.BackBtn).performClick();
        find(a, MAIN).findViewById(R.id.BonitaRegisterNumbtn).performClick();
        nav(a, R.id.NextBtn).performClick();
        ExpandableListView registered = a.findViewById(R.id.BonitaNumListExpandable);
        // MAIN starts this test with two registered phones.
        waitUntil(() -> rows(registered) == 2);
        nav(a, R.id.NextBtn).performClick();
        // Reads the label from set "1" directly, not through label().
        assertEquals(server.state().labels.get("1").get("M3r.Droid.error_bc_reg_phones_grid_no_select"), ShadowToast.getTextOfLatestToast());
        // Next with no row marked deletes nothing.
        assertFalse(server.state().bonitaCard(MAIN).phones.isEmpty());
    }

    private Activities open() {
        Activities a = login(launch(), "tienda", "Tienda123");
        openTile(a, 4);
        a.findViewById(R.id.DroidBonitaBtn).performClick();
        return a;
    }

    private static Activities find(Activities a, String phone) {
        type(a, R.id.BonitaNumberEtxt, phone);
        type(a, R.id.BonitaCNumberEtxt, phone);
        nav(a, R.id.NextBtn).performClick();
        return a;
    }

    private static void type(Activities a, int id, String text) { ((EditText) a.findViewById(id)).setText(text); }
    private static String text(Activities a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
    private static View nav(Activities a, int id) { return a.findViewById(R.id.bonitacardLayout).findViewById(id); }
    private static int rows(ExpandableListView l) {
        ExpandableListAdapter ad = l.getExpandableListAdapter();
        // -1 for no adapter or no group, so waits on a row count never pass early.
        return ad == null || ad.getGroupCount() == 0 ? -1 : ad.getChildrenCount(0);
    }
    private static GenericItem item(ExpandableListView l, int i) {
        // Rows not yet present give an empty item, so waits can poll before the list fills.
        return rows(l) > i ? (GenericItem) l.getExpandableListAdapter().getChild(0, i) : new GenericItem();
    }
}
