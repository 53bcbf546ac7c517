/*
 * Hosts a set of sale and report screens in one activity. setupScreens inflates the main layout
 * and every layout id in appConfig.ids into contentFlipper, looks views up by name through
 * resourceIds.getId, fills spinners from the product lists in DeviceUtils.productsByType and
 * attaches listener objects that each receive this activity. The static helpers further down take
 * the activity as an argument: they reset forms, validate input, match the selected spinner text
 * back to a ProductsDicValue, fill a request with ids from DeviceUtils.labelsResponse, the user's
 * credentials and the device's MAC, IMEI and IP, and start a background task. The shared navigator
 * fields headerText, nextButton and backButton are rebound to whichever screen's navigator was
 * looked up last, and the bonita steps move between their layouts by swapping the listeners on
 * those two buttons. setupScreens assigns the view fields that showMainMenu and the helpers read,
 * so it has to run before them.
 */
package com.SeldeDor.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.SubProductTypes;
import com.SeldeDor.android.enumerators.WCF_methods;
import com.lordevex.wsMobile.MapsItems.BalanceBrands;
import com.lordevex.wsMobile.MapsItems.GenericItem;
import com.lordevex.wsMobile.MapsItems.ProductsDicValue;
import com.lordevex.wsMobile.WsMobileClient;
import com.lordevex.wsMobile.requests.IsUSClientRequest;
import com.lordevex.wsMobile.requests.PhoneSocketRequest;
import com.lordevex.wsMobile.requests.americanAssistRequest;
import com.lordevex.wsMobile.requests.bonitaCardRequest;
import com.lordevex.wsMobile.requests.insuranceRequest;
import com.lordevex.wsMobile.requests.ponipinRequest;
import com.lordevex.wsMobile.requests.toditoRequest;
import com.lordevex.wsMobile.requests.zuggyRequest;
import com.lordevex.wsMobile.responses.GetApplicativeConfigurationsResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * Fields and methods used here but not declared, such as context, resourceIds, contentFlipper,
 * appConfig, alertDialog, headerText, nextButton and backButton, are inherited; several methods
 * here assign those inherited fields rather than only reading them.
 */
public class Activities extends MenuBarActivity {

/**
 * Created in setupScreens from the WCF, host and REST URLs in appConfig.configurations; it is null
 * until then.
 */
WsMobileClient wsClient = null;
/**
 * Replaced by a new spinner-style, non-cancelable ProgressDialog in sendTopUp, checkServicesForm,
 * sendServicePayment, sendTelevia and sendLottery just before each of them starts its task; the
 * task classes receive the activity and can reach the dialog through this field.
 */
ProgressDialog progressDialog2;
/**
 * Read by setAccessMode: only when true do the exchange-rate and subtotal rows of the services
 * form follow the chosen mode; when false those rows keep whatever visibility they already had.
 */
boolean isUsServicesClient = false;
/**
 * showMainMenu sets 0 after returning the services form to its fast-service layout, and onSPClick
 * sets 1 once a supplier is chosen and the main form is shown.
 */
int servicesMode = 0;
Button servicesBackBtn;
Button servicesMoreBtn;
Button servicesInfoBtn;
Button servicesP7Btn;
Button servicesP6Btn;
Button servicesP5Btn;
Button servicesP4Btn;
Button servicesP3Btn;
Button servicesP2Btn;
Button servicesP1Btn;
Button servicesSendBtn;
EditText servicesAmountConfirmEtx;
EditText servicesAmountEtx;
EditText servicesExchangeRateEtx;
EditText servicesReferenceConfirmEtx;
EditText servicesReferenceEtx;
EditText servicesSubTotalEtx;
EditText servicesTotalEtx;
EditText servicesCommissionEtx;
EditText servicesDvEtx;
RelativeLayout servicesFastLayout;
RelativeLayout servicesMainLayout;
TextView servicesDvTxtv;
TextView servicesExchangeRateTxtv;
TextView servicesSubTotalTxtv;
TextView servicesCommissionTxtv;
TextView servicesTotalTxtv;
TextView servicesHeaderTxtv;
Spinner servicesProductSpn;
Button bonitaAddNumBtn;
EditText bonitaAddPhoneEtx;
Button bonitaAddToListBtn;
EditText bonitaAmountEtx;
/**
 * Picks the CAIC currency path: when true updateCaicSummary shows an exchange rate of 1.0 and the
 * bare price, and buildInsuranceRequest sends the price unconverted; when false both multiply the
 * price by exchangeRate.
 */
boolean isUsClient;
/**
 * Account found for the bonita main phone. stepFindPhone runs the account lookup only while this
 * is null or the empty label, and stepBack and setupScreens clear it so the next search looks the
 * account up again.
 */
String bonitaAccountId;
TextView bonitaCardPinTxt;
TextView bonitaExchangeRateTxt;
EditText bonitaConfirmPhoneEtx;
Button bonitaAddBalanceBtn;
Button bonitaRegisterPhoneBtn;
EditText bonitaPhoneEtx;
Spinner bonitaProductSpn;
TextView bonitaTotalTxt;
ImageButton bonitaInfoBtn;
RelativeLayout bonitaStep1Layout;
LinearLayout bonitaStep2Layout;
LinearLayout bonitaStep3Layout;
LinearLayout bonitaStep4Layout;
LinearLayout bonitaStep5Layout;
/**
 * Group titles for the pending-phone list. addBonitaPhone adds the BONITA_CARD_PHONES_TITLE label
 * at most once, so the list holds that one entry and lines up with the single key of
 * bonitaPendingGroups.
 */
List<String> bonitaPhoneTitles;
Map<String, List<GenericItem>> bonitaPendingGroups;
Map<String, List<GenericItem>> bonitaNumGroups;
String bonitaStepName;
List<GenericItem> bonitaPendingItems;
/**
 * Phones queued by addBonitaPhone, in entry order; sendBonitaPhones joins their keys into the
 * request's phone list. stepFindPhone replaces it with a new empty list after each valid search.
 */
List<GenericItem> bonitaPhoneItems;
ExpandableListView bonitaPendingList;
ExpandableListView bonitaNumList;
/**
 * Rate used for bonita and CAIC amounts: stepSendBalance divides the typed amount by it unless
 * isBonitaCardPesosOnly() holds, and the CAIC methods multiply the price by it when isUsClient is
 * false.
 */
double exchangeRate;
ScrollView bonitaScrollView;
EditText caicNameEtx;
EditText caicAddressEtx;
EditText caicPhoneEtx;
EditText caicAgeEtx;
EditText caicVinEtx;
EditText caicYearEtx;
EditText caicMakeEtx;
EditText caicModelEtx;
EditText caicPlatesEtx;
TextView caicDateHeaderTv;
ImageButton caicDatePickerBtn;
ImageButton caicClockBtn;
ImageButton caicInfoBtn;
ImageButton caicMoreBtn;
ImageButton caicLessBtn;
ImageButton caicTowingBtn;
DatePicker caicDatePkr;
TimePicker caicTimePkr;
Spinner caicBrandSpn;
Spinner caicProductSpn;
TextView caicValidityTv;
TextView caicExchangeRateTv;
TextView caicTotalTv;
TextView caicTowingTv;
TextView caicMoreTv;
/**
 * Boxed flag that initCaicViews sets to false and buildInsuranceRequest sends as "Y" or "N"; that
 * call unboxes it, so initCaicViews must have assigned it first.
 */
Boolean isTowing;
/**
 * The four boxed age flags start null and are set by initCaicViews from the "caic.allowed.age"
 * configuration; validateCaicForm unboxes all four on every age check, so it needs initCaicViews
 * to have assigned them.
 */
Boolean ageRange1Allowed;
Boolean ageRange2Allowed;
Boolean ageRange3Allowed;
Boolean ageRange4Allowed;
/**
 * Earliest accepted CAIC start time; validateCaicForm rejects any start before it, and every start
 * while it is null.
 */
Calendar minValidDate;
/**
 * Milliseconds that updateCaicSummary subtracts from the device clock before adding the policy
 * days, so a positive value moves the computed expiry earlier.
 */
long serverTimeOffset;
/**
 * Expiry computed by updateCaicSummary and formatted as yyyy/MM/dd HH:mm:ss into the insurance
 * request; buildInsuranceRequest formats it directly, so a summary must have been computed before
 * a request is built.
 */
Date expirationDate;
/**
 * Codes accepted in the comma-separated "caic.allowed.age" value; each code enables one age range
 * in validateCaicForm, and buildInsuranceRequest sends the same codes as the age range.
 */
final String ageCodeOne = "1";
final String ageCodeTwo = "2";
final String ageCodeThree = "3";
final String ageCodeFour = "4";
LinearLayout caicMainLayout;
LinearLayout caicOptionalLayout;
/**
 * Copied from DeviceUtils.currentLogin and currentPassword in setupScreens before those are
 * cleared; stepSendBalance and the build...Request helpers read these copies when filling a sale
 * request.
 */
String userLogin;
String userPassword;
EditText taePhoneEtx;
EditText taePhoneConfirmEtx;
TextView taeHeaderTxt;
Spinner taeProductSpn;
Spinner taeValuesSpn;
Button taeBackBtn;
Button taeSendBtn;
RelativeLayout taeOtherLayout;
ToggleButton aceToggle;
TextView aceQuestionTxt;
TextView aceTopupTxt;
TextView aceInsuranceTxt;
TextView aceTotalTxt;
ImageButton aceInfoBtn;
EditText caicTimeEtx;
EditText caicDateEtx;
/**
 * Amount text that buildAmericanAssistRequest parses with Double.parseDouble as the product
 * amount, so it must hold a number by then.
 */
String selectedAmount;
EditText zuggyPhoneEtx;
EditText zuggyPhoneConfirmEtx;
EditText zuggyEmailEtx;
Spinner zuggyBrandSpn;
Spinner zuggyProductSpn;
TextView zuggyCommissionTxt;
TextView zuggyTotalTxt;
ArrayAdapter<String> zuggyBrandAdapter;
ScrollView zuggyScrollView;
LinearLayout zuggyEasyAccessLayout;
LinearLayout zuggySaleLayout;
GridView zuggyProductGrid;
String pendingStatus;
String pendingNotes;
String pendingReference;
int selectedIndex = 0;
Spinner lotteryProductSpn;
Spinner lotteryAmountSpn;
EditText lotteryPhoneEtx;
EditText lotteryConfirmPhoneEtx;
Button lotteryBackBtn;
Button lotterySendBtn;
RelativeLayout lotteryListLayout;
RelativeLayout lotteryDetailLayout;
Spinner tviaValuesSpn;
EditText tviaTagEtx;
EditText tviaTagConfirmEtx;
Button tviaBackBtn;
Button tviaSendBtn;
Button transfersMenuBtn;
Button ticketRecoverBtn;
Button tviaMenuBtn;
Button lotteryMenuBtn;
Button poniPinMenuBtn;
Button bonitaMenuBtn;
Button toditoMenuBtn;
Button zuggyMenuBtn;
Button americanAssistMenuBtn;
Button caicMenuBtn;
Button otherBackBtn;
Button ticketRecoverBackBtn;
TextView ticketRecoverHeaderTxt;
ExpandableListView ticketList;		
ExpandableListView transferList;
Spinner transferProductSpn;
EditText transferSearchEtx;
Button transferSearchBtn;
Button transferBackBtn;
Button transferSendBtn;
/**
 * Used when the transfer brand spinner is hidden: initTransfersView then sets the brand to "--"
 * and the product type id from the product groups.
 */
String transferDefaultBrand;
int transferDefaultPtId;
RelativeLayout reportNavigatorLayout;
LinearLayout reportHeaderLayout;
RelativeLayout reportPanelLayout;
LinearLayout reportMenuLayout;
Button reportBackBtn;
Button reportTodayBtn;
Button reportYesterdayBtn;
Button reportOneWeekBtn;
Button reportOneMonthBtn;
Button reportBalanceBtn;
Button reportSalesBtn;
Button reportTransactionsBtn;
Button reportTransfersBtn;
Button reportTodayReportBtn; 
Button reportsBackBtn;
Button reportSendBtn;                               
TextView reportHeaderTxt;
ExpandableListView reportList;
WCF_methods wcfMethod;
Button poniPinBackBtn;
Button poniPinSendBtn;
TextView poniPinHeaderTxt;
TextView poniPinCommissionTxt;
EditText poniPinSenderPhoneEtx;
EditText poniPinReceiverPhoneEtx;
EditText poniPinReceiverConfirmEtx;
EditText poniPinCommissionEtx;
TextView poniPinTotalTxt;
TextView poniPinTotalTxtv;
Spinner poniPinAmountSpn;
double pendingAmount;
double pendingTotal;
EditText toditoCardEtx;
EditText toditoCardConfirmEtx;
Spinner toditoProductSpn;
Spinner toditoAmountSpn;
Button toditoBackBtn;
Button toditoSendBtn;
Button toditoRechargeBtn;
Button toditoNewCardBtn;
LinearLayout toditoFieldsLayout;
LinearLayout toditoSpinnersLayout;
RelativeLayout toditoInnerNavLayout;
Button toditoInnerBackBtn;
Spinner americanAssistProductSpn;
Button americanAssistSendBtn;
Button americanAssistBackBtn;
EditText americanAssistPhoneEtx;
EditText americanAssistConfirmEtx;
TextView americanAssistAmountLbl;
TextView toditoFeeLbl;
TextView toditoTotalLbl;
TextView americanAssistFeeLbl;
TextView americanAssistTotalLbl;
boolean toditoVisible;
/**
 * Fee plus public price of an "ACE" brand product, stored by initAceSection and stored again by
 * updateAceInsurance each time it shows the insured total.
 */
double aceFee;

/**
 * After super.onCreate, which must leave the inherited productsGrid in place, attaches
 * CaicItemClickListener to that grid; the other view fields are looked up in setupScreens, not
 * here.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Handle the selections in the products' grid
	productsGrid.setOnItemClickListener(new CaicItemClickListener(this));
}

/**
 * Shows or masks the reference and amount fields and toggles the confirmation fields
 * @param value
 * If true, shows the fields' text and the confirmation fields
 * If false, masks the fields' text and hides the confirmation fields
 * @return void
 */
private void setAccessMode(boolean value){
	// Setup the basic sale controls
	servicesReferenceEtx.setTransformationMethod(value ? null : new PasswordTransformationMethod());
	servicesAmountEtx.setTransformationMethod(value ? null : new PasswordTransformationMethod());
	// With value true the form shows the review step: plain text, no confirmation fields,
	// commission and total visible. With false it is the entry step: masked text and visible
	// confirmation fields for the user to type the values again.
	servicesReferenceConfirmEtx.setVisibility(value ? View.GONE : View.VISIBLE);
	servicesAmountConfirmEtx.setVisibility(value ? View.GONE : View.VISIBLE);
	// The DV field and its caption are hidden whichever mode is chosen; this method never shows
	// them.
	servicesDvEtx.setVisibility(View.GONE);
	servicesDvTxtv.setVisibility(View.GONE);
	servicesCommissionEtx.setVisibility(value ? View.VISIBLE : View.GONE);
	servicesCommissionTxtv.setVisibility(value ? View.VISIBLE : View.GONE);
	
	// The exchange rate and subtotal rows exist only for US clients.
	if(isUsServicesClient){
		// Setup the confirm sale controls
		servicesExchangeRateEtx.setVisibility(value ? View.VISIBLE : View.GONE);
		servicesExchangeRateTxtv.setVisibility(value ? View.VISIBLE : View.GONE);
		servicesSubTotalEtx.setVisibility(value ? View.VISIBLE : View.GONE);
		servicesSubTotalTxtv.setVisibility(value ? View.VISIBLE : View.GONE);
	}
	
	servicesTotalTxtv.setVisibility(value ? View.VISIBLE : View.GONE);
	servicesTotalEtx.setVisibility(value ? View.VISIBLE : View.GONE);
	// Lock or unlock the editable fields
	servicesAmountEtx.setEnabled(!value);
	servicesReferenceEtx.setEnabled(!value);
	servicesProductSpn.setEnabled(!value);
	servicesInfoBtn.setEnabled(!value);
}

/**
 * Null data in the TAEs' forms
 */
final void resetTaeForm(){
	// Clean the fields
	taePhoneEtx.setText(Labels.Empty.getValue());
	taePhoneConfirmEtx.setText(Labels.Empty.getValue());
	// Index 1 skips the Labels.Brand_Name header that setupScreens puts at index 0 when that label
	// is not empty; without the header, index 1 is the second brand.
	taeProductSpn.setSelection(1);
	// Index 0 of the amounts counts as no amount for updateAceInsurance, which fills the ACE
	// totals only at a position above 0.
	taeValuesSpn.setSelection(0);
	// Reset the ACE insurance toggle.
	aceToggle.setChecked(false);
	// Hides the same three rows that updateAceInsurance hides when the toggle is off, so the rows
	// match the unchecked toggle.
	aceTopupTxt.setVisibility(View.GONE);
	aceInsuranceTxt.setVisibility(View.GONE);
	aceTotalTxt.setVisibility(View.GONE);
}

/**
 * Turn the TAEs' extra components visible.
 */
final void showTaeExtras(){
	// Show the ACE related elements.
	taeOtherLayout.setVisibility(View.VISIBLE);		
}

/**
 * Sets the ACE labels and the initial insurance fee.
 * @return void
 */
private void initAceSection(){
	// Set the labels and the initial fee.
	aceQuestionTxt.setText(Labels.ACEQuestion.getValue());
	aceTopupTxt.setText(Labels.ACETopUp.getValue());
	aceInsuranceTxt.setHint(Labels.ACEInsurance.getValue());
	aceTotalTxt.setHint(Labels.Total.getValue());
	aceToggle.setTextOff(Labels.ACENo.getValue());
	aceToggle.setTextOn(Labels.ACEYes.getValue());
	// Calculate the initial ACE fee.
	double aceTotalAmount = 0;
	try {
		// Scans every product group for a product whose brand code is "ACE". The break leaves only
		// the inner loop, so the scan goes on through later groups and the amount from the last
		// group visited that holds one is kept. Any exception, for example from a product with a
		// null brand code, is swallowed and the amount stays 0.
		for (Map.Entry<Integer, List<ProductsDicValue>> item : DeviceUtils.productsByType.entrySet()) {
			for (ProductsDicValue product : item.getValue()) {
				 if (product.getBrand_Code().equals("ACE"))
				 { 
					// Example: a transaction fee of 2.5 and a public price of 10 give 12.5, which
					// the question text then shows as "12.5".
					aceTotalAmount = product.getTransaction_Fee() + product.getPublic_Price();  
					aceFee = aceTotalAmount;
					break;
				 }
			}
		}
	} catch (Exception ex) { }
	// Replaces the text set at the top: the same label is now used as a format pattern whose %s
	// receives the amount, so with no ACE product found it shows "0.0".
	aceQuestionTxt.setText(String.format(Labels.ACEQuestion.getValue(), String.valueOf(aceTotalAmount)));
}

/**
 * Builds the spinner adapter of distinct brand names for one product type, led by the
 * Labels.SelectOption header when that label is not null. Names keep the order in which they first
 * appear in the type's product list. If no brand was added the list would hold only the header, so
 * an adapter over an empty list is returned instead; the result is never null, and with a null
 * header a type with a single brand also yields an empty adapter.
 */
private ArrayAdapter<String> buildBrandAdapter(SubProductTypes ptType)
{
	ArrayAdapter<String> brandsAdapter = null;
	List<String> brands = new ArrayList<String>();
	String dataElement = Labels.SelectOption.getValue();
	if(dataElement != null)
	{
		brands.add(dataElement);
	}
	// A missing map, a missing type entry or an empty product list all leave only the header in
	// brands.
	if (DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty() 
			&& DeviceUtils.productsByType.get(ptType.getValue()) != null && !DeviceUtils.productsByType.get(ptType.getValue()).isEmpty()) {
		for (ProductsDicValue item : DeviceUtils.productsByType.get(ptType.getValue())) {
			if (!brands.contains(item.getBrand_Name())) {				
					brands.add(item.getBrand_Name());								
			}

		}
	}
	if (!brands.isEmpty() && brands.size() > 1)
	{
		brandsAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, brands);
		brandsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
	else
	{
		// The empty adapter gets no drop-down resource, unlike the filled one.
		brands = new ArrayList<String>();
		brandsAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, brands);
	}
	return brandsAdapter;
} 

/**
 * Same as buildProductAdapterWithDefault with the SelectOption label as header.
 */
private ArrayAdapter<String> buildProductAdapter(SubProductTypes typeProd)
{
	return buildProductAdapterWithDefault(typeProd, Labels.SelectOption.getValue());
}

/**
 * Builds the amount or alias spinner for one product type. Numeric aliases are collected as
 * doubles, deduplicated by value, sorted and shown through String.valueOf, so an entry reads like
 * "50.0", not "50"; text aliases are kept as written, in list order, and placed before them.
 * Example: aliases "100", "Luz", "50" and "50.0" give header, "Luz", "50.0", "100.0".
 */
