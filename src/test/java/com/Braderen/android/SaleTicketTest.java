package com.Braderen.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Environment;
import android.widget.EditText;

import com.icegreen.greenmail.util.GreenMailUtil;

import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.State;

/** Issue 6: a sale's ticket, viewed, saved as PNG, sent by SMS and by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class SaleTicketTest extends AppHarness {

    /** Sells a Telcel 20 top-up and opens its ticket from the result dialog. */
    private Dialog sellAndViewTicket() {
        Activities menu = login(launch(), "tienda", "Tienda123");
        // Arguments as they stand; the phone and its confirmation match, so the sale is accepted.
        fillTopUp(menu, 3, 1, "5512345678", "5512345678");
        menu.findViewById(R.id.DroidTaeSndBtn).performClick();
        // The result dialog's action button opens the ticket.
        dialogWith(R.id.TranResulFolio).findViewById(R.id.btnAction).performClick();
        return dialogWith(R.id.txtTicket);
    }

    /** Presses SMS on the ticket, types the phone, presses Send and returns the alert's message. */
    private String sendSms(Dialog ticket, String phone) {
        ticket.findViewById(R.id.btnSendSMS).performClick();
        Dialog sms = dialogWith(R.id.txtSMS);
        ((EditText) sms.findViewById(R.id.txtSMS)).setText(phone);
        sms.findViewById(R.id.btnSMSOk).performClick();
        // The progress dialog is replaced by the result alert when sending ends.
        waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return text(ShadowDialog.getLatestDialog(), android.R.id.message);
    }

    @Test
    public void ticketGoesBySmsToATypedPhoneAndByEmailWithItsPng() throws Exception {
        Dialog ticket = sellAndViewTicket();
        State.Txn sale = server.state().transactions.get(0);
        // The trailing newline keeps a longer number that starts with the same digits from
        // matching.
        assertTrue(text(ticket, R.id.txtTicket).contains("Folio: " + sale.folio + "\n"));

        assertEquals(label("Successful"), sendSms(ticket, "5587654321"));
        State.Sms sms = server.state().smsOutbox.get(0);
        // Phone and folio are joined into one string so a single assert shows both.
        assertEquals("5587654321 " + sale.folio, sms.phone + " " + sms.folio);
        assertTrue(sms.text, sms.text.contains("Folio " + sale.folio));

        ticket.findViewById(R.id.btnSendMail).performClick();
        Dialog email = dialogWith(R.id.txtToEmail);
        ((EditText) email.findViewById(R.id.txtToEmail)).setText("cliente@correo.test");
        email.findViewById(R.id.btnMailOk).performClick();
        // Mail is delivered asynchronously; exactly one message is expected.
        waitUntil(() -> smtp.getReceivedMessages().length == 1);
        MimeMessage mail = smtp.getReceivedMessages()[0];
        assertEquals("cliente@correo.test", mail.getAllRecipients()[0].toString());
        assertEquals(label("Subject"), mail.getSubject());
        // File name is "Ticket_TAE_" plus the folio; the attachment must equal the bytes on disk.
        File png = new File(Environment.getExternalStorageDirectory(), "Ticket_TAE_" + sale.folio + ".png");
        MimeMultipart parts = (MimeMultipart) mail.getContent();
        // Part 0 is the PNG, part 1 the message body.
        assertTrue(parts.getBodyPart(0).getContentType().startsWith("image/png"));
        assertArrayEquals(Files.readAllBytes(png.toPath()), parts.getBodyPart(0).getInputStream().readAllBytes());
        assertEquals(label("MessageBody"), GreenMailUtil.getBody(parts.getBodyPart(1)));
    }

    @Test
    public void anEmailToAnAddressWithoutDomainShowsTheFailure() {
        Dialog ticket = sellAndViewTicket();
        ticket.findViewById(R.id.btnSendMail).performClick();
        Dialog email = dialogWith(R.id.txtToEmail);
        ((EditText) email.findViewById(R.id.txtToEmail)).setText("cliente@");
        email.findViewById(R.id.btnMailOk).performClick();
        waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertEquals(label("Failure"), text(ShadowDialog.getLatestDialog(), android.R.id.message));
        assertEquals(0, smtp.getReceivedMessages().length);
    }

    @Test
    public void smsFailsForAnEmptyPhoneOrAnUnknownFolioAndSaveWritesThePng() {
        Dialog ticket = sellAndViewTicket();
        State.Txn sale = server.state().transactions.get(0);
        // An empty phone fails.
        assertEquals(label("Failure"), sendSms(ticket, ""));
        // With the server's transactions cleared the folio is unknown, so the SMS fails even with
        // a valid phone and nothing is queued.
        server.state().transactions.clear();
        assertEquals(label("Failure"), sendSms(ticket, "5587654321"));
        assertTrue(server.state().smsOutbox.isEmpty());

        ticket.findViewById(R.id.btnSaveTicket).performClick();
        File png = new File(Environment.getExternalStorageDirectory(), "Ticket_TAE_" + sale.folio + ".png");
        // Saving reports the written path in a toast.
        assertEquals(png.getPath(), ShadowToast.getTextOfLatestToast());
        assertTrue(png.length() > 0);
    }

}
