/*
 * Supplies every user-facing text the app shows, where each constant holds either a lookup key or
 * a literal string. The int field code selects the mode: 0 means value is the final text, and any
 * other number means value is a key resolved through DeviceUtils.findLabelValue each time getValue
 * runs. Resolved text has escaped "\n" sequences turned into real line breaks. When the lookup
 * returns null or an empty string, the constant's fallbackText is returned instead. Callers only
 * read getValue or getCode, and no field changes after construction.
 */
package com.SeldeDor.android.enumerators;

import com.SeldeDor.android.DeviceUtils;

/**
 * Turns off the IDE inspection that flags a parameter that gets the same argument at every call
 * site; it has no effect at runtime.
 */
@SuppressWarnings("SameParameterValue")
public enum Labels {

    /**
     * Two constant shapes appear below. A (String, int) entry with code 0, such as Empty, Comma,
     * Blank_Space_Regx or the Spanish connection messages, is returned verbatim by getValue.
     * Blank_Space_Regx holds backslash-s, the Java regex class for whitespace, so it is meant for
     * split or replaceAll rather than for display. A (String, int) entry with code 1 is a lookup
     * key with no default text. A (String, String) entry, such as Loading or AndroidOk, is also a
     * lookup key, but its second argument becomes the text shown when the lookup finds nothing.
     */
    Version("M3r.Droid.version", 1)
            ,User("M3r.Droid.User",1)
            ,Password("M3r.Droid.Password",1)
            ,ForgotPassword("M3r.Droid.ForgotPassword",1)
            ,Enter("M3r.Droid.Enter",1)
            ,Loading("M3r.Droid.Loading","Cargando...")
            ,Processing("M3r.Droid.Processing","Procesando...")
            ,Error("M3r.Droid.Error",1)
            ,Send("M3r.Droid.Send",1)
            ,Back("M3r.Droid.Back",1)
            ,SetPhone("M3r.Droid.SetPhone",1)
            ,ConfirmPhone("M3r.Droid.ConfirmPhone",1)
            ,Amount("M3r.Droid.Amount",1)
            ,Product("M3r.Droid.Product",1)
            ,Folio("M3r.Droid.Folio",1)
            ,SuccessfulTrans("M3r.Droid.SuccessfulTrans",1)
            ,ErrorTrans("M3r.Droid.ErrorTrans",1)
            ,SuccessfulPayment("M3r.Droid.SuccessfulPayment",1)
            ,Close("M3r.Droid.Close",1)
            ,ViewTicket("M3r.Droid.ViewTicket",1)
            ,SelectOption("M3r.Droid.SelectOption", 1)
            ,SessionCrashMsg("M3r.Droid.SessionCrashMsg","La sesión ha fallado...\n Debes entrar de nuevo")
            ,SessionCrashTitle("M3r.Droid.SessionCrashTitle","La sesión falló")
            ,ToMyPhone("M3r.Droid.ToMyPhone",1)
            ,ToOtherPhone("M3r.Droid.ToOtherPhone",1)
            ,GenericError("M3r.Droid.Error",1)
            ,Next("M3r.Droid.Next",1)
            ,Total("M3r.Droid.Total",1)
            ,Reference("M3r.Droid.Reference",1)
            ,ReferenceC("M3r.Droid.ReferenceC",1)
            ,AmountServ("M3r.Droid.AmountServ",1)
            ,AmountServC("M3r.Droid.AmountServC",1)
            ,CommissionServ("M3r.Droid.CommissionServ",1)
            ,TotalServ("M3r.Droid.TotalServ",1)
            ,VerificationCodeServ("M3r.Droid.VerificationCodeServ",1)
            ,AndroidOk("M3r.Droid.Ok","Aceptar")
            ,NoReferenceFound("M3r.Droid.NoReferenceFound",1)
            ,Services("M3r.Droid.Services",1)
            ,Tae("M3r.Droid.Tae",1)
            ,ErrorProductType("M3r.Droid.ErrorProductType",1)
            ,ReportInternalError("M3r.Droid.ReportInternalError",1)
            ,ReportTopUp("M3r.Droid.ReportTopUp",1)
            ,ReportBillPayment("M3r.Droid.ReportBillPayment",1)
            ,ReportCaic("M3r.Droid.ReportCaic",1)
            ,ReportBonitaCard("M3r.Droid.ReportBonitaCard",1)
            ,ReportTelevia("M3r.Droid.ReportTelevia",1)
            ,ReportLottery("M3r.Droid.ReportLottery",1)
            ,ReportTodito("M3r.Droid.ReportTodito","Todito Cash")
            ,ClientAlias("M3r.Droid.ClientAlias",1)
            ,Balance("M3r.Droid.Balance",1)
            ,BalanceDate("M3r.Droid.BalanceDate",1)
            ,Nominal_Sale("M3r.Droid.Nominal_Sale",1)
            ,Discount_Sale("M3r.Droid.Discount_Sale",1)
            ,Transfer_In("M3r.Droid.Transfer_In",1)
            ,Transfer_Out("M3r.Droid.Transfer_Out",1)
            ,Child_Earnings("M3r.Droid.Child_Earnings",1)
            ,Charges_Transaction("M3r.Droid.Charges_Transaction",1)
            ,BrandName("M3r.Droid.BrandName",1)
            ,SalePoint("M3r.Droid.SalePoint",1)
            ,ClientName("M3r.Droid.ClientName",1)
            ,Phone("M3r.Droid.Phone",1)
            ,Brand("M3r.Droid.Brand",1)
            ,Value("M3r.Droid.Value",1)
            ,Date("M3r.Droid.Date",1)
            ,FatherName("M3r.Droid.FatherName",1)
            ,BankName("M3r.Droid.BankName",1)
            ,DepositFolio("M3r.Droid.DepositFolio",1)
            ,BackToBalance("M3r.Droid.BackToBalance",1)
            ,RegisterPhone("M3r.Droid.RegisterPhone",1)
            ,Brands_null("M3r.Droid.Brands_null",1)
            ,LogOutTitle("M3r.Droid.LogOutTitle",1)
            ,LogOutMsg("M3r.Droid.LogOutMsg",1)
            ,AndroidCancel("M3r.Droid.Cancel","Cancelar")
            ,Products("M3r.Droid.Products",1)
            ,Menu_100_Reports("M3r.Droid.Reports",1)
            ,Today("M3r.Droid.Today",1)
            ,Yesterday("M3r.Droid.Yesterday",1)
            ,OneWeek("M3r.Droid.OneWeek",1)
            ,OneMonth("M3r.Droid.OneMonth",1)
            ,CurrentBalance("M3r.Droid.CurrentBalance",1)
            ,SalesReport("M3r.Droid.SalesReport",1)
            ,TransactionsReport("M3r.Droid.TransactionsReport",1)
            ,TransfersReport("M3r.Droid.TransfersReport",1)
            ,TodayReport("M3r.Droid.TodayReport",1)
            ,Brand_Name("M3r.Droid.Brand_Name",1)
            ,T_Amount("M3r.Droid.T_Amount",1)
            ,Email("M3r.Droid.Email",1)
            ,Subject("M3r.Droid.Subject",1)
            ,MessageBody("M3r.Droid.MessageBody", 1)
            ,TicketRecovery("M3r.Droid.TicketRecovery",1)
            ,Error_Login_01("M3r.Droid.errorLogin01",1)
            ,Error_Login_02("M3r.Droid.errorLogin02",1)
            ,Error_Login_03("M3r.Droid.errorLogin03",1)
            ,SALE_ERROR_01("M3r.Droid.errorSale01",1)
            ,SALE_ERROR_02("M3r.Droid.errorSale02",1)
            ,SALE_ERROR_05("M3r.Droid.errorSale05",1)
            ,SALE_ERROR_06("M3r.Droid.errorSale06",1)
            ,SALE_ERROR_02_TITLE("M3r.Droid.errorSale02Ttitle",1)
            ,Validator_Check_Saleform_Product("M3r.Droid.checkProductRequired",1)
            ,Validator_Check_Saleform_Value("M3r.Droid.checkProductValueRequired",1)
            ,Validator_Check_Phonenumber_Length("M3r.Droid.checkPhoneLength",1)
            ,Validator_Check_Phonenumber_Valid("M3r.Droid.checkPhoneValid",1)
            ,Validator_Check_Phonenumber_Confirmation_Length("M3r.Droid.checkPhoneConfirmLength",1)
            ,Validator_Check_Phonenumber_Confirmation_Valid("M3r.Droid.checkPhoneConfirmValid",1)
            ,Validator_Check_Phonenumber_Confirmation("M3r.Droid.checkConfirmation",1)
            ,SERVICES_ERROR_SUPPLIER("M3r.Droid.error_services_supplier",1)
            ,SERVICES_ERROR_REFERENCE("M3r.Droid.error_services_reference",1)
            ,SERVICES_ERROR_CONFIRMATION_REFERENCE("M3r.Droid.error_services_confirmationref",1)
            ,SERVICES_ERROR_CONFIRMATION_AND_REFERENCE("M3r.Droid.error_services_confirmationandref",1)
            ,SERVICES_ERROR_AMOUNT("M3r.Droid.error_services_amount",1)
            ,SERVICES_ERROR_AMOUNT_CONFIRMATION("M3r.Droid.error_services_amountconf",1)
            ,SERVICES_ERROR_AMOUNT_AND_CONFIRMATION("M3r.Droid.error_services_amountandconf",1)
            ,SERVICES_SALE_ERROR("M3r.Droid.error_payment_services_connection",1)
            ,SERVICES_EXCHANGE_RATE_ERROR("M3r.Droid.bc_exchange_rate_error",1)
            ,Empty("",0)
            ,Blank_Space_Regx("\\s",0)
            ,Blank_Space(" ",0)
            ,New_Line("\n",0)
            ,New_Line_Tab("\t\n\t",0)
            ,Slash("/",0)
            ,Horizontal_Tab("\t",0)
            ,Comma(",",0)
            ,Colon(":",0)
            ,Pipe("|",0)
            ,Five_New_Lines("\n\n\n\n\n",0)
            ,USDollar("USD",0)
            ,Pound("#",0)
            ,EmptyIP("0.0.0.",0)
            ,IMEI("IMEI",0)
            ,MAC("MAC Address",0)
            ,Wifi_Disable("El dispositivo no tiene MAC Address o no hay conexión a Internet",0)
            ,Wifi_Disable_Title("Error de comunicación", 0)
            ,Imei_Not_Available("no fue posible idenfiticar el IMEI.",0)
            ,Imei_Not_Available_Title("IMEI no disponible",0)
            ,Error_Connection("No se pudo establecer la conexión con el servidor. Revise que el wifi este encendido o su conexión a Internet\n" +
            "Por favor contacte al departamento de soporte.",0)
            ,Activity_Not_Loaded("Ha ocurrido un error al cargar la actividad en android.",0)
            ,Validator_Check_Login_User("El Nombre de Usuario es requerido",0)
            ,Validator_Check_Login_Pass("La Contraseña es requerida",0)
            ,TELEVIA_ERROR_TAG_LENGTH("M3r.Droid.checkTViaTagLength",1)
            ,TELEVIA_ERROR_CONFIRMATION_TAG_LENGTH("M3r.Droid.checkTViaCTagLength",1)
            ,TELEVIA_ERROR_CONFIRMATION_AND_TAG("M3r.Droid.TViaTagAndCTag",1)
            ,TELEVIA_ERROR_AMOUNT("M3r.Droid.checkTViaAmount",1)
            ,LOTERIA_SERVICES_MELATE("MELATE MOVIL",0)
            ,LOTERIA_SERVICES_MINUMERAZO("MINUMERAZO",1)
            ,LOTERIA_ERROR_TELEPHONE_LENGTH("M3r.Droid.MelatePhoneLength",1)
            ,LOTERIA_ERROR_CONFIRMATION_TELEPHONE("error_loteria_confirmation_telephone",1)
            ,LOTERIA_ERROR_TELEPHONE_AND_CONFIRMATION("M3r.Droid.MelateConfirmation",1)
            ,LOTERIA_ERROR_PRODUCT("M3r.Droid.MelateProduct",1)
            ,LOTERIA_ERROR_AMOUNT("M3r.Droid.MelateAmount",1)
            ,BONITA_CARD_EXCHANGE_RATE_ERROR("M3r.Droid.bc_exchange_rate_error",1)
            ,ERROR_BONITA_CARD_PRODUCT("M3r.Droid.error_bonita_card_product",1)
            ,ERROR_BONITA_CARD_PHONE("M3r.Droid.error_bonita_card_phone",1)
            ,ERROR_BONITA_CARD_PHONE_CONFIRMATION("M3r.Droid.error_bonita_card_confirmation",1)
            ,ERROR_BONITA_CARD_MATCH_PHONE_CONFIRMATION("M3r.Droid.error_bonita_card_phone_match",1)
            ,ERROR_BONITA_CARD_VALID_AMOUNT("M3r.Droid.error_bonita_card_valid_amount",1)
            ,ERROR_BONITA_CARD_REG_PHONE_MAIN_NUMBER("M3r.Droid.error_bonita_card_main_number",1)
            ,ERROR_BONITA_CARD_GRID_NEWPHONES("M3r.Droid.error_bc_new_phones_grid",1)
            ,ERROR_BONITA_CARD_DEL_PHONE_SUCCESS("M3r.Droid.error_bc_del_phone_success", 1)
            ,ERROR_BONITA_CARD_DEL_PHONE("M3r.Droid.error_bc_del_phone", 1)
            ,ERROR_BONITA_CARD_DEL_PHONE_ERROR("M3r.Droid.error_bc_del_phone_error", 1)
            ,ERROR_BONITA_CARD_DEL_PHONE_INVALID_ACTION("M3r.Droid.error_bc_del_phone_invalid_action", 1)
            ,ERROR_BONITA_CARD_GRID_REGPHONES("M3r.Droid.error_bc_reg_phones_grid",1)
            ,ERROR_BONITA_CARD_GRID_REGPHONES_NO_SELECT("M3r.Droid.error_bc_reg_phones_grid_no_select", 1)
            ,VALIDATOR_CHECKPHONENUMBER_CONFIRMATION_LENGTH("M3r.Droid.checkPhoneConfirmLength",1)
            ,ACEQuestion("M3r.Droid.ACEQuestion",1)
            ,ACEInsurance("M3r.Droid.ACEInsurance",1)
            ,ACENo("M3r.Droid.ACENo",1)
            ,ACEYes("M3r.Droid.ACEYes",1)
            ,ACETopUp("M3r.Droid.ACETopUp",1)
            ,ACEMsgText("M3r.Droid.ACEMsgText",1)
            ,ACEInformation("M3r.Droid.ACEInformation",1)
            ,ACEInfo("M3r.Droid.ACEInfo",1)
            ,Internal_Error("Error interno",0)
            ,checkPoniPinPhoneSenderLength("M3r.Droid.checkPoniPinPhoneSenderLength", 1)
            ,checkPoniPinPhoneReceiverLength("M3r.Droid.checkPoniPinPhoneReceiverLength",1)
            ,checkPoniPinPhoneConfirmationLength("M3r.Droid.checkPoniPinPhoneConfirmationLength",1)
            ,checkPoniPinPhonecheckConfirmation("M3r.Droid.checkPoniPinPhonecheckConfirmation",1)
            ,checkPoniPinPhoneSenderRequired("M3r.Droid.checkPoniPinPhoneSenderRequired",1)
            ,checkPoniPinPhoneReceiverRequired("M3r.Droid.checkPoniPinPhoneReceiverRequired",1)
            ,checkPoniPinPhoneConfirmationRequired("M3r.Droid.checkPoniPinPhoneConfirmationRequired",1)
            ,PoniPin("PoniPin",0)
            ,ReportPoniPin("PoniPin",0)
            ,PoniPinReceiverPhone("M3r.Droid.PoniPinReceiverPhone",1)
            ,PoniPinSenderPhone("M3r.Droid.PoniPinSenderPhone",1)
            ,PoniPinReceiverConfirmationPhone("M3r.Droid.PoniPinReceiverConfirmationPhone",1)
            ,TODITO_CHECK_CARD_LENGTH("M3r.Droid.checkToditoCardLength",1)
            ,TODITO_CHECK_CARD_CONFIRMATION("M3r.Droid.checkToditoConfirmationMatch",1)
            ,TODITO_CHECK_CARD_REQUIRED("M3r.Droid.ToditoCardRequired",1)
            ,TODITO_CHECK_CONFIRMATION_REQUIRED("M3r.Droid.ToditoConfirmationRequired",1)
            ,TODITO_PRODUCT_TYPE_REQUIRED("M3r.Droid.ToditoProductRequired",1)
            ,TODITO_AMOUNT_REQUIRED("M3r.Droid.ToditoAmountRequired",1)
            ,CardNumber("M3r.Droid.CardNumber",1)
            ,CardNumberC("M3r.Droid.CardConfirmation",1)
            ,Todito_Recharge_Btn("M3r.Droid.TCRechargeBtn",1)
            ,Todito_NewCard_Btn("M3r.Droid.TCNewCardBtn",1)
            ,VALIDATOR_BONITA_CARD_CHECKPHONENUMBER_LENGTH("M3r.Droid.BCcheckPhoneLength",1)
            ,BONITA_CARD_REG_PHONES_TITLE("M3r.Droid.BC_Reg_Phones_Grid_Title",1)
            ,BONITA_CARD_PHONES_TITLE("M3r.Droid.BC_Phones_Grid_Title",1)
            ,ERROR_BONITA_CARD_AMOUNT("M3r.Droid.error_bonita_card_amount",1)
            ,Bonita_Add_Balance("M3r.Droid.btn_bonita_card_menu_sale",1)
            ,NIP("M3r.Droid.NIP",1)
            ,AddNumsToList("M3r.Droid.AddNumsToList",1)
            ,AA_PRODUCT_TYPE_REQUIRED("M3r.Droid.AAProductRequired",1)
            ,AA_PHONE_REQUIRED("M3r.Droid.AAPhoneRequired",1)
            ,AA_PHONE_CONFIRMATION_REQUIRED("M3r.Droid.AAPhoneCRequired",1)
            ,AA_PHONE_CONFIRMATION_MATCH("M3r.Droid.AAPhoneCMatch",1)
            ,AAssist("M3r.Droid.AmericanAssist", "Micro Asistencias")
            ,ERate("M3r.Droid.ERate",1)
            ,Caic_Vin("M3r.Droid.Caic_Vin",1)
            ,Caic_Year("M3r.Droid.Caic_Year",1)
            ,Caic_Age("M3r.Droid.Caic_Age",1)
            ,Caic_Start("M3r.Droid.Caic_Start",1)
            ,Caic_End("M3r.Droid.Caic_End",1)
            ,Caic_Address("M3r.Droid.Caic_Address",1)
            ,Caic_Make("M3r.Droid.Caic_Make",1)
            ,Caic_Model("M3r.Droid.Caic_Model",1)
            ,Caic_Plates("M3r.Droid.Caic_Plates",1)
            ,Caic_Towing("M3r.Droid.Caic_Towing",1)
            ,CaicErrorValidAge("M3r.Droid.CaicErrorValidAge",1)
            ,CaicErrorAge("M3r.Droid.CaicErrorAge",1)
            ,CaicErrorVINLength("M3r.Droid.CaicErrorVINLength",1)
            ,CaicErrorYearLength("M3r.Droid.CaicErrorYearLength",1)
            ,CaicErrorProduct("M3r.Droid.CaicErrorProduct",1)
            ,CaicErrorValidDate("M3r.Droid.CaicErrorValidDate",1)
            ,ZuggyErrorProduct("M3r.Droid.ZuggyErrorProduct",1)
            ,ZuggyErrorPhoneLength("M3r.Droid.ZuggyErrorPhoneLength",1)
            ,ZuggyErrorConfirm("M3r.Droid.ZuggyErrorConfirm",1)
            ,ZuggyErrorEmail("M3r.Droid.ZuggyErrorEmail",1)
            ,Zuggy("M3r.Droid.Zuggy", "Pines Electrónicos")
            ,CaicTooltipVin("M3r.Droid.CaicTooltipVin",1)
            ,Info("M3r.Droid.Info",1)
            ,InfoBonitaCard("M3r.Droid.InfoBonitaCard",1)
            ,ACE("M3r.Droid.ACE", "ACE Seguros")
            ,Menu_2_PagoDeServicios("M3r.Droid.MenuServices",1)
            ,Menu_101_Others("M3r.Droid.MenuOthers",1)
            ,Menu_1_TAE("M3r.Droid.MenuSale",1)
            ,Menu_3_Caic("M3r.Droid.MenuSale",1)
            ,Transfers("M3r.Droid.Transfers",1)
            ,More("M3r.Droid.More",1)
            ,SearchFor("M3r.Droid.SearchFor",1)
            ,Search("M3r.Droid.Search",1)
            ,SpecifyForSeach("M3r.Droid.SpecifyForSeach",1)
            ,Successful("M3r.Droid.Successful",1)
            ,Failure("M3r.Droid.Failure",1)
            ,Results("M3r.Droid.Results",1)
            ,AmericanAssist("M3r.Droid.AmericanAssist", "Micro Asistencias")
            ,MobileData("M3r.Droid.MobileData", "TAE Datos")
    ;

