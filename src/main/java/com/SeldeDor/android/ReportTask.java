/*
 * Runs one report request off the main thread and turns its response into the groups and rows of
 * an expandable list on the hosting activity. The constructor fixes the report kind, date range
 * and subproduct type. onPreExecute shows the activity's progress dialog, and doInBackground calls
 * runReport, which checks the network, builds the matching request from login and app
 * configuration data, and stores the one response in its own field or an error text in
 * errorMessage. onPostExecute then reads whichever response field is set, writes group keys into
 * groupKeys in display order and child rows into adapterData under the same keys, and hands both
 * to a ReportAdapter. The progress dialog is dismissed at the end whether or not building the list
 * succeeded.
 */
package com.SeldeDor.android;

import android.content.Context;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.SeldeDor.android.enumerators.BalanceTickets;
import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.WCF_methods;
import com.lordevex.wsMobile.WsMobileClient;
import com.lordevex.wsMobile.MapsItems.BalanceBrands;
import com.lordevex.wsMobile.MapsItems.ProductsDicValue;
import com.lordevex.wsMobile.requests.CurrentBalanceReportRequest;
import com.lordevex.wsMobile.requests.ReportTodayRequest;
import com.lordevex.wsMobile.requests.SalesReportRequest;
import com.lordevex.wsMobile.requests.TransactionsReportRequest;
import com.lordevex.wsMobile.requests.TransfersReportRequest;
import com.lordevex.wsMobile.responses.CurrentBalanceItem;
import com.lordevex.wsMobile.responses.GetApplicativeConfigurationsResult;
import com.lordevex.wsMobile.responses.SalesReport;
import com.lordevex.wsMobile.responses.SalesReportItem;
import com.lordevex.wsMobile.responses.TransactionsReport;
import com.lordevex.wsMobile.responses.TransactionsReportItem;
import com.lordevex.wsMobile.responses.TransfersReportItem;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/*This class it use to load all the information of every Report */
final class ReportTask extends AsyncTask {

	/**
	 * Hosting activity. This task uses its progress dialog, report list, app configuration and
	 * resource ids, and replaces its wsClient on every request.
	 */
	final Activities activity;
	private Context context;

	/**
	 * Child rows for each group key, where each row is a list of one-entry maps from a label to
	 * its formatted value. It is filled only in onPostExecute, and putting a key a second time
	 * keeps only the later rows.
	 */
	Map<String,List<Map<String,String>>> adapterData=new HashMap();
	/**
	 * Group keys in the order they are shown, which the HashMap above does not keep. Every key
	 * added here is also put into adapterData.
	 */
	List <String> groupKeys=new ArrayList();
	/**
	 * Subproduct type sent with the transactions and today's report requests. It stays 0 unless
	 * the second constructor sets it.
	 */
	int subproductType=0;
	
	//Request
	private String startDate,endDate;
	
	//Responses
	private SalesReport salesReport;
	private TransactionsReport transactionsReport;
	private Map<String,List<TransfersReportItem>> transfersItems;
	private Map<String, List<CurrentBalanceItem>> balanceItems;
	private String todayReport;
	
	/**
	 * Set by the network check, by a request that throws, or by the final all-null check in
	 * runReport. onPostExecute shows it before building whatever list it can.
	 */
	private String errorMessage;
	/**
	 * Selects the single request runReport makes, so each task sets at most one of the response
	 * fields above and onPostExecute fills at most one section.
	 */
	private WCF_methods reportMethod;

	/**
	 * Leaves subproductType at 0, which the transactions and today's requests then send.
	 */
	public ReportTask(Activities activities,
			String _startDate, String _endDate,
			WCF_methods methodReport,Context context) {
		this.activity = activities;
		this.context=context;
		this.startDate = _startDate;
		this.endDate = _endDate;
		this.reportMethod = methodReport;
	}

	public ReportTask(Activities activities,
			String _startDate, String _endDate,
			WCF_methods methodReport,Context context,int subproductType) {
		this.activity = activities;
		this.context=context;
		this.startDate = _startDate;
		this.endDate = _endDate;
		this.reportMethod = methodReport;
		this.subproductType=subproductType;
	}

	@Override
	protected final void onPreExecute() {
		
		// The cancel listener receives this task. The progress starts at 0 before runReport
		// publishes its own 0 and 100.
		this.activity.progressDialog2.setOnCancelListener(new ListCancelListener(this));
		this.activity.progressDialog2.setProgress(0);
		this.activity.progressDialog2.show();
	}
	
