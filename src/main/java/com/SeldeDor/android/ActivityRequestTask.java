/*
 * Runs one web-service action for the shared Activities screen on a background thread, then
 * applies the reply on the UI thread, choosing both steps by reflection from the action string.
 * The background step calls async<action>Request, which stores the reply in the result field;
 * ticket steps also store request, ticketRequest and smsTicketRequest. onPostExecute then calls
 * the method named exactly as the action with that reply, or, for a chained sale whose reply
 * passes the response-code check, starts a second task for the same action with "Ticket" appended.
 * A spinner dialog kept on Activities is created in the constructor, shown in onPreExecute and
 * dismissed before the UI step. Almost all other state, including the web client, rates, Bonita
 * lists and widgets, is read and written on that shared Activities object.
 */
package com.SeldeDor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.SMSTicketMethods;
import com.SeldeDor.android.enumerators.SubProductTypes;
import com.SeldeDor.android.enumerators.TicketNames;
import com.lordevex.wsMobile.WsMobileClient;
import com.lordevex.wsMobile.MapsItems.GenericItem;
import com.lordevex.wsMobile.requests.GetToditoTicketRequest;
import com.lordevex.wsMobile.requests.IsUSClientRequest;
import com.lordevex.wsMobile.requests.PhoneSocketRequest;
import com.lordevex.wsMobile.requests.americanAssistRequest;
import com.lordevex.wsMobile.requests.bonitaCardRequest;
import com.lordevex.wsMobile.requests.insuranceRequest;
import com.lordevex.wsMobile.requests.ponipinRequest;
import com.lordevex.wsMobile.requests.toditoRequest;
import com.lordevex.wsMobile.requests.zuggyRequest;
import com.lordevex.wsMobile.responses.OptionalFields;
import com.lordevex.wsMobile.responses.PhoneSocketResult;
import com.lordevex.wsMobile.responses.ResponseCode;
import com.lordevex.wsMobile.responses.TransactionResponse;

import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

class ActivityRequestTask extends AsyncTask implements IDummyAsync{

	/**
	 * Set only by the boolean constructor. When true, a sale reply is not passed to a UI method
	 * directly; onPostExecute checks it and starts the matching Ticket task instead.
	 */
	boolean chained;
	/**
	 * Selects both reflective targets: performRequest calls async<action>Request, and a
	 * non-chained onPostExecute calls the method whose name equals the action.
	 */
	String action;
	/**
	 * Shared screen state: the web client, progress dialog, exchange rate, Bonita lists and form
	 * widgets all live here, so every task writes into the same object.
	 */
	final Activities activities;
	/**
	 * Input for the background step. Ticket steps replace it with the TransactionResponse they
	 * were given, and the Ticket UI methods cast it back to read the provider folio.
	 */
	Object request;
	/**
	 * The UI step reads this field; the Boolean that doInBackground returns only tells it when to
	 * show the internal error message. Each asyncXRequest method must assign it, or the UI step for
	 * that action never runs.
	 */
	Object result;
	/**
	 * Re-enabled at the very end of onPostExecute whatever the outcome; chained ticket tasks and
	 * the exchange-rate task started by TimeServer receive their own view.
	 */
	View view;	
	
	/**
	 * Filled by the ticket background steps with the SMS variant of the ticket and handed to
	 * showResultDialog by the matching UI step.
	 */
	com.lordevex.wsMobile.MapsItems.JsonEntryReader smsTicketRequest;
	/**
	 * Filled by the ticket background steps with the printable ticket; its key becomes
	 * this.result, the String each Ticket UI method checks for emptiness.
	 */
	com.lordevex.wsMobile.MapsItems.JsonEntryReader ticketRequest;

	/**
	 * Non-chained task: the reply goes straight to the UI method named after method.
	 */
	public ActivityRequestTask(Activities current, Object request, View view, String method){
		this(current, request, view, method, null);
	}

	/**
	 * Same setup, then records whether the sale should be followed by its Ticket task.
	 */
	public ActivityRequestTask(Activities current, Object request, View view, String method, boolean chained){
		this(current, request, view, method, null);
		this.chained = chained;
	}
	
	/**
	 * The trailing Void parameter only separates this signature from the public boolean one; a
	 * null argument can only bind to Void, so both public constructors reach this body. Each new
	 * task overwrites activities.progressDialog2, so onCancelled of any task dismisses whichever
	 * dialog the field holds at that moment.
	 */
	private ActivityRequestTask(Activities current, Object request, View view, String method, Void o) {
		this.activities = current;
		this.request = request;
		this.result = null;
		this.view = view;

		this.activities.progressDialog2 = new ProgressDialog(this.activities.context);
		this.activities.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.activities.progressDialog2.setMessage(Labels.Processing.getValue());
		this.activities.progressDialog2.setCancelable(false);
		this.activities.progressDialog2.setMax(150);
		action = method;
	}

	/**
	 * Progress steps through 0, 10, 30 and then 100. The final 100 is published even after an
	 * exception, because the catch block falls through to it. A false return means no network, a
	 * null request or an exception, for example a failure inside invoke, and onPostExecute then
	 * shows the internal error message.
	 */
	private Boolean performRequest() {
		boolean result = false;
		try {
			publishProgress(new Integer[]{0});
			if (!DeviceUtils.isNetworkAvailable(activities.context)) {	
				publishProgress(new Integer[]{100});
				return false;
			}
			publishProgress(new Integer[]{Constants.PROGRESS_NETWORK_CHECKED});
			if(request != null) {			
				// A new client is built for every task from the three configured URLs and stored
				// on activities, replacing the previous one; every async method reads it from
				// there.
				activities.wsClient = new WsMobileClient(activities.context, activities.appConfig.configurations.getURL_WCF(), activities.appConfig.configurations.getURL_HOST(), activities.appConfig.configurations.getURL_REST());
				publishProgress(new Integer[]{Constants.PROGRESS_CLIENT_READY});
				// Invoca el método async<acción>Request correspondiente
				for (Method method : ActivityRequestTask.class.getDeclaredMethods()) {
					method.setAccessible(true);
					if(action != null && !action.equals(Labels.Empty.getValue()) && method.getName().equals(String.format("async%sRequest", action))){
						// The boolean the async method returns is discarded; only its write to
						// this.result matters. An exception thrown inside it arrives wrapped by
						// invoke and lands in the catch below.
						method.invoke(this, request);	
						break;
					}
				}	
				// Set whether or not a method matched, so an unmatched action ends with no UI step
				// and no error message.
				result = true;
			}
			else{
				publishProgress(new Integer[]{100});
				result = false;
			}

		} catch (Exception e) {
			result = false;
		}
		publishProgress(new Integer[]{100});
		return result;
	}

