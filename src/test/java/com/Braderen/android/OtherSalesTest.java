package com.Braderen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.State;

/** PoniPin, Todito card, Zuggy and American Assist sales from the other-services screen. */
@RunWith(RobolectricTestRunner.class)
public class OtherSalesTest extends AppHarness {
    /**
     * Created by the first open() and reused by later calls, so one test can visit several screens
     * under a single login.
     */
    private Activities a;

    @Test
    public void poniPinSale() {
        open(R.id.DroidPoniPinBtn);
        type(R.id.DroidPPClientPhoneEtx, "5511112222");
        type(R.id.DroidPPPhoneEtx, "5533334444");
        type(R.id.DroidPPPhoneCEtx, "5533334444");
        pick(R.id.DroidPPAmountSpn, 1);
        String ticket = sale(R.id.DroidPPSndBtn);
        assertTrue(ticket, ticket.contains("Remitente: 5511112222\nDestinatario: 5533334444\nMonto: $50.00"));
        // The account starts at 5000, so the 50 sale leaves 5000 − 50 = 4950.
        assertEquals(4950.0, server.state().balance(1001, "00"), 0.001);
        // A successful sale clears the form.
        assertEquals("", text(R.id.DroidPPClientPhoneEtx));
    }

    @Test
    public void poniPinAmountWithoutAFeeDropsThePreviousAmountsFee() {
        open(R.id.DroidPoniPinBtn);
        pick(R.id.DroidPPAmountSpn, 3); // 200.0, with a fee of 5
        // Commission and total are joined with "|" so one assert checks both: 200 + 5 = 205.
        assertEquals("5.0|205.0", text(R.id.DroidPPCommisionEtx) + "|" + text(R.id.DroidPPTotalTxtv));
        pick(R.id.DroidPPAmountSpn, 4); // 300.0, no product priced 300
        assertEquals("0.0|300.0", text(R.id.DroidPPCommisionEtx) + "|" + text(R.id.DroidPPTotalTxtv));
    }