	@Override
	protected final void onPostExecute(Object result) {

		try {
			// A failed request leaves its report field null, so the list below is emptied and the
			// stored error is shown.
			if (this.errorMessage != null) {
				activity.showMessage(this.errorMessage);
			}
			// 0 for a display under 1200 pixels tall and 1 otherwise. A value of 0 gives
			// transactions and transfers keys fewer columns. Example: a 720x1280 display reports
			// 1280, so it gets 1.
			Integer screenSize=0;
			Display display = ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			// API 13 and below read getHeight, and newer versions read getRealSize into a Point.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2)
		    {
				if(display.getHeight()<1200){
					screenSize=0;
				}else{
					screenSize=1;
				}
		    }
			else
			{
				Point size = new Point();
				display.getRealSize(size);
				if(size.y<1200){
					screenSize=0;
				}else{
					screenSize=1;
				}
			}	
			
			// Decides at the end whether every group is expanded. The balance and today sections
			// leave it false, and each sales, transactions or transfers row sets it true.
			Boolean hideTreeViewIcon=false;
			
			// US format uses comma grouping and a dot decimal, with at most three fraction digits,
			// so "1234.5678" shows as "1,234.568". A null or non-numeric amount throws, lands in
			// the catch below and skips setAdapter.
			NumberFormat nf = NumberFormat.getInstance(Locale.US);
			
			if (balanceItems != null && !balanceItems.values().isEmpty()) {
				
				// Each map key is a brand code. Every non-null item under it becomes its own group
				// with nine rows.
				for (Map.Entry<String, List<CurrentBalanceItem>> entry : balanceItems.entrySet()) {
					for (CurrentBalanceItem bi : entry.getValue()) {
						if(bi!=null){
							
							Map<String,String> header=new HashMap<String, String>();
							List<Map<String,String>> bits=new ArrayList<Map<String,String>>();
							
							// Keys that are empty or "00" carry no brand, so the alias is left
							// unchanged. Otherwise the first dictionary entry whose brand code
							// matches, ignoring case, adds its brand name once, even when the
							// code is in several dictionary lists.
							if(!entry.getKey().equals(Labels.Empty.getValue()) && !(entry.getKey().equals("00"))){
								dictionary: for (Map.Entry<Integer, List<ProductsDicValue>> en : Activities.getProductsDictionary().entrySet()) {
									for (ProductsDicValue pdv : en.getValue()) {
										if(pdv.getBrand_Code().toLowerCase().equals(entry.getKey().toLowerCase())){
											bi.setClient_Alias(bi.getClient_Alias()+Labels.Blank_Space.getValue()+pdv.getBrand_Name());
											break dictionary;
										}
									}
								}
							}
		
							// The alias row is read after the brand name is appended above, so it
							// shows the extended alias.
							Map<String,String> data1=new HashMap<String, String>();
							data1.put(Labels.ClientAlias.getValue(),bi.getClient_Alias());
							bits.add(data1);
							
							data1=new HashMap<String, String>();
							 String formatNum = nf.format(Double.parseDouble(bi.getBalance_Current()));
							data1.put(Labels.Balance.getValue(),formatNum);
							bits.add(data1);
							
							data1=new HashMap<String, String>();
							data1.put(Labels.BalanceDate.getValue(),bi.getBalance_Date());
							bits.add(data1);
							
							data1=new HashMap<String, String>();
							formatNum = nf.format(Double.parseDouble(bi.getBalance_Nominal_Sale()));
							data1.put(Labels.Nominal_Sale.getValue(),formatNum);
							bits.add(data1);
							
							data1=new HashMap<String, String>();
							formatNum = nf.format(Double.parseDouble(bi.getBalance_Discount_Sale()));
							data1.put(Labels.Discount_Sale.getValue(),formatNum);
							bits.add(data1);
							
							data1=new HashMap<String, String>();
							formatNum = nf.format(Double.parseDouble(bi.getBalance_Transfer_In()));
							data1.put(Labels.Transfer_In.getValue(),formatNum);
							bits.add(data1);
							
							data1=new HashMap<String, String>();
							formatNum = nf.format(Double.parseDouble(bi.getBalance_Transfer_Out()));
							data1.put(Labels.Transfer_Out.getValue(),formatNum);
							bits.add(data1);
							
							data1=new HashMap<String, String>();
							formatNum = nf.format(Double.parseDouble(bi.getBalance_Child_Earnings()));
							data1.put(Labels.Child_Earnings.getValue(),formatNum);
							bits.add(data1);
							
							data1=new HashMap<String, String>();
							formatNum = nf.format(Double.parseDouble(bi.getBalance_Acumulated_Child_Earnings()));
							data1.put(Labels.Charges_Transaction.getValue(),formatNum);
							bits.add(data1);
						
							/*Simple hack to allow same group headers and show them*/
							this.adapterData.put(bi.getClient_Alias()+Labels.New_Line.getValue()+""+"¤"+bi.hashCode(), bits);
							// Uses the same string as the put above so the group and its rows stay
							// paired. The hash suffix keeps two items with equal aliases apart.
							this.groupKeys.add(bi.getClient_Alias()+Labels.New_Line.getValue()+""+"¤"+bi.hashCode());
						}
					}
					// Set back to false after each brand entry, so this section always leaves the
					// groups to be expanded.
					hideTreeViewIcon=false;
				}
			}

			// A header group with no rows goes first. Its key is the column labels joined by tabs.
			if (salesReport != null
					&& salesReport.getResponse() != null
					&& !salesReport.getResponse().isEmpty()) {
				
				StringBuilder stb = new StringBuilder();
				
				stb.append(Labels.ClientAlias.getValue());
				stb.append("\t");
				stb.append(Labels.BrandName.getValue());
				stb.append("\t");
				stb.append(Labels.Amount.getValue());
				stb.append(Labels.New_Line.getValue());
				stb.append("¤");
				// StringBuilder keeps Object's identity hash, so this suffix differs per builder
				// object and not per text.
				stb.append(stb.hashCode());
				
				
				
				this.adapterData.put(stb.toString(), new ArrayList<Map<String,String>>());
				
				this.groupKeys.add(stb.toString());
				
				// Each sale becomes a group with three child rows. Its key is the tab-separated
				// alias, brand and formatted amount plus the item's hash code.
				for (SalesReportItem sri : this.salesReport.getResponse()) {
					Map<String, String> data = new HashMap<String, String>();
					List<Map<String, String>> bits = new ArrayList<Map<String, String>>();
					data.put(Labels.ClientAlias.getValue(),
							sri.getClient_alias());
					bits.add(data);
					data = new HashMap<String, String>();
					data.put(Labels.BrandName.getValue(), sri.getBrand_Name());
					bits.add(data);
					data = new HashMap<String, String>();
					String formatNum = nf.format(Double.parseDouble(sri.getAmount()));
					data.put(Labels.Amount.getValue(), formatNum);
					bits.add(data);
					
					stb=new StringBuilder();
					
					stb.append(sri.getClient_alias());
					stb.append("\t");
					stb.append(sri.getBrand_Name());
					stb.append("\t");
					stb.append(nf.format(Double.parseDouble(sri.getAmount())));
					stb.append(Labels.New_Line.getValue());
					stb.append(sri.hashCode());
					
					
					
					this.adapterData.put(stb.toString(), bits);
					
					this.groupKeys.add(stb.toString());
					
					hideTreeViewIcon=true;
				}
				
			}

			if (transactionsReport != null
					&& transactionsReport.getResponse() != null
					&& !transactionsReport.getResponse().isEmpty()) {
				
				StringBuilder stb=new StringBuilder();
				
				// Small screens get four columns: name, phone or reference, brand or product, and
				// value. Large screens add sale point, folio and date.
				if(screenSize==0){
					stb.append(Labels.ClientName.getValue());
					stb.append("\t");
					// Only the first item decides. A non-null phone selects the phone column for
					// every row and otherwise the reference column. Brand versus product is chosen
					// the same way below.
					if(this.transactionsReport.getResponse().get(0).getPhone()!=null){
						//Celular
						stb.append(Labels.Phone.getValue());
					}else{
						//Referencia
						stb.append(Labels.Reference.getValue());
					}
					stb.append("\t");
					if(this.transactionsReport.getResponse().get(0).getBrand()!=null){
						//Compañia
						stb.append(Labels.Brand.getValue());
					}else{
						//Producto
						stb.append(Labels.Product.getValue());
					}
					stb.append("\t");
					stb.append(Labels.Value.getValue());
					stb.append(Labels.New_Line.getValue());
					stb.append("¤");
					stb.append(stb.hashCode());
				}else{
					stb.append(Labels.SalePoint.getValue());
					stb.append("\t");
					stb.append(Labels.ClientName.getValue());
					stb.append("\t");
					stb.append(Labels.Folio.getValue());
					stb.append("\t");
					if(this.transactionsReport.getResponse().get(0).getPhone()!=null){
						//Celular
						stb.append(Labels.Phone.getValue());
					}else{
						//Referencia
						stb.append(Labels.Reference.getValue());
					}
					stb.append("\t");
					if(this.transactionsReport.getResponse().get(0).getBrand()!=null){
						//Compañia
						stb.append(Labels.Brand.getValue());
					}else{
						//Producto
						stb.append(Labels.Product.getValue());
					}
					stb.append("\t");
					stb.append(Labels.Value.getValue());
					stb.append("\t");
					stb.append(Labels.Date.getValue());
					stb.append(Labels.New_Line.getValue());
					stb.append("¤");
					stb.append(stb.hashCode());
				}
				
				
				this.adapterData.put(stb.toString(), new ArrayList<Map<String,String>>());
				
				this.groupKeys.add(stb.toString());
				
				for (TransactionsReportItem tr : this.transactionsReport
						.getResponse()) {
					// Each row list always holds seven entries whatever the screen size. Only the
					// key text changes with screenSize.
					Map<String, String> data = new HashMap<String, String>();
					List<Map<String, String>> bits = new ArrayList<Map<String, String>>();
					data.put(Labels.SalePoint.getValue(), tr
							.getSale_Point());
					bits.add(data);
					data = new HashMap<String, String>();
					data.put(Labels.ClientName.getValue(), tr.getName());
					bits.add(data);
					data = new HashMap<String, String>();
					data.put(Labels.Folio.getValue(), tr.getFolio());
					bits.add(data);
					data = new HashMap<String, String>();
					// Checks item 0 and not tr, so a row with a null phone still goes under the
					// phone label when the first row has one.
					if(this.transactionsReport.getResponse().get(0).getPhone()!=null){
						//Celular
						data.put(Labels.Phone.getValue(), tr.getPhone());
						bits.add(data);
						data = new HashMap<String, String>();
					}else{
						//Referencia
						data.put(Labels.Reference.getValue(), tr.getReference());
						bits.add(data);
						data = new HashMap<String, String>();
					}
					
					if(this.transactionsReport.getResponse().get(0).getBrand()!=null){
						//Compañia
						data.put(Labels.Brand.getValue(), tr.getBrand());
						bits.add(data);
						data = new HashMap<String, String>();
					}else{
						//Producto
						data.put(Labels.Product.getValue(), tr.getProduct());
						bits.add(data);
						data = new HashMap<String, String>();
					}
					
					data.put(Labels.Value.getValue(), nf.format(Double.parseDouble(tr.getValue())));
					bits.add(data);
					data = new HashMap<String, String>();
					data.put(Labels.Date.getValue(), tr.getT_Date());
					bits.add(data);
					stb=new StringBuilder();
					
					// The key repeats the header's column choice so each row lines up with the
					// header text.
					if(screenSize==0){
						stb.append(tr.getName());
						stb.append("\t");
						if(this.transactionsReport.getResponse().get(0).getPhone()!=null){
							//Celular
							stb.append(tr.getPhone());
						}else{
							//Referencia
							stb.append(tr.getReference());
						}
						stb.append("\t");
						if(this.transactionsReport.getResponse().get(0).getBrand()!=null){
							//Compañia
							stb.append(tr.getBrand());
						}else{
							//Producto
							stb.append(tr.getProduct());
						}
						stb.append("\t");
						stb.append(nf.format(Double.parseDouble(tr.getValue())));
					}else{
						stb.append(tr.getSale_Point());
						stb.append("\t");
						stb.append(tr.getName());
						stb.append("\t");
						stb.append(tr.getFolio());
						stb.append("\t");
						if(this.transactionsReport.getResponse().get(0).getPhone()!=null){
							//Celular
							stb.append(tr.getPhone());
						}else{
							//Referencia
							stb.append(tr.getReference());
						}
						stb.append("\t");
						if(this.transactionsReport.getResponse().get(0).getBrand()!=null){
							//Compañia
							stb.append(tr.getBrand());
						}else{
							//Producto
							stb.append(tr.getProduct());
						}
						stb.append("\t");
						stb.append(nf.format(Double.parseDouble(tr.getValue())));
						stb.append("\t");
						stb.append(tr.getT_Date());
					}
					stb.append(Labels.New_Line.getValue());
					// The item's hash code follows the line break, so two rows with identical
					// values still get separate keys.
					stb.append(tr.hashCode());
					
					
					this.adapterData.put(stb.toString(), bits);
					
					this.groupKeys.add(stb.toString());
					hideTreeViewIcon=true;
				}
				
			}

			if (transfersItems != null && !transfersItems.values().isEmpty()) {
				
				// Header for the transfers section, built like the transactions header. The large
				// layout adds date, bank and deposit folio, and ends in a tab before the line
				// break.
				StringBuilder stb=new StringBuilder();
				
				if(screenSize==0){
					stb.append(Labels.FatherName.getValue());
					stb.append("\t");
					stb.append(Labels.ClientName.getValue());
					stb.append("\t");
					stb.append(Labels.Amount.getValue());
					stb.append(Labels.New_Line.getValue());
					stb.append("¤");
					stb.append(stb.hashCode());
				}else{
					stb.append(Labels.FatherName.getValue());
					stb.append("\t");
					stb.append(Labels.ClientName.getValue());
					stb.append("\t");
					stb.append(Labels.Date.getValue());
					stb.append("\t");
					stb.append(Labels.Amount.getValue());
					stb.append("\t");
					stb.append(Labels.BankName.getValue());
					stb.append("\t");
					stb.append(Labels.DepositFolio.getValue());
					stb.append("\t");
					stb.append(Labels.New_Line.getValue());
					stb.append("¤");
					stb.append(stb.hashCode());
				}
				
				
				this.adapterData.put(stb.toString(), new ArrayList<Map<String,String>>());
				
				this.groupKeys.add(stb.toString());
				
				// Map keys are brand codes. For a code found in the products dictionary, each
				// transfer's father name gets the brand name appended and a brand header group is
				// inserted before its rows.
				for (Map.Entry<String,List<TransfersReportItem>> trMap : transfersItems
						.entrySet()) {
					for (TransfersReportItem tr : trMap.getValue()) {

						// Agregar Sub Marca
						if (!trMap.getKey().equals(Labels.Empty.getValue())
								&& !(trMap.getKey().equals("00"))) {
							dictionary: for (Map.Entry<Integer, List<ProductsDicValue>> en : Activities.getProductsDictionary()
									.entrySet()) {
								for (ProductsDicValue pdv : en.getValue()) {
									if (pdv.getBrand_Code().toLowerCase()
											.equals(trMap.getKey().toLowerCase())) {
										tr.setFather_Name(tr.getFather_Name()
												+ Labels.Blank_Space.getValue()
												+ pdv.getBrand_Name());
										//Estas codigo hara que este bien el analisis del adaptador y sera uno nuevo
										
										stb=new StringBuilder();
										
										// This brand header key has no hash suffix, so the
										// contains check below adds it only once per brand name,
										// even across several map entries.
										if(screenSize==0){
											stb.append(pdv.getBrand_Name());
											stb.append("\t");
											stb.append(Labels.Empty.getValue());
											stb.append("\t");
											stb.append(Labels.Empty.getValue());
											stb.append(Labels.New_Line.getValue());
											stb.append("¤");
										}else{
											stb.append(pdv.getBrand_Name());
											stb.append("\t");
											stb.append(Labels.Empty.getValue());
											stb.append("\t");
											stb.append(Labels.Empty.getValue());
											stb.append("\t");
											stb.append(Labels.Empty.getValue());
											stb.append("\t");
											stb.append(Labels.Empty.getValue());
											stb.append("\t");
											stb.append(Labels.Empty.getValue());
											stb.append("\t");
											stb.append(Labels.Empty.getValue());
											stb.append("¤");
										}
										
										 
										 // Example: two transfers under the same code build the
										 // same key. The first adds the header, and the second
										 // finds it in groupKeys and adds nothing.
										 if(!this.groupKeys.contains(stb.toString())){
											this.adapterData.put(stb.toString(), new ArrayList<Map<String,String>>());
											
											this.groupKeys.add(stb.toString());
										 }
										
										break dictionary;
									}
								}
							}
						}
						
						// Six rows per transfer: father name with any brand appended, client name,
						// date, formatted amount, bank name and deposit folio.
						Map<String, String> data = new HashMap<String, String>();
						List<Map<String, String>> bits = new ArrayList<Map<String, String>>();
						data.put(Labels.FatherName.getValue(), tr.getFather_Name());
						bits.add(data);
						data = new HashMap<String, String>();
						data.put(Labels.ClientName.getValue(), tr.getName());
						bits.add(data);
						data = new HashMap<String, String>();
						data.put(Labels.Date.getValue(), tr.getT_Date());
						bits.add(data);
						data = new HashMap<String, String>();
						data.put(Labels.Amount.getValue(), nf.format(Double.parseDouble(tr.getT_Amount())));
						bits.add(data);
						data = new HashMap<String, String>();
						data.put(Labels.BankName.getValue(), tr.getBank_Name());
						bits.add(data);
						data = new HashMap<String, String>();
						data.put(Labels.DepositFolio.getValue(),
								tr.getDeposit_Folio());
						bits.add(data);
						
						stb=new StringBuilder();
						
						// The small key is father name, client name and amount. The large one adds
						// date, bank name and deposit folio. Both end with the item's hash code.
						if(screenSize==0){
							stb.append(tr.getFather_Name());
							stb.append("\t");
							stb.append(tr.getName());
							stb.append("\t");
							stb.append(nf.format(Double.parseDouble(tr.getT_Amount())));
							stb.append(Labels.New_Line.getValue());
							stb.append(tr.hashCode());
						}else{
							stb.append(tr.getFather_Name());
							stb.append("\t");
							stb.append(tr.getName());
							stb.append("\t");
							stb.append(tr.getT_Date());
							stb.append("\t");
							stb.append(nf.format(Double.parseDouble(tr.getT_Amount())));
							stb.append("\t");
							// An empty bank name is replaced by a tab, so two tabs follow the
							// amount's tab in that slot.
							stb.append(tr.getBank_Name().equals(Labels.Empty.getValue())?"\t":tr.getBank_Name());
							stb.append("\t");
							stb.append(tr.getDeposit_Folio());
							stb.append(Labels.New_Line.getValue());
							stb.append(tr.hashCode());
						}
						
						
						this.adapterData.put(stb.toString(), bits);
						
						this.groupKeys.add(stb.toString());
						hideTreeViewIcon=true;
					}

				}
			}
			
			// Today's report becomes a single group with a single row. A null or empty text adds
			// nothing.
			if (todayReport != null  && !todayReport.equals(Labels.Empty.getValue())) {
				Map<String, String> data = new HashMap<String, String>();
				List<Map<String, String>> bits = new ArrayList<Map<String, String>>();
				
				// Pipe separators become line breaks. The whole text is the key of the one child
				// map, with an empty value.
				String todayText=todayReport.replace(Labels.Pipe.getValue(), Labels.New_Line.getValue());
				data.put(todayText, Labels.Empty.getValue());
				bits.add(data);
				
				// The group is titled by the logged-in client's alias and keyed with the report
				// text's hash code.
				this.adapterData.put(Activities.getLoginResponse().clientAlias+Labels.New_Line.getValue()+""+"¤"+todayReport.hashCode(), bits);
				
				this.groupKeys.add(Activities.getLoginResponse().clientAlias+Labels.New_Line.getValue()+""+"¤"+todayReport.hashCode());
				hideTreeViewIcon=false;
			}
			
			// groupKeys gives the adapter its group order, and adapterData gives each group's
			// child rows.
			ReportAdapter adapterItems = new ReportAdapter(context, this.groupKeys, this.adapterData,
					hideTreeViewIcon, this.activity.resourceIds);
			 
			this.activity.reportList.setAdapter(adapterItems);
			// Each listener is given this task, which holds groupKeys and adapterData.
			this.activity.reportList.setOnGroupClickListener(new GroupClickListener(this));
			this.activity.reportList.setOnGroupExpandListener(new GroupExpandListener(this));
			this.activity.reportList.setOnGroupCollapseListener(new GroupCollapseListener(this));
			this.activity.reportList.setOnChildClickListener(new ChildClickListener(this));
			// A null indicator removes the list's default expand arrow.
			this.activity.reportList.setGroupIndicator(null);
			
			
			for (GetApplicativeConfigurationsResult config : DeviceUtils.configs) {
				if (config.getApplicative_Key().equals(
						"config.SuperSixBT_ID")) {
					Integer
							.parseInt(config
									.getApplicative_Value());
				}
			}
			
			// Only the balance and today sections leave this false, so their groups open at once.
			// Sales, transactions and transfers rows stay collapsed.
			if(hideTreeViewIcon==false){
				for (int i = 0; i < adapterItems.getGroupCount(); i++) {
					this.activity.reportList.expandGroup(i);
				}
			}
		} catch (Exception e) {
			// Any exception while building leaves the adapter unset and shows the generic report
			// error, including a bad amount, a null field or a failed display lookup.
			activity.showMessage(Labels.ReportInternalError.getValue());
		}
		
		// Runs after both the try and the catch, so the progress dialog is dismissed on every
		// path.
		this.onCancelled();

	}

