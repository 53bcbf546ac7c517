package com.Braderen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.SeldeDor.android.enumerators.SMSTicketMethods;
import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.TicketNames;
import com.lordevex.wsMobile.WsMobileClient;
import com.lordevex.wsMobile.requests.billPaymentRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Ticket recovery and balance transfers, both from the other-services screen (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class TicketRecoveryAndTransfersTest extends AppHarness {

    @Test
    public void ticketRecoveryShowsTheSaleTicketAgainForItsFolio() {
        Activities menu = login(launch(), "tienda", "Tienda123");
        long folio = topUp("tienda", "Tienda123", "TEL50", 50, "5512345678");
        // The expected ticket is fetched straight from the server with the client, using these
        // arguments as they stand.
        String saleTicket = new WsMobileClient(RuntimeEnvironment.getApplication(), server.jsonUrl(), "127.0.0.1", server.soapUrl())
                .getTicket(SMSTicketMethods.getTopUpTicketSMS, 1001, folio, TicketNames.TopUp, 1, 1).getKey();
        openTile(menu, 4);
        menu.findViewById(R.id.DroidTicketRecover).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        Spinner spinner = types.findViewById(R.id.DroidReportProductTSpn);
        // Switching away and back checks that the list follows the final choice.
        spinner.setSelection(1); // bill payments: none today
        waitUntil(() -> true);
        spinner.setSelection(0); // top-ups
        waitUntil(() -> true);
        types.findViewById(R.id.DroidReportOkBtn).performClick();
        waitForTask();
        waitUntil(() -> true);
        ExpandableListView list = menu.findViewById(R.id.DroidTicketList);
        // Group "store amount folio", then a child row "Folio|folio".
        assertEquals("Tienda Central 50 " + folio + "|Folio|" + folio + "|", texts(list));

        // Child 1 is the folio row.
        list.performItemClick(list.getChildAt(1), 1, 0); // tap the folio
        // Waits for the result dialog, which opens the ticket through its action button.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnAction) != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnAction).performClick();
        TextView ticket = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txtTicket);
        // The recovered ticket must match the directly fetched text exactly.
        assertEquals(saleTicket, ticket.getText().toString());
        assertTrue(saleTicket.contains("Folio: " + folio));
    }

    /** Lists today's sales of the type for ticket recovery, then the server goes away and the folio is tapped. */
    private String recoverWithTheServerGone(Activities menu, String type) {
        openTile(menu, 4);
        menu.findViewById(R.id.DroidTicketRecover).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        Spinner spinner = types.findViewById(R.id.DroidReportProductTSpn);
        for (int i = 0; i < spinner.getCount(); i++) if (spinner.getItemAtPosition(i).equals(type)) spinner.setSelection(i);
        waitUntil(() -> true);
        types.findViewById(R.id.DroidReportOkBtn).performClick();
        waitForTask();
        waitUntil(() -> true);
        // Stopped only after listing, so the list loads and the ticket fetch is the request that
        // fails.
        server.stop();
        ExpandableListView list = menu.findViewById(R.id.DroidTicketList);
        // Child 1 is the folio row of the first sale.
        list.performItemClick(list.getChildAt(1), 1, 0);
        waitForTask();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aDataPackageTicketThatCannotBeFetchedShowsTheInternalError() {
        Activities menu = login(launch(), "tienda", "Tienda123");
        // A data-package sale, listed under the MobileData type.
        topUp("tienda", "Tienda123", "TELD50", 50, "5512345678");
        // This error comes from Labels.Internal_Error, not from the ReportInternalError server
        // label.
        assertEquals(Labels.Internal_Error.getValue(), recoverWithTheServerGone(menu, label("MobileData")));
    }

    @Test
    public void aBillTicketThatCannotBeFetchedShowsTheInternalError() {
        Activities menu = login(launch(), "tienda", "Tienda123");
        billPaymentRequest bill = new billPaymentRequest();
        bill.setUserLogin("tienda");
        bill.setUserPassword("Tienda123");
        bill.setProductCode("SRV-TMX");
        bill.setReference("5512345678");
        bill.setProductAmount(300);
        // The bill is paid directly through the client so it is listed before the screen opens.
        new WsMobileClient(RuntimeEnvironment.getApplication(), server.jsonUrl(), "127.0.0.1", server.soapUrl()).billPaymentSale(bill);
        assertEquals(Labels.Internal_Error.getValue(), recoverWithTheServerGone(menu, label("ReportBillPayment")));
    }

    @Test
    public void ticketRecoveryTheServerCannotAnswerShowsTheInternalError() {
        Activities menu = login(launch(), "tienda", "Tienda123");
        openTile(menu, 4);
        menu.findViewById(R.id.DroidTicketRecover).performClick();
        server.stop(); // the web service goes down
        // OK is pressed with the default type after the server is gone.
        ShadowDialog.getLatestDialog().findViewById(R.id.DroidReportOkBtn).performClick();
        waitForTask();
        assertEquals(label("ReportInternalError"), ShadowToast.getTextOfLatestToast());
    }

    /** Searches children by the text, types the amount into the first row and presses Send. */
    private static String transfer(Activities menu, String search, String amount) {
        ((EditText) menu.findViewById(R.id.txtSearchClient)).setText(search);
        menu.findViewById(R.id.btnTransfersClientSearch).performClick();
        waitForTask();
        waitUntil(() -> true);
        ((EditText) menu.findViewById(R.id.transfersExpandableList).findViewById(R.id.txtAmountToTransfer)).setText(amount);
        menu.findViewById(R.id.DroidTransferSndBtn).performClick();
        String[] results = new String[1];
        // Per-child result lines read "alias\t\tstatus\n"; waiting for a tab skips alerts shown
        // before the result.
        waitUntil(() -> (results[0] = String.valueOf(((TextView) ShadowAlertDialog.getLatestAlertDialog()
                .findViewById(android.R.id.message)).getText())).contains("\t"));
        return results[0];
    }

    @Test
    public void aTransferMovesTheAmountFromTheParentToTheChildFoundByPartOfItsAlias() {
        Activities menu = login(launch(), "tienda", "Tienda123");
        openTile(menu, 4);
        menu.findViewById(R.id.BtnTraspasos).performClick();
        // Send stays disabled until a search has listed children.
        assertFalse(menu.findViewById(R.id.DroidTransferSndBtn).isEnabled());
        assertEquals("Kiosco Norte\t\tExitoso\n", transfer(menu, "Norte", "50"));
        // Parent 5000 − 50 = 4950; child 300 + 50 = 350.
        assertEquals(4950.0, server.state().balance(1001, "00"), 0);
        assertEquals(350.0, server.state().balance(1002, "00"), 0);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // After the dialog is dismissed the list reloads with the child's new balance.
        waitUntil(() -> texts(menu.findViewById(R.id.transfersExpandableList)).contains("|350|")); // balances reloaded
    }

    @Test
    public void aShortSearchIsRefusedAndAnAmountAboveTheParentBalanceFails() {
        Activities menu = login(launch(), "tienda", "Tienda123");
        openTile(menu, 4);
        menu.findViewById(R.id.BtnTraspasos).performClick();
        ((EditText) menu.findViewById(R.id.txtSearchClient)).setText("Nort");
        menu.findViewById(R.id.btnTransfersClientSearch).performClick();
        waitUntil(() -> true);
        assertEquals("Escribe al menos 5 caracteres", ShadowToast.getTextOfLatestToast());
        // A refused search leaves no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", texts(menu.findViewById(R.id.transfersExpandableList)));

        // 5000.5 is 0.5 above the parent's 5000, so the transfer fails and both balances stay
        // unchanged.
        assertEquals("Kiosco Norte\t\tFallido\n", transfer(menu, "Norte", "5000.5"));
        assertEquals(5000.0, server.state().balance(1001, "00"), 0);
        assertEquals(300.0, server.state().balance(1002, "00"), 0);
    }
}
