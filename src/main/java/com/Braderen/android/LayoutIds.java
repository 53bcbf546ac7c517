package com.Braderen.android;

/**
 * Wrapper for R.layout values.
 */
public final class LayoutIds {
  /**
   * These values are copies of the generated layout ids. Like the view ids, they are inlined at
   * compile time and must be refreshed whenever the layouts are regenerated. Otherwise
   * setContentView or inflate loads a different layout or fails to find one.
   */
  public static final int activities = 0x7f030000;
  public static final int american_assist = 0x7f030001;
  /** Wrapper for Barra de menu. */
  public static final int barra_menu = 0x7f030002;
  /** Wrapper for Bonitacard Layout. */
  public static final int bonita_card2 = 0x7f030003;
    /** Wrapper for Bonita card row. */
  public static final int bonita_card_row = 0x7f030004;
  /** Wrapper for caic.xml. */
  public static final int caic = 0x7f030005;
  /** Wrapper for email.xml. */
  public static final int email = 0x7f030006;
  /** Wrapper for Grid with two columns layout. */
  public static final int grid_two_columns = 0x7f030007;
  /**Wrapper for help.xml*/
  public static final int help = 0x7f030008;
  public static final int image_grid_cell = 0x7f030009;
  public static final int list_childs = 0x7f03000a;
  public static final int list_childs_n_column = 0x7f03000b;
  public static final int list_item_message = 0x7f03000c;
  public static final int list_title = 0x7f03000d;
  public static final int loteria2 = 0x7f03000e;
  public static final int main = 0x7f03000f;
  public static final int navigator = 0x7f030010;
  public static final int otros_servicios = 0x7f030011;
  public static final int pago_de_servicios4 = 0x7f030012;
  public static final int ponipin = 0x7f030013;
  public static final int reportes = 0x7f030014;
  public static final int result_notification = 0x7f030015;
  public static final int select_sub_product_type = 0x7f030016;
  public static final int sms = 0x7f030017;
  public static final int tae3 = 0x7f030018;
  public static final int televia2 = 0x7f030019;
  public static final int ticket = 0x7f03001a;
  public static final int ticket_recovery = 0x7f03001b;

  /** Wrapper for todito_card.xml. */
  public static final int todito_card = 0x7f03001c;
  /** Wrapper for traspasos.xml. */
  public static final int traspasos = 0x7f03001d;
  /**
   * traspasos_listview_row is inflated once per list row, which is why it is kept separate from
   * the traspasos screen layout.
   */
  public static final int traspasos_listview_row=0x7f03001e;
  /** Wrapper for Zuggy Layout. */
  public static final int zuggy = 0x7f03001f;
}