private ArrayAdapter<String> buildProductAdapterWithDefault(SubProductTypes typeProd, String dataElement)
{
	List<String> products = new ArrayList<String>();	
	List<Double> items = new ArrayList<Double>();
	ArrayAdapter<String> prodAdapter;
	// dataElement must not be null, since equals is called on it; passing the empty label leaves
	// the list without a header.
	dataElement = dataElement.equals(Labels.Empty.getValue()) ? null : dataElement;
	if(dataElement != null)
	{
		products.add(dataElement);
	}
	try {			
			if (DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty()
					&& DeviceUtils.productsByType.get(typeProd.getValue()) != null
					&& !DeviceUtils.productsByType.get(typeProd.getValue()).isEmpty()) {					
					
					for (ProductsDicValue item : DeviceUtils.productsByType.get(typeProd.getValue())) {	
						try {
							// A NumberFormatException moves the alias into the text branch. Any
							// other exception, such as a NullPointerException from a null alias,
							// reaches the outer catch and ends the scan before the collected
							// numbers are sorted and appended.
							if (!items.contains(Double.parseDouble(item.getProduct_Allias())))
							{
								items.add(Double.parseDouble(item.getProduct_Allias()));
							}
						} catch (NumberFormatException ex) {
							if (!products.contains(item.getProduct_Allias())) {									
								products.add(item.getProduct_Allias());
							}
						}														
					}				
					if(items.size() > 0)
					{
						// Sorting happens after all numbers are gathered, so text aliases stay
						// ahead of every numeric one.
						Collections.sort(items);
						for (Double item : items) {
							products.add((String.valueOf(item)));
						}
					}
			} 
	} catch (Exception ex) {
	}
	
	// Same header rule as buildBrandAdapter: a list holding no more than one entry is replaced by
	// an empty adapter.
	if (!products.isEmpty() && products.size() > 1)
	{
		prodAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, products);
		prodAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
	else
	{
		products = new ArrayList<String>();
		prodAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, products);
	}
	return prodAdapter;
}


/**
 * Single-type form of collectProductAliases, with the arguments in a different order.
 */
public static List<String> getProductAliases(SubProductTypes typeProd, String brandName, String dataElement) {
	return collectProductAliases(brandName, dataElement, typeProd);
}

/**
 * Gathers the aliases of one brand's products across the given types, matching the brand
 * case-insensitively. Entries are keyed in a SparseArray by the public price cut to an int, so the
 * result is ordered by ascending price and a later product with the same whole price replaces an
 * earlier one. Example: prices 49.9 and 49.0 both use key 49 and only the one seen last survives;
 * a price of 120 then follows it.
 */
public static List<String> collectProductAliases(String brandName, String dataElement, SubProductTypes... typesProd) {
	List<String> aliases = new ArrayList<String>();
	SparseArray<Object> item = new SparseArray<Object>();
	
	// dataElement must not be null; the empty label means no header.
	dataElement = dataElement.equals(Labels.Empty.getValue()) ? null : dataElement;
	if(dataElement != null) {
		aliases.add(dataElement);
	}
	
	// Walking SubProductTypes.values() and matching against typesProd visits the requested types
	// in enum order, not argument order, which decides which product wins a shared price key.
	for (SubProductTypes ptype : SubProductTypes.values())
	{
		for (int i = 0; i < typesProd.length; i++) {
			if (ptype.equals(typesProd[i]) && DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty()
					&& DeviceUtils.productsByType.get(typesProd[i].getValue()) != null
					&& !DeviceUtils.productsByType.get(typesProd[i].getValue()).isEmpty()) {
				
				for (ProductsDicValue product : DeviceUtils.productsByType.get(typesProd[i].getValue())) {
					if (product.getBrand_Name().equalsIgnoreCase(brandName)) {
						if (SubProductTypes.Datos.equals(typesProd[i])) {
							// Datos products show as "alias name", the same text sendTopUp builds
							// when it matches a data product; other types show the bare alias.
							item.put((int) product.getPublic_Price(), String.format("%s %s", product.getProduct_Allias(), product.getProduct_Name()));
						} else {
							item.put((int) product.getPublic_Price(), product.getProduct_Allias());
						}
					}
				}					
			}
		}
	}
	// Values already in the list, including one equal to the header, are skipped, so two prices
	// with the same alias give one entry at the lower price's position.
	for (int i = 0; i < item.size(); i++) {
		if(!aliases.contains(item.valueAt(i)))
		{
			aliases.add((String) item.valueAt(i));
		}								
	}
	
	return aliases;
}

/**
 * Used to alternate the visibility of the given views
 * @param visibility
 * If true, shows the views
 * If false, hides them
 * @return void
 */
static void setViewsVisible(boolean visibility, View... arguments){
	// Hidden views use GONE, so they give up their layout space; every view passed must already be
	// assigned.
	for(View view : arguments) {
		view.setVisibility(visibility ? View.VISIBLE : View.GONE);
	}
}

/**
 * Used to alternate the visibility of Services' forms
 * @param visibility
 * If true, show form
 * If false, hides it
 * @return void
 */
public final void setServicesLayoutMode(boolean visibility){
	// Setup the Service Menu's layout mode.
	servicesMainLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
	// The main form and the fast-service layout are set to opposite states: one VISIBLE, the other
	// GONE.
	servicesFastLayout.setVisibility(visibility ? View.GONE : View.VISIBLE);
}

// Tells the user that the session data is missing.
private void showSessionError() {
	// The dialog can't be cancelled with the back key; its one button runs
	// ExitDialogClickListener. It is stored in the inherited alertDialog field.
	AlertDialog.Builder builder = new AlertDialog.Builder(context);
	builder.setMessage(Labels.SessionCrashMsg.getValue()).setTitle(Labels.SessionCrashTitle.getValue())
			.setCancelable(false).setPositiveButton(Labels.AndroidOk.getValue(), new ExitDialogClickListener(this));
	alertDialog = builder.create();
	alertDialog.show();
}

/**
 * Show the initial Main Menu
 */
@Override
public final void showMainMenu() {
	// Runs the superclass menu display first, then returns each sale form to its starting state.
	super.showMainMenu();
	titleView.setVisibility(View.VISIBLE);
	// The TAE form is reset only when TAE or Datos products exist and the "tae3" resource id is
	// positive and listed in resourceIds.productIds.
	if((hasProducts(SubProductTypes.TAE) || hasProducts(SubProductTypes.Datos)) && resourceIds.getId("tae3") > 0  && resourceIds.productIds.contains(resourceIds.getId("tae3"))){
		// Setup the TAEs' Form
		resetTaeForm();
		showTaeExtras();
	}
	// Setup the Services' Menu
	if(hasProducts(SubProductTypes.PagoDeServicios) && resourceIds.getId("pago_de_servicios4") > 0  && resourceIds.productIds.contains(resourceIds.getId("pago_de_servicios4"))){
		resetServicesForm(); // Null the text fields' and the Spinner.
		setAccessMode(false); // Hide the confirmation fields.
		servicesSendBtn.setText(Labels.Next.getValue()); // Set the button's label.
		setServicesLayoutMode(false); // Show the Menu's main layout.
		servicesMode = 0; // Set the mode to 'Menu' with no service selection.
	}
	// Setup the Reports' Menu
	setReportPanelMode(false);
	// One empty ReportAdapter is shared by reportList and ticketList, clearing earlier results
	// from both; the report panel itself was switched back to the menu just above.
	ReportAdapter emptyAdapter = new ReportAdapter(context, new ArrayList<String>(), new HashMap<String, List<GenericItem>>(), resourceIds);
	reportList.setAdapter(emptyAdapter);
	reportHeaderLayout.setVisibility(View.VISIBLE);
	//Setup Ticket Recovery
	ticketList.setAdapter(emptyAdapter);
	// Unlike setupScreens, which builds the transfer views on the "traspasos" id alone, this also
	// requires PagoDeServicios products before clearing the transfer list.
	if(hasProducts(SubProductTypes.PagoDeServicios) && resourceIds.getId("traspasos") > 0  && resourceIds.productIds.contains(resourceIds.getId("traspasos"))){
		//Setup Balance Transfers		
		BalanceExpandableAdapter emptyTransferAdapter = new BalanceExpandableAdapter(context, new ArrayList<String>(), new HashMap<String, List<GenericItem>>(), resourceIds);
		transferList.setAdapter(emptyTransferAdapter);						
	}
}

/**
 * Empties the services text fields and selects spinner index 0, which is the SelectOption header
 * when the products adapter is filled; checkServicesForm treats a position of 0 or less as no
 * supplier chosen. The exchange-rate and subtotal fields are not cleared here.
 */
final void resetServicesForm(){
	// Clean the text fields
	servicesReferenceEtx.setText(Labels.Empty.getValue());
	servicesReferenceConfirmEtx.setText(Labels.Empty.getValue());
	servicesAmountEtx.setText(Labels.Empty.getValue());
	servicesAmountConfirmEtx.setText(Labels.Empty.getValue());
	servicesDvEtx.setText(Labels.Empty.getValue());
	servicesCommissionEtx.setText(Labels.Empty.getValue());
	servicesTotalEtx.setText(Labels.Empty.getValue());
	// Clean the Services' spinner
	servicesProductSpn.setSelection(0);
}

/**
 * Writes the bonita captions and hints. The header and both navigator buttons are the shared
 * inherited fields, so the text lands on whichever navigator they point to when this runs;
 * setupScreens calls it after binding them to the bonitacardLayout navigator.
 */
private void setBonitaCardLabels(){
	headerText.setText(Labels.ReportBonitaCard.getValue());
	// Clears any PIN left from an earlier sale.
	bonitaCardPinTxt.setText(Labels.Empty.getValue());
	nextButton.setText(Labels.Next.getValue());
	backButton.setText(Labels.Back.getValue());
	bonitaPhoneEtx.setHint(Labels.SetPhone.getValue());
	bonitaConfirmPhoneEtx.setHint(Labels.ConfirmPhone.getValue());
	bonitaAmountEtx.setHint(Labels.Amount.getValue());
	bonitaAddPhoneEtx.setHint(Labels.SetPhone.getValue());
	bonitaRegisterPhoneBtn.setText(Labels.RegisterPhone.getValue());
	bonitaAddBalanceBtn.setText(Labels.Bonita_Add_Balance.getValue());
	bonitaAddToListBtn.setText(Labels.AddNumsToList.getValue());
}

/**
 * Looks up the CAIC views, binds the shared navigator fields to caicNavigator, sends the
 * "IsUSACompany" request for the current client and, when DeviceUtils.labelsResponse is set, reads
 * the allowed age codes, fills the brand spinner and attaches the CAIC listeners and picker
 * callbacks.
 */
private void initCaicViews() {
	
	// Set before the towing button's background is chosen below, so the button starts on the
	// "unchecked" resource.
	isTowing = false;
	// Instantiate the main layouts
	caicMainLayout = (LinearLayout) this.findViewById(resourceIds.getId("caicMainLL"));
	caicOptionalLayout = (LinearLayout) this.findViewById(resourceIds.getId("caicOptionalLL"));
	// Instantiate the input elements
	caicVinEtx = (EditText) this.findViewById(resourceIds.getId("caicSerieETxt"));
	caicYearEtx = (EditText) this.findViewById(resourceIds.getId("caicYearETxt"));
	caicAgeEtx = (EditText) this.findViewById(resourceIds.getId("caicAgeETxt"));
	caicInfoBtn = (ImageButton) this.findViewById(resourceIds.getId("caicInfoBtn"));
	caicBrandSpn = (Spinner) this.findViewById(resourceIds.getId("caicBrandSpn"));
	caicProductSpn = (Spinner) this.findViewById(resourceIds.getId("caicProductSpn"));
	caicDateEtx = (EditText) this.findViewById(resourceIds.getId("caicDateETxt"));
	caicTimeEtx = (EditText) this.findViewById(resourceIds.getId("caicTimeETxt"));
	caicValidityTv = (TextView) this.findViewById(resourceIds.getId("caicValidityTv"));
	caicExchangeRateTv = (TextView) this.findViewById(resourceIds.getId("caicExchangeRateTv"));
	caicTotalTv = (TextView) this.findViewById(resourceIds.getId("caicTotalTv"));
	caicMoreBtn = (ImageButton) this.findViewById(resourceIds.getId("caicMoreBtn"));
	caicLessBtn = (ImageButton) this.findViewById(resourceIds.getId("caicLessBtn"));
	caicNameEtx = (EditText) this.findViewById(resourceIds.getId("caicNameEtxt"));
	caicAddressEtx = (EditText) this.findViewById(resourceIds.getId("caicAddressETxt"));
	caicPhoneEtx = (EditText) this.findViewById(resourceIds.getId("caicPhoneETxt"));
	caicMakeEtx = (EditText) this.findViewById(resourceIds.getId("caicMakeETxt"));
	caicModelEtx = (EditText) this.findViewById(resourceIds.getId("caicModelETxt"));
	caicPlatesEtx = (EditText) this.findViewById(resourceIds.getId("caicPlatesETxt"));
	caicTowingBtn = (ImageButton) this.findViewById(resourceIds.getId("caicTowingBtn"));
	caicTowingTv = (TextView) this.findViewById(resourceIds.getId("caicTowingTv"));
	caicMoreTv = (TextView) this.findViewById(resourceIds.getId("caicMoreTv"));
	caicDateHeaderTv = (TextView) this.findViewById(resourceIds.getId("caicDateHeaderTv"));
	caicDatePickerBtn = (ImageButton) this.findViewById(resourceIds.getId("caicDatePickerBtn"));
	caicClockBtn = (ImageButton) this.findViewById(resourceIds.getId("caicClockBtn"));
	caicDatePkr = (DatePicker) this.findViewById(resourceIds.getId("caicDatePkr"));
	caicTimePkr = (TimePicker) this.findViewById(resourceIds.getId("caicTimePkr"));
	
	// Navigator elements
	headerText = (TextView) this.findViewById(resourceIds.getId("caicNavigator")).findViewById(resourceIds.getId("HeaderTxt"));
	nextButton = (Button) this.findViewById(resourceIds.getId("caicNavigator")).findViewById(resourceIds.getId("NextBtn"));
	backButton = (Button) this.findViewById(resourceIds.getId("caicNavigator")).findViewById(resourceIds.getId("BackBtn"));
	
	// Initializing the towing btn
	caicTowingBtn.setBackgroundResource(resourceIds.getId(isTowing ? "checked" : "unchecked"));
	// Request if the client is from the USA
	IsUSClientRequest request = new IsUSClientRequest();
	// The client id from DeviceUtils.labelsResponse is the one value put into this request.
	request.setClient_ID(DeviceUtils.labelsResponse.clientId);
	ActivityRequestTask task = new ActivityRequestTask(this, request, nextButton, "IsUSACompany");
	task.execute();
	
	// Inititalizing the Date and Time Listeners
	if(DeviceUtils.labelsResponse != null)
	{
		// Setup the age range based on the server allowed list.
		ageRange4Allowed = ageRange3Allowed = ageRange2Allowed = ageRange1Allowed = false;
		// Only the exact tokens "1" to "4" in the comma-split "caic.allowed.age" value count; a
		// missing code leaves its flag false, and unknown tokens or tokens with spaces, such as "
		// 3", are ignored. Example: "1,3" allows ages 16 to 17 and 21 to 75. Several entries with
		// this key add their codes together.
		for(GetApplicativeConfigurationsResult config : DeviceUtils.configs) {
			if(config.getApplicative_Key().equals("caic.allowed.age")) {
				for(String range : config.getApplicative_Value().split(Labels.Comma.getValue())){
					if(range.equals(ageCodeOne)) ageRange1Allowed = true;
					else if(range.equals(ageCodeTwo)) ageRange2Allowed = true;
					else if(range.equals(ageCodeThree)) ageRange3Allowed = true;
					else if(range.equals(ageCodeFour)) ageRange4Allowed = true;					
				}				
			}
		}
		// Initializing the brands' spinner with a listener.
		// Force the 'Option' option into the spinner's data source.
		ArrayAdapter<String> brandsAdapter = buildBrandAdapter(SubProductTypes.Caic);			
		
		// Assign the adapter to the spinner.
		caicBrandSpn.setAdapter(brandsAdapter);
		// Initialize the product selection based on the brand.
		caicBrandSpn.setOnItemSelectedListener(new CaicSubOptionListener(this));
		// Initialize the product spinner.
		caicProductSpn.setOnItemSelectedListener(new SpinnerRefreshListener(this));
		// Listen for the secondary panel's visibility.
		caicMoreBtn.setOnClickListener(new ShowSecondPanelListener(this));
		// Listen for the first panel's visibility.
		caicLessBtn.setOnClickListener(new ShowFirstPanelListener(this));
		// Assigns the field's Tooltip.
		caicInfoBtn.setOnClickListener(new CaicTooltipClickListener(this));
		// Assigns the Towing CheckBox's listener.
		caicTowingBtn.setOnClickListener(new CheckBoxToggleListener(this));
		// Assigns the Towing TextView's listener.
		caicTowingTv.setOnClickListener(new CheckBoxToggleSecondListener(this));
		// Assigns the DatePicker's button listener.
		caicDatePickerBtn.setOnClickListener(new DatePickerToggleListener(this));
		// Assigns the TimePicker's button listener.
		caicClockBtn.setOnClickListener(new TimePickerToggleListener(this));
		
		// Initialize the Date and Time Pickers.
		// Intialize the DatePicker according to the device's Date.
		Calendar calendar = Calendar.getInstance();
		// The date picker starts at the device's current date; DatePickerChangeListener receives
		// its later changes.
		caicDatePkr.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new DatePickerChangeListener(this));
		// Add a listener to the TimePicker.
		caicTimePkr.setOnTimeChangedListener(new TimePickerChangeListener(this));
	}
}

private void setCaicLabels(){
	// The header text is the fixed string "CAIC", not a Labels value.
	headerText.setText("CAIC");
	nextButton.setText(Labels.Next.getValue());
	backButton.setText(Labels.Back.getValue());
	caicVinEtx.setHint(Labels.Caic_Vin.getValue());
	caicYearEtx.setHint(Labels.Caic_Year.getValue());
	caicAgeEtx.setHint(Labels.Caic_Age.getValue());
	caicNameEtx.setHint(Labels.ClientName.getValue());
	caicAddressEtx.setHint(Labels.Caic_Address.getValue());
	caicPhoneEtx.setHint(Labels.Phone.getValue());
	caicMakeEtx.setHint(Labels.Caic_Make.getValue());
	caicModelEtx.setHint(Labels.Caic_Model.getValue());
	caicPlatesEtx.setHint(Labels.Caic_Plates.getValue());
	// Labels for the left panel.
	caicValidityTv.setText(Labels.Caic_End.getValue());
	caicExchangeRateTv.setText(Labels.ERate.getValue());
	caicTotalTv.setText(Labels.Total.getValue());
	// Labels for the right panel.
	caicTowingTv.setText(Labels.Caic_Towing.getValue());
	caicMoreTv.setText(Labels.Empty.getValue());
	caicDateHeaderTv.setText(Labels.Caic_Start.getValue());
}

/**
 * Checks the CAIC fields one at a time and stops at the first failure, focusing that field where
 * one applies and showing its message. It returns true only when the VIN has at least 6
 * characters, the year at least 4, the age falls in an allowed range, neither spinner is on the
 * header, date and time are filled and parse, and the start is not before minValidDate.
 */
final boolean validateCaicForm(){
	boolean validForm = false;
	if(caicVinEtx.getText().toString().length() < 6) {
		caicVinEtx.requestFocus();
		showMessage(Labels.CaicErrorVINLength.getValue());
	}
	else if(caicYearEtx.getText().toString().length() < 4) {
		caicYearEtx.requestFocus();
		showMessage(Labels.CaicErrorYearLength.getValue());
	}
	else if(caicAgeEtx.getText().toString().length() <= 0) {
		caicAgeEtx.requestFocus();
		showMessage(Labels.CaicErrorAge.getValue());
	}
	else {
		// Assert that the age filled is within the range of accepted ages.
		boolean validAge = false;
		// Check the first range of ages.
		int insuredAge = Integer.parseInt(caicAgeEtx.getText().toString());
		// Ranges: 16-17 needs code 1, 18-20 code 2, 21-75 code 3 and 75 or more code 4. Age 75
		// lies in both of the last two, so either flag accepts it; age 15 matches no range and
		// always fails. Example: age 19 passes only when code 2 was configured.
		if(ageRange1Allowed && ( insuredAge >= 16 && insuredAge <= 17) ) validAge = true;
		// Check the second range of ages.
		if(ageRange2Allowed && ( insuredAge >= 18 && insuredAge <= 20) ) validAge = true;
		// Check the third range of ages.
		if(ageRange3Allowed && ( insuredAge >= 21 && insuredAge <= 75) ) validAge = true;
		// Check the fourth range of ages.
		if(ageRange4Allowed && ( insuredAge >= 75) ) validAge = true;
		// Assert the age's range.
		if(!validAge){
			caicAgeEtx.requestFocus();
			showMessage(Labels.CaicErrorValidAge.getValue());
		}
		else if(caicBrandSpn.getSelectedItem().toString().equals(Labels.SelectOption.getValue()) || caicProductSpn.getSelectedItem().toString().equals(Labels.SelectOption.getValue())){
			showMessage(Labels.CaicErrorProduct.getValue());
		}
		else if(caicDateEtx.getText().toString().length() <= 0) {
			caicDateEtx.requestFocus();
			showMessage(Labels.CaicErrorValidDate.getValue());
		}
		else if(caicTimeEtx.getText().toString().length() <= 0) {
			caicTimeEtx.requestFocus();
			showMessage(Labels.CaicErrorValidDate.getValue());
		}
		else {
			// Parse the Date's values into a Calendar.
			Calendar policyDate = Calendar.getInstance();
			try {
				// The date field must read yyyy/MM/dd and the time HH:mm:ss (24-hour), joined by
				// one space, for example "2020/01/31 14:05:00". Other text throws ParseException,
				// which leaves the form invalid and shows the date error.
				policyDate.setTime(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(String.format("%s %s", caicDateEtx.getText().toString(), caicTimeEtx.getText().toString())));
				// While minValidDate is unset, no start date passes.
				if(minValidDate == null){
					showMessage(Labels.CaicErrorValidDate.getValue());
				}
				else if(policyDate == null){		
					showMessage(Labels.CaicErrorValidDate.getValue());
				}
				else if(policyDate.getTime().getTime() < minValidDate.getTime().getTime()){
					showMessage(Labels.CaicErrorValidDate.getValue()); 
				}
				else {
					validForm = true;
				}
			} catch (ParseException e) {
				e.printStackTrace();
				showMessage(Labels.CaicErrorValidDate.getValue());
			}
		}
	}
	return validForm;
}

