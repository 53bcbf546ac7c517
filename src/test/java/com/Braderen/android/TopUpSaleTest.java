package com.Braderen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.State;

/** Issue 5: a phone top-up (TAE) with the ACE add-on and data packages, through the tae3 screen. */
@RunWith(RobolectricTestRunner.class)
public class TopUpSaleTest extends AppHarness {
    // Brand spinner: 0 header, 1 Movistar, 2 Movistar Datos, 3 Telcel, 4 Telcel Datos (sorted by brand code)
    private static final int TELCEL = 3, TELCEL_DATOS = 4;

    /**
     * Assumes client 1001 starts with 5000 in wallet "00"; TEL20 debits 20, leaving 4980.
     */
    @Test
    public void topUpShowsTheNewFolioAndDebitsTheBalance() {
        Activities menu = login(launch(), "tienda", "Tienda123");
        fillTopUp(menu, TELCEL, 1, "5512345678", "5512345678");
        menu.findViewById(R.id.DroidTaeSndBtn).performClick();
        Dialog result = dialogWith(R.id.TranResulFolio);

        State.Txn sale = server.state().transactions.get(0);
        assertEquals("TEL20 5512345678", sale.productCode + " " + sale.phone);
        assertEquals(label("SuccessfulTrans"), text(result, R.id.TranResulTxt));
        assertEquals("Folio:" + sale.folio, text(result, R.id.TranResulFolio));
        assertEquals(4980.0, server.state().balance(1001, "00"), 0);
        // A successful sale clears the phone field so the next entry starts empty.
        assertEquals("", ((TextView) menu.findViewById(R.id.DroidTaePhoneEtx)).getText().toString());
    }

    @Test
    public void mismatchedConfirmationIsRefusedAndAServerErrorIsShown() {
        Activities menu = login(launch(), "tienda", "Tienda123");
        // The confirmation differs only in its last digit, so the screen refuses it with a toast
        // before anything is sold.
        fillTopUp(menu, TELCEL, 1, "5512345678", "5512345679");
        menu.findViewById(R.id.DroidTaeSndBtn).performClick();
        assertEquals(label("checkConfirmation"), ShadowToast.getTextOfLatestToast());

        // A balance of 10 cannot cover the 20 top-up, so the server answers INSUFFICIENT_BALANCE.
        server.state().client(1001).balances.get("00").current = 10;
        fillTopUp(menu, TELCEL, 1, "5512345678", "5512345678");
        menu.findViewById(R.id.DroidTaeSndBtn).performClick();
        Dialog result = dialogWith(R.id.TranResulFolio);
        State.ErrorCode short_ = server.state().code("INSUFFICIENT_BALANCE");
        assertEquals(label("ErrorTrans"), text(result, R.id.TranResulTxt));
        assertEquals("Error #" + short_.Error_Code + "\n" + short_.Error_Description, text(result, R.id.TranResulFolio));
        // Neither the refused nor the failed attempt may record a sale or move the balance.
        assertTrue(server.state().transactions.isEmpty());
        assertEquals(10.0, server.state().balance(1001, "00"), 0);
    }

    @Test
    public void dataPackageGetsItsOwnTicketAndTheAceAddOnSellsBoth() {
        Activities menu = login(launch(), "tienda", "Tienda123");
        fillTopUp(menu, TELCEL_DATOS, 1, "5512345678", "5512345678");
        menu.findViewById(R.id.DroidTaeSndBtn).performClick();
        // The result dialog's action button opens the ticket for the sale just made.
        dialogWith(R.id.TranResulFolio).findViewById(R.id.btnAction).performClick();
        List<State.Txn> sales = server.state().transactions;
        assertEquals("TELD50", sales.get(0).productCode);
        assertTrue(text(dialogWith(R.id.txtTicket), R.id.txtTicket).contains("PAQUETE DE DATOS"));

        fillTopUp(menu, TELCEL, 1, "5512345678", "5512345678");
        // The ACE toggle adds a 10 add-on, so the total is 20 + 10 = 30.
        menu.findViewById(R.id.DroidTaeACEtb).performClick();
        assertEquals("Seguro ACE: $10.0", ((TextView) menu.findViewById(R.id.DroidTaeInsurenceTxtv)).getText().toString());
        assertEquals(label("Total") + " 30.0", ((TextView) menu.findViewById(R.id.DroidTaeTotalTxtv)).getText().toString());
        menu.findViewById(R.id.DroidTaeSndBtn).performClick();
        Dialog result = dialogWith(R.id.TranResulFolio);
        // Expected order is data package, top-up, then the ACE sale (type 12) linked to the
        // top-up's folio.
        assertEquals(3, sales.size());
        assertEquals(12, sales.get(2).spt);
        assertEquals(Long.valueOf(sales.get(1).folio), sales.get(2).linkedFolio);
        assertEquals("Folio:" + sales.get(2).folio, text(result, R.id.TranResulFolio));
        // Example: 5000 - 50 (data) - 20 (top-up) - 10 (ACE) = 4920.
        assertEquals(5000.0 - 50 - 20 - 10, server.state().balance(1001, "00"), 0);
        result.findViewById(R.id.btnAction).performClick();
        assertTrue(text(dialogWith(R.id.txtTicket), R.id.txtTicket).contains("SEGURO ACE"));
    }

}