    /**
     * Depending on code, this is either the lookup key passed to DeviceUtils.findLabelValue or the
     * literal text returned as is.
     */
    private final String value;
    /**
     * Read only when a lookup returns null or an empty string. It is "" for every entry built with
     * the (String, int) constructor.
     */
    private final String fallbackText;
    /**
     * getValue tests only whether code is zero, so any nonzero number behaves like 1. The
     * constants here use only 0 and 1.
     */
    private final int code;
    /**
     * Field initializers run before the constructor body, so emptyCode already holds "" when the
     * (String, int) constructor copies it into fallbackText.
     */
    private final String emptyCode="";
    /**
     * This is the real line-break character written into resolved text.
     */
    private final String newLineCode ="\n";
    /**
     * These are the two characters backslash and n, as they can appear in raw label text, which is
     * why the Java literal doubles the backslash.
     */
    private final String escapedNewLine ="\\n";

    /**
     * This constructor stores c unchanged and gives the entry no default text. A code-1 entry
     * built this way therefore shows "" when its key cannot be resolved.
     */
    Labels(String s, int c) {
        // The string is stored unmodified. Whether it is a key or a literal is decided later, in
        // getValue, from code.
        value=s;
        // This value decides the branch getValue takes on every call.
        code=c;
        // Copying the empty initializer keeps fallbackText non-null, so getValue never returns
        // null for these entries through the fallback path.
        fallbackText = emptyCode;
    }