/**
 * Hides a view by setting its layout size to zero while leaving its visibility flag and listeners
 * as they were; the view must already have layout params, since they are read and changed in
 * place.
 */
private static void collapseView(View v)
{
	ViewGroup.LayoutParams params = v.getLayoutParams();
	params.height = 0;
	params.width = 0;		    
	v.setLayoutParams(params);
}

/**
 * Lets the superclass switch to the CAIC screen, then starts an ActivityRequestTask under the
 * "TimeServer" operation name, passing a new plain Object as its request and nextButton as its
 * button.
 */
@Override
public final void showCaicScreen(){
	super.showCaicScreen();
	ActivityRequestTask task = new ActivityRequestTask(this, new Object(), nextButton, "TimeServer");
	task.execute();
}

/**
 * Builds the transfer screen: hides the secondary menu bar, looks up the transfer views, gathers
 * the names of brands whose brand code appears in the client's balance list, and either shows them
 * in a brand spinner or hides the spinner and falls back to default values.
 */
private void initTransfersView(){
	menuBarSecondary.setVisibility(View.GONE);
	transferBackBtn = (Button) this.findViewById(resourceIds.getId("DroidTransferBckBtn"));
	transferSendBtn = (Button) this.findViewById(resourceIds.getId("DroidTransferSndBtn"));
	transferList = (ExpandableListView)this.findViewById(resourceIds.getId("transfersExpandableList"));
	transferSearchBtn = (Button) this.findViewById(resourceIds.getId("btnTransfersClientSearch"));
	transferProductSpn = (Spinner) this.findViewById(resourceIds.getId("TransferPTspn"));	
	transferSearchEtx = (EditText) this.findViewById(resourceIds.getId("txtSearchClient")); 

	// A transparent cache color hint keeps the list background from turning opaque while it
	// scrolls.
	transferList.setCacheColorHint(Color.TRANSPARENT);
	
	transferSendBtn.setEnabled(false);
	List<String> brands = new ArrayList<String>();
	int sixBonifierId = 0;
	 
	// Everything below, including the button listeners, depends on productsByType being non-empty;
	// with no products the transfer buttons get no listeners.
	if (DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty()) {
	
		for (Map.Entry<Integer, List<ProductsDicValue>> item : DeviceUtils.productsByType.entrySet()) {
	
			for (ProductsDicValue product : item.getValue()) {
			
				// A brand is added when a balance entry carries the product's brand code; names
				// keep their first-seen order across groups.
				if (!brands.contains(product.getBrand_Name())) {
				
					for (BalanceBrands balance : DeviceUtils.labelsResponse.clientsBalanceByBrand) {
					
						if (balance.getBrand_Code().equals(product.getBrand_Code())) {
								brands.add(product.getBrand_Name());
						}
					}
				}
			}
		}
		

		// The last configuration entry with the SuperSixBT key wins; its value must be a whole
		// number or Integer.parseInt throws.
		for(GetApplicativeConfigurationsResult config : DeviceUtils.configs){
			if(config.getApplicative_Key().equals(CoreConfigurations.config_SuperSixBT_ID)) {
				sixBonifierId = Integer.parseInt(config.getApplicative_Value());
			}
		}
		// The brand spinner is used only when the configured id is non-zero and equals
		// labelsResponse.btId; any other client gets the hidden spinner and the defaults below.
		if(sixBonifierId != 0 && DeviceUtils.labelsResponse.btId == sixBonifierId)
		{
			ArrayAdapter<String> brandsAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, brands);
			brandsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			transferProductSpn.setAdapter(brandsAdapter);
			transferProductSpn.setOnItemSelectedListener(new BrandSelectionListener(this));
		}
		else
		{
			transferProductSpn.setVisibility(View.GONE);
			transferDefaultBrand = "--";

			// Keep the product type of the first product of every group.
			for(Map.Entry<Integer, List<ProductsDicValue>> item : DeviceUtils.productsByType.entrySet()){
				// Each group overwrites transferDefaultPtId, so what remains is the PT_ID of the
				// first product in the last group the map yields.
				for(ProductsDicValue product : item.getValue()){
					transferDefaultPtId = product.getPT_ID();
					break;
				}
			}
		}		
		
	
		transferBackBtn.setOnClickListener(new ShowOtherServicesClickListener(this));
		transferSearchBtn.setOnClickListener(new SearchClickListener(this));
		transferSendBtn.setOnClickListener(new BalanceClickListener(this));
		
	}

}

/**
 * Looks up the PoniPin views and, when labelsResponse is set, fills the amount spinner and
 * attaches the back, send and amount listeners.
 */
private void initPoniPinViews(){
	poniPinBackBtn = (Button) this.findViewById(resourceIds.getId("DroidPPBckBtn"));
	poniPinSendBtn = (Button) this.findViewById(resourceIds.getId("DroidPPSndBtn"));
	poniPinHeaderTxt = (TextView) this.findViewById(resourceIds.getId("DroidPPHeader"));
	poniPinCommissionTxt = (TextView) this.findViewById(resourceIds.getId("PPCommisionTxtv"));
	poniPinTotalTxt = (TextView) this.findViewById(resourceIds.getId("DroidPPTotal"));
	poniPinTotalTxtv = (TextView) this.findViewById(resourceIds.getId("DroidPPTotalTxtv"));
	poniPinSenderPhoneEtx = (EditText) this.findViewById(resourceIds.getId("DroidPPClientPhoneEtx"));
	poniPinReceiverPhoneEtx = (EditText) this.findViewById(resourceIds.getId("DroidPPPhoneEtx"));
	poniPinReceiverConfirmEtx = (EditText) this.findViewById(resourceIds.getId("DroidPPPhoneCEtx"));
	poniPinCommissionEtx = (EditText) this.findViewById(resourceIds.getId("DroidPPCommisionEtx"));
	
	poniPinAmountSpn = (Spinner) this.findViewById(resourceIds.getId("DroidPPAmountSpn"));
	
	if(DeviceUtils.labelsResponse != null)
	{		
	
		// Amounts come from buildProductAdapterWithDefault, so numeric aliases appear as text like
		// "100.0"; buildPoniPinRequest parses that text back and matches it numerically.
		ArrayAdapter<String> poniPinAdapter = buildProductAdapterWithDefault(SubProductTypes.PoniPin, Labels.SelectOption.getValue());	
		
		poniPinAmountSpn.setAdapter(poniPinAdapter);

		poniPinBackBtn.setOnClickListener(new OtherServicesClickListener3(this));
		poniPinSendBtn.setOnClickListener(new PoniPinSubmitListener(this));
		poniPinAmountSpn.setOnItemSelectedListener(new PoniPinAmountSelectedListener(this));
	}
}

/**
 * Shows the navigator's Send button and starts the "BonitaCardExchangeRate" task with a plain
 * Object request and a false flag; this step does not change which step layout is visible.
 */
private void stepAddBalance() {
	nextButton.setVisibility(View.VISIBLE);
	nextButton.setText(Labels.Send.getValue());
	backButton.setText(Labels.Back.getValue());
	
	new ActivityRequestTask(this, new Object(), nextButton, "BonitaCardExchangeRate", false).execute();
}

/**
 * Returns the bonita flow to its first step: hides all step layouts, then shows the scroll view
 * and step 1, clears the PIN, account id and all inputs, and rewrites the captions. Hiding before
 * showing matters because bonitaScrollView is in both lists and must end up visible.
 */
private void stepBack() {
	setViewsVisible(
			false,
			bonitaScrollView,
			bonitaStep1Layout,
			bonitaStep2Layout,
			bonitaStep3Layout,
			bonitaStep4Layout,
			bonitaStep5Layout
		);
	setViewsVisible(
			true,
			bonitaScrollView,
			bonitaStep1Layout
		);
	contentFlipper.setVisibility(View.VISIBLE);
	// setupScreens inserts each layout in appConfig.ids at its index plus one; with the main
	// layout as child 0, adding one to the index of the "otros_servicios" id picks that layout's
	// child. Example: with ids {X, otros_servicios, Y} the flipper holds main, X, otros_servicios,
	// Y, and child 2 is shown.
	contentFlipper.setDisplayedChild(Arrays.asList(appConfig.ids).lastIndexOf(resourceIds.getId("otros_servicios"))+1);
	bonitaCardPinTxt.setText(Labels.Empty.getValue());
	// Clearing the account id makes the next stepFindPhone search for the account again.
	bonitaAccountId = null;
	nextButton.setText(Labels.Next.getValue());
	backButton.setText(Labels.Back.getValue());
	nextButton.setVisibility(View.VISIBLE);
	bonitaPhoneEtx.setText(Labels.Empty.getValue());
	bonitaConfirmPhoneEtx.setText(Labels.Empty.getValue());
	bonitaAmountEtx.setText(Labels.Empty.getValue());
	bonitaAddPhoneEtx.setText(Labels.Empty.getValue());
	bonitaProductSpn.setSelection(0);
	setBonitaCardLabels();
}

/**
 * Validates the main phone and its confirmation, then shows steps 1 and 2, looks the account up if
 * none is known, rewires the navigator buttons and starts both phone lists and their backing
 * collections empty.
 */
private void stepFindPhone() {
	// getText().length() counts characters, so any entry of 10 or more characters passes this
	// check; the exact-10 rule is only in addBonitaPhone.
	if(bonitaPhoneEtx.getText().length() < 10) showMessage(Labels.VALIDATOR_BONITA_CARD_CHECKPHONENUMBER_LENGTH.getValue());
	else if(!bonitaPhoneEtx.getText().toString().equals(bonitaConfirmPhoneEtx.getText().toString()))
		showMessage(Labels.ERROR_BONITA_CARD_MATCH_PHONE_CONFIRMATION.getValue());
	else {
		// INVISIBLE keeps the button's space in the navigator, unlike the GONE used for the step
		// layouts.
		nextButton.setVisibility(View.INVISIBLE);
		setViewsVisible(
				false,
				bonitaScrollView,
				bonitaStep1Layout,
				bonitaStep2Layout,
				bonitaStep3Layout,
				bonitaStep4Layout,
				bonitaStep5Layout
			);
		setViewsVisible(
				true,
				bonitaScrollView,
				bonitaStep1Layout,
				bonitaStep2Layout
			);
		PhoneSocketRequest request = new PhoneSocketRequest();
		request.setBe_Owner_ID(DeviceUtils.labelsResponse.beOwnerId);
		request.setMain_Phone(bonitaPhoneEtx.getText().toString());
		request.setIntAccessCode(CoreConfigurations.BonitaCard_PREFIX_LD);
		request.setCountryCode(CoreConfigurations.BonitaCard_CODE_COUNTRY);
		request.setSPT_ID(SubProductTypes.BonitaCard.getValue());
		// The lookup is skipped when an account id is already held, so repeating this step after a
		// successful lookup sends no new request.
		if(bonitaAccountId == null || bonitaAccountId.equals(Labels.Empty.getValue())) {
			ActivityRequestTask task = new ActivityRequestTask(this, request, nextButton, "BonitaCardFindAccount");
			task.execute();
		}
		// From here the back button runs ResetFormClickListener and the next button
		// NoOpClickListener, replacing whatever setupBonitaNavigator or an earlier step attached.
		backButton.setOnClickListener(new ResetFormClickListener(this));
		nextButton.setOnClickListener(new NoOpClickListener(this));
		// Fresh adapters over empty collections clear both lists, and the new collections mean
		// addBonitaPhone starts from no queued phones.
		bonitaPendingList.setAdapter(new PhoneGroupAdapter(new ArrayList<String>(), new HashMap<String, List<GenericItem>>(), context, resourceIds));
		bonitaNumList.setAdapter(new PhoneGroupAdapter(new ArrayList<String>(), new HashMap<String, List<GenericItem>>(), context, resourceIds));
		bonitaPhoneItems = new ArrayList<GenericItem>();
		bonitaPendingItems = new ArrayList<GenericItem>();
		bonitaPhoneTitles = new ArrayList<String>();
		bonitaPendingGroups = new HashMap<String, List<GenericItem>>();
		bonitaNumGroups = new HashMap<String, List<GenericItem>>();
	}
}

/**
 * Shows only step 4 and makes its next button lead to ShowRegisteredPhonesClickListener and its
 * back button to FindPhoneClickListener2. The scroll view is hidden here along with steps 1, 2, 3
 * and 5.
 */
private void stepRegisterPhone() {
	nextButton.setVisibility(View.VISIBLE);
	nextButton.setText(Labels.Next.getValue());
	backButton.setText(Labels.Back.getValue());
	setViewsVisible(
			false,
			bonitaScrollView,
			bonitaStep1Layout,
			bonitaStep2Layout,
			bonitaStep3Layout,
			bonitaStep4Layout,
			bonitaStep5Layout
		);
	setViewsVisible(
			true,
			bonitaStep4Layout
		);
	backButton.setOnClickListener(new FindPhoneClickListener2(this));
	nextButton.setOnClickListener(new ShowRegisteredPhonesClickListener(this));
}

/**
 * Validates the product and amount, converts the amount, finds the product matching the spinner
 * text, fills a bonitaCardRequest and starts the "BonitaCard" task. Nothing is sent, and no
 * message is shown, when no product matches or the MAC address or IMEI is the empty label.
 */
private void stepSendBalance() {
	// Position 0 is the SelectOption header that buildProductAdapter put in this spinner.
	if(bonitaProductSpn.getSelectedItemPosition() == 0)
		showMessage(Labels.SelectOption.getValue());
	else {
		if(bonitaAmountEtx.getText().toString().length() <= 0)
			showMessage(Labels.ERROR_BONITA_CARD_AMOUNT.getValue());
		else {
			double exchange = exchangeRate;
			// Double.parseDouble throws on text that is not a number, for example a lone ".";
			// nothing here catches it.
			double amount = Double.parseDouble(bonitaAmountEtx.getText().toString());
			// Pesos-only mode keeps the typed amount; otherwise it is divided by exchangeRate.
			// Example: 200 with a rate of 20 gives 10.
			double transactionAmount = isBonitaCardPesosOnly() ? amount : amount/exchange;
			DecimalFormat twoDForm = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);
			// The trailing space in the pattern is literal text. The output, for example "10.26 ",
			// still parses; grouping is off, so values of 1,000 or more give "1250", not "1,250".
			twoDForm.applyPattern(CoreConfigurations.DecimalFormat);
			twoDForm.setGroupingUsed(false);
			double formatedExchOut = Double.parseDouble(twoDForm.format(transactionAmount));
			String allias = bonitaProductSpn.getSelectedItem().toString();
			ProductsDicValue selectedProduct = null;
			if(DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty() && DeviceUtils.productsByType.get(SubProductTypes.BonitaCard.getValue()) != null
					&& !DeviceUtils.productsByType.get(SubProductTypes.BonitaCard.getValue()).isEmpty()) {
				for (ProductsDicValue product : DeviceUtils.productsByType.get(SubProductTypes.BonitaCard.getValue())) {
						// Aliases are matched as the spinner shows them. buildProductAdapter turns
						// numeric aliases into String.valueOf(double), for example "50" into "50.0".
						String shownAllias = product.getProduct_Allias();
						try {
							shownAllias = String.valueOf(Double.parseDouble(shownAllias));
						} catch (NumberFormatException ex) {
							// A text alias is shown as it is.
						}
						if(allias.equals(shownAllias)){
							selectedProduct = product;
							break;
						}
				}
			}
			bonitaCardRequest request = null;
			if(selectedProduct != null)
			{
				request = new bonitaCardRequest();
				request.setTTID(DeviceUtils.labelsResponse.ttId);
				request.setBEOwnerID(DeviceUtils.labelsResponse.beOwnerId);
				request.setParentID(DeviceUtils.labelsResponse.parentId);
				request.setClientID(DeviceUtils.labelsResponse.clientId);
				request.setProductCode(selectedProduct.getProduct_Code());
				// ProductAmount carries the amount as typed, ProductAmount2 the converted and
				// rounded one.
				request.setProductAmount(amount);
				request.setCurrencyID(DeviceUtils.labelsResponse.currencyId);
				request.setIntAccessCode(CoreConfigurations.BonitaCard_PREFIX_LD);
				request.setCountryCode(CoreConfigurations.BonitaCard_CODE_COUNTRY);
				request.setCellNumber(bonitaPhoneEtx.getText().toString());
				request.setExchangeRate(exchange);
				request.setProductAmount2(formatedExchOut);
				request.setUserLogin(userLogin);
				request.setUserPassword(userPassword);
	
				// The MAC address is checked first and the IMEI only when the MAC is present;
				// either one equal to the empty label drops the request. The IP address is sent as
				// returned, with no check.
				String mac = DeviceUtils.getMacAddress(context);
				if (!Labels.Empty.getValue().equals(mac))
				{
					request.setMACAddress(mac);
					String imei = DeviceUtils.getImei(context);
					
					if (!Labels.Empty.getValue().equals(imei))
					{
						request.setIMEI(imei);
						String IP = DeviceUtils.getIpAddress(context);
						request.setSTraceIP(IP);
						
					}
					else
					{
						request = null;
					}
				}
				else
				{
					request = null;
				}
			}
			if(request != null) {
				ActivityRequestTask task = new ActivityRequestTask(this, request, nextButton, "BonitaCard", true);
				task.execute();
			}
		}
	}
}

/**
 * Shows only step 5, asks the "BonitaCardGetPhoneNumbers" operation for the phones tied to the
 * main phone using the same request fields as stepFindPhone, and rewires back to
 * RegisterPhoneClickListener and next to DeleteSelectedPhonesClickListener.
 */
private void stepShowRegisteredPhones() {
	nextButton.setText(Labels.Send.getValue());
	backButton.setText(Labels.Back.getValue());
	setViewsVisible(
			false,
			bonitaScrollView,
			bonitaStep1Layout,
			bonitaStep2Layout,
			bonitaStep3Layout,
			bonitaStep4Layout,
			bonitaStep5Layout
		);
	setViewsVisible(
			true,
			bonitaStep5Layout
		);
	PhoneSocketRequest request = new PhoneSocketRequest();
	request.setBe_Owner_ID(DeviceUtils.labelsResponse.beOwnerId);
	request.setMain_Phone(bonitaPhoneEtx.getText().toString());
	request.setIntAccessCode(CoreConfigurations.BonitaCard_PREFIX_LD);
	request.setCountryCode(CoreConfigurations.BonitaCard_CODE_COUNTRY);
	request.setSPT_ID(SubProductTypes.BonitaCard.getValue());
	ActivityRequestTask task = new ActivityRequestTask(this, request, nextButton, "BonitaCardGetPhoneNumbers");
	task.execute();
	backButton.setOnClickListener(new RegisterPhoneClickListener(this));
	nextButton.setOnClickListener(new DeleteSelectedPhonesClickListener(this));
}

/**
 * Looks up the Todito views and, when labelsResponse is set, fills the product spinner with the
 * type's brands and attaches the listeners for both spinners and the five buttons.
 */