	@Override
	protected final void onCancelled() {

		this.activity.progressDialog2.dismiss();

		this.cancel(true);
	}

	@Override
	protected final Object doInBackground(Object[] params) {

		// onPostExecute ignores this Boolean and reads the response fields and errorMessage
		// instead.
		return runReport();
	}
	
	/**
	 * Returns false only when there is no network; in that case no report field is set and
	 * onPostExecute builds an empty list and shows the connection error. Request errors are
	 * stored in errorMessage and still return true.
	 */
	private Boolean runReport(){
		
		try {

			// Reaches onProgressUpdate on the main thread and sets the dialog to 0.
			this.publishProgress(0);

			if (!DeviceUtils.isNetworkAvailable(context)) {

				/*Check if the network it available, always check the conexion*/
				
				this.publishProgress(100);
				this.errorMessage = Labels.Error_Connection.getValue();

				return false;
			}

			switch (this.reportMethod) {
			case getTransactionsReport:
				try {
					TransactionsReportRequest trr = new TransactionsReportRequest();

					trr.setStartDate(this.startDate);
					trr.setEndDate(this.endDate);
					// A non-numeric product type throws NumberFormatException and gives the
					// product type error instead of the generic one. The same holds in each case
					// below.
					trr.setPT_id(Integer
							.parseInt(this.activity.appConfig.configurations
									.getProduct_Type()));
					trr.setSPT_id(this.subproductType);
					// The login's parentId goes in as client id and its clientId as child id.
					trr.setClient_id(Activities.getLoginResponse().parentId);
					trr.setChild_id(Activities.getLoginResponse().clientId);

					// A new web client is built for each request from the configured endpoints and
					// stored on the activity.
					this.activity.wsClient = new WsMobileClient(context,
							this.activity.appConfig.configurations.getURL_WCF(),
							this.activity.appConfig.configurations.getURL_HOST(),
							this.activity.appConfig.configurations.getURL_REST());

					this.transactionsReport = this.activity.wsClient.getTransactionsReport(trr);
				} catch (NumberFormatException ex) {
					this.errorMessage = Labels.ErrorProductType
							.getValue();
				} catch (Exception e) {
					this.errorMessage = Labels.ReportInternalError
							.getValue();
				}
				break;

			case getCurrentBalanceReport:
				try {
					CurrentBalanceReportRequest cbrr = new CurrentBalanceReportRequest();

					cbrr.setPT_id(Integer
							.parseInt(this.activity.appConfig.configurations
									.getProduct_Type()));
					// Unlike the other requests, this one sends the login's clientId as the parent
					// id.
					cbrr.setParent_id(Activities.getLoginResponse().clientId);
					
					StringBuilder stb = new StringBuilder();
					// brandSixId stays 0 when the key is missing. The nonzero check keeps a
					// session with btId 0 from taking the brand-list branch.
					int brandSixId = 0;
					// When the key appears more than once the last value wins. A non-numeric value
					// throws NumberFormatException, which gives the product type error.
					for (GetApplicativeConfigurationsResult config : DeviceUtils.configs) {
						if (config.getApplicative_Key().equals(
								"config.SuperSixBT_ID")) {
							brandSixId = Integer
									.parseInt(config
											.getApplicative_Value());
						}
					}
					
					if (brandSixId!=0 && Activities.getLoginResponse().btId==brandSixId) {
						// Each brand code is followed by the Comma label, the last one included.
						// Example: codes A and B give A, Comma, B, Comma. The other branch sends
						// "--".
						for (BalanceBrands bb : Activities.getLoginResponse().clientsBalanceByBrand) {
							stb.append(bb.getBrand_Code());
							stb.append(Labels.Comma.getValue());
						}
					}else{
						stb.append("--");
					}
					
					cbrr.setBrand_Code(stb.toString());
					

					this.activity.wsClient = new WsMobileClient(context,
							this.activity.appConfig.configurations.getURL_WCF(),
							this.activity.appConfig.configurations.getURL_HOST(),
							this.activity.appConfig.configurations.getURL_REST());

					this.balanceItems = this.activity.wsClient.getCurrentBalanceReport(cbrr);
				} catch (NumberFormatException ex) {
					this.errorMessage = Labels.ErrorProductType
							.getValue();
				} catch (Exception e) {
					this.errorMessage = Labels.ReportInternalError
							.getValue();
				}
				break;

			case getSalesReport:
				try {
					SalesReportRequest srr = new SalesReportRequest();

					srr.setStartDate(this.startDate);
					srr.setEndDate(this.endDate);
					srr.setPT_id(Integer
							.parseInt(this.activity.appConfig.configurations
									.getProduct_Type()));
					// parseBoolean returns true only for "true", ignoring case, and false for
					// anything else or null, without throwing.
					srr.setCreditStatus(Boolean.parseBoolean(this.activity.appConfig.configurations
							.getCredit_Status()));
					srr.setClient_id(Activities.getLoginResponse().parentId);
					srr.setChild_id(Activities.getLoginResponse().clientId);

					this.activity.wsClient = new WsMobileClient(context,
							this.activity.appConfig.configurations.getURL_WCF(),
							this.activity.appConfig.configurations.getURL_HOST(),
							this.activity.appConfig.configurations.getURL_REST());

					this.salesReport = this.activity.wsClient.getSalesReport(srr);
				} catch (NumberFormatException ex) {
					this.errorMessage = Labels.ErrorProductType
							.getValue();
				} catch (Exception e) {
					this.errorMessage = Labels.ReportInternalError
							.getValue();
				}
				break;

			case getTransfersReport:
				// Unlike the inline cases, the transfers and today requests are built in their own
				// methods, which catch their own errors.
				loadTransfersReport(this.startDate, this.endDate);
				break;
			case getReportToday:
					loadReportToday();
				break;

			default:
				break;
			}

			// The web service client returns null when its call fails; only the requested
			// report is ever set, so all of them null means that request failed.
			if (this.errorMessage == null && this.transactionsReport == null && this.balanceItems == null
					&& this.salesReport == null && this.transfersItems == null && this.todayReport == null) {
				this.errorMessage = Labels.ReportInternalError.getValue();
			}

		} catch (Exception e) {

		}
		
		// Also reached after the empty catch above, so on a connected device the dialog always
		// reaches 100.
		this.publishProgress(100);
		
		// Also true when a request failed. Failures show through errorMessage and not through this
		// value.
		return true;
	}
	