    /**
     * This constructor always produces a lookup entry. x is used only when the key does not
     * resolve, for example Processing showing "Procesando..." when the lookup yields null.
     */
    Labels(String s, String x) {
        value=s;
        // The code is forced to 1 because a default text only matters for entries that go through
        // the lookup.
        code=1;
        // This is kept as given. Unlike resolved text, fallback text is not passed through the
        // escaped-newline replacement.
        fallbackText = x;
    }

    /**
     * This lets callers tell a resolved label (nonzero) from a fixed literal (0) without calling
     * getValue.
     */
    public final int getCode() {return code;}

    /**
     * Resolves the text to display on every call, with no caching, so the result follows whatever
     * DeviceUtils returns at that moment. Trace for Version (code 1): if the lookup returns
     * "v1\\nbeta" (a backslash followed by n), the result is "v1" and "beta" on two lines. If the
     * lookup returns null, the result is "". Comma (code 0) returns "," without calling the
     * lookup.
     */
    public final String getValue() {
        // Starting from the raw value means code-0 entries fall straight through to the return
        // unchanged.
        String v = value;
        // Only lookup entries reach DeviceUtils. Literal entries such as Error_Connection never
        // depend on it.
        if (code !=0) {
            // The key passed here is value, the first constructor argument.
            v=DeviceUtils.findLabelValue(value);
            // The null test must come first, because calling length() on a null result would
            // throw. An empty result is handled the same way as a missing key.
            if (v!= null && v.length()>0) {
                // String.replace with CharSequence arguments matches literally, not as a regex,
                // and replaces every occurrence, so "a\\nb\\nc" becomes three lines.
                v=v.replace(escapedNewLine, newLineCode);
            }
            else {
                // Fallback when the key is not found. Entries built with the (String, int)
                // constructor have fallbackText set to "", so an unresolved key yields "" rather than
                // the key itself. Only entries given explicit default text show something.
                v = fallbackText;
            }
        }
        // Literal (code-0) text is returned without newline conversion. Entries like New_Line
        // already contain real control characters.
        return v;
    }
}