private void initToditoViews() {
	toditoBackBtn = (Button)this.findViewById(resourceIds.getId("DroidToditoBckBtn"));
	toditoSendBtn = (Button)this.findViewById(resourceIds.getId("DroidToditoSndBtn"));
	toditoRechargeBtn = (Button)this.findViewById(resourceIds.getId("DroidToditoRecharge"));
	toditoNewCardBtn = (Button)this.findViewById(resourceIds.getId("DroidToditoNewCard"));
	toditoCardEtx = (EditText)this.findViewById(resourceIds.getId("txtTCNumber"));
	toditoCardConfirmEtx = (EditText)this.findViewById(resourceIds.getId("txtTCConfirmation"));
	toditoProductSpn = (Spinner)this.findViewById(resourceIds.getId("DroidTCProductsSpn"));
	toditoAmountSpn = (Spinner)this.findViewById(resourceIds.getId("DroidTCAmountsSpn"));
	toditoInnerNavLayout = (RelativeLayout)this.findViewById(resourceIds.getId("DroidToditoInnerNavigator"));
	toditoInnerBackBtn = (Button)this.findViewById(resourceIds.getId("DroidToditoInnerBckBtn"));
	toditoFieldsLayout = (LinearLayout)this.findViewById(resourceIds.getId("DroidTCEditTextsLayout"));
	toditoSpinnersLayout = (LinearLayout)this.findViewById(resourceIds.getId("DroidTCSpinnersLayout"));
	toditoFeeLbl = (TextView)this.findViewById(resourceIds.getId("DroidTCFeeLabel"));
	toditoTotalLbl = (TextView)this.findViewById(resourceIds.getId("DroidTCTotalLabel"));
	if(DeviceUtils.labelsResponse != null) {
		ArrayAdapter<String> brandsAdapter = buildBrandAdapter(SubProductTypes.Todito);
		toditoProductSpn.setAdapter(brandsAdapter);										
		toditoProductSpn.setOnTouchListener(new NoOpTouchListener(this)); 		
		toditoProductSpn.setOnItemSelectedListener(new SubProductSelectedListener(this));		
		toditoAmountSpn.setOnItemSelectedListener(new ProductFeeSelectedListener(this));
		toditoBackBtn.setOnClickListener(new OtherServicesViewListener(this));
		toditoInnerBackBtn.setOnClickListener(new ToditoCardClickListener(this));
		toditoRechargeBtn.setOnClickListener(new RechargeTypeClickListener(this));
		toditoNewCardBtn.setOnClickListener(new NewTypeClickListener(this));
		toditoSendBtn.setOnClickListener(new ToditoSubmitListener(this));		
	}	
}

/**
 * Finds the Todito product whose alias equals the given text as a number, so "50.0" from a spinner
 * matches an alias "50". Both sides go through Double.parseDouble, which throws on non-numeric
 * text. Returns null when the type has no products or none matches; buildToditoRequest reads the
 * code from the result directly, so it needs a match.
 */
private static ProductsDicValue findToditoProduct(String allias) {
	ProductsDicValue selectedProduct = null;
	if(DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty() && DeviceUtils.productsByType.get(SubProductTypes.Todito.getValue()) != null
			&& !DeviceUtils.productsByType.get(SubProductTypes.Todito.getValue()).isEmpty()) {
		for (ProductsDicValue product : DeviceUtils.productsByType.get(SubProductTypes.Todito.getValue())) {
				if(Double.parseDouble(allias) == Double.parseDouble(product.getProduct_Allias())){
					selectedProduct = product;
					break;
				}
		}
	}
	return selectedProduct;
}

/**
 * true shows the report panel and its navigator and hides the report menu; false does the reverse.
 */
private void setReportPanelMode(boolean visibility){
	reportMenuLayout.setVisibility(visibility ? View.GONE : View.VISIBLE);
	reportPanelLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
	reportNavigatorLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
}

/**
 * True when productsByType has a non-empty list for the type's value; several screen setups in
 * setupScreens test this before looking up their views.
 */
private static boolean hasProducts(SubProductTypes productType) {
	return DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty() 
			&& DeviceUtils.productsByType.get(productType.getValue()) != null && !DeviceUtils.productsByType.get(productType.getValue()).isEmpty();
}

/**
 * Matches the exact product name, because americanAssistProductSpn lists product names rather than
 * brands; with duplicate names the first product in the list wins, and null is returned when none
 * matches.
 */
static ProductsDicValue findAmericanAssistProduct(String productName) {
	ProductsDicValue selectedProduct = null;
	if(DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty() && DeviceUtils.productsByType.get(SubProductTypes.AmericanAssit.getValue()) != null
			&& !DeviceUtils.productsByType.get(SubProductTypes.AmericanAssit.getValue()).isEmpty()) {
		for (ProductsDicValue product : DeviceUtils.productsByType.get(SubProductTypes.AmericanAssit.getValue())) {
				if(productName.equals(product.getProduct_Name())){
					selectedProduct = product;
					break;
				}
		}
	}
	return selectedProduct;
}

/**
 * Looks up the views and fills americanAssistProductSpn with distinct product names, not brand
 * names, led by the SelectOption header; as in buildBrandAdapter, a list with nothing past the
 * header gives an empty adapter.
 */
private void initAmericanAssistViews(){
	americanAssistBackBtn = (Button)this.findViewById(resourceIds.getId("DroidAABckBtn"));
	americanAssistSendBtn = (Button)this.findViewById(resourceIds.getId("DroidAASndBtn"));
	americanAssistProductSpn = (Spinner)this.findViewById(resourceIds.getId("DroidAAProductsSpn"));
	americanAssistPhoneEtx = (EditText)this.findViewById(resourceIds.getId("DroidAAPhoneTxt"));
	americanAssistConfirmEtx = (EditText)this.findViewById(resourceIds.getId("DroidAAPhoneCTxt"));
	americanAssistAmountLbl = (TextView)this.findViewById(resourceIds.getId("DroidAAAmountLbl"));
	americanAssistFeeLbl = (TextView)this.findViewById(resourceIds.getId("DroidAAFeeLabel"));
	americanAssistTotalLbl = (TextView)this.findViewById(resourceIds.getId("DroidAATotalLabel"));
	if(DeviceUtils.labelsResponse != null) {
		SubProductTypes productTypeElement = SubProductTypes.AmericanAssit;
		List<String> brands = new ArrayList<String>();
		
		String dataElement = Labels.SelectOption.getValue();
		if(dataElement != null)
		{
			brands.add(dataElement);
		}
		
		if (DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty() 
				&& DeviceUtils.productsByType.get(productTypeElement.getValue()) != null && !DeviceUtils.productsByType.get(productTypeElement.getValue()).isEmpty()) {												
			for (ProductsDicValue item : DeviceUtils.productsByType.get(productTypeElement.getValue())) {									
				if (!brands.contains(item.getProduct_Name())) {
					brands.add(item.getProduct_Name());
				}					
			}
		}
		ArrayAdapter<String> brandsAdapter;
		if (!brands.isEmpty() && brands.size() > 1)
		{
			brandsAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, brands);
			brandsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		}
		else
		{
			brands = new ArrayList<String>();
			brandsAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, brands);
		}
		
		americanAssistProductSpn.setAdapter(brandsAdapter);										
		americanAssistProductSpn.setOnTouchListener(new IgnoreTouchListener(this)); 				
		americanAssistProductSpn.setOnItemSelectedListener(new AmericanAssistProductSelectedListener(this));		
		americanAssistBackBtn.setOnClickListener(new AmericanAssistMenuClickListener(this));
		americanAssistSendBtn.setOnClickListener(new AmericanAssistSubmitListener(this));			
	}	
}

/**
 * Looks up the Zuggy views and starts on the easy-access layout with the sale form hidden. When
 * labelsResponse is set it fills the brand spinner and, depending on the ZUGGY_BRANDS
 * configuration, either builds the brand grid or gives the menu button a plain tab listener.
 */
private void initZuggyViews(){	
	zuggyBrandSpn = (Spinner)this.findViewById(resourceIds.getId("zuggyBrandSpn"));
	zuggyProductSpn = (Spinner)this.findViewById(resourceIds.getId("zuggyProductSpn"));
	zuggyPhoneEtx = (EditText)this.findViewById(resourceIds.getId("zuggyPhoneEtxt"));
	zuggyPhoneConfirmEtx = (EditText)this.findViewById(resourceIds.getId("zuggyPhoneCEtxt"));
	zuggyEmailEtx = (EditText)this.findViewById(resourceIds.getId("zuggyEmailEtxt"));
	zuggyCommissionTxt = (TextView)this.findViewById(resourceIds.getId("zuggyCommissionTv"));
	zuggyTotalTxt = (TextView)this.findViewById(resourceIds.getId("zuggyTotalTv"));
	zuggyScrollView = (ScrollView)this.findViewById(resourceIds.getId("zuggyScrollVw"));
	zuggyEasyAccessLayout = (LinearLayout)this.findViewById(resourceIds.getId("zuggyEasyAccessLinearL"));
	zuggySaleLayout = (LinearLayout)this.findViewById(resourceIds.getId("zuggySaleLinearL"));
	zuggyProductGrid = (GridView)this.findViewById(resourceIds.getId("zuggyProductsGrd"));
	zuggyScrollView.setVisibility(View.GONE);
	zuggyEasyAccessLayout.setVisibility(View.VISIBLE);
	// Get the service's products from the initial configuration's state.
	if(DeviceUtils.labelsResponse != null) {
		// Initialize the zuggy brand's spinner's adapter, listener and options.
		zuggyBrandAdapter = buildBrandAdapter(SubProductTypes.Zuggy);
		// buildBrandAdapter never returns null, so this block runs whenever labelsResponse is set.
		if(zuggyBrandAdapter != null) {
			// Setup the brands of the grid
			List<GenericItem> items = new ArrayList<GenericItem>();
			zuggyBrandSpn.setAdapter(zuggyBrandAdapter);
			zuggyBrandSpn.setOnItemSelectedListener(new ZuggyBrandSelectedListener(this));
			// Initialize the products spinner.
			zuggyProductSpn.setOnItemSelectedListener(new NoOpItemSelectedListener(this));
			String configValues = null;
			// Only the first configuration entry with the ZUGGY_BRANDS key is read, because of the
			// break below. Its comma-separated brand codes are taken in order, and each product
			// with that code yields a GenericItem of brand name and code; repeats are dropped as
			// far as GenericItem.equals tells them apart.
			for(GetApplicativeConfigurationsResult config : DeviceUtils.configs) {
				if( config.getApplicative_Key().equals(CoreConfigurations.ZUGGY_BRANDS) ) {
					configValues = config.getApplicative_Value();
					List<String> configList = Arrays.asList(configValues.split(Labels.Comma.getValue()));
					for (String allias : configList)
					{
						
						// setupScreens calls this method only when
						// hasProducts(SubProductTypes.Zuggy) holds, so this list exists and is
						// non-empty here.
						for (ProductsDicValue item : DeviceUtils.productsByType.get(SubProductTypes.Zuggy.getValue())) {																					
								if(item.getBrand_Code().equals(allias)) {
									GenericItem element = new GenericItem();
									element.setKey(item.getBrand_Name());
									element.setValue(allias);
									if(!items.contains(element))
										items.add(element);								
								}									
						}								
					}
					break;
				}
			}
			// These click listeners replace the ZuggyTabListener that setupScreens gave
			// zuggyMenuBtn earlier, since a view keeps one click listener. A missing or empty
			// configuration value takes the else branch.
			if(configValues != null && configValues.length() > 0) {
				// Setup the tab's behavior.
				zuggyMenuBtn.setOnClickListener(new ZuggyButtonClickListener(this));
				// Setup the grid
				BaseListAdapter adapter = new BaseListAdapter(context, items, resourceIds);
				zuggyProductGrid.setAdapter(adapter);
				zuggyProductGrid.setOnItemClickListener(new BrandSelectListener(this));
			} else {
				zuggyMenuBtn.setOnClickListener(new ZuggyTabClickListener(this));
			}
		}				
	}
}

/**
 * Binds the shared header and navigator buttons to the zuggyNavigator layout, labels them,
 * attaches ClearSelectionClickListener to next and OtherServicesClickListener to back, and shows
 * the easy-access layout again; showZuggySaleFormFromGrid calls it before switching to the sale
 * form.
 */
final void setupZuggyNavigator(){
	// Assign the navigator's components.
	headerText = (TextView) this.findViewById(resourceIds.getId("zuggyNavigator")).findViewById(resourceIds.getId("HeaderTxt"));
	nextButton = (Button) this.findViewById(resourceIds.getId("zuggyNavigator")).findViewById(resourceIds.getId("NextBtn"));
	backButton = (Button) this.findViewById(resourceIds.getId("zuggyNavigator")).findViewById(resourceIds.getId("BackBtn"));
	// Set the labels.
	headerText.setText(Labels.Zuggy.getValue());
	nextButton.setText(Labels.Next.getValue());
	backButton.setText(Labels.Back.getValue());
	// Set the listeners.
	nextButton.setOnClickListener(new ClearSelectionClickListener(this));
	backButton.setOnClickListener(new OtherServicesClickListener(this));
	// Set the initial layout.
	zuggyEasyAccessLayout.setVisibility(View.VISIBLE);
	zuggyScrollView.setVisibility(View.GONE);
}

/**
 * Builds every screen once: keeps the credentials, inflates the layouts into contentFlipper, then,
 * when the labels response exists, looks up and wires each screen whose products and layout are
 * available. Screens are set up in a fixed order, and because several setups rebind the shared
 * navigator fields, the last one to run decides where headerText, nextButton and backButton point
 * afterwards.
 */