	@Override
	protected final void onProgressUpdate(Object[] values) {

		// values[0] is always 0 or 100, the only numbers runReport publishes.
		this.activity.progressDialog2.setProgress((Integer) values[0]);
	}
	
	/**
	 * Builds today's report request from the login's client and language ids and subproductType,
	 * then stores the returned text in todayReport. Any failure sets errorMessage instead.
	 */
	private void loadReportToday() {
		try {

			ReportTodayRequest dtr = new ReportTodayRequest();

			dtr.setClient_id(Activities.getLoginResponse().clientId);
			dtr.setSPT_id(this.subproductType);
			dtr.setLang_id(Activities.getLoginResponse().languageId);
			
			// The first BalanceTickets constant whose subproduct type matches names the ticket.
			// With no match, the request carries no ticket name.
			for(BalanceTickets bt:BalanceTickets.values()){
				if(bt.getSubproductType()==this.subproductType){
					dtr.setTicket_Name(bt.getTicketName());
					break;
				}
			}
			
			this.activity.wsClient = new WsMobileClient(this.context,
					this.activity.appConfig.configurations.getURL_WCF(),
					this.activity.appConfig.configurations.getURL_HOST(),
					this.activity.appConfig.configurations.getURL_REST());

			this.todayReport = this.activity.wsClient.getReportToday(dtr);

		} catch (NumberFormatException ex) {
			this.errorMessage = Labels.ErrorProductType.getValue();
		}catch (Exception e) {
			this.errorMessage = Labels.ReportInternalError.getValue();
		}
	}

