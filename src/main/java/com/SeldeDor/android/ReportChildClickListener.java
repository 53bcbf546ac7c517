/*
 * Opens the ticket for a transaction tapped in the report list. It reads the tapped child's folio
 * from its TransactionsReportTask's adapter and wraps it in a TransactionResponse. It then
 * prepares a spinner as progressDialog2 and starts the ticket task matching the report's
 * productTypeId.
 */
package com.SeldeDor.android;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ExpandableListView;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.responses.TransactionResponse;

import java.util.Iterator;
import java.util.Map;

final class ReportChildClickListener
    implements ExpandableListView.OnChildClickListener
{


    ReportChildClickListener(TransactionsReportTask transactionsreporttask)
    {
        parent = transactionsreporttask;
    }

    final TransactionsReportTask parent;

    public final boolean onChildClick(ExpandableListView expandablelistview, View view, int groupPosition, int childPosition, 
            long id)
    {
        // Each child is a one-entry map from Labels.Folio to the folio, built in
        // TransactionsReportTask.onPostExecute.
        Map map = (Map)parent.adapter.getChild(groupPosition, childPosition);
        if (map != null && !map.isEmpty())
        {
            Iterator iterator = map.entrySet().iterator();
            if (iterator.hasNext())
            {
                // Only the first entry is read; its value must be a String, since it is cast to
                // both CharSequence and String.
                Map.Entry entry = (Map.Entry)iterator.next();
                parent.activity.showMessage((CharSequence)entry.getValue());
                // The ticket task gets a response holding only the folio; MelateTicketTask, for
                // one, reads nothing else from it.
                TransactionResponse transactionresponse = new TransactionResponse();
                transactionresponse.setProviderFolio((String)entry.getValue());
                // The new dialog replaces progressDialog2 so the started task's onPreExecute shows
                // it; for a productTypeId with no branch below it is never shown.
                parent.activity.progressDialog2 = new ProgressDialog(parent.context);
                parent.activity.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                parent.activity.progressDialog2.setMessage(Labels.Processing.getValue());
                parent.activity.progressDialog2.setCancelable(false);
                parent.activity.progressDialog2.setMax(150);
                // The checks are separate ifs on distinct values, so at most one task starts.
                // Values 1, 2, 5 and 6 get their own task classes, while 4, 8, 11, 13, 14 and 18
                // use ActivityRequestTask with a ticket name, e.g. 8 gives "ToditoTicket".
                if (parent.productTypeId == 1)
                {
                    (new TicketSmsTask2(parent.activity, transactionresponse, (byte) 0)).execute(new Void[0]);
                }
                if (parent.productTypeId == 2)
                {
                    (new TicketSmsTask(parent.activity, transactionresponse, (byte) 0)).execute(new Void[0]);
                }
                if (parent.productTypeId == 5)
                {
                    (new TeleviaTask(parent.activity, transactionresponse, (byte) 0)).execute(new Void[0]);
                }
                if (parent.productTypeId == 4)
                {
                    (new ActivityRequestTask(parent.activity, transactionresponse, parent.activity.ticketList, "BonitaCardTicket")).execute(new Void[0]);
                }
                if (parent.productTypeId == 6)
                {
                    (new MelateTicketTask(parent.activity, transactionresponse, (byte) 0)).execute(new Void[0]);
                }
                if (parent.productTypeId == 8)
                {
                    (new ActivityRequestTask(parent.activity, transactionresponse, parent.activity.ticketList, "ToditoTicket")).execute(new Void[0]);
                }
                if (parent.productTypeId == 13)
                {
                    (new ActivityRequestTask(parent.activity, transactionresponse, parent.activity.ticketList, "AmericanAssistTicket")).execute(new Void[0]);
                }
                if (parent.productTypeId == 11)
                {
                    (new ActivityRequestTask(parent.activity, transactionresponse, parent.activity.ticketList, "PoniPinTicket")).execute(new Void[0]);
                }
                if (parent.productTypeId == 14)
                {
                    (new ActivityRequestTask(parent.activity, transactionresponse, parent.activity.ticketList, "ZuggyTicket")).execute(new Void[0]);
                }
                if (parent.productTypeId == 18)
                {
                    (new ActivityRequestTask(parent.activity, transactionresponse, parent.activity.ticketList, "MobileDataTicket")).execute(new Void[0]);
                }
            }
        }
        // Returning false reports the click as not consumed.
        return false;
    }
}
