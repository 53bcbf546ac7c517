package com.Braderen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.State;

@RunWith(RobolectricTestRunner.class)
public class TeleviaLotteryTest extends AppHarness {

    /**
     * Position 4 is the other-services tile.
     */
    private static void openOther(Activities a, int button) {
        openTile(a, 4);
        a.findViewById(button).performClick();
    }

    private static void type(Activities a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void televiaRechargeShowsItsFolioDebitsTheBalanceAndBackReturns() {
        Activities a = login(launch(), "tienda", "Tienda123");
        openOther(a, R.id.DroidTViaBtn);
        type(a, R.id.txtTViaTag, "IMDM1234567");
        type(a, R.id.txtTViaTagC, "IMDM1234567");
        ((Spinner) a.findViewById(R.id.DroidTViaValuesSpn)).setSelection(1);
        a.findViewById(R.id.DroidTViaSndBtn).performClick();

        Dialog result = resultDialog();
        // The only sale in this test.
        State.Txn t = server.state().transactions.get(0);
        assertEquals("Folio:" + t.folio, ((TextView) result.findViewById(R.id.TranResulFolio)).getText().toString());
        assertEquals("IMDM1234567", t.reference);
        assertEquals(4900.0, server.state().balance(1001, "00"), 0.001);
        // The tag field is cleared after a successful recharge.
        assertEquals("", ((EditText) a.findViewById(R.id.txtTViaTag)).getText().toString());
        a.findViewById(R.id.DroidTViaBckBtn).performClick();
        // Back returns to the other-services screen.
        assertEquals("otros_servicios", shownScreen(a));
    }

    @Test
    public void melateSaleShowsItsFolioAndDebitsTheBalance() {
        Activities a = login(launch(), "tienda", "Tienda123");
        openOther(a, R.id.DroidLotteryBtn);
        a.findViewById(R.id.btnMelate).performClick();
        // The Melate button shows the sale form.
        assertEquals(View.VISIBLE, a.findViewById(R.id.Sale_Lottery).getVisibility());
        Spinner amount = a.findViewById(R.id.DroidLotteryAmountSpn);
        // Amounts load asynchronously; wait until position 1 exists.
        waitUntil(() -> amount.getCount() > 1);
        amount.setSelection(1);
        type(a, R.id.txtLotteryPhone, "5512345678");
        type(a, R.id.txtLotteryPhoneC, "5512345678");
        a.findViewById(R.id.DroidLotterySndBtn).performClick();

        Dialog result = resultDialog();
        State.Txn t = server.state().transactions.get(0);
        assertEquals("Folio:" + t.folio, ((TextView) result.findViewById(R.id.TranResulFolio)).getText().toString());
        assertEquals("MEL30", t.productCode);
        assertEquals("5512345678", t.phone);
        // MEL30 debits 30: 5000 − 30 = 4970.
        assertEquals(4970.0, server.state().balance(1001, "00"), 0.001);
    }

    @Test
    public void tagMismatchAndLotteryWithoutProductAreRefusedBeforeAnyRequest() {
        Activities a = login(launch(), "tienda", "Tienda123");
        openOther(a, R.id.DroidTViaBtn);
        type(a, R.id.txtTViaTag, "IMDM1234567");
        // Differs from the tag in its last digit only.
        type(a, R.id.txtTViaTagC, "IMDM1234568");
        ((Spinner) a.findViewById(R.id.DroidTViaValuesSpn)).setSelection(1);
        a.findViewById(R.id.DroidTViaSndBtn).performClick();
        assertEquals(label("TViaTagAndCTag"), ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.DroidTViaBckBtn).performClick();
        // Back already shows the other-services screen, so the lottery button is pressed without
        // reopening the tile.
        a.findViewById(R.id.DroidLotteryBtn).performClick();
        type(a, R.id.txtLotteryPhone, "5512345678");
        type(a, R.id.txtLotteryPhoneC, "5512345678");
        // No Melate product was chosen, so the send is refused.
        a.findViewById(R.id.DroidLotterySndBtn).performClick();
        assertEquals(label("MelateProduct"), ShadowToast.getTextOfLatestToast());
        // Lets any queued work run before asserting that nothing reached the server.
        waitUntil(() -> true);
        assertTrue(server.state().transactions.isEmpty());
    }
}
