/*
 * Loads the client's balances, grouped by brand, from the web service on a background thread and
 * shows them as a fully expanded list. onPreExecute attaches BalanceCancelListener to the shared
 * progressDialog2 and shows it. doInBackground builds the request, calls the service, sorts the
 * groups by key and renames them to display titles, filling groupTitles and balancesByBrand.
 * onPostExecute builds the adapter from those two, installs the list listeners, expands every
 * group and closes the dialog through onCancelled. The maps and title list are filled on the
 * worker thread and read on the UI thread only after it finishes.
 */
package com.SeldeDor.android;

import android.content.Context;
import android.os.AsyncTask;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.WsMobileClient;
import com.lordevex.wsMobile.MapsItems.Balance;
import com.lordevex.wsMobile.MapsItems.ProductsDicValue;
import com.lordevex.wsMobile.requests.BalanceByBrandByClientRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

final class BalanceLoadTask extends AsyncTask<Object, Integer, Boolean> {
	final Activities activity;
	private Context context;
	private int parentId;
	private String brandCode;
	private String searchText;
	/**
	 * Always 'p', set in the constructor and sent as the request type.
	 */
	private char type;
	private int ptId;

	/**
	 * First holds the service's map keyed by brand, then the title-keyed map that replaces it;
	 * null marks a failed service call.
	 */
	Map<String, List<Balance>> balancesByBrand = new HashMap<String, List<Balance>>();
	BalanceExpandableAdapter adapter;
	/**
	 * TreeMap copy so the groups are walked in ascending key order, which fixes the order of
	 * groupTitles.
	 */
	SortedMap<String, List<Balance>> sortedBalances = new TreeMap<String, List<Balance>>();
	/**
	 * Display titles in group order; they match the keys of the title-keyed balancesByBrand handed
	 * to the adapter alongside them.
	 */
	List<String> groupTitles = new ArrayList<String>();

	public BalanceLoadTask(final Activities activities, final Context context, final int parentId, final String searchText, final String brandCode,
			final int ptId) {
		this.activity = activities;
		this.context = context;
		this.brandCode = brandCode;
		this.parentId = parentId;
		this.searchText = searchText;
		type = 'p';
		this.ptId = ptId;
	}

	/**
	 * Returns false only when there is no network or an outer exception occurs; a failed service
	 * call still returns true, with balancesByBrand set to null, which onPostExecute reports.
	 */
	private Boolean loadBalances() {
		try {
			// Progress reports 0 at the start and 100 on each exit path.
			this.publishProgress(0);

			if (!DeviceUtils.isNetworkAvailable(this.context)) {
				this.publishProgress(100);
				return false;
			} else {
				try {
					final BalanceByBrandByClientRequest balanceByBrandByClientRequest = new BalanceByBrandByClientRequest();
					balanceByBrandByClientRequest.setParent_Id(this.parentId);
					balanceByBrandByClientRequest.setActive(true);
					balanceByBrandByClientRequest.setType(type);
					balanceByBrandByClientRequest.setFind(searchText);
					balanceByBrandByClientRequest.setBrand_code(brandCode);
					balanceByBrandByClientRequest.setPageCount(0);
					balanceByBrandByClientRequest.setPT_Id(ptId);
					balanceByBrandByClientRequest.setPageS(0);
					// A new client is built from the configured WCF, host and REST URLs on each
					// load and stored on the activity, replacing any earlier one.
					activity.wsClient = new WsMobileClient(this.context, activity.appConfig.configurations.getURL_WCF(),
							activity.appConfig.configurations.getURL_HOST(), activity.appConfig.configurations.getURL_REST());
					balancesByBrand = activity.wsClient.getBalanceByBrandByClient(balanceByBrandByClientRequest);

					// Ordenamiento
					sortedBalances.putAll(balancesByBrand);
					// Keyed by display title; because this HashMap has no order, the title order
					// comes from groupTitles instead.
					final Map<String, List<Balance>> balancesByTitle = new HashMap<String, List<Balance>>();

					for (final Map.Entry<String, List<Balance>> entry : sortedBalances.entrySet()) {
						// A key equal to "c" in either case gets the empty label as its title;
						// every other key gets the session client alias, followed by the key when
						// an earlier key already holds that title, so each list keeps its group.
						if (entry.getKey().toLowerCase().equals("C".toLowerCase())) {
							groupTitles.add(Labels.Empty.getValue());
							balancesByTitle.put(Labels.Empty.getValue(), entry.getValue());
						} else {
							// Example: keys "A" then "B" with alias X give titles X and X,
							// blank-space label, "B"; a third key "D" also gets X plus "D", since
							// only the bare alias is checked.
							String title = Activities.getLoginResponse().clientAlias;
							if (balancesByTitle.containsKey(title)) {
								title = title + Labels.Blank_Space.getValue() + entry.getKey();
							}
							groupTitles.add(title);
							balancesByTitle.put(title, entry.getValue());
						}
					}
					// Swaps in the title-keyed map so onPostExecute and the adapter see display
					// titles rather than brand keys.
					balancesByBrand = balancesByTitle;

				} catch (final Exception ex) {
					// Null here makes onPostExecute show the internal error instead of the list.
					balancesByBrand = null;
				}
				this.publishProgress(100);
				return true;
			}

		} catch (final Exception e) {
			// Reached when something outside the inner try throws, such as the network check,
			// since the inner catch takes service errors.
			this.publishProgress(100);
			return false;
		}
	}

