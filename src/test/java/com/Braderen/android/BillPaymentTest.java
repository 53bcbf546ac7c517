package com.Braderen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.State;

@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest extends AppHarness {

    @Test
    public void paysABillFromAFastButtonAndShowsTheFolio() {
        Activities a = openBills("tienda", "Tienda123", R.id.DroidServP4Btn);
        typeForm(a, "123456789012", "123456789012", "250");
        next(a);
        // A commission of 12 on 250 makes a total of 262.
        assertEquals("12", text(a, R.id.DroidServCommissionEtx));
        assertEquals("262", text(a, R.id.DroidServTotalEtx));
        // Back from the confirmation step shows the reference confirmation field again.
        a.findViewById(R.id.DroidServBckBtn).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.DroidServReferenceCEtx).getVisibility());
        next(a);

        Dialog result = send(a);
        State.Txn txn = server.state().transactions.get(0);
        // The stored reference is the typed one, and the amount is 250 as a double.
        assertEquals("SRV-DSH|123456789012|250.0", txn.productCode + "|" + txn.reference + "|" + txn.amount);
        assertEquals(label("Folio") + ":" + txn.folio, ((TextView) result.findViewById(R.id.TranResulFolio)).getText().toString());
        // 262 paid, 250 plus 12 commission, leaves 4738 of 5000.
        assertEquals(4738.0, server.state().balance(1001, "00"), 0.001);
        result.dismiss();
        a.findViewById(R.id.DroidServMoreBtn).performClick();
        // More puts the send button back to its Next label for a new payment.
        assertEquals(label("Next"), text(a, R.id.DroidServSndBtn));
    }

    @Test
    public void mismatchedReferenceIsRefusedLocallyAndAServerRefusalShowsItsDescription() {
        Activities a = openBills("super6", "Super123", R.id.DroidServP1Btn);
        // The references differ in their last digit, so Next is refused locally with a toast.
        typeForm(a, "111222333", "111222334", "5000");
        a.findViewById(R.id.DroidServSndBtn).performClick();
        assertEquals(label("error_services_confirmationandref"), ShadowToast.getTextOfLatestToast());
        // After the refusal the form is still on its first step.
        assertEquals(label("Next"), text(a, R.id.DroidServSndBtn));

        ((EditText) a.findViewById(R.id.DroidServReferenceCEtx)).setText("111222333");
        next(a);
        assertEquals("17.1", text(a, R.id.DroidServExchangeRateEtx)); // a US client pays at the USD rate
        Dialog result = send(a);
        // The server's code and description fill the folio field of the result dialog.
        assertEquals("Error #06\nSaldo insuficiente", ((TextView) result.findViewById(R.id.TranResulFolio)).getText().toString());
        assertEquals("Saldo insuficiente", ShadowToast.getTextOfLatestToast());
        // A refusal records no transaction and leaves the balance of 1000 unchanged.
        assertTrue(server.state().transactions.isEmpty());
        assertEquals(1000.0, server.state().balance(2001, "00"), 0.001);

        a.findViewById(R.id.DroidServP7Btn).performClick();
        // Another fast button makes the reference editable again for a new payment.
        assertTrue(a.findViewById(R.id.DroidServReferenceEtx).isEnabled());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHelpImagePansWithTheFingerLeftAfterTheFirstLifts() {
        Activities a = openBills("tienda", "Tienda123", R.id.DroidServP4Btn);
        a.findViewById(R.id.DroidServInfoBtn).performClick();
        View help = dialogWith(R.id.imgViewHelp).findViewById(R.id.imgViewHelp);
        assertTrue(drawn(help).getPixel(5, 160) != Color.WHITE); // the image covers the view
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 100; at[0].y = 100; at[1].x = 200; at[1].y = 200;
        // Two fingers go down, then the pointer-up with no index bits lifts index 0, leaving
        // pointer id 1.
        help.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // The pointer index 1 sits in the shifted bits of ACTION_POINTER_DOWN, adding the second
        // finger.
        help.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        help.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_UP, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        for (at[1].x = 220; at[1].x < 400; at[1].x += 20) // the second finger, alone, drags right
            help.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 1, new MotionEvent.PointerProperties[] {ids[1]},
                    new MotionEvent.PointerCoords[] {at[1]}, 0, 0, 1, 1, 0, 0, 0, 0));
        assertEquals(Color.WHITE, drawn(help).getPixel(5, 160)); // the image's white left margin came into view
    }

    private static Bitmap drawn(View view) {
        // Sized to the laid-out view; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private Activities openBills(String user, String password, int fastButton) {
        Activities a = login(launch(), user, password);
        openTile(a, 1);
        a.findViewById(fastButton).performClick();
        return a;
    }

    private static void typeForm(Activities a, String reference, String confirmation, String amount) {
        ((EditText) a.findViewById(R.id.DroidServReferenceEtx)).setText(reference);
        ((EditText) a.findViewById(R.id.DroidServReferenceCEtx)).setText(confirmation);
        ((EditText) a.findViewById(R.id.DroidServAmountEtx)).setText(amount);
        ((EditText) a.findViewById(R.id.DroidServAmountCEtx)).setText(amount);
    }

    /** Next on the form: waits for the confirmation step. */
    private void next(Activities a) {
        a.findViewById(R.id.DroidServSndBtn).performClick();
        // Waits for both the Send label and a shown total before the step counts as reached.
        waitUntil(() -> text(a, R.id.DroidServSndBtn).equals(label("Send")) && a.findViewById(R.id.DroidServTotalEtx).isShown());
    }

    /** Send on the confirmation step: waits for the result dialog. */
    private static Dialog send(Activities a) {
        a.findViewById(R.id.DroidServSndBtn).performClick();
        // Waits only for the folio view, not for the dialog to be showing as dialogWith does.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.TranResulFolio) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Activities a, int id) {
        // Trimmed, so spaces around the form's values don't affect comparisons.
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }
}