public final void setupScreens() {
	// Initialize the context variable, the WebService client and the user's credentials.
	context = this;
	wsClient = new WsMobileClient(context, appConfig.configurations.getURL_WCF(), appConfig.configurations.getURL_HOST(), appConfig.configurations.getURL_REST());
	userLogin = DeviceUtils.currentLogin;
	userPassword = DeviceUtils.currentPassword;
	// Any later reader of DeviceUtils.currentLogin or currentPassword gets the empty label, not the
	// login.
	DeviceUtils.currentLogin = DeviceUtils.currentPassword = Labels.Empty.getValue();
	LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	// Without a layout inflater nothing is built and only the Activity_Not_Loaded message is
	// shown.
	if (inflater != null) {
		// Initialize the common elements.
		contentFlipper.addView(inflater.inflate(resourceIds.getId("activities"), null));
		// refId is the main layout's id, skipped in the loop below because it was added just
		// above.
		int refId = resourceIds.getId("activities");
		List<Integer> secondaryScreens = Arrays.asList(appConfig.ids);
		try {
			// Add inflated layouts
			LayoutInflater inflater2 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			for (int id : secondaryScreens) {
				if (id != refId && inflater2 != null) {
					// Each other layout id is inserted at its index in appConfig.ids plus one, so
					// after the main layout the flipper follows the order of appConfig.ids;
					// stepBack computes its child index the same way. Any exception here skips the
					// remaining inserts and the four menu listeners that follow, and is only
					// printed.
					contentFlipper.addView(
					inflater2.inflate(id, null),
					secondaryScreens.indexOf(id) + 1
					);
				}
			}
			// Set listeners
			menuButton.setOnClickListener(new ShowMenuClickListener(this));
			exitButton.setOnClickListener(new CancelOverlayClickListener(this));
			aboutButton.setOnClickListener(new AboutClickListener(this));
			moreActionsButton.setOnClickListener(new ShowOverlayClickListener(this));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Everything below needs the labels response; without it only the session error dialog
		// appears.
		if(DeviceUtils.labelsResponse != null){
			// Setup the Tae views
			taePhoneEtx = (EditText) this.findViewById(resourceIds.getId("DroidTaePhoneEtx"));
			taePhoneConfirmEtx = (EditText) this.findViewById(resourceIds.getId("DroidTaePhoneCEtx"));
			taeProductSpn = (Spinner) this.findViewById(resourceIds.getId("DroidTaeProductsSpn"));
			taeValuesSpn = (Spinner) this.findViewById(resourceIds.getId("DroidTaeValuesSpn"));
			taeSendBtn = (Button) this.findViewById(resourceIds.getId("DroidTaeSndBtn"));
			taeBackBtn = (Button) this.findViewById(resourceIds.getId("DroidTaeBckBtn"));
			taeOtherLayout = (RelativeLayout) this.findViewById(resourceIds.getId("DroidTaeOtherLinearL"));
			taeHeaderTxt = (TextView) this.findViewById(resourceIds.getId("DroidTaeHeader"));
			// Make the 'Other' fields visible.
			showTaeExtras();

			// Configure Tae section if values exist
			if(DeviceUtils.labelsResponse != null && DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty() ){
				String dataElement = Labels.Brand_Name.getValue();
				List<String> brands = new ArrayList<String>();
				TreeMap<String,String> brandsForSorting = new TreeMap<String, String>();
				dataElement = dataElement.equals(Labels.Empty.getValue()) ? null : dataElement;
				if(dataElement != null)
				{
					brands.add(dataElement);
				}
				
				// Brands of TAE and Datos products are collected in a TreeMap keyed by brand code,
				// so they appear in ascending code order and a code present in both types gives
				// one entry. brands holds at most the header during this loop, so the TreeMap keys
				// do the deduplication. Example: codes "B" for "Beta" and "A" for "Alpha" give
				// header, Alpha, Beta.
				for (SubProductTypes ptype : SubProductTypes.values())
				{					
					if ((ptype.equals(SubProductTypes.TAE) || ptype.equals(SubProductTypes.Datos)) && 
							DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty()
							&& DeviceUtils.productsByType.get(ptype.getValue()) != null
							&& !DeviceUtils.productsByType.get(ptype.getValue()).isEmpty()) {					
						for (ProductsDicValue item : DeviceUtils.productsByType.get(ptype.getValue())) {									
							if (!brands.contains(item.getBrand_Name())) {
								brandsForSorting.put(item.getBrand_Code(), item.getBrand_Name());
							}					
						}										
					}
				}
				// Initialize the TAE's products' spinner.				
				brands.addAll(brandsForSorting.values());
				ArrayAdapter<String> taeProductsAdapter = null;
				// Here a header-only list still gets an adapter, unlike in buildBrandAdapter; the
				// adapter stays null only when there is neither header nor brand.
				if (!brands.isEmpty())
				{
					taeProductsAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, brands);
					taeProductsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				}				 
				if(taeProductsAdapter != null) {
					taeProductSpn.setAdapter(taeProductsAdapter);
					// Set the initial product selection to the TAEs.
					if (taeProductsAdapter.getCount() > 1)
					{
						// Index 1 is the first brand; with only the header there is none.
						taeProductSpn.setSelection(1); 
					}
					taeProductSpn.requestFocus();
					taeProductSpn.setOnTouchListener(new ScrollTouchListener(this));
					taeProductSpn.setOnItemSelectedListener(new TaeProductSelectedListener(this));
					// Initialize the TAE's amounts' spinner.
					taeValuesSpn.setOnTouchListener(new NoConsumeTouchListener(this));
					taeValuesSpn.setOnItemSelectedListener(new AceValueSelectionListener(this));
					// Set the Send button.
					taeSendBtn.setOnClickListener(new SubmitValidationClickListener(this));
					taeBackBtn.setOnClickListener(new ResetAllClickListener(this));
					// Assign the OnFocusLost listeners.
					taePhoneEtx.setOnFocusChangeListener(new TaePhoneFocusListener(this));
					taePhoneConfirmEtx.setOnFocusChangeListener(new TaePhoneConfirmFocusListener(this));
				} else {
					// Shown when there is neither header nor brand; the TAE spinners and buttons
					// then get no listeners.
					showMessage(Labels.Brands_null.getValue());
				}
			} else {
				showSessionError();
			}
			// Set the labels.
			taeSendBtn.setText(Labels.Send.getValue());
			taeBackBtn.setText(Labels.Back.getValue());
			taePhoneEtx.setHint(Labels.SetPhone.getValue());
			taePhoneConfirmEtx.setHint(Labels.ConfirmPhone.getValue());
			taeHeaderTxt.setText(Labels.Tae.getValue());
			// Instantiate the ACE components.
			aceQuestionTxt = (TextView) this.findViewById(resourceIds.getId("DroidTaeAceQuestionTxtv"));
			aceToggle = (ToggleButton) this.findViewById(resourceIds.getId("DroidTaeACEtb"));
			aceTopupTxt = (TextView) this.findViewById(resourceIds.getId("DroidTaeTopupAmountTxtv"));
			aceInsuranceTxt = (TextView) this.findViewById(resourceIds.getId("DroidTaeInsurenceTxtv"));
			aceTotalTxt = (TextView) this.findViewById(resourceIds.getId("DroidTaeTotalTxtv"));
			aceInfoBtn = (ImageButton) this.findViewById(resourceIds.getId("infoACEibtn"));
			// Setup the ACE controls.
			aceToggle.setOnClickListener(new AceToggleClickListener(this));
			// List for the info button.
			aceInfoBtn.setOnClickListener(new AceInfoClickListener(this));
			// Set the initial state of the ACE's panels.
			initAceSection();

			// The services fields are looked up only under this condition; showMainMenu tests the
			// same condition before it touches them.
			if(hasProducts(SubProductTypes.PagoDeServicios) && resourceIds.getId("pago_de_servicios4") > 0  && resourceIds.productIds.contains(resourceIds.getId("pago_de_servicios4"))){
				servicesReferenceEtx = (EditText) this.findViewById(resourceIds.getId("DroidServReferenceEtx"));
				servicesReferenceConfirmEtx = (EditText) this.findViewById(resourceIds.getId("DroidServReferenceCEtx"));
				servicesAmountEtx = (EditText) this.findViewById(resourceIds.getId("DroidServAmountEtx"));
				servicesAmountConfirmEtx = (EditText) this.findViewById(resourceIds.getId("DroidServAmountCEtx"));
				servicesDvEtx = (EditText) this.findViewById(resourceIds.getId("DroidServDVEtx"));
				servicesCommissionEtx = (EditText) this.findViewById(resourceIds.getId("DroidServCommissionEtx"));
				servicesTotalEtx = (EditText) this.findViewById(resourceIds.getId("DroidServTotalEtx"));
				servicesProductSpn = (Spinner) this.findViewById(resourceIds.getId("DroidServProductsSpn"));
				servicesExchangeRateEtx = (EditText) this.findViewById(resourceIds.getId("DroidServExchangeRateEtx"));
				servicesSubTotalEtx = (EditText) this.findViewById(resourceIds.getId("DroidServSubTotalEtx"));
				servicesDvTxtv = (TextView) this.findViewById(resourceIds.getId("DroidServDVTxtv"));
				servicesExchangeRateTxtv = (TextView) this.findViewById(resourceIds.getId("DroidServExchangeRateTxtv"));
				servicesSubTotalTxtv = (TextView) this.findViewById(resourceIds.getId("DroidServSubTotalTxtv"));
				servicesCommissionTxtv = (TextView) this.findViewById(resourceIds.getId("DroidServCommissionTxtv"));
				servicesTotalTxtv = (TextView) this.findViewById(resourceIds.getId("DroidServTotalTxtv"));
				servicesHeaderTxtv = (TextView) this.findViewById(resourceIds.getId("DroidServHeader"));
				servicesP1Btn = (Button) this.findViewById(resourceIds.getId("DroidServP1Btn"));
				servicesP2Btn = (Button) this.findViewById(resourceIds.getId("DroidServP2Btn"));
				servicesP3Btn = (Button) this.findViewById(resourceIds.getId("DroidServP3Btn"));
				servicesP4Btn = (Button) this.findViewById(resourceIds.getId("DroidServP4Btn"));
				servicesP5Btn = (Button) this.findViewById(resourceIds.getId("DroidServP5Btn"));
				servicesP6Btn = (Button) this.findViewById(resourceIds.getId("DroidServP6Btn"));
				servicesP7Btn = (Button) this.findViewById(resourceIds.getId("DroidServP7Btn"));
				servicesSendBtn = (Button) this.findViewById(resourceIds.getId("DroidServSndBtn"));
				servicesMoreBtn = (Button) this.findViewById(resourceIds.getId("DroidServMoreBtn"));
				servicesBackBtn = (Button) this.findViewById(resourceIds.getId("DroidServBckBtn"));
				servicesInfoBtn = (Button) this.findViewById(resourceIds.getId("DroidServInfoBtn"));
				servicesMainLayout = (RelativeLayout) this.findViewById(resourceIds.getId("DroidServRelativeL"));
				servicesFastLayout = (RelativeLayout) this.findViewById(resourceIds.getId("DroidServFastServsRelativeL"));
				
				if(DeviceUtils.labelsResponse != null)
				{
									
					ArrayAdapter<String> productsAdapter = buildProductAdapter(SubProductTypes.PagoDeServicios);	
					if(productsAdapter != null) {
						servicesProductSpn.setAdapter(productsAdapter);
						// Setup the Other Products' Menu spinner.
						servicesProductSpn.setOnTouchListener(new PassThroughTouchListener(this));
						servicesProductSpn.setOnItemSelectedListener(new NoOpItemSelectedListener2(this));
						// Setup the fast services' buttons.
						servicesP1Btn.setOnClickListener(new ServicesP1ClickListener(this));
						servicesP2Btn.setOnClickListener(new ServicesP2ClickListener(this));
						servicesP3Btn.setOnClickListener(new ServicesP3ClickListener(this));
						servicesP4Btn.setOnClickListener(new ServicesP4ClickListener(this));
						servicesP5Btn.setOnClickListener(new ServicesP5ClickListener(this));
						servicesP6Btn.setOnClickListener(new ServicesP6ClickListener(this));
						servicesP7Btn.setOnClickListener(new ServicesP7ClickListener(this));
						// Setup the navigation's buttons.
						servicesMoreBtn.setOnClickListener(new StartStepClickListener(this));
						servicesSendBtn.setOnClickListener(new NextStepClickListener(this));
						servicesBackBtn.setOnClickListener(new BackStepClickListener(this));
						servicesInfoBtn.setOnClickListener(new HelpDialogClickListener(this));
						// Setup the focused lost events.
						servicesReferenceEtx.setOnFocusChangeListener(new ServicesReferenceFocusListener(this));
						servicesReferenceConfirmEtx.setOnFocusChangeListener(new ServicesReferenceConfirmFocusListener(this));
						servicesAmountEtx.setOnFocusChangeListener(new ServicesAmountFocusListener(this));
						servicesAmountConfirmEtx.setOnFocusChangeListener(new ServicesAmountConfirmFocusListener(this));
						servicesDvEtx.setOnFocusChangeListener(new ServicesDvFocusListener(this));
						servicesCommissionEtx.setOnFocusChangeListener(new ServicesCommissionFocusListener(this));
						servicesTotalEtx.setOnFocusChangeListener(new ServicesTotalFocusListener(this));
						servicesProductSpn.setOnFocusChangeListener(new ServicesProductFocusListener(this));
						servicesExchangeRateEtx.setOnFocusChangeListener(new ServicesExchangeRateFocusListener(this));
						servicesSubTotalEtx.setOnFocusChangeListener(new ServicesSubTotalFocusListener(this));
					}				
				} else {
					showSessionError();
				}			
				servicesTotalTxtv.setText(Labels.TotalServ.getValue());
				servicesDvTxtv.setText(Labels.VerificationCodeServ.getValue());
				servicesCommissionTxtv.setText(Labels.CommissionServ.getValue());
				servicesBackBtn.setText(Labels.Back.getValue());
				servicesSendBtn.setText(Labels.Next.getValue());
				servicesReferenceEtx.setHint(Labels.Reference.getValue());
				servicesReferenceConfirmEtx.setHint(Labels.ReferenceC.getValue());
				servicesAmountEtx.setHint(Labels.AmountServ.getValue());
				servicesAmountConfirmEtx.setHint(Labels.AmountServC.getValue());
				servicesHeaderTxtv.setText(Labels.Services.getValue());			
				servicesMoreBtn.setText(Labels.More.getValue());
			}
			
			// The report and ticket views are looked up whatever products exist; showMainMenu uses
			// reportList, reportHeaderLayout and ticketList without a product check.
			reportNavigatorLayout = (RelativeLayout) this.findViewById(resourceIds.getId("DroidReportNavigatorRelativeL"));
			reportPanelLayout = (RelativeLayout) this.findViewById(resourceIds.getId("DroidReportPanelRelativeL"));
			reportMenuLayout = (LinearLayout) this.findViewById(resourceIds.getId("DroidReportMenuLinearL"));
			reportHeaderLayout = (LinearLayout) this.findViewById(resourceIds.getId("DroidReportGenericHeader"));
			reportBackBtn = (Button) this.findViewById(resourceIds.getId("DroidReportBckBtn"));
			reportHeaderTxt = (TextView) this.findViewById(resourceIds.getId("DroidReportHeader"));
			reportSendBtn = (Button) this.findViewById(resourceIds.getId("DroidReportSndBtn"));
			reportTodayBtn = (Button) this.findViewById(resourceIds.getId("DroidReportToday"));
			reportYesterdayBtn = (Button) this.findViewById(resourceIds.getId("DroidReportYesterday"));
			reportOneWeekBtn = (Button) this.findViewById(resourceIds.getId("DroidReportOneWeek"));
			reportOneMonthBtn = (Button) this.findViewById(resourceIds.getId("DroidReportOneMonth"));
			reportBalanceBtn = (Button) this.findViewById(resourceIds.getId("DroidReportCurrentBalance"));
			reportSalesBtn = (Button) this.findViewById(resourceIds.getId("DroidReportSalesReport"));
			reportTransactionsBtn = (Button) this.findViewById(resourceIds.getId("DroidReportTransactionsReport"));
			reportTransfersBtn = (Button) this.findViewById(resourceIds.getId("DroidReportTransfersReport"));
			reportTodayReportBtn = (Button) this.findViewById(resourceIds.getId("DroidReportTodayReport"));			
			reportList = (ExpandableListView) this.findViewById(resourceIds.getId("DroidReportList"));
			reportList.setCacheColorHint(Color.TRANSPARENT);
			reportsBackBtn = (Button) this.findViewById(resourceIds.getId("DroidReportsBck"));
					
			reportBalanceBtn.setOnClickListener(new CurrentBalanceReportClickListener(this));
			reportSalesBtn.setOnClickListener(new SalesReportClickListener(this));
			reportTransactionsBtn.setOnClickListener(new TransactionsReportClickListener(this));
			reportTransfersBtn.setOnClickListener(new TransfersReportClickListener(this));
			reportTodayReportBtn.setOnClickListener(new TodayReportClickListener(this));
			reportBackBtn.setOnClickListener(new ClearReportClickListener(this));
			reportSendBtn.setOnClickListener(new NoOpMenuClickListener(this));
			// The four range buttons are shown or hidden together by setReportRangeButtonsVisible.
			reportTodayBtn.setOnClickListener(new ReportTodayListener(this));
			reportYesterdayBtn.setOnClickListener(new ReportYesterdayListener(this));
			reportOneWeekBtn.setOnClickListener(new ReportLastWeekListener(this));
			reportOneMonthBtn.setOnClickListener(new ReportLastMonthListener(this));
			reportsBackBtn.setOnClickListener(new ResetListAdapterListener(this));
					
			reportBackBtn.setText(Labels.Back.getValue());
			reportHeaderTxt.setText(Labels.Menu_100_Reports.getValue());
			reportSendBtn.setText(Labels.Send.getValue());
			reportTodayBtn.setText(Labels.Today.getValue());
			reportYesterdayBtn.setText(Labels.Yesterday.getValue());
			reportOneWeekBtn.setText(Labels.OneWeek.getValue());
			reportOneMonthBtn.setText(Labels.OneMonth.getValue());
			reportBalanceBtn.setText(Labels.CurrentBalance.getValue());
			reportSalesBtn.setText(Labels.SalesReport.getValue());
			reportTransactionsBtn.setText(Labels.TransactionsReport.getValue());
			reportTransfersBtn.setText(Labels.TransfersReport.getValue());
			reportTodayReportBtn.setText(Labels.TodayReport.getValue());
			((TextView) this.findViewById(resourceIds.getId("DroidReportsGenericHeader"))).setText(Labels.Menu_100_Reports.getValue());
			reportsBackBtn.setText(Labels.Back.getValue());
			
			// The other-services menu is wired only when its layout id is known and listed. First
			// each product button whose products or layout are missing is collapsed together with
			// its icon, then each button that exists gets its listener, collapsed ones included.
			if(resourceIds.getId("otros_servicios") > 0  && resourceIds.productIds.contains(resourceIds.getId("otros_servicios"))) {
				ticketRecoverBtn = (Button) findViewById(resourceIds.getId("DroidTicketRecover"));
				transfersMenuBtn = (Button) findViewById(resourceIds.getId("BtnTraspasos"));
				otherBackBtn = (Button) this.findViewById(resourceIds.getId("DroidOtrosBckBtn"));
				tviaMenuBtn = (Button) this.findViewById(resourceIds.getId("DroidTViaBtn"));
				lotteryMenuBtn = (Button) this.findViewById(resourceIds.getId("DroidLotteryBtn"));
				poniPinMenuBtn = (Button) this.findViewById(resourceIds.getId("DroidPoniPinBtn"));
				bonitaMenuBtn = (Button) this.findViewById(resourceIds.getId("DroidBonitaBtn"));
				toditoMenuBtn = (Button) findViewById(resourceIds.getId("DroidToditoCardBtn"));
				zuggyMenuBtn = (Button) this.findViewById(resourceIds.getId("DroidZuggyBtn"));
				americanAssistMenuBtn = (Button) this.findViewById(resourceIds.getId("DroidAmericanAssistBtn"));
				caicMenuBtn = (Button) this.findViewById(resourceIds.getId("DroidCaic2Btn"));
				
				// Hides the TVia Menu if its products or layout aren't available.
				if((!hasProducts(SubProductTypes.TeleVia) || (resourceIds.getId("televia2") <= 0 || !resourceIds.productIds.contains(resourceIds.getId("televia2"))))
					&& tviaMenuBtn != null) {
						collapseView(tviaMenuBtn); 
						collapseView(findViewById(resourceIds.getId("imageViewTVia")));
				}
				// Hides the Lottery Menu if its products or layout aren't available.
				if((!hasProducts(SubProductTypes.Loteria) || (resourceIds.getId("loteria2") <= 0 || !resourceIds.productIds.contains(resourceIds.getId("loteria2"))))
						&& lotteryMenuBtn != null) {
						collapseView(lotteryMenuBtn);
						collapseView(findViewById(resourceIds.getId("imageViewMelate")));
				}
				// Hides the Poni Pin Menu if its products or layout aren't available.
				if((!hasProducts(SubProductTypes.PoniPin) || (resourceIds.getId("ponipin") <= 0 || !resourceIds.productIds.contains(resourceIds.getId("ponipin")))) 
						&& poniPinMenuBtn != null) {
						collapseView(poniPinMenuBtn);
						collapseView(findViewById(resourceIds.getId("imageViewPoniPin")));
				}
				// Hides the Bonita Menu if its products or layout aren't available.
				if((!hasProducts(SubProductTypes.BonitaCard) || (resourceIds.getId("bonita_card2") <= 0 || !resourceIds.productIds.contains(resourceIds.getId("bonita_card2")))) 
						&& bonitaMenuBtn != null) {
						collapseView(bonitaMenuBtn);
						collapseView(findViewById(resourceIds.getId("imageViewBonitaCard")));
				}
				// Hides the Todito Menu if its products or layout aren't available.
				if((!hasProducts(SubProductTypes.Todito) || (resourceIds.getId("todito_card") <= 0 || !resourceIds.productIds.contains(resourceIds.getId("todito_card"))))
						&& toditoMenuBtn != null) {
						collapseView(toditoMenuBtn);
						collapseView(findViewById(resourceIds.getId("imageViewToditoCard")));
				}
				// Hides the Zuggy Menu if its products or layout aren't available.
				if((!hasProducts(SubProductTypes.Zuggy) || (resourceIds.getId("zuggy") <= 0 || !resourceIds.productIds.contains(resourceIds.getId("zuggy"))))
						&& zuggyMenuBtn != null) {
						collapseView(zuggyMenuBtn);
						collapseView(findViewById(resourceIds.getId("imageViewZuggy")));
				}
				// Hides the American Assist Menu if its products or layout aren't available.
				if((!hasProducts(SubProductTypes.AmericanAssit) || (resourceIds.getId("american_assist") <= 0 || !resourceIds.productIds.contains(resourceIds.getId("american_assist"))))
						&& americanAssistMenuBtn != null) {
						collapseView(americanAssistMenuBtn);
						collapseView(findViewById(resourceIds.getId("imageViewAmericanAssist")));
				}
				
				if((!hasProducts(SubProductTypes.Caic) || (resourceIds.getId("caic") <= 0 || !resourceIds.productIds.contains(resourceIds.getId("caic"))))
						&& caicMenuBtn != null) {
						collapseView(caicMenuBtn);
						collapseView(findViewById(resourceIds.getId("imageViewCaic")));
				}
				
				if (transfersMenuBtn != null) {
					transfersMenuBtn.setOnClickListener(new TransfersTabListener(this));
				}
				
				if (poniPinMenuBtn != null) {
					poniPinMenuBtn.setOnClickListener(new PoniPinTabListener(this));
				}
				if(ticketRecoverBtn != null)
				{
					ticketRecoverBtn.setOnClickListener(new TicketRecoveryTabListener(this));
				}
				if(otherBackBtn != null)
				{
					otherBackBtn.setOnClickListener(new MainMenuBackListener(this));
				}
				if(tviaMenuBtn != null)
				{
					tviaMenuBtn.setOnClickListener(new Televia2TabListener(this));
				}
				if(lotteryMenuBtn != null)
				{
					lotteryMenuBtn.setOnClickListener(new Loteria2TabListener(this));
				}			
				if(bonitaMenuBtn != null)
				{
					bonitaMenuBtn.setOnClickListener(new BonitaCard2TabListener(this));
				}			
				if(toditoMenuBtn != null)
				{
					toditoMenuBtn.setOnClickListener(new ToditoCardTabListener(this));
				}			
				if(zuggyMenuBtn != null)
				{	
					// initZuggyViews, which runs later in this method when the Zuggy products and
					// layout exist, replaces this listener.
					zuggyMenuBtn.setOnClickListener(new ZuggyTabListener(this));
				}
				if(americanAssistMenuBtn != null)
				{
					americanAssistMenuBtn.setOnClickListener(new AmericanAssistTabListener(this));
				}
				if(caicMenuBtn != null)
				{
					caicMenuBtn.setOnClickListener(new CaicTabListener(this));
				}
				if(ticketRecoverBtn != null)
				{
					ticketRecoverBtn.setText(Labels.TicketRecovery.getValue());
				}
				if(otherBackBtn != null)
				{
					otherBackBtn.setText(Labels.Back.getValue());
				}
				if(transfersMenuBtn != null)
				{
					transfersMenuBtn.setText(Labels.Transfers.getValue());		
				}
				// The header is optional: its text is set only when its id resolves to a positive
				// value.
				if(resourceIds.getId("DroidOtrosHeader") > 0) {
					((TextView) findViewById(resourceIds.getId("DroidOtrosHeader"))).setText(Labels.Menu_101_Others.getValue());
				}
			}
			
			ticketRecoverBackBtn = (Button) this.findViewById(resourceIds.getId("DroidTicketRecoverBckBtn"));
			ticketRecoverHeaderTxt = (TextView) this.findViewById(resourceIds.getId("DroidTicketRecoverHeader"));
			ticketList = (ExpandableListView) this.findViewById(resourceIds.getId("DroidTicketList"));
			ticketList.setCacheColorHint(Color.TRANSPARENT);
			
			ticketRecoverBackBtn.setOnClickListener(new OtherServicesClickListener2(this));
			ticketRecoverBackBtn.setText(Labels.Back.getValue());
			ticketRecoverHeaderTxt.setText(Labels.TicketRecovery.getValue());
			
			// Transfers depend only on the "traspasos" id; initTransfersView then checks the
			// product map itself.
			if(resourceIds.getId("traspasos") > 0  && resourceIds.productIds.contains(resourceIds.getId("traspasos"))) {
				initTransfersView();
				((TextView) this.findViewById(resourceIds.getId("DroidTransferHeader"))).setText(Labels.Transfers.getValue());
				transferSearchEtx.setHint(Labels.Search.getValue());
				transferSearchBtn.setText(Labels.SearchFor.getValue());
				transferBackBtn.setText(Labels.Back.getValue());
				transferSendBtn.setText(Labels.Send.getValue());
			}
			
			if(hasProducts(SubProductTypes.TeleVia) && (resourceIds.getId("televia2") > 0  && resourceIds.productIds.contains(resourceIds.getId("televia2")))) {
				tviaBackBtn = (Button) this.findViewById(resourceIds.getId("DroidTViaBckBtn"));
				tviaSendBtn = (Button) this.findViewById(resourceIds.getId("DroidTViaSndBtn"));
				tviaTagEtx = (EditText) this.findViewById(resourceIds.getId("txtTViaTag"));
				tviaTagConfirmEtx = (EditText) this.findViewById(resourceIds.getId("txtTViaTagC"));
				tviaValuesSpn = (Spinner) this.findViewById(resourceIds.getId("DroidTViaValuesSpn"));
				if(DeviceUtils.labelsResponse != null) {								
					ArrayAdapter<String> productsAdapter = buildProductAdapter(SubProductTypes.TeleVia);				
					if(productsAdapter != null) {					
						tviaValuesSpn.setAdapter(productsAdapter);										
						tviaValuesSpn.setOnTouchListener(new TeleviaValuesTouchListener(this)); 		
						tviaValuesSpn.setOnItemSelectedListener(new IdleSpinnerListener(this));		
						tviaSendBtn.setOnClickListener(new TeleviaValidationClickListener(this));
						tviaBackBtn.setOnClickListener(new OtherServicesBackClickListener(this));		
					}				
				} else {
					showSessionError();
				}
				tviaBackBtn.setText(Labels.Back.getValue());
				tviaSendBtn.setText(Labels.Send.getValue());
				tviaTagEtx.setHint(Labels.Reference.getValue());
				tviaTagConfirmEtx.setHint(Labels.ReferenceC.getValue());
							
				((TextView) this.findViewById(resourceIds.getId("tvTviaHeader"))).setText(Labels.ReportTelevia.getValue());
			}
			
			// onLotteryClick rebuilds the same brand adapter to turn a view's tag into a position
			// in lotteryProductSpn.
			if(hasProducts(SubProductTypes.Loteria) && (resourceIds.getId("loteria2") > 0  && resourceIds.productIds.contains(resourceIds.getId("loteria2")))) {
				lotteryProductSpn = (Spinner) this.findViewById(resourceIds.getId("DroidLotteryProductsSpn"));
				lotteryAmountSpn = (Spinner) this.findViewById(resourceIds.getId("DroidLotteryAmountSpn"));
				lotteryPhoneEtx = (EditText) this.findViewById(resourceIds.getId("txtLotteryPhone"));
				lotteryConfirmPhoneEtx = (EditText) this.findViewById(resourceIds.getId("txtLotteryPhoneC"));
				lotteryBackBtn = (Button) this.findViewById(resourceIds.getId("DroidLotteryBckBtn"));
				lotterySendBtn = (Button) this.findViewById(resourceIds.getId("DroidLotterySndBtn"));
				lotteryListLayout = (RelativeLayout) this.findViewById(resourceIds.getId("Lottery_Layout"));
				lotteryDetailLayout = (RelativeLayout) this.findViewById(resourceIds.getId("Sale_Lottery"));
				if(DeviceUtils.labelsResponse != null) {
					ArrayAdapter<String> brandsAdapter = buildBrandAdapter(SubProductTypes.Loteria);		
					lotteryProductSpn.setAdapter(brandsAdapter);										
					lotteryProductSpn.setOnTouchListener(new PassThroughTouchListener2(this)); 		
					lotteryProductSpn.setOnItemSelectedListener(new LoteriaAmountSelectedListener(this));		
					lotteryAmountSpn.setOnItemSelectedListener(new NoOpSpinnerListener(this));		
					lotterySendBtn.setOnClickListener(new LoteriaValidationClickListener(this));
					lotteryBackBtn.setOnClickListener(new OtherServicesReturnClickListener(this));						
				} else {
					showSessionError();
				}	
				lotteryBackBtn.setText(Labels.Back.getValue());
				lotterySendBtn.setText(Labels.Send.getValue());
				lotteryPhoneEtx.setHint(Labels.Phone.getValue());
				lotteryConfirmPhoneEtx.setHint(Labels.ConfirmPhone.getValue());
				((TextView) this.findViewById(resourceIds.getId("tvLoteriaHeader"))).setText(Labels.ReportLottery.getValue());
			}			
			if(hasProducts(SubProductTypes.BonitaCard) && (resourceIds.getId("bonita_card2") > 0  && resourceIds.productIds.contains(resourceIds.getId("bonita_card2")))) {
				// The bonita collections start empty and the account unknown before any step runs.
				bonitaAccountId = null;
				bonitaPhoneItems = new ArrayList<GenericItem>();
				bonitaPendingItems = new ArrayList<GenericItem>();
				bonitaPhoneTitles = new ArrayList<String>();
				bonitaPendingGroups = new HashMap<String,List<GenericItem>>();
				bonitaNumGroups = new HashMap<String,List<GenericItem>>();
				bonitaPhoneEtx = (EditText) this.findViewById(resourceIds.getId("BonitaNumberEtxt"));
				bonitaConfirmPhoneEtx = (EditText) this.findViewById(resourceIds.getId("BonitaCNumberEtxt"));
				bonitaAmountEtx = (EditText) this.findViewById(resourceIds.getId("BonitaAmountEtxt"));
				bonitaAddPhoneEtx = (EditText) this.findViewById(resourceIds.getId("BonitaAddNumEtxt"));
				bonitaInfoBtn = (ImageButton) this.findViewById(resourceIds.getId("BonitaInfoibtn"));
				bonitaAddBalanceBtn = (Button) this.findViewById(resourceIds.getId("BonitaAddBalancebtn"));
				bonitaRegisterPhoneBtn = (Button) this.findViewById(resourceIds.getId("BonitaRegisterNumbtn"));
				bonitaAddNumBtn = (Button)this.findViewById(resourceIds.getId("BonitaAddNumBtn"));
				bonitaAddToListBtn = (Button) this.findViewById(resourceIds.getId("BonitaAddNumToListBtn"));
				bonitaScrollView = (ScrollView) this.findViewById(resourceIds.getId("BonitaScrollView"));
				bonitaPendingList = (ExpandableListView) this.findViewById(resourceIds.getId("BonitaPendingNumExpandable"));
				bonitaNumList = (ExpandableListView) this.findViewById(resourceIds.getId("BonitaNumListExpandable"));
				bonitaPendingList.setCacheColorHint(Color.TRANSPARENT);
				bonitaNumList.setCacheColorHint(Color.TRANSPARENT);
				bonitaProductSpn = (Spinner)this.findViewById(resourceIds.getId("BonitaProductsSpn"));
				bonitaExchangeRateTxt = (TextView)this.findViewById(resourceIds.getId("BonitaExchangeRateTxt"));
				bonitaTotalTxt = (TextView)this.findViewById(resourceIds.getId("BonitaTotalTxt"));
				bonitaCardPinTxt = (TextView) this.findViewById(resourceIds.getId("BonitaCardPinTxt"));
				bonitaStep1Layout = (RelativeLayout) this.findViewById(resourceIds.getId("BonitaStep1Rl"));
				bonitaStep2Layout = (LinearLayout) this.findViewById(resourceIds.getId("BonitaStep2L"));
				bonitaStep3Layout = (LinearLayout) this.findViewById(resourceIds.getId("BonitaStep3L"));
				bonitaStep4Layout = (LinearLayout) this.findViewById(resourceIds.getId("BonitaStep4L"));
				bonitaStep5Layout = (LinearLayout) this.findViewById(resourceIds.getId("BonitaStep5L"));		
				// The shared navigator fields are rebound to the Bonita navigator. The CAIC and
				// Zuggy setups rebind them to their own navigators, so whichever screen was set up
				// last owns nextButton and backButton.
				backButton = (Button) this.findViewById(resourceIds.getId("bonitacardLayout")).findViewById(resourceIds.getId("BackBtn"));
				nextButton = (Button) this.findViewById(resourceIds.getId("bonitacardLayout")).findViewById(resourceIds.getId("NextBtn"));
				headerText = (TextView) this.findViewById(resourceIds.getId("bonitacardLayout")).findViewById(resourceIds.getId("HeaderTxt"));
				// The steps are invoked by name; this branch only keeps references to them.
				if(new Date(0).equals(Calendar.getInstance().getTime())) {
					stepBack();
					stepFindPhone();
					stepAddBalance();
					stepRegisterPhone();
					stepShowRegisteredPhones();
					stepSendBalance();
				}
				
				// In pesos-only mode stepSendBalance sends the typed amount unconverted, and the
				// exchange-rate text is hidden to match.
				if (isBonitaCardPesosOnly()) bonitaExchangeRateTxt.setVisibility(View.GONE);
				else bonitaExchangeRateTxt.setVisibility(View.VISIBLE);
				
				
				// The product spinner and button listeners are attached only when
				// getLoginResponse() returns a value; the captions below are set either way.
				if(getLoginResponse() != null)
				{
					ArrayAdapter<String> brandsAdapter = buildProductAdapter(SubProductTypes.BonitaCard);
					if(brandsAdapter != null) {
						setViewsVisible(
								false,
								bonitaStep2Layout,
								bonitaStep3Layout,
								bonitaStep4Layout,
								bonitaStep5Layout
							);
						setViewsVisible(
								true,
								bonitaScrollView,
								bonitaStep1Layout
							);
						bonitaProductSpn.setAdapter(brandsAdapter);										
						bonitaProductSpn.setOnItemSelectedListener(new SpinnerSelectionListener2(this));		
						bonitaRegisterPhoneBtn.setOnClickListener(new RegisterPhoneButtonListener(this));
						bonitaAddBalanceBtn.setOnClickListener(new AddBalanceClickListener(this));
						bonitaAddNumBtn.setOnClickListener(new AddBonitaPhoneClickListener(this));
						bonitaAmountEtx.addTextChangedListener(new AmountTextWatcher(this));
						bonitaAddToListBtn.setOnClickListener(new SendBonitaPhonesClickListener(this));
						bonitaInfoBtn.setOnClickListener(new InfoBonitaCardClickListener(this));						
					}
				}			 
				
				setBonitaCardLabels();
			}
			
			// This and the following setups check resourceIds.getLoadedLayouts() rather than
			// productIds.
			if(hasProducts(SubProductTypes.Todito) && (resourceIds.getId("todito_card") > 0  && resourceIds.getLoadedLayouts().contains(resourceIds.getId("todito_card")))) {
				initToditoViews();
				toditoCardEtx.setHint(Labels.CardNumber.getValue());
				toditoCardConfirmEtx.setHint(Labels.CardNumberC.getValue());
				toditoBackBtn.setText(Labels.Back.getValue());
				toditoSendBtn.setText(Labels.Send.getValue());
				toditoInnerBackBtn.setText(Labels.Back.getValue());
				toditoRechargeBtn.setText(Labels.Todito_Recharge_Btn.getValue());
				toditoNewCardBtn.setText(Labels.Todito_NewCard_Btn.getValue());
				((TextView) this.findViewById(resourceIds.getId("DroidToditoHeader"))).setText(Labels.ReportTodito.getValue());
				((TextView) this.findViewById(resourceIds.getId("DroidToditoInnerHeader"))).setText(Labels.ReportTodito.getValue());
			}
			
			if(hasProducts(SubProductTypes.AmericanAssit) && (resourceIds.getId("american_assist") > 0  && resourceIds.getLoadedLayouts().contains(resourceIds.getId("american_assist")))) {
				initAmericanAssistViews();
				americanAssistBackBtn.setText(Labels.Back.getValue());
				americanAssistSendBtn.setText(Labels.Send.getValue());
				americanAssistPhoneEtx.setHint(Labels.Phone.getValue());
				americanAssistConfirmEtx.setHint(Labels.ConfirmPhone.getValue());
				americanAssistAmountLbl.setHint(Labels.Amount.getValue());
				((TextView) this.findViewById(resourceIds.getId("DroidAAHeader"))).setText(Labels.AmericanAssist.getValue());			
			}
			
			if(hasProducts(SubProductTypes.PoniPin) && (resourceIds.getId("ponipin") > 0  && resourceIds.getLoadedLayouts().contains(resourceIds.getId("ponipin")))) {
				initPoniPinViews();
				poniPinBackBtn.setText(Labels.Back.getValue());
				poniPinSendBtn.setText(Labels.Send.getValue());
				poniPinHeaderTxt.setText("PoniPin");
				poniPinCommissionTxt.setText(Labels.CommissionServ.getValue());
				poniPinTotalTxt.setText(Labels.Total.getValue());
				poniPinSenderPhoneEtx.setHint(Labels.PoniPinSenderPhone.getValue());
				poniPinReceiverPhoneEtx.setHint(Labels.PoniPinReceiverPhone.getValue());
				poniPinReceiverConfirmEtx.setHint(Labels.PoniPinReceiverConfirmationPhone.getValue());
			}
			
			// With no CAIC products or layout, the inherited action button is hidden when it
			// exists.
			if(hasProducts(SubProductTypes.Caic) && (resourceIds.getId("caic") > 0  && resourceIds.getLoadedLayouts().contains(resourceIds.getId("caic")))) {
				initCaicViews();
				setCaicLabels();
			} else {
				// Hide the navigation's action button.
				if(actionButton != null) {
					actionButton.setVisibility(View.GONE);
				}
			}
			
			if(hasProducts(SubProductTypes.Zuggy) && (resourceIds.getId("zuggy") > 0  && resourceIds.getLoadedLayouts().contains(resourceIds.getId("zuggy")))) {
				initZuggyViews();
				zuggyPhoneEtx.setHint(Labels.SetPhone.getValue());
				zuggyPhoneConfirmEtx.setHint(Labels.ConfirmPhone.getValue());
				zuggyEmailEtx.setHint(Labels.Email.getValue());
				zuggyCommissionTxt.setText(Labels.CommissionServ.getValue());
				// "%2d" pads the 0 to two characters, so a Total label of "Total:" reads "Total:
				// 0" with two spaces; resetZuggyForm writes the same text.
				zuggyTotalTxt.setText(String.format("%s %2d", Labels.Total.getValue(), 0));
			}
		} else {
			showSessionError();
		}
		
	} else {
		showMessage(Labels.Activity_Not_Loaded.getValue());
	}
}

