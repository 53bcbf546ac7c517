/*
 * Loads a transactions report for a date range and subproduct type, then fills the activity's
 * ticketList with one expandable group per transaction. onPreExecute shows progressDialog2 with a
 * ReportCancelListener. loadReport fetches the report in the background and records any problem in
 * errorMessage. onPostExecute shows that message, builds groupNames and itemsByGroup, installs a
 * ReportAdapter and the Report listeners, expands every group and dismisses the dialog. The
 * listeners keep this task so they can read its adapter, activity, context and productTypeId.
 */
package com.SeldeDor.android;

import android.content.Context;
import android.os.AsyncTask;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.WsMobileClient;
import com.lordevex.wsMobile.requests.TransactionsReportRequest;
import com.lordevex.wsMobile.responses.TransactionsReport;
import com.lordevex.wsMobile.responses.TransactionsReportItem;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class TransactionsReportTask extends AsyncTask {

    public TransactionsReportTask(com.SeldeDor.android.Activities activities, String startDate, String endDate, Context context, int subproductType)
    {
        super();
        itemsByGroup = new HashMap<>();
        groupNames = new ArrayList<>();
        productTypeId = 0;
        activity = activities;
        this.context = context;
        this.startDate = startDate;
        this.endDate = endDate;
        // The subproduct type drives the report request and, in ReportChildClickListener, which
        // ticket task a tap starts.
        productTypeId = subproductType;
    }

    /**
     * No network gives Error_Connection and false. Otherwise the result is true even when
     * errorMessage was set, since onPostExecute ignores the result and decides from errorMessage
     * and report.
     */
    private Boolean loadReport()
    {
        Boolean success;
        try
        {
            publishProgress(new Integer[] {
                    0
            });
            if (!DeviceUtils.isNetworkAvailable(context))
            {
                publishProgress(new Integer[] {
                        100
                });
                errorMessage = Labels.Error_Connection.getValue();
                success = false;
            } else
            {
                try
                {
                    TransactionsReportRequest request = new TransactionsReportRequest();
                    request.setStartDate(startDate);
                    request.setEndDate(endDate);
                    // Product type comes from configuration text; a non-numeric value lands in the
                    // NumberFormatException catch and sets ErrorProductType.
                    request.setPT_id(Integer.parseInt(activity.appConfig.configurations.getProduct_Type()));
                    request.setSPT_id(productTypeId);
                    // The login's parentId is sent as the client and its clientId as the child.
                    request.setClient_id(Activities.getLoginResponse().parentId);
                    request.setChild_id(Activities.getLoginResponse().clientId);
                    activity.wsClient = new WsMobileClient(context, activity.appConfig.configurations.getURL_WCF(), activity.appConfig.configurations.getURL_HOST(), activity.appConfig.configurations.getURL_REST());
                    // The client returns null when the call fails.
                    report = activity.wsClient.getTransactionsReport(request);
                    if (report == null)
                    {
                        errorMessage = Labels.ReportInternalError.getValue();
                    }
                }
                catch (NumberFormatException ex)
                {
                    errorMessage = Labels.ErrorProductType.getValue();
                }
                catch (Exception exception)
                {
                    errorMessage = Labels.ReportInternalError.getValue();
                }
                publishProgress(new Integer[] {
                        100
                });
                success = true;
            }
        }
        catch (Exception exception)
        {
            publishProgress(new Integer[] {
                    100
            });
            success = false;
        }
        return success;
    }

    protected final Object doInBackground(Object params[])
    {
        return loadReport();
    }

    protected final void onCancelled()
    {
        activity.progressDialog2.dismiss();
        cancel(true);
    }

    protected final void onPostExecute(Object result)
    {
        try
        {
            // The error is shown first, but the list is still rebuilt, and it is empty when report
            // is null.
            if (errorMessage != null)
            {
                activity.showMessage(errorMessage);
            }
            NumberFormat nf = NumberFormat.getInstance(Locale.US);
            if (report != null && report.getResponse() != null && !report.getResponse().isEmpty())
            {
                for (Iterator iterator = report.getResponse().iterator(); iterator.hasNext();)
                {
                    TransactionsReportItem item = (TransactionsReportItem)iterator.next();
                    Map map = new HashMap<>();
                    List<Map<String, String>> list = new ArrayList<>();
                    // Each group gets a single child: a one-entry map from Labels.Folio to the
                    // folio, which ReportChildClickListener reads back.
                    map.put(Labels.Folio.getValue(), item.getFolio());
                    list.add(map);
                    // The group label, which is also the map key, joins name, Blank_Space,
                    // formatted value, Blank_Space, folio, New_Line and the item's hashCode.
                    StringBuilder stringbuilder = new StringBuilder();
                    stringbuilder.append(item.getName());
                    stringbuilder.append(Labels.Blank_Space.getValue());
                    // Values are formatted with US grouping, so 1234.5 becomes "1,234.5". A
                    // non-numeric value throws, and the catch below shows ReportInternalError.
                    stringbuilder.append(nf.format(Double.parseDouble(item.getValue())));
                    stringbuilder.append(Labels.Blank_Space.getValue());
                    stringbuilder.append(item.getFolio());
                    stringbuilder.append(Labels.New_Line.getValue());
                    stringbuilder.append(item.hashCode());
                    // A repeated label would keep two entries in groupNames but only the later
                    // list in itemsByGroup.
                    itemsByGroup.put(stringbuilder.toString(), list);
                    groupNames.add(stringbuilder.toString());
                }

            }
            // Built after the loop so it receives the finished lists; setting it replaces whatever
            // the list showed before.
            adapter = new ReportAdapter(context, groupNames, itemsByGroup, activity.resourceIds);
            activity.ticketList.setAdapter(adapter);
            activity.ticketList.setGroupIndicator(null);
            // Each listener receives this task, so child clicks can reach adapter, activity and
            // productTypeId.
            activity.ticketList.setOnGroupClickListener(new ReportGroupClickListener(this));
            activity.ticketList.setOnGroupExpandListener(new ReportGroupExpandListener(this));
            activity.ticketList.setOnGroupCollapseListener(new ReportGroupCollapseListener(this));
            activity.ticketList.setOnChildClickListener(new ReportChildClickListener(this));
            // Expands every group from 0 to getGroupCount() minus one; with no groups the loop
            // exits at once.
            int i = 0;
            do
            {
                if (i >= adapter.getGroupCount())
                {
                    break;
                }
                activity.ticketList.expandGroup(i);
                i++;
            } while (true);
        }
        catch (Exception exception)
        {
            // Any failure while building or wiring the list shows ReportInternalError instead.
            activity.showMessage(Labels.ReportInternalError.getValue());
        }
        // Dismisses the dialog on every path, after the list is set up or the error is shown.
        onCancelled();
    }

    protected final void onPreExecute()
    {
        // progressDialog2 must exist beforehand; it gets a ReportCancelListener and progress 0,
        // and is then shown.
        activity.progressDialog2.setOnCancelListener(new ReportCancelListener(this));
        activity.progressDialog2.setProgress(0);
        activity.progressDialog2.show();
    }

    protected final void onProgressUpdate(Object params[])
    {
        activity.progressDialog2.setProgress(((Integer[]) params)[0]);
    }

    Context context;
    private String startDate;
    private String endDate;
    /**
     * Group labels in report order, passed to ReportAdapter with itemsByGroup.
     */
    List<String> groupNames;
    /**
     * Maps each group label to its child list of folio maps.
     */
    Map<String, List<Map<String, String>>> itemsByGroup;
    ReportAdapter adapter;
    final com.SeldeDor.android.Activities activity;
    /**
     * Set by loadReport when something went wrong; null means there is no error to show.
     */
    String errorMessage;
    private TransactionsReport report;
    int productTypeId;
}
