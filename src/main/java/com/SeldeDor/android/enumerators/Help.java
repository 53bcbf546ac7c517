/*
 * Maps service names to help images, where each constant holds a PNG file name and an int taken
 * from HelpIconResources. iValueOf turns a caller's service name into constant-name form by
 * trimming it and stripping its accents, then looks up the constant and returns its int, while
 * getValue gives the file name. The lookup depends on the cleaned input matching a constant name
 * exactly. Adding a service therefore means adding a constant whose name equals the cleaned string
 * callers will pass.
 */
package com.SeldeDor.android.enumerators;

import java.text.Normalizer;
import java.util.regex.Pattern;

/*
 * Help
 * Enumerador para los archivos de imagenes.
 */

public enum Help {

    /**
     * The constant names are the lookup keys for iValueOf. They are all lowercase with no accents,
     * spaces or underscores, while each file name keeps underscores and ends in "_help.png".
     */
    abccapital("abc_capital_help.png", com.SeldeDor.android.HelpIconResources.abc_capital_help),
    adt("adt_help.png", com.SeldeDor.android.HelpIconResources.adt_help),
    aguadeaguascalientesproactiva("agua_de_aguascalientes_proactiva_help.png", com.SeldeDor.android.HelpIconResources.agua_de_aguascalientes_proactiva_help),
    aguadeoaxacaadosapaco("agua_de_oaxaca_adosapaco_help.png", com.SeldeDor.android.HelpIconResources.agua_de_oaxaca_adosapaco_help),
    aguadequintanarooaguakan("agua_de_quintana_roo_aguakan_help.png", com.SeldeDor.android.HelpIconResources.agua_de_quintana_roo_aguakan_help),
    aguadesalamancacmapas("agua_de_salamanca_cmapas_help.png", com.SeldeDor.android.HelpIconResources.agua_de_salamanca_cmapas_help),
    aguasydrenajedemonterrey("aguas_y_drenaje_de_monterrey_help.png", com.SeldeDor.android.HelpIconResources.aguas_y_drenaje_de_monterrey_help),
    axtel("axtel_help.png",com.SeldeDor.android.HelpIconResources.axtel_help),
    cablemas("cablemas_help.png", com.SeldeDor.android.HelpIconResources.cablemas_help),
    cablevisionmonterreymultimedios("cablevision_monterrey_multimedios_help.png", com.SeldeDor.android.HelpIconResources.cablevision_monterrey_multimedios_help),
    cablevisionsaltillomultimedios("cablevision_saltillo_multimedios_help.png", com.SeldeDor.android.HelpIconResources.cablevision_saltillo_multimedios_help),
    cfe("cfe_help.png", com.SeldeDor.android.HelpIconResources.cfe_help),
    creditoinmobiliario("credito_inmobiliario_help.png", com.SeldeDor.android.HelpIconResources.credito_inmobiliario_help),
    dish("dish_help.png", com.SeldeDor.android.HelpIconResources.dish_help),
    ecogas("ecogas_help.png", com.SeldeDor.android.HelpIconResources.ecogas_help),
    estrellasbs("estrellas_bs_help.png", com.SeldeDor.android.HelpIconResources.estrellas_bs_help),
    fundaciondonde("fundacion_donde_help.png", com.SeldeDor.android.HelpIconResources.fundacion_donde_help),
    gasnaturaldemexico("gas_natural_de_mexico_help.png", com.SeldeDor.android.HelpIconResources.gas_natural_de_mexico_help),
    gobiernodechihuahua("gobierno_de_chihuahua_help.png", com.SeldeDor.android.HelpIconResources.gobierno_de_chihuahua_help),
    gobiernodelestadomex("gobierno_del_estado_mex_help.png", com.SeldeDor.android.HelpIconResources.gobierno_del_estado_mex_help),
    infonavit("infonavit_help.png", com.SeldeDor.android.HelpIconResources.infonavit_help),
    iusacell("iusacell_help.png", com.SeldeDor.android.HelpIconResources.iusacell_help),
    jumapa("jumapa_help.png", com.SeldeDor.android.HelpIconResources.jumapa_help),
    maxcom("maxcom_help.png", com.SeldeDor.android.HelpIconResources.maxcom_help),
    megacable("megacable_help.png", com.SeldeDor.android.HelpIconResources.megacable_help),
    panteonsanfrancisco("panteon_san_francisco_help.png", com.SeldeDor.android.HelpIconResources.panteon_san_francisco_help),
    rednovo("rednovo_help.png", com.SeldeDor.android.HelpIconResources.rednovo_help),
    siapa("siapa_help.png", com.SeldeDor.android.HelpIconResources.siapa_help),
    sky("sky_help.png", com.SeldeDor.android.HelpIconResources.sky_help),
    solfi("solfi_help.png", com.SeldeDor.android.HelpIconResources.solfi_help),
    telefonicamovistar("telefonica_movistar_help.png", com.SeldeDor.android.HelpIconResources.telefonica_movistar_help),
    telmex("telmex_help.png", com.SeldeDor.android.HelpIconResources.telmex_help),
    telnor("telnor_help.png", com.SeldeDor.android.HelpIconResources.telnor_help),
    timelife("time_life_help.png", com.SeldeDor.android.HelpIconResources.time_life_help);

    /**
     * Image file name. iValueOf never reads it, and it is only exposed through getValue.
     */
    private final String value;
    /**
     * The HelpIconResources int this constant was built with, which is what iValueOf returns.
     */
    private final int code;

    private Help(String value, int code) {
        this.value = value;
        this.code = code;
    }

    /**
     * Metodo que regresa un valor entero, el cual corresponde
     * a una de las imagenes de Ayudas disponibles
     *
     * @param Name: recibe el nombre del servicio
     * @return valor entero que corresponde al nombre del servicio.
     */
    public static int iValueOf(String Name){

        // Trimming first keeps surrounding whitespace from reaching valueOf. A null Name fails
        // here with a NullPointerException.
        Name = Name.trim();
        // NFD decomposition splits an accented letter into its base letter plus a combining mark,
        // so "é" becomes "e" followed by U+0301.
        String normalizedText = Normalizer.normalize(Name, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        // Removing every run of combining marks leaves only the base letters, so " cfé " ends up
        // as "cfe". Letter case and any inner spaces are left unchanged.
        Name = pattern.matcher(normalizedText).replaceAll("");

        // valueOf matches constant names exactly and case-sensitively. "cfe" returns cfe's code,
        // while "CFE" or "gas natural de mexico" throw an IllegalArgumentException that this
        // method lets propagate to the caller.
        return Help.valueOf(Name).getCode();
    }

    /**
     * Metodo que regresa un entero que corresponde al codigo que indica
     * la imagen de ayuda que corresponde
     * @return entero que indica la imagen que corresponde
     */
    public final int getCode(){

        // Returns the value passed to the constructor, which is the same value iValueOf gives back
        // for this constant's name.
        return code;
    }

    /**
     * Metodo que regresa el nombre de la imagen
     * @return Nombre de la imagen de acuerdo al codigo que corresponde
     */
    public final String getValue(){

        // Returns the PNG file name from the constructor, e.g. "cfe_help.png" for cfe.
        return this.value;
    }
}