/**
 * Rebuilds the lottery brand adapter only to find the position of the button's tag text; the list
 * matches the one in lotteryProductSpn because both come from buildBrandAdapter over the same
 * products. A tag missing from the list gives position -1. The detail layout then replaces the
 * list layout.
 */
public void onLotteryClick(View sender) {
	ArrayAdapter<String> brandsAdapter = buildBrandAdapter(SubProductTypes.Loteria);	
	@SuppressWarnings("deprecation")
	int position = brandsAdapter.getPosition(((Button)sender).getTag().toString());
	lotteryProductSpn.setSelection(position);
	lotteryDetailLayout.setVisibility(View.VISIBLE);
	lotteryListLayout.setVisibility(View.GONE);	
}

/**
 * Selects the supplier named by the view's tag and opens the main services form in mode 1 with the
 * Next caption. The tag must match the spinner text exactly, so a numeric alias has to be given
 * the way buildProductAdapter shows it, for example "50.0".
 */
public void onSPClick(View sender) {
	ArrayAdapter<String> productsAdapter = buildProductAdapter(SubProductTypes.PagoDeServicios);
	if(productsAdapter != null) {					
		@SuppressWarnings("deprecation")
		int position = productsAdapter.getPosition(sender.getTag().toString());
		servicesProductSpn.setSelection(position);
		servicesSendBtn.setText(Labels.Next.getValue());
		setServicesLayoutMode(true);
		servicesMode = 1;
	}
}

/**
 * Clears the americanAssist form and hides the fee and total labels; the product spinner returns
 * to its header at index 0.
 */
static void resetAmericanAssistForm(Activities activities) {
	activities.americanAssistProductSpn.setSelection(0);
	activities.americanAssistPhoneEtx.setText(Labels.Empty.getValue());
	activities.americanAssistConfirmEtx.setText(Labels.Empty.getValue());
	activities.americanAssistAmountLbl.setText(Labels.Empty.getValue());
	activities.americanAssistFeeLbl.setText(Labels.Empty.getValue());
	activities.americanAssistTotalLbl.setText(Labels.Empty.getValue());
	activities.americanAssistTotalLbl.setVisibility(View.GONE);
	activities.americanAssistFeeLbl.setVisibility(View.GONE);
}

// Returns null when the device's MAC address or IMEI can't be read.
static americanAssistRequest buildAmericanAssistRequest(Activities activities) {
	// Fills the request from the labels response, the form and selectedAmount. The cell number
	// must parse as a long, and the selected product name must match a product, since the code is
	// read from the lookup result directly.
	americanAssistRequest result = null;
	americanAssistRequest request = new americanAssistRequest();
	request.setTTID(DeviceUtils.labelsResponse.ttId);
	request.setBEOwnerID(DeviceUtils.labelsResponse.beOwnerId);
	request.setParentID(DeviceUtils.labelsResponse.parentId);
	request.setClientID(DeviceUtils.labelsResponse.clientId);
	request.setCellNumber(Long.parseLong(activities.americanAssistPhoneEtx.getText().toString()));
	request.setProductCode(findAmericanAssistProduct(activities.americanAssistProductSpn.getSelectedItem().toString()).getProduct_Code());
	request.setProductAmount(Double.parseDouble(activities.selectedAmount));
	request.setCurrencyID(DeviceUtils.labelsResponse.currencyId);
	// The port comes from the configured Strace_Port text, which must be a whole number.
	request.setSTracePort(Integer.parseInt(activities.appConfig.configurations.getStrace_Port()));
	request.setUserLogin(activities.userLogin);
	request.setUserPassword(activities.userPassword);
	String mac = DeviceUtils.getMacAddress(activities.context);
	if (!Labels.Empty.getValue().equals(mac)) {
		request.setMACAddress(mac);
		String imei = DeviceUtils.getImei(activities.context);
		if (!Labels.Empty.getValue().equals(imei)) {
			request.setIMEI(imei);
			request.setSTraceIP(DeviceUtils.getIpAddress(activities.context));
			result = request;
		}
	}
	return result;
}

/**
 * Clears the amount and total and returns the product spinner to its header.
 */
static void resetBonitaAmount(Activities activities) {
	activities.bonitaAmountEtx.setText(Labels.Empty.getValue());
	activities.bonitaProductSpn.setSelection(0);
	activities.bonitaTotalTxt.setText(Labels.Empty.getValue());
}

static void resetZuggyForm(Activities activities) {
	activities.zuggyBrandSpn.setSelection(0);
	activities.zuggyProductSpn.setSelection(0);
	activities.zuggyPhoneEtx.setText(Labels.Empty.getValue());
	activities.zuggyPhoneConfirmEtx.setText(Labels.Empty.getValue());
	activities.zuggyEmailEtx.setText(Labels.Empty.getValue());
	activities.zuggyCommissionTxt.setText(Labels.CommissionServ.getValue());
	activities.zuggyTotalTxt.setText(String.format("%s %2d", Labels.Total.getValue(), Integer.valueOf(0)));
}

/**
 * Swaps the grid layout for the sale form and attaches the Zuggy request and back listeners to
 * whatever nextButton and backButton point at; it does not look them up, so setupZuggyNavigator
 * must have bound them to the zuggyNavigator first.
 */
static void showZuggySaleForm(Activities activities) {
	activities.zuggyEasyAccessLayout.setVisibility(View.GONE);
	activities.zuggyScrollView.setVisibility(View.VISIBLE);
	activities.nextButton.setOnClickListener(new ZuggyRequestClickListener(activities));
	activities.backButton.setOnClickListener(new ZuggyBackClickListener(activities));
}

/**
 * Rebinds the navigator through setupZuggyNavigator, shows the sale form and replaces only the
 * next listener; the back button keeps the OtherServicesClickListener set there.
 */
static void showZuggySaleFormFromGrid(Activities activities) {
	activities.setupZuggyNavigator();
	activities.zuggyEasyAccessLayout.setVisibility(View.GONE);
	activities.zuggyScrollView.setVisibility(View.VISIBLE);
	activities.nextButton.setOnClickListener(new ZuggyGridRequestClickListener(activities));
}

static boolean validateZuggyForm(Activities activities) {
	boolean validForm = false;
	if (activities.zuggyBrandSpn.getSelectedItemPosition() <= 0) {
		activities.showMessage(Labels.ZuggyErrorProduct.getValue());
	} else if (activities.zuggyProductSpn.getSelectedItemPosition() <= 0) {
		activities.showMessage(Labels.ZuggyErrorProduct.getValue());
	} else if (activities.zuggyPhoneEtx.getText().toString().length() < 10) {
		activities.showMessage(Labels.ZuggyErrorPhoneLength.getValue());
	} else if (!activities.zuggyPhoneEtx.getText().toString().equals(activities.zuggyPhoneConfirmEtx.getText().toString())) {
		activities.showMessage(Labels.ZuggyErrorConfirm.getValue());
	} else if (activities.zuggyEmailEtx.getText().toString().length() <= 0) {
		activities.showMessage(Labels.ZuggyErrorEmail.getValue());
	} else {
		if (activities.zuggyEmailEtx.getText().toString().length() > 0) {
			String email = activities.zuggyEmailEtx.getText().toString();
			if (!Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
					.matcher(email).matches()) {
				activities.showMessage(Labels.ZuggyErrorEmail.getValue());
				return validForm;
			}
		}
		validForm = true;
	}
	return validForm;
}

// Returns null when the device's MAC address or IMEI can't be read.
static zuggyRequest buildZuggyRequest(Activities activities) {
	// Finds the product by brand name and numeric alias, then fills the request. When no product
	// matches, the request is still returned, only without product code and amount. The amount
	// sent is the product's public price, not the spinner text, and the trace port is 0 rather
	// than the configured one.
	zuggyRequest request = new zuggyRequest();
	request.setTTID(DeviceUtils.labelsResponse.ttId);
	request.setBEOwnerID(DeviceUtils.labelsResponse.beOwnerId);
	request.setParentID(DeviceUtils.labelsResponse.parentId);
	request.setClientID(DeviceUtils.labelsResponse.clientId);
	String brand = activities.zuggyBrandSpn.getSelectedItem().toString();
	String amount = activities.zuggyProductSpn.getSelectedItem().toString();
	ProductsDicValue selectedProduct = null;
	if (DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty() && DeviceUtils.productsByType.get(SubProductTypes.Zuggy.getValue()) != null
			&& !DeviceUtils.productsByType.get(SubProductTypes.Zuggy.getValue()).isEmpty()) {
		for (ProductsDicValue product : DeviceUtils.productsByType.get(SubProductTypes.Zuggy.getValue())) {
			if (product.getBrand_Name().equals(brand)
					&& Double.parseDouble(amount) == Double.parseDouble(product.getProduct_Allias())) {
				selectedProduct = product;
				break;
			}
		}
	}
	if (selectedProduct != null) {
		request.setProductCode(selectedProduct.getProduct_Code());
		request.setProductAmount(selectedProduct.getPublic_Price());
	}
	request.setCurrencyID(DeviceUtils.labelsResponse.currencyId);
	request.setCellNumber(Long.parseLong(activities.zuggyPhoneEtx.getText().toString()));
	request.setEmail(activities.zuggyEmailEtx.getText().toString());
	String mac = DeviceUtils.getMacAddress(activities.context);
	if (Labels.Empty.getValue().equals(mac)) {
		request = null;
	} else {
		request.setMACAddress(mac);
		String imei = DeviceUtils.getImei(activities.context);
		if (Labels.Empty.getValue().equals(imei)) {
			request = null;
		} else {
			request.setIMEI(imei);
			request.setSTraceIP(DeviceUtils.getIpAddress(activities.context));
			request.setSTracePort(0);
			request.setUserPassword(activities.userPassword);
			request.setUserLogin(activities.userLogin);
		}
	}
	return request;
}