	@Override
	protected Object doInBackground(Object... params) {
		/* Se llama cada vez que se ejecuta la instancia de esta clase */
		return performRequest();
	}


	@Override
	protected void onPostExecute(Object result) {

		/* Este mï¿½todo se llama al final de todo el proceso, 
		 si se hubiera seteado un incremento en cada ronda del loop, 
		 se puede actualizar con onProgressUpdate() */

		onCancelled();
		try {
			if(this.result != null){

				if(chained){
					// Response code "00" passes. Any other code, say "05", builds "Error #05", a
					// line break and the description, shown under the ErrorTrans title, and no
					// ticket is fetched. A chained reply that is not a TransactionResponse goes to
					// the ticket step unchecked.
					if(this.result instanceof TransactionResponse && !((TransactionResponse)this.result).getResponseCode().equals("00")){
						activities.textBuilder = new StringBuilder();
						activities.textBuilder.append("Error #");
						activities.textBuilder.append(((TransactionResponse)this.result).getResponseCode());
						activities.textBuilder.append(Labels.New_Line.getValue());
						activities.textBuilder.append(((TransactionResponse)this.result).getDescription());
						activities.showSimpleResult(Labels.ErrorTrans.getValue(), activities.textBuilder.toString());
					}
					else{
						// The follow-up uses the four-argument constructor, so it is not chained.
						// Example: action "Zuggy" starts "ZuggyTicket", whose background step
						// calls asyncZuggyTicketRequest with this reply and whose UI step calls
						// ZuggyTicket with the ticket key.
						new ActivityRequestTask(activities, this.result, view, String.format("%sTicket", action)).execute();
					}				
				}
				else{
					
					//Especificar tipo de dato
					if(this.result instanceof String){
						for (Method method : ActivityRequestTask.class.getDeclaredMethods()) {
							method.setAccessible(true);
							if(method.getName().equals(action)){
								method.invoke(this, this.result);
								break;
							}
						}
					}
					
					//Especificar tipo de dato
					else if(this.result instanceof Object){
						for (Method method : ActivityRequestTask.class.getDeclaredMethods()) {
							method.setAccessible(true);
							if(method.getName().equals(action)){
								method.invoke(this, this.result);
								break;
							}
						}
					}

				}
								
				
			} else if (Boolean.FALSE.equals(result)) {
				activities.showMessage(Labels.Internal_Error.getValue());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} 
		// Runs after the error paths too, since the catch above does not rethrow.
		view.setEnabled(true);
	}

	@Override
	protected void onPreExecute() {
		/* Primero de se llama */
		this.activities.progressDialog2.setOnCancelListener(new TicketCancelListener(this));
		this.activities.progressDialog2.setProgress(0);
		this.activities.progressDialog2.show();
	}

	@Override
	protected void onCancelled(){
		activities.progressDialog2.dismiss();
		cancel(true);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		/* Se usa para incrementar el status de la tarea */
		Integer[] progressVal = (Integer[]) values;
		this.activities.progressDialog2.setProgress(progressVal[0]);
	}

	/**
	 * Stores the server time as the earliest valid date and keeps the device-minus-server
	 * difference in milliseconds. For example, if the device clock reads 10:00:05 and the server
	 * reads 10:00:00, serverTimeOffset is 5000. After that it always starts the exchange-rate task, even
	 * when the result was not a Date.
	 */
	@Override
	public boolean TimeServer(Object result) {
		boolean isDateObject = false;
		try {
			if (result instanceof Date) {
				Date serverDate = (Date) result;
				activities.minValidDate = Calendar.getInstance(); 
				activities.minValidDate.setTime(serverDate);
				activities.serverTimeOffset = Calendar.getInstance().getTimeInMillis() - this.activities.minValidDate.getTimeInMillis(); 
				isDateObject = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// The fresh Object request satisfies the instanceof Object check in
		// asyncExchangeRateRequest, and nextButton is the view that task re-enables when it ends.
		new ActivityRequestTask(activities, new Object(), this.activities.nextButton, "ExchangeRate").execute();
		return isDateObject;
	}

	@Override
	public boolean asyncTimeServerRequest(Object request) {
		boolean isDateObject = true;
		try {
			// Retries with no delay while getTimeServer returns null. If it throws, the loop ends
			// with this.result still null, so the TimeServer UI step and the exchange-rate task it
			// would start do not run.
			while (this.result == null) {
				this.result = activities.wsClient.getTimeServer();
			}  
		} catch (Exception e) {
			e.printStackTrace();
			isDateObject = false;
		}
		return isDateObject;
	}

	@Override
	public boolean IsUSACompany(Object result) {
		boolean successCompanyRequest = false;
		if (result instanceof Boolean) {
			successCompanyRequest = true;
			this.activities.isUsClient = (Boolean) result;
			// A US client hides the Caic exchange-rate text and any other client shows it. A reply
			// that is not a Boolean leaves isUsClient unchanged.
			this.activities.caicExchangeRateTv.setVisibility(this.activities.isUsClient ? View.GONE : View.VISIBLE);
		}    	
		return successCompanyRequest;
	}

	@Override
	public boolean asyncIsUSACompanyRequest(Object request) {
		boolean successCompanyRequest = true;
		if (request instanceof IsUSClientRequest) {
			IsUSClientRequest isUSClientRequest = (IsUSClientRequest) request;
			// Any other request type leaves this.result null, so IsUSACompany is never called for
			// that task.
			this.result = activities.wsClient.isUSClient(isUSClientRequest);
		} else {
			successCompanyRequest = false;
		}
		return successCompanyRequest;
	}

	@Override
	public boolean ExchangeRate(Object result) {
		// Success here only means that a rate other than zero has already been stored by the
		// background step.
		return activities.exchangeRate != Constants.NO_EXCHANGE_RATE;
	}

	@Override
	public boolean asyncExchangeRateRequest(Object request) {
		boolean successExRateRequest = true;
		if (request instanceof Object) {
			// Reset first so the loop fetches at least once, whatever rate an earlier task stored.
			activities.exchangeRate = Constants.NO_EXCHANGE_RATE;
			// Retries with no delay until the rate differs from zero. A negative rate therefore
			// ends this loop, whereas the BonitaCard version keeps looping on negatives.
			while (activities.exchangeRate == Constants.NO_EXCHANGE_RATE) {
				activities.exchangeRate = activities.wsClient.getExchangeRate();
			}
			// A bare Object is stored only so this.result is non-null and onPostExecute goes on to
			// call ExchangeRate; the rate itself lives on activities.
			this.result = new Object();
		} else {
			successExRateRequest = false;
		}
		return successExRateRequest;
	}

	@Override
	public boolean PoniPinTicket(Object result) {
		boolean poniPinSuccess = true;
		// The String is the printable ticket key set by asyncPoniPinTicketRequest; an empty key
		// skips the dialog and leaves the form as it is.
		if (result instanceof String && !Labels.Empty.getValue().equals (result.toString())) {
			activities.textBuilder = new StringBuilder();
			activities.textBuilder.append(Labels.Folio.getValue());
			activities.textBuilder.append(Labels.Colon.getValue());
			// The cast relies on asyncPoniPinTicketRequest having replaced this.request with the
			// sale's TransactionResponse.
			activities.textBuilder.append(((TransactionResponse)this.request).getProviderFolio());		

			String idTicket = String.format("Ticket_PoniPin_%s", ((TransactionResponse)this.request).getProviderFolio());
			// Example: provider folio "12345" gives the id Ticket_PoniPin_12345 and folio number
			// 12345. A folio that Long.parseLong rejects throws here, onPostExecute prints the
			// exception, and the form reset below is skipped.
			activities.showResultDialog(Labels.SuccessfulTrans.getValue(), activities.textBuilder.toString(), result.toString(), idTicket, Long.parseLong(((TransactionResponse)this.request).getProviderFolio()), Labels.Empty.getValue(), SubProductTypes.PoniPin.getValue(), smsTicketRequest);
			Activities.resetPoniPinForm(activities);
		} else {
			poniPinSuccess = false;
		}
		return poniPinSuccess;
	}

	@Override
	public boolean asyncPoniPinRequest(Object request) {
		boolean ponipinRequestSuccess = true;
		try {
			if (request instanceof ponipinRequest) {
				ponipinRequest poniPinWsRequest = (ponipinRequest) request;
				// The rate is fetched once right before the sale, without the retry loop the
				// exchange-rate actions use.
				poniPinWsRequest.setExchangeRate(activities.wsClient.getExchangeRate());
				// The sale reply becomes this.result; in a chained task onPostExecute checks its
				// response code before starting PoniPinTicket.
				this.result = activities.wsClient.ponipinSale(poniPinWsRequest);
			} else {
				ponipinRequestSuccess = false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			ponipinRequestSuccess = false;
		}
		return ponipinRequestSuccess;
	}

	@Override
	public boolean asyncPoniPinTicketRequest(Object request) {
		boolean poniPinTicketRequestSuccess = true;
		if (request instanceof TransactionResponse) {
			// Two lookups with the same folio: the first asks for the printable ticket name and
			// the second for the SMS name. A non-numeric folio throws in parseLong, and
			// performRequest then returns false.
			this.ticketRequest = activities.wsClient.getTicket(SMSTicketMethods.getPoniPinTicketSMS, Activities.getLoginResponse().clientId, Long.parseLong(((TransactionResponse) request).getProviderFolio()), TicketNames.PONIPIN, Activities.getLoginResponse().languageId, SubProductTypes.PoniPin.getValue());
			smsTicketRequest = activities.wsClient.getTicket(SMSTicketMethods.getPoniPinTicketSMS, Activities.getLoginResponse().clientId, Long.parseLong(((TransactionResponse) request).getProviderFolio()), TicketNames.SMSPoniPin, Activities.getLoginResponse().languageId, SubProductTypes.PoniPin.getValue());
			// Keeps the reply so PoniPinTicket can read the provider folio.
			this.request = request;
			this.result = ticketRequest.getKey();
		} else {
			poniPinTicketRequestSuccess = false;
		}
		return poniPinTicketRequestSuccess;
	}

	@Override
	public boolean MobileDataTicket(Object result) {
		boolean mDataSuccess = true;
		if (result instanceof String && !Labels.Empty.getValue().equals(result.toString())) {
			activities.textBuilder = new StringBuilder();
			activities.textBuilder.append(Labels.Folio.getValue());
			activities.textBuilder.append(Labels.Colon.getValue());
			activities.textBuilder.append(((TransactionResponse)this.request).getProviderFolio());		

			String idTicket = String.format("Ticket_MobileData_%s", ((TransactionResponse)this.request).getProviderFolio());
			// Unlike most ticket UI steps, no form is reset after the dialog here.
			activities.showResultDialog(Labels.SuccessfulTrans.getValue(), activities.textBuilder.toString(), result.toString(), idTicket, Long.parseLong(((TransactionResponse)this.request).getProviderFolio()), Labels.Empty.getValue(), SubProductTypes.Datos.getValue(), this.smsTicketRequest);
		} else {
			mDataSuccess = false;
		}
		return mDataSuccess;
	}

	@Override
	public boolean asyncMobileDataTicketRequest(Object request) {
		boolean mDataTicketRequestSuccess = true;
		if (request instanceof TransactionResponse) {
			// Same pair of lookups as the PoniPin ticket, with the TAEDATOS and SMSTAEDatos names
			// under the Datos sub-product.
			ticketRequest = activities.wsClient.getTicket(SMSTicketMethods.getMobileDataTicketSMS, Activities.getLoginResponse().clientId, Long.parseLong(((TransactionResponse) request).getProviderFolio()), TicketNames.TAEDATOS, Activities.getLoginResponse().languageId, SubProductTypes.Datos.getValue());
			this.smsTicketRequest = activities.wsClient.getTicket(SMSTicketMethods.getMobileDataTicketSMS, Activities.getLoginResponse().clientId, Long.parseLong(((TransactionResponse) request).getProviderFolio()), TicketNames.SMSTAEDatos, Activities.getLoginResponse().languageId, SubProductTypes.Datos.getValue());
			this.request = request;
			this.result = ticketRequest.getKey();
		} else { 
			mDataTicketRequestSuccess = false;
		}
		return mDataTicketRequestSuccess;
	}

	@Override
	public boolean AmericanAssistTicket(Object result) {
		boolean aaResult = true;
		if (result instanceof String && !Labels.Empty.getValue().equals(result.toString())) {
			activities.textBuilder = new StringBuilder();
			activities.textBuilder.append(Labels.Folio.getValue());
			activities.textBuilder.append(Labels.Colon.getValue());
			activities.textBuilder.append(((TransactionResponse)this.request).getProviderFolio());		

			String idTicket = String.format("Ticket_AAssist_%s", ((TransactionResponse)this.request).getProviderFolio());
			// Example: folio "77" gives the id Ticket_AAssist_77. The American Assist form is
			// reset only after the dialog call returns.
			activities.showResultDialog(Labels.SuccessfulTrans.getValue(), activities.textBuilder.toString(), result.toString(), idTicket, Long.parseLong(((TransactionResponse)this.request).getProviderFolio()), Labels.Empty.getValue(), SubProductTypes.AmericanAssit.getValue(), this.smsTicketRequest); 		
			Activities.resetAmericanAssistForm(activities);
		} else {
			aaResult = false;
		}
		return aaResult;
	}

	@Override
	public boolean asyncAmericanAssistTicketRequest(Object request) {		
		boolean aaTicketRequestSuccess = true;
		if (request instanceof TransactionResponse) {
			// Pairs the AAssist printable name with SMSAAssist; both use one folio plus the client
			// id and language id from the login response.
			ticketRequest = activities.wsClient.getTicket(SMSTicketMethods.getAmericanAssistTicketSMS, Activities.getLoginResponse().clientId, Long.parseLong(((TransactionResponse) request).getProviderFolio()), TicketNames.AAssist, Activities.getLoginResponse().languageId, SubProductTypes.AmericanAssit.getValue());
			smsTicketRequest = activities.wsClient.getTicket(SMSTicketMethods.getAmericanAssistTicketSMS, Activities.getLoginResponse().clientId, Long.parseLong(((TransactionResponse) request).getProviderFolio()), TicketNames.SMSAAssist, Activities.getLoginResponse().languageId, SubProductTypes.AmericanAssit.getValue());
			this.request = request;
			this.result = ticketRequest.getKey();
		} else { 
			aaTicketRequestSuccess = false;
		}
		return aaTicketRequestSuccess;
	}

	@Override
	public boolean ToditoTicket(Object result) {
		boolean toditoSuccess = true;
		if (result instanceof String && !Labels.Empty.getValue().equals(result.toString())) {
			activities.textBuilder = new StringBuilder();
			activities.textBuilder.append(Labels.Folio.getValue());
			activities.textBuilder.append(Labels.Colon.getValue());
			activities.textBuilder.append(((TransactionResponse)this.request).getProviderFolio());		

			String idTicket = String.format("Ticket_Todito_%s", ((TransactionResponse)this.request).getProviderFolio());
			activities.showResultDialog(Labels.SuccessfulTrans.getValue(), activities.textBuilder.toString(), result.toString(), idTicket, Long.parseLong(((TransactionResponse)this.request).getProviderFolio()), Labels.Empty.getValue(), SubProductTypes.Todito.getValue(), this.smsTicketRequest); 		
			Activities.resetToditoForm(activities);
		} else {
			toditoSuccess = false;
		}
		return toditoSuccess;
	}

	@Override
	public boolean asyncToditoTicketRequest(Object request) {
		boolean toditoTicketSuccess = true;
		if (request instanceof TransactionResponse) {
			GetToditoTicketRequest getToditoTicketR = new GetToditoTicketRequest(activities.toditoVisible);
			getToditoTicketR.setSupplier_Folio(Long.parseLong(((TransactionResponse) request).getProviderFolio()));
			getToditoTicketR.setClient_ID(Activities.getLoginResponse().clientId);
			getToditoTicketR.setLang_ID(Activities.getLoginResponse().languageId);
			// The cash ticket uses the ToditoCash and SMSToditoCash names; the pin flow uses
			// TCRequesNip names instead.
			ticketRequest = activities.wsClient.getTicket(SMSTicketMethods.getToditoTicketSMS, Activities.getLoginResponse().clientId, Long.parseLong(((TransactionResponse) request).getProviderFolio()), TicketNames.ToditoCash, Activities.getLoginResponse().languageId, SubProductTypes.Todito.getValue());
			smsTicketRequest = activities.wsClient.getTicket(SMSTicketMethods.getToditoTicketSMS, Activities.getLoginResponse().clientId, Long.parseLong(((TransactionResponse) request).getProviderFolio()), TicketNames.SMSToditoCash, Activities.getLoginResponse().languageId, SubProductTypes.Todito.getValue());
			this.request = request;
			this.result = ticketRequest.getKey();
		} else { 
			toditoTicketSuccess = false;
		}
		return toditoTicketSuccess;
	}

	@Override
	public boolean asyncAmericanAssistRequest(Object request) {
		boolean aaRequest = false;
		try {
			if (request instanceof americanAssistRequest) {
				americanAssistRequest americanAssistRequest = (americanAssistRequest) request;
				// Only a completed sale call sets the flag. A wrong request type or a thrown
				// exception leaves this.result null, so neither a UI step nor a chained ticket
				// runs, and no error message appears because performRequest still returns true.
				this.result = activities.wsClient.americanAssistSale(americanAssistRequest);
				aaRequest = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return aaRequest;
	}

	@Override
	public boolean asyncBonitaCardTicketRequest(Object request) {
		boolean bTicketSuccess = false;
		if (request instanceof TransactionResponse) {
			// Activities.isBonitaCardPesosOnly picks the MX ticket names when true and the USA
			// names otherwise, for both the printable and the SMS ticket.
			ticketRequest = activities.wsClient.getTicket(SMSTicketMethods.getBonitaCardTicketSMS, Activities.getLoginResponse().clientId, Long.parseLong(((TransactionResponse) request).getProviderFolio()), Activities.isBonitaCardPesosOnly() ? TicketNames.BONITACARDMX : TicketNames.BONITACARDUSA, Activities.getLoginResponse().languageId, SubProductTypes.BonitaCard.getValue());
			smsTicketRequest = activities.wsClient.getTicket(SMSTicketMethods.getBonitaCardTicketSMS, Activities.getLoginResponse().clientId, Long.parseLong(((TransactionResponse) request).getProviderFolio()), Activities.isBonitaCardPesosOnly() ? TicketNames.SMSBonitaCardMX : TicketNames.SMSBonitaCardUSA, Activities.getLoginResponse().languageId, SubProductTypes.BonitaCard.getValue());
			this.request = request;
			this.result = ticketRequest.getKey();
			bTicketSuccess = true;
		}
		return bTicketSuccess;
	}

	@Override
	public boolean asyncBonitaCardRequest(Object request) {
		boolean bonitaCardRequestSuccess = false;
		try {
			if (request instanceof bonitaCardRequest) {
				bonitaCardRequest bonitaCardWebService = (bonitaCardRequest) request;
				// As with the other sale calls, an exception is printed and leaves this.result
				// null, so no BonitaCardTicket task is started.
				this.result = activities.wsClient.bonitaCardSale(bonitaCardWebService);
				bonitaCardRequestSuccess = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return bonitaCardRequestSuccess;
	}

	@Override
	public boolean asyncBonitaCardFindAccountRequest(Object request) {
		boolean bonitaAccountRequestSuccess = true; 
		if (request instanceof PhoneSocketRequest) {
			PhoneSocketRequest phoneRequest = (PhoneSocketRequest) request;
			this.result = this.activities.wsClient.getAccountNumberSocket(phoneRequest);
		} else {
			bonitaAccountRequestSuccess = false;
		}
		return bonitaAccountRequestSuccess;

	}

	@Override
	public boolean BonitaCardFindAccount(Object result) {
		boolean accountSuccess = true;
		if (result instanceof PhoneSocketResult) {
			// Both phone fields are locked for any PhoneSocketResult, whether or not the lookup
			// succeeded.
			this.activities.bonitaPhoneEtx.setEnabled(false);
			this.activities.bonitaConfirmPhoneEtx.setEnabled(false);
			PhoneSocketResult socketResult = (PhoneSocketResult) result;
			if (!socketResult.getResponseCode().equals("00")) {
				this.activities.bonitaAccountId = Labels.Empty.getValue();
				String errorMesage = Labels.Empty.getValue();
				// A code that is not in the session's errorCodes leaves the message empty. The
				// account id is cleared either way.
				for (ResponseCode responseCode : Activities.getLoginResponse().errorCodes) {
					if (responseCode.getCode().equals(socketResult.getResponseCode())) {
						errorMesage = responseCode.getDescription();
						break;
					}
				}
				this.activities.showMessage(errorMesage);
			} else {
				for (OptionalFields optionalFields : socketResult.getOptionalFields()) {
					// Matches the option whose name joins "011", "52" and the typed phone; for
					// phone 5512345678 that name is 011525512345678, and its value becomes the
					// account id.
					if (optionalFields.getName().equals(String.format("%s%s%s", "011", "52", this.activities.bonitaPhoneEtx.getText().toString()))) {
						this.activities.bonitaAccountId = optionalFields.getValue();
						break;
					}
					// Each non-matching option clears the id before the next one is tried; with no
					// options at all the id keeps its earlier value.
					this.activities.bonitaAccountId = Labels.Empty.getValue();
				}
			}
			// A null or empty id clears the NIP text; otherwise it reads the NIP label, a colon
			// and the id.
			if (this.activities.bonitaAccountId != null && !this.activities.bonitaAccountId.equals(Labels.Empty.getValue())) {
				this.activities.bonitaCardPinTxt.setText(String.format("%s: %s", Labels.NIP.getValue(), this.activities.bonitaAccountId));
			} else {
				this.activities.bonitaCardPinTxt.setText(Labels.Empty.getValue());
			}
		} else {
			accountSuccess = false;
		}
		return accountSuccess;
	}

	@Override
	public boolean asyncBonitaCardExchangeRateRequest(Object request) {
		boolean exRateRequestSuccess = true;
		if (request instanceof Object) {
			// Reset first so at least one fetch happens, whatever rate an earlier task stored.
			activities.exchangeRate = Constants.NO_EXCHANGE_RATE;
			while (activities.exchangeRate <= Constants.NO_EXCHANGE_RATE) {
				activities.exchangeRate = activities.wsClient.getExchangeRate();
			}
			// Non-null marker so onPostExecute calls BonitaCardExchangeRate.
			this.result = new Object();
		} else {
			exRateRequestSuccess = false;
		}
		return exRateRequestSuccess;
	}

	@Override
	public boolean BonitaCardExchangeRate(Object result) {
		boolean exRateSuccess = true;
		this.result = new Object();
		if (result instanceof Object) {
			// Hides the scroll view and all five step layouts, then shows step 3 alone and rewires
			// back and next to that step's listeners, which receive this task.
			Activities.setViewsVisible(false, this.activities.bonitaScrollView, this.activities.bonitaStep1Layout, this.activities.bonitaStep2Layout, this.activities.bonitaStep3Layout, this.activities.bonitaStep4Layout, this.activities.bonitaStep5Layout);

			Activities.setViewsVisible(true, this.activities.bonitaStep3Layout);
			this.activities.backButton.setOnClickListener(new StepFindPhoneListener(this));
			this.activities.nextButton.setOnClickListener(new StepSendBalanceListener(this));

			// Example: a rate of 19.5 formats in US currency as $19.50 after the ERate label. The
			// amount field is cleared, and the total line starts at $0.0 after the Total label,
			// passed through DeviceUtils.padRight with the ERate label's length.
			NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.US);
			double exRate = activities.exchangeRate;
			int longest = Labels.ERate.getValue().length();
			this.activities.bonitaAmountEtx.setText(Labels.Empty.getValue());
			this.activities.bonitaExchangeRateTxt.setText(String.format("%s %s", Labels.ERate.getValue(), nf.format(exRate)));
			this.activities.bonitaTotalTxt.setText(String.format("%s $0.0", DeviceUtils.padRight(Labels.Total.getValue(), longest)));
		} else {
			exRateSuccess = false;
		}
		return exRateSuccess;
	}


	@Override
	public boolean asyncBonitaCardDeletePhonesRequest(Object request) {
		boolean deleteRequestSuccess = true;
		if (request instanceof PhoneSocketRequest) {
			PhoneSocketRequest phoneRequest = (PhoneSocketRequest) request;
			// The reply becomes the input of BonitaCardDeletePhones, which lists only the phones
			// whose status matches a session error code.
			this.result = this.activities.wsClient.deletePhoneNumbersSocket(phoneRequest);
		} else {
			deleteRequestSuccess = false;
		}
		return deleteRequestSuccess;
	}

	@Override
	public boolean BonitaCardDeletePhones(Object result) {
		boolean deletePhonesSuccess = true;
		if (result instanceof PhoneSocketResult) {
			PhoneSocketResult socketResult = (PhoneSocketResult) result;
			List<GenericItem> items = new ArrayList<GenericItem>(); 
			for (OptionalFields optionalFields : socketResult.getOptionalFields()) {
				for (ResponseCode responseCode : Activities.getLoginResponse().errorCodes) {
					// An option is listed only when its value equals one of the session's error
					// codes, and the first matching code supplies the description; options with no
					// matching code are left out.
					if (optionalFields.getValue().equals(responseCode.getCode())) {
						GenericItem item = new GenericItem();
						StringBuilder stringBuilder = new StringBuilder();
						stringBuilder.append(optionalFields.getName());
						// Drops the first five characters of the option name, so 011525512345678
						// becomes 5512345678. A name shorter than five characters becomes empty,
						// because StringBuilder.replace clamps the end to the length.
						stringBuilder.replace(0, 5, Labels.Empty.getValue());
						item.setKey(stringBuilder.toString()); 
						item.setValue(responseCode.getDescription());
						items.add(item);
						break;
					}
				}
			}
			// These Activities fields are also rebuilt by BonitaCardSentPhones, so whichever of
			// the two ran last owns them.
			this.activities.bonitaPhoneTitles = new ArrayList<String>();
			this.activities.bonitaPendingGroups = new HashMap<String, List<GenericItem>>(); 
			this.activities.bonitaPhoneItems = items;
			this.activities.bonitaPhoneTitles.add(Labels.BONITA_CARD_PHONES_TITLE.getValue());
			this.activities.bonitaPendingGroups.put(Labels.BONITA_CARD_PHONES_TITLE.getValue(), items);
			PhoneGroupAdapter adapter = new PhoneGroupAdapter(this.activities.bonitaPhoneTitles, this.activities.bonitaPendingGroups, this.activities.context, this.activities.resourceIds, false, Labels.Empty.getValue(), true);
			this.activities.bonitaNumList.setAdapter(adapter);
			this.activities.bonitaNumList.setGroupIndicator(null);
			// Expands each group the adapter reports, so the rows show open without a tap.
			for (int i=0; i < adapter.getGroupCount(); i++) {
				this.activities.bonitaNumList.expandGroup(i);
			}

		} else {
			deletePhonesSuccess = false;
		}
		return deletePhonesSuccess;
	}

	@Override
	public boolean asyncBonitaCardSentPhonesRequest(Object request) {
		boolean sentRequestSuccess = true;
		if (request instanceof PhoneSocketRequest) {
			PhoneSocketRequest phoneRequest = (PhoneSocketRequest) request;
			this.result = this.activities.wsClient.setPhoneDataSocket(phoneRequest);
		} else {
			sentRequestSuccess = false;
		}

		return sentRequestSuccess;
	}

	@Override
	public boolean BonitaCardSentPhones(Object result) {
		boolean sentPhonesSuccess = true;
		if (result instanceof PhoneSocketResult) {
			PhoneSocketResult socketResult = (PhoneSocketResult) result;
			List<GenericItem> items = new ArrayList<GenericItem>(); 
			for (OptionalFields optionalFields : socketResult.getOptionalFields()) {
				for (ResponseCode responseCode : Activities.getLoginResponse().errorCodes) {
					// Same filtering and five-character trimming as BonitaCardDeletePhones, but
					// the list is shown in bonitaPendingList.
					if (optionalFields.getValue().equals(responseCode.getCode())) {
						GenericItem item = new GenericItem();
						StringBuilder stringBuilder = new StringBuilder();
						stringBuilder.append(optionalFields.getName());
						stringBuilder.replace(0, 5, Labels.Empty.getValue());
						item.setKey(stringBuilder.toString()); 
						item.setValue(responseCode.getDescription());
						items.add(item);
						break;
					}
				}
			}
			this.activities.bonitaPhoneTitles = new ArrayList<String>();
			this.activities.bonitaPendingGroups = new HashMap<String, List<GenericItem>>(); 
			this.activities.bonitaPhoneItems = items;
			this.activities.bonitaPhoneTitles.add(Labels.BONITA_CARD_PHONES_TITLE.getValue());
			this.activities.bonitaPendingGroups.put(Labels.BONITA_CARD_PHONES_TITLE.getValue(), items);
			PhoneGroupAdapter adapter = new PhoneGroupAdapter(this.activities.bonitaPhoneTitles, this.activities.bonitaPendingGroups, this.activities.context, this.activities.resourceIds, false, Labels.Empty.getValue(), true);
			this.activities.bonitaPendingList.setAdapter(adapter);
			this.activities.bonitaPendingList.setGroupIndicator(null);
			for (int i=0; i < adapter.getGroupCount(); i++) {
				this.activities.bonitaPendingList.expandGroup(i);
			}
			// Wakes any thread blocked in wait on bonitaPendingList; holding the monitor is
			// required, since notifyAll throws IllegalMonitorStateException without it.
			synchronized (this.activities.bonitaPendingList) { this.activities.bonitaPendingList.notifyAll(); }

		} else {
			sentPhonesSuccess = false;
		}
		return sentPhonesSuccess;
	}

	@Override
	public boolean asyncBonitaCardGetPhoneNumbersRequest(Object request) {
		boolean phoneNumberRequestSuccess = true;
		if (request instanceof PhoneSocketRequest) {
			PhoneSocketRequest phoneRequest = (PhoneSocketRequest) request;
			this.result = this.activities.wsClient.getPhoneNumbersSocket(phoneRequest);
		} else {
			phoneNumberRequestSuccess = false;
		}
		return phoneNumberRequestSuccess;
	}

	@Override
	public boolean BonitaCardGetPhoneNumbers(Object result) {
		boolean getPhoneNumbersSuccess = true;
		if (result instanceof PhoneSocketResult) {

			PhoneSocketResult socketResult = (PhoneSocketResult) result;
			this.activities.bonitaPendingItems = new ArrayList<GenericItem>();
			for (OptionalFields optionalFields : socketResult.getOptionalFields()) {
				GenericItem item = new GenericItem();
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append(optionalFields.getValue());
				// Here the value, not the name, loses its first five characters, and every option
				// is kept with an empty description, unlike the delete and sent lists.
				stringBuilder.replace(0, 5, Labels.Empty.getValue());
				item.setKey(stringBuilder.toString());
				item.setValue(Labels.Empty.getValue());
				this.activities.bonitaPendingItems.add(item);
			}
			this.activities.bonitaNumGroups = new HashMap<String, List<GenericItem>>(); 
			List<String> titles = new ArrayList<String>();
			titles.add(Labels.BONITA_CARD_REG_PHONES_TITLE.getValue());
			// bonitaPendingItems is filled here but filed under the registered-phones title and
			// shown in bonitaNumList.
			this.activities.bonitaNumGroups.put(Labels.BONITA_CARD_REG_PHONES_TITLE.getValue(), this.activities.bonitaPendingItems);
			
			// This adapter uses the six-argument constructor with true and the title, not the
			// seven-argument form used for the delete and sent lists.
			PhoneGroupAdapter adapter = new PhoneGroupAdapter(titles, this.activities.bonitaNumGroups, this.activities.context, this.activities.resourceIds, true, Labels.BONITA_CARD_REG_PHONES_TITLE.getValue());
			this.activities.bonitaNumList.setAdapter(adapter);

			this.activities.bonitaNumList.setGroupIndicator(null);
			for (int i=0; i < adapter.getGroupCount(); i++) {
				this.activities.bonitaNumList.expandGroup(i);
			}

		} else {
			getPhoneNumbersSuccess = false;
		}
		return getPhoneNumbersSuccess;
	}

	@Override
	public boolean BonitaCardTicket(Object result) {
		boolean ticketSuccess = true;
		if (result instanceof String && !Labels.Empty.getValue().equals(result.toString())) {
			this.activities.textBuilder = new StringBuilder();
			this.activities.textBuilder.append(Labels.Folio.getValue());
			this.activities.textBuilder.append(Labels.Colon.getValue());
			this.activities.textBuilder.append(((TransactionResponse)this.request).getProviderFolio());		

			// Example: folio "900" gives the id Ticekt_BonitaCard_900. Only the amount is reset
			// afterwards, so the other Bonita steps keep their state.
			String idTicket = String.format("Ticekt_BonitaCard_%s", ((TransactionResponse)this.request).getProviderFolio());
			this.activities.showResultDialog(Labels.SuccessfulTrans.getValue(), this.activities.textBuilder.toString(), result.toString(), idTicket, Long.parseLong(((TransactionResponse)this.request).getProviderFolio()), Labels.Empty.getValue(), SubProductTypes.BonitaCard.getValue(), this.smsTicketRequest);
			Activities.resetBonitaAmount(this.activities);
		} else {
			ticketSuccess = false;
		}
		return ticketSuccess;
	}

	@Override
	public boolean asyncCaicRequest(Object request) {		
		boolean caicRequestSuccess = false;
		try {
			if (request instanceof insuranceRequest) {
				insuranceRequest myWsRequest = (insuranceRequest) request;
				// A thrown sale call is printed and leaves this.result null, so no CaicTicket task
				// follows and no error message is shown.
				this.result = activities.wsClient.insuranceSale(myWsRequest);
				caicRequestSuccess = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return caicRequestSuccess;
	}

	@Override
	public boolean asyncCaicTicketRequest(Object request) {
		boolean caicTicketRequest = false;
		if (request instanceof TransactionResponse) {
			ticketRequest = activities.wsClient.getTicket(SMSTicketMethods.getInsuranceTicketSMS, Activities.getLoginResponse().clientId, Long.parseLong(((TransactionResponse) request).getProviderFolio()), TicketNames.CAIC, Activities.getLoginResponse().languageId, SubProductTypes.Caic.getValue());
			// The SMS lookup uses the same folio and the SMSCaic name; the reply is kept below so
			// CaicTicket can read its folio.
			smsTicketRequest = activities.wsClient.getTicket(SMSTicketMethods.getInsuranceTicketSMS, Activities.getLoginResponse().clientId, Long.parseLong(((TransactionResponse) request).getProviderFolio()), TicketNames.SMSCaic, Activities.getLoginResponse().languageId, SubProductTypes.Caic.getValue());
			this.request = request;
			this.result = ticketRequest.getKey();
		}
		return caicTicketRequest;
	}

	@Override
	public boolean CaicTicket(Object result) {
		boolean caicResult = true;
		if (result instanceof String && !Labels.Empty.getValue().equals(result.toString())) {
			activities.textBuilder = new StringBuilder();
			activities.textBuilder.append(Labels.Folio.getValue());
			activities.textBuilder.append(Labels.Colon.getValue());
			activities.textBuilder.append(((TransactionResponse)this.request).getProviderFolio());		

			String idTicket = String.format("Ticekt_Caic_%s", ((TransactionResponse)this.request).getProviderFolio());
			activities.showResultDialog(Labels.SuccessfulTrans.getValue(), activities.textBuilder.toString(), result.toString(), idTicket, Long.parseLong(((TransactionResponse)this.request).getProviderFolio()), Labels.Empty.getValue(), SubProductTypes.Caic.getValue(), this.smsTicketRequest); 		
			// The Caic form is reset only after showResultDialog returns; an exception before it,
			// such as from parseLong, skips the reset.
			Activities.resetCaicForm(activities);
		} else {
			caicResult = false;
		}
		return caicResult;
	}

	@Override
	public boolean asyncToditoRequest(Object request) {
		boolean toditoRequestSuccess = false;
		try {
			if (request instanceof toditoRequest) {
				toditoRequest toditoWSRequest = (toditoRequest) request;
				this.result = activities.wsClient.toditoSale(toditoWSRequest);
				toditoRequestSuccess = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return toditoRequestSuccess;
	}

	@Override
	public boolean ToditoPinTicket(Object result) {
		boolean toditoPinSuccess = true;
		if (result instanceof String && !Labels.Empty.getValue().equals(result.toString())) {
			activities.textBuilder = new StringBuilder();
			activities.textBuilder.append(Labels.Folio.getValue());
			activities.textBuilder.append(Labels.Colon.getValue());
			activities.textBuilder.append(((TransactionResponse)this.request).getProviderFolio());		

			// Uses the same Ticket_Todito_ prefix as ToditoTicket, so a pin ticket and a cash
			// ticket with the same folio get the same id.
			String idTicket = String.format("Ticket_Todito_%s", ((TransactionResponse)this.request).getProviderFolio());
			activities.showResultDialog(Labels.SuccessfulTrans.getValue(), activities.textBuilder.toString(), result.toString(), idTicket, Long.parseLong(((TransactionResponse)this.request).getProviderFolio()), Labels.Empty.getValue(), SubProductTypes.Todito.getValue(), this.smsTicketRequest);  		
		} else {
			toditoPinSuccess = false;
		}
		return toditoPinSuccess;
	}

	@Override
	public boolean asyncToditoPinRequest(Object request) {
		boolean toditoPinRequest = false;
		try {
			if (request instanceof toditoRequest) {
				toditoRequest toditoWsRequest = (toditoRequest) request;
				// Takes the same toditoRequest type as asyncToditoRequest but calls toditoPin
				// instead of toditoSale.
				this.result = activities.wsClient.toditoPin(toditoWsRequest);
				toditoPinRequest = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return toditoPinRequest;
	}

	@Override
	public boolean asyncToditoPinTicketRequest(Object request) {
		boolean toditoPinTicketRequest = true;
		if (request instanceof TransactionResponse) {
			// Uses the TCRequesNip and SMSTCRequestNIP names under the Todito sub-product, the
			// same sub-product as the cash ticket.
			ticketRequest = activities.wsClient.getTicket(SMSTicketMethods.getToditoTicketSMS, Activities.getLoginResponse().clientId, Long.parseLong(((TransactionResponse) request).getProviderFolio()), TicketNames.TCRequesNip, Activities.getLoginResponse().languageId, SubProductTypes.Todito.getValue());
			smsTicketRequest = activities.wsClient.getTicket(SMSTicketMethods.getToditoTicketSMS, Activities.getLoginResponse().clientId, Long.parseLong(((TransactionResponse) request).getProviderFolio()), TicketNames.SMSTCRequestNIP, Activities.getLoginResponse().languageId, SubProductTypes.Todito.getValue());
			this.request = request;
			this.result = ticketRequest.getKey();
		} else { 
			toditoPinTicketRequest = false;
		}
		return toditoPinTicketRequest;
	}

	@Override
	public boolean asyncZuggyRequest(Object request) {
		boolean zuggyRequestSuccess = false;
		try {
			if (request instanceof zuggyRequest) {
				zuggyRequest zuggyWsRequest = (zuggyRequest) request;
				// The sale reply becomes the input of a chained ZuggyTicket task once its response
				// code passes.
				this.result = activities.wsClient.zuggySale(zuggyWsRequest);
				zuggyRequestSuccess = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return zuggyRequestSuccess;
	}

	@Override
	public boolean asyncZuggyTicketRequest(Object request) {
		boolean zuggyTicketRequest = true;
		if (request instanceof TransactionResponse) {
			this.ticketRequest = activities.wsClient.getTicket(SMSTicketMethods.getZuggyTicketSMS, Activities.getLoginResponse().clientId, Long.parseLong(((TransactionResponse) request).getProviderFolio()), TicketNames.Zuggy, Activities.getLoginResponse().languageId, SubProductTypes.Zuggy.getValue());
			smsTicketRequest = activities.wsClient.getTicket(SMSTicketMethods.getZuggyTicketSMS, Activities.getLoginResponse().clientId, Long.parseLong(((TransactionResponse) request).getProviderFolio()), TicketNames.SMSZuggy, Activities.getLoginResponse().languageId, SubProductTypes.Zuggy.getValue());
			this.request = request;
			this.result = ticketRequest.getKey();
		} else { 
			zuggyTicketRequest = false;
		}
		return zuggyTicketRequest;
	}

	@Override
	public boolean ZuggyTicket(Object result) {
		boolean zugyResult = true;
		if (result instanceof String && !Labels.Empty.getValue().equals(result.toString())) {
			activities.textBuilder = new StringBuilder();
			activities.textBuilder.append(Labels.Folio.getValue());
			activities.textBuilder.append(Labels.Colon.getValue());
			activities.textBuilder.append(((TransactionResponse)this.request).getProviderFolio());		

			String idTicket = String.format("Ticket_Zuggy_%s", ((TransactionResponse)this.request).getProviderFolio());
			activities.showResultDialog(Labels.SuccessfulTrans.getValue(), activities.textBuilder.toString(), result.toString(), idTicket, Long.parseLong(((TransactionResponse)this.request).getProviderFolio()), Labels.Empty.getValue(), SubProductTypes.Zuggy.getValue(), this.smsTicketRequest); 		
			// The Zuggy form is reset only when the ticket key was non-empty; an empty key returns
			// false and leaves the form filled.
			Activities.resetZuggyForm(activities);
		} else {
			zugyResult = false;
		}
		return zugyResult;
	}


}