	/**
	 * Builds the transfers request for the given dates and the login's client id, then stores the
	 * map of brand code to items in transfersItems. Any failure sets errorMessage instead.
	 */
	private void loadTransfersReport(String _startDate, String _endDate) {
		try {

			TransfersReportRequest trr = new TransfersReportRequest();

			trr.setClient_id(Activities.getLoginResponse().clientId);
			trr.setPT_id(Integer
					.parseInt(this.activity.appConfig.configurations.getProduct_Type()));
			trr.setStartDate(_startDate);
			trr.setEndDate(_endDate);
			
			StringBuilder stb = new StringBuilder();
			// Read the same way as in the balance request. The last matching key wins and 0 means
			// none was found.
			int brandSixId = 0;
			for (GetApplicativeConfigurationsResult config : DeviceUtils.configs) {
				if (config.getApplicative_Key().equals(
						"config.SuperSixBT_ID")) {
					brandSixId = Integer
							.parseInt(config
									.getApplicative_Value());
				}
			}
			
			// As in the balance request, the nonzero check keeps a session with btId 0 from
			// taking the brand-list branch when the config key is missing.
			if (brandSixId!=0 && Activities.getLoginResponse().btId==brandSixId) {
				for (BalanceBrands bb : Activities.getLoginResponse().clientsBalanceByBrand) {
					stb.append(bb.getBrand_Code());
					stb.append(Labels.Comma.getValue());
				}
			}else{
				stb.append("--");
			}
			
			trr.setBrand_Code(stb.toString());

			this.activity.wsClient = new WsMobileClient(this.context,
					this.activity.appConfig.configurations.getURL_WCF(),
					this.activity.appConfig.configurations.getURL_HOST(),
					this.activity.appConfig.configurations.getURL_REST());

			this.transfersItems = this.activity.wsClient.getTransfersReport(trr);

		} catch (NumberFormatException ex) {
			this.errorMessage = Labels.ErrorProductType.getValue();
		}catch (Exception e) {
			this.errorMessage = Labels.ReportInternalError.getValue();
		}
	}
	
}