/**
 * Package-level access to the private findToditoProduct.
 */
static ProductsDicValue toditoProductFor(String allias) {
	return findToditoProduct(allias);
}

/**
 * Binds the shared navigator fields to caicNavigator, as initCaicViews does, and attaches
 * ConfirmClickListener to back and CaicRequestClickListener to next.
 */
static void setupCaicNavigator(Activities activities) {
	activities.headerText = (TextView) activities.findViewById(activities.resourceIds.getId("caicNavigator"))
			.findViewById(activities.resourceIds.getId("HeaderTxt"));
	activities.nextButton = (Button) activities.findViewById(activities.resourceIds.getId("caicNavigator"))
			.findViewById(activities.resourceIds.getId("NextBtn"));
	activities.backButton = (Button) activities.findViewById(activities.resourceIds.getId("caicNavigator"))
			.findViewById(activities.resourceIds.getId("BackBtn"));
	activities.backButton.setOnClickListener(new ConfirmClickListener(activities));
	activities.nextButton.setOnClickListener(new CaicRequestClickListener(activities));
	activities.headerText.setText("CAIC");
	activities.nextButton.setText(Labels.Next.getValue());
	activities.backButton.setText(Labels.Back.getValue());
}

// Starts the given animation on the view in an endless loop, or stops it when it is already running.
static void toggleAnimation(Activities activities, View view, int animationId) {
	// A repeat mode of 0 marks the stopped state. A freshly loaded animation is set to 0, so the
	// first call starts it with INFINITE repeats in RESTART mode; the next call finds that
	// animation on the view, sees RESTART, resets it to 0 and clears it from the view, so the call
	// after that loads it anew.
	Animation animation;
	if (view.getAnimation() != null) {
		animation = view.getAnimation();
	} else {
		animation = AnimationUtils.loadAnimation(activities.context, animationId);
		animation.setRepeatMode(0);
	}
	if (animation.getRepeatMode() == 0) {
		animation.reset();
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.RESTART);
		view.startAnimation(animation);
	} else {
		animation.reset();
		animation.setRepeatCount(0);
		animation.setRepeatMode(0);
		view.clearAnimation();
	}
}

// Calls one of this class' parameterless methods by its name.
static void invokeStep(Activities activities, String methodName) {
	// getDeclaredMethod looks only at parameterless methods declared in Activities itself, so the
	// private step methods can be found, and setAccessible lets them run. An unknown name, an
	// exception thrown by the step (wrapped in InvocationTargetException) or an access failure is
	// printed and otherwise ignored.
	try {
		Method declaredMethod = Activities.class.getDeclaredMethod(methodName);
		declaredMethod.setAccessible(true);
		declaredMethod.invoke(activities);
	} catch (NoSuchMethodException e) {
		e.printStackTrace();
	} catch (InvocationTargetException e) {
		e.printStackTrace();
	} catch (IllegalAccessException e) {
		e.printStackTrace();
	}
}

/**
 * Builds a dialog with a spinner of type names for the product-type keys present in
 * productsByType. typeNames is a SparseArray, so the names come out in ascending key order and
 * keys without a case are left out; spinner position i therefore matches typeNames.keyAt(i), the
 * mapping SparseKeySelectionListener receives. The dialog is kept in activities.alertDialog, and
 * the OK and cancel listeners receive the activity and filters but not the dialog.
 */
