/*
 * Fetches and shows the lottery ticket for a completed sale, identified by the response's provider
 * folio. LotterySaleTask and ReportChildClickListener start it after preparing progressDialog2,
 * which onPreExecute shows. doInBackground downloads a detail ticket and an SMS ticket.
 * onPostExecute dismisses the dialog and opens the result dialog when ticket text was obtained.
 */
package com.SeldeDor.android;

import android.os.AsyncTask;

import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.SMSTicketMethods;
import com.SeldeDor.android.enumerators.SubProductTypes;
import com.SeldeDor.android.enumerators.TicketNames;
import com.lordevex.wsMobile.WsMobileClient;
import com.lordevex.wsMobile.MapsItems.JsonEntryReader;
import com.lordevex.wsMobile.responses.TransactionResponse;

final class MelateTicketTask extends AsyncTask {

    public MelateTicketTask(com.SeldeDor.android.Activities activities, TransactionResponse transactionResponse)
    {
        super();
        activity = activities;
        response = transactionResponse;
        ticketDialogOnly = false;
    }

    /**
     * Same effect as the two-argument constructor; the byte only gives a separate signature, used
     * by ReportChildClickListener.
     */
    public MelateTicketTask(com.SeldeDor.android.Activities activities, TransactionResponse transactionResponse, byte unused)
    {
        super();
        activity = activities;
        response = transactionResponse;
        ticketDialogOnly = false;
    }

    protected final Object doInBackground(Object params[])
    {
        publishProgress(new Integer[] {
                0
        });
        Boolean success;
        // Without a network, ticketText becomes Labels.Empty, which onPostExecute treats as
        // nothing to show.
        if (!DeviceUtils.isNetworkAvailable(activity.context))
        {
            ticketText = Labels.Empty.getValue();
            publishProgress(new Integer[] {
                    100
            });
            success = false;
        } else
        {
            // Replaces activity.wsClient with a client built from the configured URLs on each run.
            activity.wsClient = new WsMobileClient(activity.context, activity.appConfig.configurations.getURL_WCF(), activity.appConfig.configurations.getURL_HOST(), activity.appConfig.configurations.getURL_REST());
            // Both calls use the same client, folio and language and differ only in ticket name;
            // the folio must parse as a long or parseLong throws.
            ticketDetails = activity.wsClient.getTicket(SMSTicketMethods.getMelateTicketSMS, Activities.getLoginResponse().clientId, Long.parseLong(response.getProviderFolio()), TicketNames.MELATE, Activities.getLoginResponse().languageId, SubProductTypes.Loteria.getValue());
            smsTicket = activity.wsClient.getTicket(SMSTicketMethods.getMelateTicketSMS, Activities.getLoginResponse().clientId, Long.parseLong(response.getProviderFolio()), TicketNames.SMSMelate, Activities.getLoginResponse().languageId, SubProductTypes.Loteria.getValue());
            // ticketText takes the key of the detail reader; the SMS reader is passed on whole to
            // the dialog.
            ticketText = ticketDetails.getKey();
            publishProgress(new Integer[] {
                    100
            });
            success = true;
        }
        // onPostExecute does not read this value; it checks ticketText instead.
        return success;
    }

    protected final void onCancelled()
    {
        activity.progressDialog2.dismiss();
        cancel(true);
    }

    protected final void onPostExecute(Object result)
    {
        onCancelled();
        // An empty ticketText, as set when there is no network, ends the task quietly once the
        // dialog is closed.
        if (!Labels.Empty.getValue().equals(ticketText))
        {
            String ticketName;
            String message;
            activity.textBuilder = new StringBuilder();
            activity.textBuilder.append(Labels.Folio.getValue());
            activity.textBuilder.append(Labels.Colon.getValue());
            activity.textBuilder.append(response.getProviderFolio());
            // Name for the ticket; folio 12345 gives "Ticket_Melate_12345".
            StringBuilder stringbuilder = new StringBuilder();
            stringbuilder.append("Ticket_Melate_");
            stringbuilder.append(response.getProviderFolio());
            ticketName = stringbuilder.toString();
            // ticketDialogOnly is always false in both constructors, so the else branch never runs from
            // this class.
            if (!ticketDialogOnly)
            {
                message = activity.textBuilder.toString();
                activity.showResultDialog(Labels.SuccessfulTrans.getValue(), message, ticketText.toString(), ticketName, Long.parseLong(response.getProviderFolio()), Labels.Empty.getValue(), SubProductTypes.Loteria.getValue(), smsTicket);
            } else
            {
                activity.showTicketDialog(ticketText, ticketName, Long.parseLong(response.getProviderFolio()), Labels.Empty.getValue(), SubProductTypes.Loteria.getValue(), smsTicket);
            }
        }
    }

    protected final void onPreExecute()
    {
        // Expects the caller to have created progressDialog2; only the cancel listener, progress
        // and visibility are set here.
        activity.progressDialog2.setOnCancelListener(new MelateCancelListener(this));
        activity.progressDialog2.setProgress(0);
        activity.progressDialog2.show();
    }

    protected final void onProgressUpdate(Object params[])
    {
        activity.progressDialog2.setProgress(((Integer[]) params)[0]);
    }

    final com.SeldeDor.android.Activities activity;
    JsonEntryReader smsTicket;
    String ticketText;
    JsonEntryReader ticketDetails;
    TransactionResponse response;
    /**
     * When true, showTicketDialog is used instead of showResultDialog.
     */
    boolean ticketDialogOnly;
}
