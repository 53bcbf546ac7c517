package com.SeldeDor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.SubProductTypes;
import com.SeldeDor.android.enumerators.TicketNames;
import com.lordevex.wsMobile.MapsItems.GenericItem;
import com.lordevex.wsMobile.MapsItems.JsonEntryReader;
import com.lordevex.wsMobile.MapsItems.ProductsDicValue;
import com.lordevex.wsMobile.responses.GetApplicativeConfigurationsResult;
import com.lordevex.wsMobile.responses.LabelsResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base screen for the app: holds the menu bar, the easy-access product grid and the content
 * flipper, and builds the main menu items from the product types loaded into DeviceUtils.
 */
public class MenuBarActivity extends Activity {

	// Attributes
	
	// User views
	RelativeLayout menuBar;
	LinearLayout menuBarSecondary;
	RelativeLayout easyAccessMenu;
	ViewFlipper contentFlipper;
	Button menuButton;
	Button backButton;
	Button nextButton;
	Button exitButton;
	TextView headerText;
	Button aboutButton;
	TextView titleView;
	Button moreActionsButton;
	RelativeLayout easyAccessView;
	GridView productsGrid;
	public Button actionButton;
	
	// Access classes
	public ConfigValidator resourceIds;
	public ConfigHolder appConfig;
	GestureDetector gestureDetector;
	Context context;
	
	// Array donde se cargan todos los items que aparecen en el menu principal de la aplicacion
	List<GenericItem> menuItems = new ArrayList<GenericItem>();
	
	// Lista de los items del menu en la que no se repiten todos los items y se relacionan con la key
	// del tipo de producto al cual pertence
	Map<Integer, GenericItem> menuItemsByKey = new HashMap<Integer, GenericItem>();
	
	// Vars
	AlertDialog alertDialog;
	ProgressDialog progressDialog;
	protected String emailServer;
	protected String emailPort;
	protected String emailProtocol;
	protected String emailUser = Labels.Empty.getValue();
	protected String emailPassword = Labels.Empty.getValue();
	protected String emailSubject = Labels.Empty.getValue();
	protected String emailMessage = Labels.Empty.getValue();
	StringBuilder textBuilder = new StringBuilder();
	private float scaleX = 1.0F;
	private float scaleY = 1.0F;
	
	// Methods
	
	// Obtiene el nombre del ticket SMS que corresponde al tipo de producto
	// Params: tipo de producto
	// Return: nombre del ticket, o null si el producto no tiene ticket SMS
	static String getTicketName(int productType) {
		String ticketName;
		switch (productType) {
			case 1:
				ticketName = TicketNames.SMSTopUp.toString();
				break;
			case 2:
				ticketName = TicketNames.SMSServices.toString();
				break;
			case 3:
				ticketName = TicketNames.SMSCaic.toString();
				break;
			case 4:
				// Product type 4 picks its ticket by the BONITA_CARD_ONLY_PESOS_MODE
				// configuration, so the answer can change after configurations reload.
				ticketName = isBonitaCardPesosOnly() ? TicketNames.SMSBonitaCardMX.toString() : TicketNames.SMSBonitaCardUSA.toString();
				break;
			case 5:
				ticketName = TicketNames.SMSTelevia.toString();
				break;
			case 6:
				ticketName = TicketNames.SMSMelate.toString();
				break;
			case 8:
				ticketName = TicketNames.SMSToditoCash.toString();
				break;
			case 11:
				ticketName = TicketNames.SMSPoniPin.toString();
				break;
			case 12:
				ticketName = TicketNames.SMSAceSeguros.toString();
				break;
			case 13:
				ticketName = TicketNames.SMSAAssist.toString();
				break;
			case 14:
				ticketName = TicketNames.SMSZuggy.toString();
				break;
			case 18:
				ticketName = TicketNames.SMSTAEDatos.toString();
				break;
			// Types 7, 9, 10 and 15 to 17 fall here, as do any others, and get no SMS ticket;
			// callers must handle null.
			default:
				ticketName = null;
				break;
		}
		return ticketName;
	}
	