static void showReportProductTypeDialog(Activities activities, String firstFilter, String secondFilter) {
	AlertDialog.Builder builder = new AlertDialog.Builder(activities.context);
	View view = ((LayoutInflater) activities.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
			.inflate(activities.resourceIds.getId("select_sub_product_type"), null);
	TextView productsTxt = (TextView) view.findViewById(activities.resourceIds.getId("DroidReportProductTxtv"));
	Button okBtn = (Button) view.findViewById(activities.resourceIds.getId("DroidReportOkBtn"));
	Button cancelBtn = (Button) view.findViewById(activities.resourceIds.getId("DroidReportCancelBtn"));
	Spinner productTypeSpn = (Spinner) view.findViewById(activities.resourceIds.getId("DroidReportProductTSpn"));
	okBtn.setText(Labels.AndroidOk.getValue());
	cancelBtn.setText(Labels.AndroidCancel.getValue());
	productsTxt.setText(Labels.Products.getValue());
	ArrayList<String> productTypes = new ArrayList<String>();
	SparseArray<String> typeNames = new SparseArray<String>();
	if (DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty()) {
		for (Map.Entry<Integer, List<ProductsDicValue>> entry : DeviceUtils.productsByType.entrySet()) {
			if (!productTypes.contains(entry.getKey().toString())) {
				switch (entry.getKey().intValue()) {
					case 1:
						typeNames.put(entry.getKey().intValue(), Labels.ReportTopUp.getValue());
						break;
					case 2:
						typeNames.put(entry.getKey().intValue(), Labels.ReportBillPayment.getValue());
						break;
					case 3:
						typeNames.put(entry.getKey().intValue(), Labels.ReportCaic.getValue());
						break;
					case 4:
						typeNames.put(entry.getKey().intValue(), Labels.ReportBonitaCard.getValue());
						break;
					case 5:
						typeNames.put(entry.getKey().intValue(), Labels.ReportTelevia.getValue());
						break;
					case 6:
						typeNames.put(entry.getKey().intValue(), Labels.ReportLottery.getValue());
						break;
					case 8:
						typeNames.put(entry.getKey().intValue(), Labels.ReportTodito.getValue());
						break;
					case 11:
						// This dialog uses Labels.ReportPoniPin for key 11, while
						// showProductTypeDialog uses Labels.PoniPin.
						typeNames.put(entry.getKey().intValue(), Labels.ReportPoniPin.getValue());
						break;
					case 12:
						// Key 12 appears only in this dialog; showProductTypeDialog has no case
						// for it.
						typeNames.put(entry.getKey().intValue(), Labels.ACE.getValue());
						break;
					case 13:
						typeNames.put(entry.getKey().intValue(), Labels.AAssist.getValue());
						break;
					case 14:
						typeNames.put(entry.getKey().intValue(), Labels.Zuggy.getValue());
						break;
					case 18:
						typeNames.put(entry.getKey().intValue(), Labels.MobileData.getValue());
						break;
					default:
						break;
				}
			}
		}
	}
	for (int i = 0; i < typeNames.size(); i++) {
		productTypes.add(typeNames.valueAt(i));
	}
	ArrayAdapter<String> adapter = new ArrayAdapter<String>(activities.context, android.R.layout.simple_spinner_item, productTypes);
	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	productTypeSpn.setAdapter(adapter);
	productTypeSpn.setOnItemSelectedListener(new SparseKeySelectionListener(activities, typeNames));
	builder.setView(view);
	activities.alertDialog = builder.create();
	okBtn.setOnClickListener(new ConfirmQueryListener(activities, firstFilter, secondFilter));
	cancelBtn.setOnClickListener(new CancelDialogListener(activities));
	activities.alertDialog.show();
}

/**
 * Package-level access to the private setAccessMode.
 */
static void applyAccessMode(Activities activities, boolean value) {
	activities.setAccessMode(value);
}

// "R" shows or hides both Todito panels, "N" only the spinners' panel.
static void setToditoMode(Activities activities, boolean visible, String mode) {
	if (mode.equals("R")) {
		activities.toditoFieldsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		activities.toditoSpinnersLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	} else if (mode.equals("N")) {
		activities.toditoFieldsLayout.setVisibility(View.GONE);
		activities.toditoSpinnersLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}

/**
 * Forwards an array of views to setViewsVisible.
 */
static void showViews(boolean visibility, View[] views) {
	setViewsVisible(visibility, views);
}

/**
 * Shows the ACE rows only when the toggle is checked and an amount past position 0 is selected.
 * The insured amount is the fee plus public price of the ACE product, found the same way as in
 * initAceSection and stored in aceFee, and the total adds the selected top-up. Example: a top-up
 * of 50 and an ACE amount of 12.5 show a total of "62.5".
 */
static void updateAceInsurance(Activities activities) {
	if (activities.aceToggle.isChecked() && activities.taeValuesSpn.getSelectedItemPosition() > 0) {
		activities.aceTopupTxt.setVisibility(View.VISIBLE);
		activities.aceInsuranceTxt.setVisibility(View.VISIBLE);
		activities.aceTotalTxt.setVisibility(View.VISIBLE);
		// The selected amount text must parse as a double; this parse is outside the try below.
		double topUpAmount = Double.parseDouble(activities.taeValuesSpn.getSelectedItem().toString());
		double aceAmount;
		try {
			aceAmount = 0.0;
			for (Map.Entry<Integer, List<ProductsDicValue>> item : DeviceUtils.productsByType.entrySet()) {
				for (ProductsDicValue product : item.getValue()) {
					if (product.getBrand_Code().equals("ACE")) {
						aceAmount = activities.aceFee = product.getTransaction_Fee() + product.getPublic_Price();
						break;
					}
				}
			}
		} catch (NumberFormatException ex) {
			activities.aceToggle.setChecked(false);
			activities.aceTopupTxt.setVisibility(View.GONE);
			activities.aceInsuranceTxt.setVisibility(View.GONE);
			activities.aceTotalTxt.setVisibility(View.GONE);
			activities.showTitledMessage(Labels.SALE_ERROR_01.getValue(), Labels.ACEInformation.getValue());
			return;
		}
		activities.aceTopupTxt.setText(String.format(Labels.ACETopUp.getValue(), String.valueOf(topUpAmount)));
		activities.aceInsuranceTxt.setText(String.format(Labels.ACEInsurance.getValue(), String.valueOf(aceAmount)));
		activities.aceTotalTxt.setText(String.format("%s %s", Labels.Total.getValue(), String.valueOf(topUpAmount + aceAmount)));
		activities.showTitledMessage(String.format(Labels.ACEMsgText.getValue(), String.valueOf(aceAmount + topUpAmount)),
				Labels.ACEInformation.getValue());
	} else {
		activities.aceTopupTxt.setVisibility(View.GONE);
		activities.aceInsuranceTxt.setVisibility(View.GONE);
		activities.aceTotalTxt.setVisibility(View.GONE);
	}
}

/**
 * Same type list as showReportProductTypeDialog, but without key 12 and with Labels.PoniPin for
 * key 11. The dialog stays local and is handed to its OK and cancel listeners instead of being
 * stored in alertDialog.
 */
static void showProductTypeDialog(Activities activities, String firstFilter, String secondFilter) {
	AlertDialog.Builder builder = new AlertDialog.Builder(activities.context);
	View view = ((LayoutInflater) activities.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
			.inflate(activities.resourceIds.getId("select_sub_product_type"), null);
	TextView productsTxt = (TextView) view.findViewById(activities.resourceIds.getId("DroidReportProductTxtv"));
	Button okBtn = (Button) view.findViewById(activities.resourceIds.getId("DroidReportOkBtn"));
	Button cancelBtn = (Button) view.findViewById(activities.resourceIds.getId("DroidReportCancelBtn"));
	Spinner productTypeSpn = (Spinner) view.findViewById(activities.resourceIds.getId("DroidReportProductTSpn"));
	okBtn.setText(Labels.AndroidOk.getValue());
	cancelBtn.setText(Labels.AndroidCancel.getValue());
	productsTxt.setText(Labels.Products.getValue());
	ArrayList<String> productTypes = new ArrayList<String>();
	SparseArray<String> typeNames = new SparseArray<String>();
	if (DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty()) {
		for (Map.Entry<Integer, List<ProductsDicValue>> entry : DeviceUtils.productsByType.entrySet()) {
			if (!productTypes.contains(entry.getKey().toString())) {
				switch (entry.getKey().intValue()) {
					case 1:
						typeNames.put(entry.getKey().intValue(), Labels.ReportTopUp.getValue());
						break;
					case 2:
						typeNames.put(entry.getKey().intValue(), Labels.ReportBillPayment.getValue());
						break;
					case 3:
						typeNames.put(entry.getKey().intValue(), Labels.ReportCaic.getValue());
						break;
					case 4:
						typeNames.put(entry.getKey().intValue(), Labels.ReportBonitaCard.getValue());
						break;
					case 5:
						typeNames.put(entry.getKey().intValue(), Labels.ReportTelevia.getValue());
						break;
					case 6:
						typeNames.put(entry.getKey().intValue(), Labels.ReportLottery.getValue());
						break;
					case 8:
						typeNames.put(entry.getKey().intValue(), Labels.ReportTodito.getValue());
						break;
					case 11:
						typeNames.put(entry.getKey().intValue(), Labels.PoniPin.getValue());
						break;
					case 13:
						typeNames.put(entry.getKey().intValue(), Labels.AAssist.getValue());
						break;
					case 14:
						typeNames.put(entry.getKey().intValue(), Labels.Zuggy.getValue());
						break;
					case 18:
						typeNames.put(entry.getKey().intValue(), Labels.MobileData.getValue());
						break;
					default:
						break;
				}
			}
		}
	}
	for (int i = 0; i < typeNames.size(); i++) {
		productTypes.add(typeNames.valueAt(i));
	}
	ArrayAdapter<String> adapter = new ArrayAdapter<String>(activities.context, android.R.layout.simple_spinner_item, productTypes);
	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	productTypeSpn.setAdapter(adapter);
	productTypeSpn.setOnItemSelectedListener(new SparseKeySelectionListener(activities, typeNames));
	builder.setView(view);
	AlertDialog dialog = builder.create();
	okBtn.setOnClickListener(new ConfirmTransactionsQueryListener(activities, firstFilter, secondFilter, dialog));
	cancelBtn.setOnClickListener(new DialogDismissListener2(activities, dialog));
	dialog.show();
}

static void applyReportPanelMode(Activities activities, boolean visibility) {
	activities.setReportPanelMode(visibility);
}

/**
 * Finds the product for the selected brand and amount among TAE and Datos products, then starts
 * TopUpTask with its code, public price and the phone. Types are visited in SubProductTypes order
 * and the break leaves only the inner loop, so a match in a later type replaces one from an
 * earlier type. With no match the send button is enabled again after the error message.
 */
static void sendTopUp(Activities activities) {
	String brand = activities.taeProductSpn.getSelectedItem().toString();
	String amount = activities.taeValuesSpn.getSelectedItem().toString();
	String phone = activities.taePhoneEtx.getText().toString();
	ProductsDicValue selectedProduct = null;
	for (SubProductTypes ptype : SubProductTypes.values()) {
		if ((ptype.equals(SubProductTypes.TAE) || ptype.equals(SubProductTypes.Datos)) && DeviceUtils.productsByType != null
				&& !DeviceUtils.productsByType.isEmpty() && DeviceUtils.productsByType.get(ptype.getValue()) != null
				&& !DeviceUtils.productsByType.get(ptype.getValue()).isEmpty()) {
			for (ProductsDicValue product : DeviceUtils.productsByType.get(ptype.getValue())) {
				// Data products are shown as "alias name", top ups only by their amount.
				if (brand.equals(product.getBrand_Name()) && (ptype.equals(SubProductTypes.Datos)
						? amount.equals(String.format("%s %s", product.getProduct_Allias(), product.getProduct_Name()))
						: Double.parseDouble(amount) == Double.parseDouble(product.getProduct_Allias()))) {
					selectedProduct = product;
					break;
				}
			}
		}
	}
	if (selectedProduct != null) {
		activities.progressDialog2 = new ProgressDialog(activities.context);
		activities.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activities.progressDialog2.setMessage(Labels.Processing.getValue());
		activities.progressDialog2.setCancelable(false);
		activities.progressDialog2.setMax(150);
		new TopUpTask(activities, selectedProduct.getProduct_Code(), selectedProduct.getPublic_Price(), phone).execute();
	} else {
		activities.showMessage(Labels.SALE_ERROR_06.getValue());
		activities.taeSendBtn.setEnabled(true);
	}
}

/**
 * Shows or hides the four date-range buttons together.
 */
static void setReportRangeButtonsVisible(Activities activities, boolean visible) {
	activities.reportTodayBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
	activities.reportYesterdayBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
	activities.reportOneWeekBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
	activities.reportOneMonthBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
}

/**
 * The recharge and new-card buttons and the inner navigator are set to opposite states.
 */
static void setToditoOptionsVisible(Activities activities, boolean visible) {
	activities.toditoRechargeBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
	activities.toditoNewCardBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
	activities.toditoInnerNavLayout.setVisibility(!visible ? View.VISIBLE : View.GONE);
}

/**
 * Validates the services form in order: supplier past the header, then non-empty reference,
 * confirmation, amount and amount confirmation; then reference and amount must equal their
 * confirmations as exact strings. Only when all pass does it build a new progress dialog and start
 * ExchangeRateTask. Example: amount "100" with confirmation "100.0" is rejected.
 */
static void checkServicesForm(Activities activities) {
	if (activities.servicesProductSpn.getSelectedItemPosition() <= 0) {
		activities.showMessage(Labels.SERVICES_ERROR_SUPPLIER.getValue());
	} else if (activities.servicesReferenceEtx.getText().toString().isEmpty()) {
		activities.showMessage(Labels.SERVICES_ERROR_REFERENCE.getValue());
	} else if (activities.servicesReferenceConfirmEtx.getText().toString().isEmpty()) {
		activities.showMessage(Labels.SERVICES_ERROR_CONFIRMATION_REFERENCE.getValue());
	} else if (activities.servicesAmountEtx.getText().toString().isEmpty()) {
		activities.showMessage(Labels.SERVICES_ERROR_AMOUNT.getValue());
	} else if (activities.servicesAmountConfirmEtx.getText().toString().isEmpty()) {
		activities.showMessage(Labels.SERVICES_ERROR_AMOUNT_CONFIRMATION.getValue());
	} else if (activities.servicesReferenceEtx.getText().toString().equals(activities.servicesReferenceConfirmEtx.getText().toString())) {
		if (activities.servicesAmountEtx.getText().toString().equals(activities.servicesAmountConfirmEtx.getText().toString())) {
			activities.progressDialog2 = new ProgressDialog(activities.context);
			activities.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			activities.progressDialog2.setMessage(Labels.Processing.getValue());
			activities.progressDialog2.setCancelable(false);
			activities.progressDialog2.setMax(150);
			new ExchangeRateTask(activities).execute();
		} else {
			activities.showMessage(Labels.SERVICES_ERROR_AMOUNT_AND_CONFIRMATION.getValue());
		}
	} else {
		activities.showMessage(Labels.SERVICES_ERROR_CONFIRMATION_AND_REFERENCE.getValue());
	}
}

/**
 * Reads the supplier, reference, amount and optional DV, finds the product whose alias equals the
 * spinner text exactly and starts BillPaymentTask. The DV is -1 when its field is hidden or empty.
 * An amount that does not parse lands in the catch and shows SERVICES_SALE_ERROR; with no matching
 * product nothing is sent and no message is shown.
 */
static void sendServicePayment(Activities activities) {
	int verificationDigit = -1;
	String allias = activities.servicesProductSpn.getSelectedItem().toString();
	String reference = activities.servicesReferenceEtx.getText().toString();
	String amount = activities.servicesAmountEtx.getText().toString();
	if (activities.servicesDvEtx.getVisibility() == View.VISIBLE && !activities.servicesDvEtx.getText().toString().equals(Labels.Empty.getValue())) {
		verificationDigit = Integer.parseInt(activities.servicesDvEtx.getText().toString());
	}
	ProductsDicValue selectedProduct = null;
	if (DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty() && DeviceUtils.productsByType.get(SubProductTypes.PagoDeServicios.getValue()) != null
			&& !DeviceUtils.productsByType.get(SubProductTypes.PagoDeServicios.getValue()).isEmpty()) {
		for (ProductsDicValue product : DeviceUtils.productsByType.get(SubProductTypes.PagoDeServicios.getValue())) {
			if (product.getProduct_Allias().equals(allias)) {
				selectedProduct = product;
				break;
			}
		}
	}
	if (selectedProduct != null) {
		try {
			activities.progressDialog2 = new ProgressDialog(activities.context);
			activities.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			activities.progressDialog2.setMessage(Labels.Processing.getValue());
			activities.progressDialog2.setCancelable(false);
			activities.progressDialog2.setMax(150);
			new BillPaymentTask(activities, selectedProduct.getProduct_Code(), Double.parseDouble(amount), reference, verificationDigit).execute();
		} catch (Exception ex) {
			activities.showMessage(Labels.SERVICES_SALE_ERROR.getValue());
		}
	}
}

/**
 * Finds the TeleVia product whose alias equals the selected amount as a number and starts
 * TeleviaSaleTask with its code, its alias as the amount and the tag text. An exception while
 * starting the task shows SALE_ERROR_01; no match shows SALE_ERROR_06.
 */
static void sendTelevia(Activities activities) {
	String amount = activities.tviaValuesSpn.getSelectedItem().toString();
	ProductsDicValue selectedProduct = null;
	if (DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty() && !DeviceUtils.productsByType.get(SubProductTypes.TeleVia.getValue()).isEmpty()) {
		for (ProductsDicValue product : DeviceUtils.productsByType.get(SubProductTypes.TeleVia.getValue())) {
			if (Double.parseDouble(product.getProduct_Allias()) == Double.parseDouble(amount)) {
				selectedProduct = product;
				break;
			}
		}
	}
	if (selectedProduct != null) {
		try {
			activities.progressDialog2 = new ProgressDialog(activities.context);
			activities.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			activities.progressDialog2.setMessage(Labels.Processing.getValue());
			activities.progressDialog2.setCancelable(false);
			activities.progressDialog2.setMax(150);
			new TeleviaSaleTask(activities, selectedProduct.getProduct_Code(), Double.parseDouble(selectedProduct.getProduct_Allias()),
					activities.tviaTagEtx.getText().toString()).execute();
		} catch (Exception ex) {
			activities.showMessage(Labels.SALE_ERROR_01.getValue());
		}
	} else {
		activities.showMessage(Labels.SALE_ERROR_06.getValue());
	}
}

static void resetTeleviaForm(Activities activities) {
	activities.tviaTagEtx.setText(Labels.Empty.getValue());
	activities.tviaTagConfirmEtx.setText(Labels.Empty.getValue());
	activities.tviaValuesSpn.setSelection(0);
}

/**
 * Matches the product by brand name and by String.valueOf(public price) against the amount text,
 * so a price of 20 needs the amount spinner to show "20.0". The amount sent is the spinner text
 * parsed back to a double, and the matched product goes to LotterySaleTask as well.
 */
static void sendLottery(Activities activities) {
	String brand = activities.lotteryProductSpn.getSelectedItem().toString();
	String phone = activities.lotteryPhoneEtx.getText().toString();
	String amount = activities.lotteryAmountSpn.getSelectedItem().toString();
	ProductsDicValue selectedProduct = null;
	if (DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty() && !DeviceUtils.productsByType.get(SubProductTypes.Loteria.getValue()).isEmpty()) {
		for (ProductsDicValue product : DeviceUtils.productsByType.get(SubProductTypes.Loteria.getValue())) {
			if (product.getBrand_Name().equals(brand) && String.valueOf(product.getPublic_Price()).equals(amount)) {
				selectedProduct = product;
				break;
			}
		}
	}
	if (selectedProduct != null) {
		try {
			activities.progressDialog2 = new ProgressDialog(activities.context);
			activities.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			activities.progressDialog2.setMessage(Labels.Processing.getValue());
			activities.progressDialog2.setCancelable(false);
			activities.progressDialog2.setMax(150);
			new LotterySaleTask(activities, selectedProduct.getProduct_Code(), Double.parseDouble(amount), phone, selectedProduct).execute();
		} catch (Exception ex) {
			activities.showMessage(Labels.SALE_ERROR_01.getValue());
		}
	} else {
		activities.showMessage(Labels.SALE_ERROR_06.getValue());
	}
}

/**
 * Clears both phone fields and returns both spinners to index 0.
 */
static void resetLotteryForm(Activities activities) {
	activities.lotteryPhoneEtx.setText(Labels.Empty.getValue());
	activities.lotteryConfirmPhoneEtx.setText(Labels.Empty.getValue());
	activities.lotteryProductSpn.setSelection(0);
	activities.lotteryAmountSpn.setSelection(0);
}

/**
 * Binds the shared header and navigator buttons to the bonitacardLayout navigator, makes both
 * buttons visible with their captions, and wires back to StepBackClickListener and next to
 * FindPhoneClickListener.
 */
static void setupBonitaNavigator(Activities activities) {
	activities.backButton = (Button) activities.findViewById(activities.resourceIds.getId("bonitacardLayout"))
			.findViewById(activities.resourceIds.getId("BackBtn"));
	activities.nextButton = (Button) activities.findViewById(activities.resourceIds.getId("bonitacardLayout"))
			.findViewById(activities.resourceIds.getId("NextBtn"));
	activities.headerText = (TextView) activities.findViewById(activities.resourceIds.getId("bonitacardLayout"))
			.findViewById(activities.resourceIds.getId("HeaderTxt"));
	activities.headerText.setText("Bonita Card");
	activities.nextButton.setText(Labels.Next.getValue());
	activities.backButton.setText(Labels.Back.getValue());
	activities.backButton.setVisibility(View.VISIBLE);
	activities.backButton.setOnClickListener(new StepBackClickListener(activities));
	activities.nextButton.setVisibility(View.VISIBLE);
	activities.nextButton.setOnClickListener(new FindPhoneClickListener(activities));
}

/**
 * Queues the typed phone when it has exactly 10 characters. A repeat, as judged by
 * GenericItem.equals, is not added and showMessage gets Labels.Empty instead; either way the
 * pending list is rebuilt under its single title, every group is expanded and the input is
 * cleared. Any other length only shows the length message.
 */
static void addBonitaPhone(Activities activities) {
	GenericItem item = new GenericItem();
	item.setKey(activities.bonitaAddPhoneEtx.getText().toString());
	item.setValue(Labels.Empty.getValue());
	if (activities.bonitaAddPhoneEtx.getText().length() == 10) {
		if (!activities.bonitaPhoneItems.contains(item)) {
			activities.bonitaPhoneItems.add(item);
		} else {
			activities.showMessage(Labels.Empty.getValue());
		}
		// The title is added once, matching the one key of the group map.
		if (!activities.bonitaPhoneTitles.contains(Labels.BONITA_CARD_PHONES_TITLE.getValue())) {
			activities.bonitaPhoneTitles.add(Labels.BONITA_CARD_PHONES_TITLE.getValue());
		}
		// The single key points at the live bonitaPhoneItems list, so the rebuilt adapter shows
		// every phone queued so far.
		activities.bonitaPendingGroups.put(Labels.BONITA_CARD_PHONES_TITLE.getValue(), activities.bonitaPhoneItems);
		PhoneGroupAdapter adapter = new PhoneGroupAdapter(activities.bonitaPhoneTitles, activities.bonitaPendingGroups, activities.context, activities.resourceIds);
		activities.bonitaPendingList.setAdapter(adapter);
		activities.bonitaPendingList.setGroupIndicator(null);
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			activities.bonitaPendingList.expandGroup(i);
		}
		activities.bonitaAddPhoneEtx.setText(Labels.Empty.getValue());
	} else {
		activities.showMessage(Labels.VALIDATOR_BONITA_CARD_CHECKPHONENUMBER_LENGTH.getValue());
	}
}

/**
 * Joins the queued phone keys with the Labels.Colon separator and removes the separator after the
 * last one, so two phones A and B become A, separator, B. The list goes in a PhoneSocketRequest
 * with the main phone to the "BonitaCardSentPhones" operation. Nothing is sent while the queue is
 * empty.
 */
static void sendBonitaPhones(Activities activities) {
	if (!activities.bonitaPhoneItems.isEmpty()) {
		StringBuilder phones = new StringBuilder();
		for (GenericItem item : activities.bonitaPhoneItems) {
			phones.append(item.getKey().toString());
			phones.append(Labels.Colon.getValue());
		}
		phones.delete(phones.lastIndexOf(Labels.Colon.getValue()), phones.length());
		PhoneSocketRequest request = new PhoneSocketRequest();
		request.setSPT_ID(SubProductTypes.BonitaCard.getValue());
		request.setMain_Phone(activities.bonitaPhoneEtx.getText().toString());
		request.setIntAccessCode(CoreConfigurations.BonitaCard_PREFIX_LD);
		request.setCountryCode(CoreConfigurations.BonitaCard_CODE_COUNTRY);
		request.setPhone_List(phones.toString());
		request.setBe_Owner_ID(DeviceUtils.labelsResponse.beOwnerId);
		new ActivityRequestTask(activities, request, activities.bonitaAddToListBtn, "BonitaCardSentPhones").execute();
	}
}

/**
 * Recomputes the CAIC expiry, exchange rate and total for the selected brand and product. The
 * expiry is the device time minus serverTimeOffset plus the product's expiration days, kept in
 * expirationDate. Example: with an offset of 60000 ms, 10:00:00 on the device and 30 days, the
 * expiry is 09:59:00 thirty days later. With no matching product the days and price stay 0, so the
 * expiry is the adjusted current time and the total is 0.
 */
static void updateCaicSummary(Activities activities) {
	double price = 0.0;
	Calendar calendar = Calendar.getInstance();
	if (DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty() && DeviceUtils.productsByType.get(SubProductTypes.Caic.getValue()) != null
			&& !DeviceUtils.productsByType.get(SubProductTypes.Caic.getValue()).isEmpty()) {
		int expirationDays = 0;
		for (ProductsDicValue product : DeviceUtils.productsByType.get(SubProductTypes.Caic.getValue())) {
			if (product.getBrand_Name().equals(activities.caicBrandSpn.getSelectedItem().toString())
					&& product.getProduct_Allias().equals(activities.caicProductSpn.getSelectedItem().toString())) {
				expirationDays = product.getProduct_Expiration();
				price = product.getPublic_Price();
				break;
			}
		}
		// hh and aa give 12-hour time with a marker, while buildInsuranceRequest formats
		// expirationDate with 24-hour HH.
		DateFormat format = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss aa");
		activities.expirationDate = null;
		try {
			// Shift the device's time by the server offset before adding the policy's days.
			activities.expirationDate = Calendar.getInstance().getTime();
			activities.expirationDate.setTime(activities.expirationDate.getTime() - activities.serverTimeOffset);
			calendar.setTime(activities.expirationDate);
			calendar.add(Calendar.DAY_OF_MONTH, expirationDays);
			activities.expirationDate = calendar.getTime();
			activities.caicValidityTv.setText(String.format("%s %s", Labels.Caic_End.getValue(),
					format.format(calendar.getTime())));
		} catch (Exception ex) { }
		activities.caicExchangeRateTv.setText(String.format("%s %s", Labels.ERate.getValue(),
				String.valueOf(activities.isUsClient ? 1.0 : activities.exchangeRate)));
		DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
		numberFormat.applyPattern(CoreConfigurations.DecimalFormat);
		// Non-US clients see price times exchangeRate, US clients the price itself. Example: price
		// 100 and rate 18.5 give 1850 before the CoreConfigurations.DecimalFormat pattern is
		// applied.
		activities.caicTotalTv.setText(String.format("%s %s", Labels.Total.getValue(),
				String.valueOf(numberFormat.format(!activities.isUsClient ? price * activities.exchangeRate : price))));
	}
}

/**
 * Clears every CAIC input, returns both spinners to index 0 and restores the default captions;
 * expirationDate and isTowing are left as they are.
 */
static void resetCaicForm(Activities activities) {
	activities.caicVinEtx.setText(Labels.Empty.getValue());
	activities.caicYearEtx.setText(Labels.Empty.getValue());
	activities.caicAgeEtx.setText(Labels.Empty.getValue());
	activities.caicDateEtx.setText(Labels.Empty.getValue());
	activities.caicTimeEtx.setText(Labels.Empty.getValue());
	activities.caicNameEtx.setText(Labels.Empty.getValue());
	activities.caicAddressEtx.setText(Labels.Empty.getValue());
	activities.caicPhoneEtx.setText(Labels.Empty.getValue());
	activities.caicMakeEtx.setText(Labels.Empty.getValue());
	activities.caicModelEtx.setText(Labels.Empty.getValue());
	activities.caicPlatesEtx.setText(Labels.Empty.getValue());
	activities.caicBrandSpn.setSelection(0);
	activities.caicProductSpn.setSelection(0);
	activities.caicValidityTv.setText(Labels.Caic_End.getValue());
	activities.caicExchangeRateTv.setText(Labels.ERate.getValue());
	activities.caicTotalTv.setText(Labels.Total.getValue());
	activities.caicTowingTv.setText(Labels.Caic_Towing.getValue());
	activities.caicMoreTv.setText(Labels.Empty.getValue());
	activities.caicDateHeaderTv.setText(Labels.Caic_Start.getValue());
}

// Returns null when no product matches or the device's MAC address or IMEI can't be read.
static insuranceRequest buildInsuranceRequest(Activities activities) {
	// Builds the insurance request from the form, the labels response, expirationDate and the
	// product that matches both spinners. expirationDate is formatted directly, so
	// updateCaicSummary must have set it.
	insuranceRequest request = new insuranceRequest();
	request.setTTID(DeviceUtils.labelsResponse.ttId);
	request.setBEOwnerID(DeviceUtils.labelsResponse.beOwnerId);
	request.setAddressInsured(activities.caicAddressEtx.getText().toString());
	int insuredAge = Integer.parseInt(activities.caicAgeEtx.getText().toString());
	// The age maps to the first matching code: 16-17 gives "1", 18-20 "2", 21-75 "3", and anything
	// else "4". Example: 19 gives "2", 75 gives "3" and 80 gives "4"; ages under 16 also map to
	// "4", and validateCaicForm accepts no age under 16.
	request.setAgeRange(insuredAge >= 16 && insuredAge <= 17 ? "1"
			: insuredAge >= 18 && insuredAge <= 20 ? "2" : insuredAge >= 21 && insuredAge <= 75 ? "3" : "4");
	request.setCellNumber(activities.caicPhoneEtx.getText().toString());
	request.setClientID(DeviceUtils.labelsResponse.clientId);
	request.setCurrencyID(DeviceUtils.labelsResponse.currencyId);
	request.setExchangeRate(activities.isUsClient ? 1.0 : activities.exchangeRate);
	request.setExpirationDate(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(activities.expirationDate));
	request.setMake(activities.caicMakeEtx.getText().toString());
	request.setModel(activities.caicModelEtx.getText().toString());
	request.setNameInsured(activities.caicNameEtx.getText().toString());
	request.setParentID(DeviceUtils.labelsResponse.parentId);
	request.setPlates(activities.caicPlatesEtx.getText().toString());
	request.setStartDate(String.format("%s %s", activities.caicDateEtx.getText().toString(),
			activities.caicTimeEtx.getText().toString()));
	double price = 0.0;
	String productCode = null;
	// The Caic list is read without a null check; setupScreens sets up the CAIC screen only when
	// hasProducts(SubProductTypes.Caic) holds.
	for (ProductsDicValue product : DeviceUtils.productsByType.get(SubProductTypes.Caic.getValue())) {
		if (product.getBrand_Name().equals(activities.caicBrandSpn.getSelectedItem().toString())
				&& product.getProduct_Allias().equals(activities.caicProductSpn.getSelectedItem().toString())) {
			productCode = product.getProduct_Code();
			price = product.getPublic_Price();
			break;
		}
	}
	if (productCode == null) {
		request = null;
	} else {
		request.setProductCode(productCode);
		DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
		numberFormat.applyPattern(CoreConfigurations.DecimalFormat);
		numberFormat.setGroupingUsed(false);
		// The formatted amount is parsed back to round to at most two decimals. Grouping is off,
		// so an amount of 1,000 or more gives "1234.5", which Double.parseDouble accepts.
		request.setProductAmount(Double.parseDouble(numberFormat.format(activities.isUsClient ? price : activities.exchangeRate * price)));
		// ProductAmount2 carries the unconverted price, whatever isUsClient is.
		request.setProductAmount2(price);
		request.setSTracePort(0);
		// isTowing is unboxed here, so initCaicViews must have set it.
		request.setTowing(activities.isTowing.booleanValue() ? "Y" : "N");
		request.setUserLogin(activities.userLogin);
		request.setUserPassword(activities.userPassword);
		request.setVIN(activities.caicVinEtx.getText().toString());
		request.setYear(activities.caicYearEtx.getText().toString());
		String mac = DeviceUtils.getMacAddress(activities.context);
		if (Labels.Empty.getValue().equals(mac)) {
			request = null;
		} else {
			request.setMACAddress(mac);
			String imei = DeviceUtils.getImei(activities.context);
			if (Labels.Empty.getValue().equals(imei)) {
				request = null;
			} else {
				request.setIMEI(imei);
				request.setSTraceIP(DeviceUtils.getIpAddress(activities.context));
			}
		}
	}
	return request;
}

static void resetPoniPinForm(Activities activities) {
	activities.poniPinSenderPhoneEtx.setText(Labels.Empty.getValue());
	activities.poniPinReceiverPhoneEtx.setText(Labels.Empty.getValue());
	activities.poniPinReceiverConfirmEtx.setText(Labels.Empty.getValue());
	activities.poniPinCommissionEtx.setText(Labels.Empty.getValue());
	activities.poniPinTotalTxtv.setText(Labels.Empty.getValue());
	activities.poniPinAmountSpn.setSelection(0);
}

// Returns null when the device's MAC address or IMEI can't be read.
static ponipinRequest buildPoniPinRequest(Activities activities) {
	// Fills the request from both phones, the labels response and the amount spinner, with an
	// exchange rate of 1.0 and the amount text sent as both product amounts. The product is
	// matched numerically, so "100.0" from the spinner matches an alias "100"; its code is read
	// from the match directly, so a match must exist.
	ponipinRequest result = null;
	ponipinRequest request = new ponipinRequest();
	request.setBEOwnerID(DeviceUtils.labelsResponse.beOwnerId);
	request.setCellNumber(activities.poniPinReceiverPhoneEtx.getText().toString());
	request.setSMobile(activities.poniPinSenderPhoneEtx.getText().toString());
	request.setClientID(DeviceUtils.labelsResponse.clientId);
	request.setCurrencyID(DeviceUtils.labelsResponse.currencyId);
	request.setParentID(DeviceUtils.labelsResponse.parentId);
	request.setExchangeRate(1.0);
	String amount = activities.poniPinAmountSpn.getSelectedItem().toString();
	ProductsDicValue selectedProduct = null;
	if (DeviceUtils.productsByType != null && !DeviceUtils.productsByType.isEmpty() && DeviceUtils.productsByType.get(SubProductTypes.PoniPin.getValue()) != null
			&& !DeviceUtils.productsByType.get(SubProductTypes.PoniPin.getValue()).isEmpty()) {
		for (ProductsDicValue product : DeviceUtils.productsByType.get(SubProductTypes.PoniPin.getValue())) {
			if (Double.parseDouble(amount) == Double.parseDouble(product.getProduct_Allias())) {
				selectedProduct = product;
				break;
			}
		}
	}
	request.setProductAmount(Double.parseDouble(activities.poniPinAmountSpn.getSelectedItem().toString()));
	request.setProductAmount2(Double.parseDouble(activities.poniPinAmountSpn.getSelectedItem().toString()));
	request.setProductCode(selectedProduct.getProduct_Code());
	request.setTTID(DeviceUtils.labelsResponse.ttId);
	request.setSTracePort(Integer.parseInt(activities.appConfig.configurations.getStrace_Port()));
	request.setUserLogin(activities.userLogin);
	request.setUserPassword(activities.userPassword);
	String mac = DeviceUtils.getMacAddress(activities.context);
	if (!Labels.Empty.getValue().equals(mac)) {
		request.setMACAddress(mac);
		String imei = DeviceUtils.getImei(activities.context);
		if (!Labels.Empty.getValue().equals(imei)) {
			request.setIMEI(imei);
			request.setSTraceIP(DeviceUtils.getIpAddress(activities.context));
			result = request;
		}
	}
	return result;
}

/**
 * Clears the card fields, returns both spinners to index 0 and hides the fee and total labels.
 */
static void resetToditoForm(Activities activities) {
	activities.toditoCardEtx.setText(Labels.Empty.getValue());
	activities.toditoCardConfirmEtx.setText(Labels.Empty.getValue());
	activities.toditoProductSpn.setSelection(0);
	activities.toditoAmountSpn.setSelection(0);
	activities.toditoFeeLbl.setVisibility(View.GONE);
	activities.toditoTotalLbl.setVisibility(View.GONE);
}

// Returns null when the device's MAC address or IMEI can't be read.
static toditoRequest buildToditoRequest(Activities activities) {
	// Looks up the product from the amount spinner text through findToditoProduct and sends that
	// text as the amount, the card number as the reference and the configured Strace_Port as the
	// trace port, which must parse as an int.
	toditoRequest result = null;
	toditoRequest request = new toditoRequest();
	request.setTTID(DeviceUtils.labelsResponse.ttId);
	request.setBEOwnerID(DeviceUtils.labelsResponse.beOwnerId);
	request.setParentID(DeviceUtils.labelsResponse.parentId);
	request.setClientID(DeviceUtils.labelsResponse.clientId);
	request.setProductCode(findToditoProduct(activities.toditoAmountSpn.getSelectedItem().toString()).getProduct_Code());
	request.setProductAmount(Double.parseDouble(activities.toditoAmountSpn.getSelectedItem().toString()));
	request.setCurrencyID(DeviceUtils.labelsResponse.currencyId);
	request.setReference(activities.toditoCardEtx.getText().toString());
	request.setSTracePort(Integer.parseInt(activities.appConfig.configurations.getStrace_Port()));
	request.setUserLogin(activities.userLogin);
	request.setUserPassword(activities.userPassword);
	String mac = DeviceUtils.getMacAddress(activities.context);
	if (!Labels.Empty.getValue().equals(mac)) {
		request.setMACAddress(mac);
		String imei = DeviceUtils.getImei(activities.context);
		if (!Labels.Empty.getValue().equals(imei)) {
			request.setIMEI(imei);
			request.setSTraceIP(DeviceUtils.getIpAddress(activities.context));
			result = request;
		}
	}
	return result;
}
}