	@Override
	protected final Boolean doInBackground(final Object... params) {
		return loadBalances();
	}

	@Override
	protected final void onCancelled() {
		// Also called directly from onPostExecute to close the dialog; cancel(true) on a task that
		// has already finished does not rerun its work.
		activity.progressDialog2.dismiss();
		this.cancel(true);
	}

	@Override
	protected final void onPostExecute(final Boolean result) {

		try {
			// An empty result still builds an empty list, with the send button disabled.
			if (balancesByBrand != null) {
				if (balancesByBrand.isEmpty()) {
					activity.transferSendBtn.setEnabled(false);
				} else {
					activity.transferSendBtn.setEnabled(true);
				}
				String brandName = Labels.Empty.getValue();
				// brandName ends as the brand name of the last product group holding a match; the
				// break only leaves the inner loop.
				for (final Map.Entry<Integer, List<ProductsDicValue>> typeProducts : DeviceUtils.productsByType.entrySet()) {
					final List<ProductsDicValue> products = typeProducts.getValue();
					for (final ProductsDicValue provider : products) {
						if (brandCode.equals(provider.getBrand_Code())) {
							brandName = provider.getBrand_Name();
							break;
						}
					}
				}
				for (final Map.Entry<String, List<Balance>> entry : balancesByBrand.entrySet()) {
					for (final Balance balance : entry.getValue()) {
						// Each balance's brand-name field is overwritten with its client alias
						// before the adapter reads it.
						balance.setBalance_Brand_Name(balance.getClient_Alias());
					}
				}
				// The adapter receives the titles and the title-keyed map, so group i is labelled
				// groupTitles[i].
				adapter = new BalanceExpandableAdapter(context, groupTitles, balancesByBrand, activity.resourceIds);
				adapter.transferList = activity.transferList;
				activity.transferList.setAdapter(adapter);
				// Null removes the default expand indicator from each group row.
				activity.transferList.setGroupIndicator(null);
				activity.transferList.setOnGroupClickListener(new BalanceGroupClickListener(this));
				activity.transferList.setOnGroupExpandListener(new BalanceGroupExpandListener(this));
				activity.transferList.setOnGroupCollapseListener(new BalanceGroupCollapseListener(this));
				activity.transferList.setOnChildClickListener(new BalanceChildClickListener(this));
				// Expands every group so all balances show at once; the expand listener does
				// nothing on these calls.
				for (int i = 0; i < adapter.getGroupCount(); i++) {
					activity.transferList.expandGroup(i);
				}
			} else {
				activity.showMessage(Labels.Internal_Error.getValue());
			}

		} catch (final Exception ex) {
			activity.showMessage(Labels.Internal_Error.getValue());
		}
		// Runs on every path, including after an exception, so the progress dialog always
		// closes.
		this.onCancelled();
	}

	@Override
	protected final void onPreExecute() {
		// Cancelling the dialog cancels this task through BalanceCancelListener.
		activity.progressDialog2.setOnCancelListener(new BalanceCancelListener(this));
		activity.progressDialog2.setProgress(0);
		activity.progressDialog2.show();
	}

	@Override
	protected final void onProgressUpdate(final Integer... values) {
		// values[0] is the single percentage passed to publishProgress.
		activity.progressDialog2.setProgress(values[0]);
	}
}