	// Esconde el teclado en pantalla; los errores se ignoran
	// Params: activity con el foco actual
	// Return: -
	static void hideKeyboard(MenuBarActivity activity) {
		// getCurrentFocus() is null when no view has focus, so the NullPointerException is
		// expected and ignored, leaving the keyboard as it is.
		try {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (NullPointerException e) {
		} catch (Exception e) {
		}
	}
	
	final void hideKeyboard() { hideKeyboard(this); }
	
	/**
	 * Turns the item into the single "Others" entry with key 101; every product type grouped under
	 * Others maps to this key, so only the first one is kept in menuItemsByKey.
	 */
	private static void fillOthersItem(GenericItem itemEntry) {
		// Clave fija del item de Otros servicios
		itemEntry.setKey(101);
		String literal = "Menu_" + itemEntry.getKey().toString() + "_Others";
		try {
			// The label is looked up by the field name "Menu_101_Others"; if Labels has no such
			// constant the item keeps a null value and only a stack trace is printed.
			Field fileLabel = Labels.class.getField(literal);
			itemEntry.setValue(((Labels) fileLabel.get(Labels.values())).getValue());
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
	
	// Getters & Setters
	public static LabelsResponse getLoginResponse() { return DeviceUtils.labelsResponse; }
	
	public static HashMap<Integer, List<ProductsDicValue>> getProductsDictionary() { return DeviceUtils.productsByType; }
	
	public static List<GetApplicativeConfigurationsResult> getApplicativeConfigurations() { return DeviceUtils.configs; }
	
	/**
	 * Returns false when the key is missing or its value is not "true" in any casing; only the
	 * first matching entry counts.
	 */
	public static boolean isBonitaCardPesosOnly() {
		boolean onlyPesos = false;
		for(GetApplicativeConfigurationsResult configKey : DeviceUtils.configs) {
			if(configKey.getApplicative_Key().equals("BONITA_CARD_ONLY_PESOS_MODE")) {
				onlyPesos = Boolean.parseBoolean(configKey.getApplicative_Value());
				break;
			}
		}
		return onlyPesos;
	}
	
	// Muestra mensajes de texto en la interfaz
	// Params: texto a mostrar
	// Return: -
	public final void showMessage(CharSequence text) {
		DeviceUtils.showToast(text, context);
	}
	
	// Muestra mensajes de texto en la interfaz con título
	// Params: mensaje, título
	// Return: -
	public final void showTitledMessage(String message, String title) {
		DeviceUtils.showAlert(message, title, context);
	}
	
	// Crea un dialog para desplegar el ticket en texto
	// Params: texto del ticket, nombre del ticket, datos para el envío por SMS,
	// entidad que indica qué botones de envío se muestran
	// Return: -
	public final void showTicketDialog(String ticketResult, String ticketName,
			long folioNumber, String phone, int productType,
			JsonEntryReader entry) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View builderDialog = ((LayoutInflater)getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(resourceIds.getValueOf("ticket"), null);
		
		TextView messageText = (TextView)builderDialog.findViewById(resourceIds.getValueOf("txtTicket"));
		messageText.setText(ticketResult);
		Button sendMailBtn = (Button)builderDialog.findViewById(resourceIds.getValueOf("btnSendMail"));
		Button cancelBtn = (Button)builderDialog.findViewById(resourceIds.getValueOf("btnCancelMail"));
		Button saveTicketBtn = (Button)builderDialog.findViewById(resourceIds.getValueOf("btnSaveTicket"));
		Button sendSmsBtn = (Button)builderDialog.findViewById(resourceIds.getValueOf("btnSendSMS"));
		
		RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams)sendMailBtn.getLayoutParams();
		// A null flag hides the SMS button and pins the mail button to the right; false shows
		// both; true shows only SMS in the mail button's right-aligned slot.
		if (entry.getBooleanValue() == null) {
			sendSmsBtn.setVisibility(View.INVISIBLE);
			buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
			sendMailBtn.setLayoutParams(buttonParams);
		}
		else if (entry.getBooleanValue().equals(false)) {
			sendSmsBtn.setVisibility(View.VISIBLE);
			buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			sendMailBtn.setLayoutParams(buttonParams);
		}
		else if (entry.getBooleanValue().equals(true)) {
			sendSmsBtn.setVisibility(View.VISIBLE);
			sendMailBtn.setVisibility(View.INVISIBLE);
			buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
			sendMailBtn.setLayoutParams(buttonParams);
		}
		
		builder.setView(builderDialog);
		AlertDialog ticketDialog = builder.create();
		
		// Asociar los eventos
		sendMailBtn.setOnClickListener(new EmailDialogClickListener(this, ticketResult, ticketName, ticketDialog));
		cancelBtn.setOnClickListener(new CloseDialogListener(this, ticketDialog));
		saveTicketBtn.setOnClickListener(new EmailOkClickListener(this, ticketResult, ticketName, ticketDialog));
		// The SMS button gets the send data and not the ticket text, so it starts a new send and
		// does not share the ticket.
		sendSmsBtn.setOnClickListener(new SmsDialogClickListener(this, folioNumber, phone, productType));
		
		ticketDialog.show();
	}
	
	// Crea un dialog en el que se emite un mensaje con el resultado del procedimiento ya sea positiva o negativamente.
	// Además permite ver el ticket si el procedimiento fue exitoso anteriormente.
	// Params: resultado del proceso, número de folio, texto del ticket (vacío si el proceso falló),
	// datos que se pasan al visor del ticket, entidad de decodificación de los datos del servicio a la salida
	// Return: -
	public final void showResultDialog(String operationResult,
			String folioText, String ticketText, String ticketName,
			long folioNumber, String phone, int productType,
			JsonEntryReader entry) {
		
		View builderDialog = ((LayoutInflater)getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(resourceIds.getValueOf("result_notification"), null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		TextView folio = (TextView)builderDialog.findViewById(resourceIds.getValueOf("TranResulFolio"));
		TextView result = (TextView)builderDialog.findViewById(resourceIds.getValueOf("TranResulTxt"));
		Button actionBtn = (Button)builderDialog.findViewById(resourceIds.getValueOf("btnAction"));
		ImageView imagen = (ImageView)builderDialog.findViewById(resourceIds.getValueOf("imgSuccess"));
		
		result.setText(operationResult);
		folio.setText(folioText);
		
		builderDialog.setBackgroundColor(Color.WHITE);
		builder.setView(builderDialog);
		
		alertDialog = builder.create();
		
		// An empty ticket text marks a failed operation: the button only closes and the fail image
		// is shown; any other text offers to view the ticket.
		if (ticketText.equals(Labels.Empty.getValue())) {
			actionBtn.setText(Labels.Close.getValue());
			imagen.setImageDrawable(getResources().getDrawable(resourceIds.getValueOf("fail")));
		}
		else {
			actionBtn.setText(Labels.ViewTicket.getValue());
			imagen.setImageDrawable(getResources().getDrawable(resourceIds.getValueOf("success")));
		}
		
		// The same listener serves both cases and gets the entry; showSimpleResult passes a null
		// entry here.
		actionBtn.setOnClickListener(new ResultActionClickListener(this, ticketText, entry, ticketName, folioNumber, phone, productType));
		
		alertDialog.show();
	}
	
	// Permite mostrar el menú principal
	// Params: -
	// Return: -
	public void showMainMenu() {
		easyAccessMenu.setVisibility(View.VISIBLE);
		contentFlipper.setVisibility(View.GONE);
		menuBar.setVisibility(View.VISIBLE);
	}
	
	// Toma una cadena y la hace imagen
	// Params: texto del ticket a exportar, nombre del archivo
	// Return: -
	public final void saveTicketAsPng(String ticket, String name) {

		// The ticket is drawn into a 320 px wide bitmap off screen and written as PNG to the
		// external storage root.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		TextView tView = new TextView(this.context);
		
		textBuilder = new StringBuilder();
		// Five blank lines are added before the ticket so the image has a top margin; they count
		// in the height estimate.
		textBuilder.append(Labels.Five_New_Lines.getValue());
		textBuilder.append(ticket);
		
		String bigString = textBuilder.toString();
		String[] lines = bigString.split("\\n");
		Paint paint = new Paint();
		Rect bounds = new Rect();
		// This loop only measures lines shorter than 10 characters into bounds, and bounds is never read
		// afterwards.
		for (String line: lines) {
			if (10 > line.length()) {
				paint.getTextBounds(line, 0, line.length(), bounds);
			}
		}
		// Height is 20 px per line plus one spare line; e.g. a 12-line ticket plus 5 leading
		// breaks gives 18 lines and (18+1)*20 = 380 px. Longer lines that wrap at 320 px are cut
		// off.
		int heightEstimated = ((bigString.split("\\n").length+1)) * 20;
		tView.setLayoutParams(params);
		tView.setText(textBuilder.toString().replace(Labels.New_Line.getValue(), Labels.New_Line_Tab.getValue()));
		// The view has no parent, so it must be measured and laid out by hand before draw(),
		// otherwise it has zero size.
		tView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(heightEstimated, View.MeasureSpec.EXACTLY));
		tView.layout(0,0,320, heightEstimated);
		tView.setBackgroundColor(Color.WHITE);
		tView.setTextColor(Color.BLACK);
		Bitmap bitmap = Bitmap.createBitmap(tView.getMeasuredWidth(), tView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(bitmap);
		tView.draw(canvas);			

		textBuilder = new StringBuilder();
		textBuilder.append(Environment.getExternalStorageDirectory().toString());
		textBuilder.append(Labels.Slash.getValue());
		textBuilder.append(name);
		textBuilder.append(CoreConfigurations.TicketFileExt);
		File file = new File(textBuilder.toString());		
		
		if (bitmap != null) {

			try {
				// Any old file with the same name is replaced.
				if (file.exists()) {
					file.delete();
				}
				file.createNewFile();
				
				FileOutputStream ostream = new FileOutputStream(file);
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
					ostream.flush();
				} finally {
					ostream.close();
				}
		       
				// On success the full file path is shown as a toast; an I/O error shows its
				// text instead.
				showMessage(textBuilder.toString());
		   
			} catch (Exception e) {
				showMessage(e.toString());
			}
		}
		else {
			showMessage("bit map null");
		}		
	}

	// Muestra la pantalla para selección de producto CAIC
	// Params: -
	// Return: -
	public void showCaicScreen() {
		menuBar.setVisibility(View.VISIBLE);
		easyAccessMenu.setVisibility(View.GONE);
		contentFlipper.setVisibility(View.VISIBLE);
		// Flipper children follow productIds with one extra child first, so the index is the last
		// position of "caic" plus one; if "caic" is missing this shows child 0.
		contentFlipper.setDisplayedChild(resourceIds.productIds.lastIndexOf(resourceIds.getValueOf("caic")) + 1);
		hideTitle();
	}
	
	// Métodos generalizados

	// Permite mostrar el resultado del proseso de forma sencilla
	// Params: el resultado de la transacción, el numero de folio
	// Return: -
	public final void showSimpleResult(String operationResult, String folioText) {
		// An empty ticket text makes the result dialog show the failure style and a Close button.
		showResultDialog(operationResult, folioText, Labels.Empty.getValue(), Labels.Empty.getValue(), 0, Labels.Empty.getValue(), 0, null);
	}
	
	// Esconde el título de la aplicación
	// Params: -
	// Return: -
	public final void hideTitle() {
		titleView.setVisibility(View.GONE);
	}
	
	// Eventos
	@Override
	/**
	 * Evento que se responde al precionar cualquier tecla, sin embargo en espercífico esta destinado a capturar
	 * unicamente la tecla encargada de regresar al menu principal de la aplicación
	 */
	public boolean onKeyDown(int keyCode, KeyEvent ev) {
		
		// The menu key also hides the secondary bar and returns to the main menu, then still
		// passes the event on to the framework.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			menuBarSecondary.setVisibility(View.GONE);
			showMainMenu();
		}
		return super.onKeyDown(keyCode, ev);
	}
	
	@Override
	public void onBackPressed() {
		
		menuBarSecondary.setVisibility(View.GONE);
		
		// Definición del control de alerta
		if (DeviceUtils.labelsResponse != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage(Labels.LogOutMsg.getValue())
			.setTitle(Labels.LogOutTitle.getValue())
			.setCancelable(true)
			.setPositiveButton(Labels.AndroidOk.getValue(),
							new LogoutClickListener(this) )
			.setNegativeButton(Labels.AndroidCancel.getValue(),
							new DialogCancelListener(this));
			alertDialog = builder.create();
			
			alertDialog.show();
		}
		else {
			super.onBackPressed();
			finish();
		}
	}

	@Override
	/**
	 * Se contruyen las vistas, las variables de funcionamiento en tiempo de ejecución
	 * y los items del menú principal
	 */
	public void onCreate(Bundle savedInstanceState) {
		
		try {
			super.onCreate(savedInstanceState);
			// resourceIds and appConfig must be set before onCreate runs, as all layout and ids
			// come from them; any failure here is only printed and leaves the screen half built.
			setContentView(resourceIds.getValueOf("barra_menu"));
			
			// Definición de los controles
			contentFlipper = (ViewFlipper)findViewById(resourceIds.getValueOf("DroidInner"));
			this.gestureDetector = new GestureDetector(this, new SwipeGestureListener(this, this, contentFlipper));
			// context must be set before the dialogs and adapters below use it.
			this.context = this;
			menuButton = (Button)findViewById(resourceIds.getValueOf("DroidMenuBtn"));
			exitButton = (Button)findViewById(resourceIds.getValueOf("DroidExitBtn"));
			easyAccessMenu = (RelativeLayout)findViewById(resourceIds.getValueOf("DroidMenuVwEasyAccess"));
			titleView = (TextView)findViewById(resourceIds.getValueOf("DroidTitle"));
			titleView.setText(appConfig.configurations.getApp_Name());
			menuBar = (RelativeLayout)findViewById(resourceIds.getValueOf("DroidMenuBar"));
			menuBarSecondary = (LinearLayout)findViewById(resourceIds.getValueOf("DroidMenuBar2"));
			aboutButton = (Button)findViewById(resourceIds.getValueOf("DroidAboutBtn"));
			moreActionsButton = (Button)findViewById(resourceIds.getValueOf("DroidMoreActionsBtn"));
			resourceIds.getValueOf("DroidCaicBtn");
			easyAccessView = (RelativeLayout)findViewById(resourceIds.getValueOf("DroidMenuVwEasyAccess"));
			productsGrid = (GridView)findViewById(resourceIds.getValueOf("MenuProductsGrd"));
			
			// Visualización de vistas
			easyAccessView.setVisibility(View.VISIBLE);
			
			/**
			 * Evalua cada itmen para determinar si aparecen o no dentro de una subcategoria de Otros
			 */
			String literal = Labels.Empty.getValue();
			StringBuilder builder = new StringBuilder();
			// Only product types present in DeviceUtils.productsByType get a menu item; TAE,
			// PagoDeServicios and Caic get their own item, and every other type collapses into
			// Others (key 101).
			for (SubProductTypes keyEntry : SubProductTypes.values()) {
				literal = Labels.Empty.getValue();
				builder = new StringBuilder();
				if ((DeviceUtils.productsByType.containsKey(keyEntry.getValue()))) {
					GenericItem item = new GenericItem();
					if (keyEntry.getValue() != SubProductTypes.TAE.getValue()
							&& keyEntry.getValue() != SubProductTypes.PagoDeServicios.getValue()
							&& keyEntry.getValue() != SubProductTypes.Caic.getValue()) {
						fillOthersItem(item);
					}
					else {
						item.setKey(keyEntry.getValue());
						// The label field name is "Menu_<type>_<enum name>"; a missing field
						// throws NoSuchFieldException, which is not caught here and ends the menu
						// build through the outer catch.
						literal = builder.append("Menu_" + keyEntry.getValue() + "_" + keyEntry.toString()).toString();
						
						try {
							Field fileLabel = Labels.class.getField(literal);
							item.setValue(((Labels)fileLabel.get(Labels.values())).getValue());
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
					}
					
					// The first item stored for a key wins, so Others is added once however many
					// types map to it.
					if (!menuItemsByKey.containsKey(item.getKey())) {
						menuItemsByKey.put(Integer.parseInt(item.getKey().toString()), item);
					}
				}
			}
			
			/**
			 * Se define un item de reportes que es asociado con la lista general de productos;
			 * su clave es un número fijo fuera del rango de los tipos de producto
			 */
			GenericItem itemInner = new GenericItem();
			// Reports uses key 100, above the product types, so it sorts after them and before
			// Others (101).
			itemInner.setKey(100);
			literal = "Menu_" + itemInner.getKey().toString() + "_Reports";
			
			try{
				Field fileLabel = Labels.class.getField(literal);
				itemInner.setValue(((Labels)fileLabel.get(Labels.values())).getValue());
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			if (!menuItemsByKey.containsKey(itemInner.getKey())) {
				menuItemsByKey.put(Integer.parseInt(itemInner.getKey().toString()), itemInner);
			}
			/**
			 * Se evalua si se tiene servicios que deben aparecer dentro del menu de "Otros".
			 * Si la respuesta es si todas esas subcategorias se incluiran en el item generico llamado
			 * Others cuya clave es un numero fijo
			 */
			if (appConfig.configurations.isOtherServicesVisible()) {
				itemInner = new GenericItem();
				builder = new StringBuilder();
				fillOthersItem(itemInner);
				if (!menuItemsByKey.containsKey(itemInner.getKey())) {
					menuItemsByKey.put(Integer.parseInt(itemInner.getKey().toString()), itemInner);
				}
			}
			
			// Sorting by key through the TreeMap sets the grid order: product types by number,
			// then 100 Reports, then 101 Others.
			TreeMap<Integer, GenericItem> orderedMenu = new TreeMap<Integer, GenericItem>();
			orderedMenu.putAll(menuItemsByKey);
			menuItems = new ArrayList<GenericItem>(orderedMenu.values());
			MenuGridAdapter menuAdapter = new MenuGridAdapter(this, context, menuItems, resourceIds);
			productsGrid.setAdapter(menuAdapter);
			productsGrid.setOnItemClickListener(new MenuItemClickListener(this));
		}
		catch (Exception exc) {
			exc.printStackTrace();
		}
	}
}
