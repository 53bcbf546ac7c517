/*
 * Named int constants, one per help image name, gathered in a final class with no other members.
 * Because they are static final primitives set from literals, they are compile-time constants that
 * javac copies into each class using them, so changing a value requires recompiling those classes.
 */
package com.SeldeDor.android;

public final class HelpIconResources {
	
/**
 * The values increase down the list but skip ranges, so one cannot be computed from another by an
 * offset; refer to each by its name.
 */
public static final int abc_capital_help = 0x7f020000;

public static final int adt_help = 0x7f020001;

public static final int agua_de_aguascalientes_proactiva_help = 0x7f020002;

public static final int agua_de_oaxaca_adosapaco_help = 0x7f020003;

public static final int agua_de_quintana_roo_aguakan_help = 0x7f020004;

public static final int agua_de_salamanca_cmapas_help = 0x7f020005;

public static final int aguas_y_drenaje_de_monterrey_help = 0x7f020006;

public static final int axtel_help = 0x7f020007;

/**
 * The sequence jumps here from the value above, and the skipped range has no constant in this
 * class.
 */
public static final int cablemas_help = 0x7f02001d;

public static final int cablevision_monterrey_multimedios_help = 0x7f02001e;

public static final int cablevision_saltillo_multimedios_help = 0x7f02001f;

public static final int cfe_help = 0x7f020022;

public static final int credito_inmobiliario_help = 0x7f020026;

public static final int dish_help = 0x7f020027;

public static final int ecogas_help = 0x7f020055;

public static final int estrellas_bs_help = 0x7f020056;

public static final int fundacion_donde_help = 0x7f020058;

public static final int gas_natural_de_mexico_help = 0x7f020059;

public static final int gobierno_de_chihuahua_help = 0x7f02005a;

public static final int gobierno_del_estado_mex_help = 0x7f02005b;

public static final int infonavit_help = 0x7f020063;

public static final int iusacell_help = 0x7f020064;

public static final int jumapa_help = 0x7f020065;

public static final int maxcom_help = 0x7f020068;

public static final int megacable_help = 0x7f020069;

public static final int panteon_san_francisco_help = 0x7f02006f;

public static final int rednovo_help = 0x7f020070;

public static final int siapa_help = 0x7f020078;

public static final int sky_help = 0x7f020079;

public static final int solfi_help = 0x7f02007a;

public static final int telefonica_movistar_help = 0x7f02007d;

public static final int telmex_help = 0x7f02007e;

public static final int telnor_help = 0x7f02007f;

public static final int time_life_help = 0x7f020080;

}