    @Test
    public void toditoRechargeAndNewCardNip() {
        open(R.id.DroidToditoCardBtn);
        a.findViewById(R.id.DroidToditoRecharge).performClick();
        type(R.id.txtTCNumber, "1234567890");
        type(R.id.txtTCConfirmation, "1234567890");
        pick(R.id.DroidTCProductsSpn, 1);
        pick(R.id.DroidTCAmountsSpn, 1);
        assertTrue(sale(R.id.DroidToditoSndBtn).contains("Tarjeta: 1234567890\nMonto: $100.00"));

        a.findViewById(R.id.DroidToditoInnerBckBtn).performClick();
        a.findViewById(R.id.DroidToditoNewCard).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.DroidTCEditTextsLayout).getVisibility());
        pick(R.id.DroidTCProductsSpn, 1);
        pick(R.id.DroidTCAmountsSpn, 2);
        String ticket = sale(R.id.DroidToditoSndBtn);
        // The recharge above is transaction 0, so the NIP card sale is index 1.
        State.Txn nip = server.state().transactions.get(1);
        assertEquals("TC200", nip.productCode);
        assertTrue(ticket, ticket.contains("TODITO CASH - NIP") && ticket.contains("NIP: " + nip.nip));
    }

    @Test
    public void zuggySaleFromTheBrandGrid() {
        open(R.id.DroidZuggyBtn);
        GridView brands = a.findViewById(R.id.zuggyProductsGrd);
        // Position 1 of the brand grid is the Xbox brand asserted below.
        brands.performItemClick(brands.getAdapter().getView(1, null, brands), 1, 1);
        // The sale form appears only after a brand is chosen from the grid.
        waitUntil(() -> a.findViewById(R.id.zuggyScrollVw).isShown());
        assertEquals("Xbox", ((Spinner) a.findViewById(R.id.zuggyBrandSpn)).getSelectedItem());
        pick(R.id.zuggyProductSpn, 1);
        type(R.id.zuggyPhoneEtxt, "5566667777");
        type(R.id.zuggyPhoneCEtxt, "5566667777");
        type(R.id.zuggyEmailEtxt, "ana@correo.mx");
        // Looked up inside the navigator because findViewById on the activity returns the first
        // view with an id, and NextBtn is reached through the navigator.
        String ticket = sale(a.findViewById(R.id.zuggyNavigator).findViewById(R.id.NextBtn));
        assertTrue(ticket, ticket.contains("Producto: Xbox 200\nCelular: 5566667777\nCorreo: ana@correo.mx"));
    }

    @Test
    public void americanAssistSale() {
        open(R.id.DroidAmericanAssistBtn);
        pick(R.id.DroidAAProductsSpn, 2);
        type(R.id.DroidAAPhoneTxt, "5588889999");
        type(R.id.DroidAAPhoneCTxt, "5588889999");
        String ticket = sale(R.id.DroidAASndBtn);
        assertTrue(ticket, ticket.contains("Asistencia: Asistencia Médica 30 días\nCelular: 5588889999\nMonto: $39.00"));
    }

    @Test
    public void eachScreenRefusesBadInputAndZuggyWithoutBrandGridOpensTheForm() {
        // Removing the brand list before the first open makes Zuggy start on the form, as checked
        // further down.
        server.state().configurations.get("diamante_android").remove("config.zuggy.brands");
        open(R.id.DroidPoniPinBtn);
        type(R.id.DroidPPClientPhoneEtx, "5511112222");
        type(R.id.DroidPPPhoneEtx, "5533334444");
        // The confirmation differs from the phone in its last digit only.
        type(R.id.DroidPPPhoneCEtx, "5533334445");
        pick(R.id.DroidPPAmountSpn, 1);
        // The expected label key is the two names concatenated as they stand.
        refused(a.findViewById(R.id.DroidPPSndBtn), "checkPoniPinPhonecheckConfirmation");

        open(R.id.DroidToditoCardBtn);
        a.findViewById(R.id.DroidToditoRecharge).performClick();
        a.findViewById(R.id.DroidToditoSndBtn).performClick();
        assertTrue(ShadowToast.showedToast(label("ToditoCardRequired")));

        open(R.id.DroidZuggyBtn);
        assertTrue(a.findViewById(R.id.zuggyScrollVw).isShown());
        pick(R.id.zuggyBrandSpn, 1);
        pick(R.id.zuggyProductSpn, 1);
        type(R.id.zuggyPhoneEtxt, "5566667777");
        type(R.id.zuggyPhoneCEtxt, "5566667777");
        type(R.id.zuggyEmailEtxt, "ana.correo.mx");
        refused(a.findViewById(R.id.zuggyNavigator).findViewById(R.id.NextBtn), "ZuggyErrorEmail");

        open(R.id.DroidAmericanAssistBtn);
        refused(a.findViewById(R.id.DroidAASndBtn), "AAProductRequired");
        pick(R.id.DroidAAProductsSpn, 1);
        refused(a.findViewById(R.id.DroidAASndBtn), "AAPhoneRequired");
        // None of the refused attempts may reach the server.
        assertEquals(0, server.state().transactions.size());
    }

    /**
     * Logs in only once per test; position 4 is the other-services tile.
     */
    private void open(int button) {
        if (a == null) a = login(launch(), "tienda", "Tienda123");
        openTile(a, 4);
        a.findViewById(button).performClick();
    }

    private void type(int id, String text) { ((EditText) a.findViewById(id)).setText(text); }
    private String text(int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
    private void pick(int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        // Spinner selection callbacks arrive later on the main looper, so the wait lets fields
        // that depend on the choice update before the next step.
        waitUntil(() -> true);
    }

    private void refused(View button, String key) {
        button.performClick();
        assertEquals(label(key), ShadowToast.getTextOfLatestToast());
    }

    /** Presses the button, waits for the result dialog with the new sale's folio and returns the ticket it opens. */
    private String sale(int button) { return sale(a.findViewById(button)); }
    /**
     * The wait needs both a new server transaction and a folio in the dialog equal to the first
     * new one, so a result dialog left over from an earlier sale is not taken for this one.
     */
    private String sale(View button) {
        int before = server.state().transactions.size();
        button.performClick();
        waitUntil(() -> {
            TextView folio = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.TranResulFolio);
            return folio != null && server.state().transactions.size() > before
                    && folio.getText().toString().equals("Folio:" + server.state().transactions.get(before).folio);
        });
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        result.findViewById(R.id.btnAction).performClick();
        AlertDialog ticket = ShadowAlertDialog.getLatestAlertDialog();
        // The ticket dialog is dismissed first; its views can still be read afterwards.
        ticket.dismiss();
        return ((TextView) ticket.findViewById(R.id.txtTicket)).getText().toString();
    }
}
