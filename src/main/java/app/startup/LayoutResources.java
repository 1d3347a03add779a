/*
 * Holds int layout constants: literal LAYOUT_ values, then fields that copy R.layout entries. The
 * literals are inlined into callers and do not follow the resource build, but the copies do.
 */
package app.startup;

public final class LayoutResources {
  public static final int themeAttrs = 2131427357;

  public static final int LAYOUT_7F0B0097 = 2131427479;

  public static final int LAYOUT_7F0B0096 = 2131427478;

  public static final int LAYOUT_7F0B0099 = 2131427481;

  public static final int LAYOUT_7F0B0094 = 2131427476;

  public static final int LAYOUT_7F0B0093 = 2131427475;

  public static final int LAYOUT_7F0B009C = 2131427484;

  public static final int LAYOUT_7F0B0098 = 2131427480;

  public static final int LAYOUT_7F0B009A = 2131427482;

  public static final int LAYOUT_7F0B0091 = 2131427473;

  public static final int LAYOUT_7F0B008E = 2131427470;

  public static final int LAYOUT_7F0B0095 = 2131427477;

  public static final int LAYOUT_7F0B008F = 2131427471;

  public static final int LAYOUT_7F0B0090 = 2131427472;

  public static final int LAYOUT_7F0B008D = 2131427469;

  public static final int LAYOUT_7F0B009B = 2131427483;

  /**
   * Several copies rename their layout, so search by the R.layout name, not the field name.
   * summaryCard is summary_card, profileHeader is recycle_item_detail, thumbnail is thumbnail_item
   * and progressLayout is loading_progress. ITEM_CARD and ITEM_TILE are card_item and tile_item.
   */
  public static final int detail_scroll = R.layout.detail_scroll;

  public static final int settings_row = R.layout.settings_row;

  public static final int summaryCard = R.layout.summary_card;

  public static final int profileHeader = R.layout.recycle_item_detail;

  public static final int thumbnail = R.layout.thumbnail_item;

  public static final int list_header = R.layout.list_header;

  public static final int recycler_list = R.layout.recycler_list;

  public static final int image_pair = R.layout.image_pair;

  public static final int checkable_row = R.layout.checkable_row;

  public static final int articleScreen = R.layout.article_screen;

  public static final int progressLayout = R.layout.loading_progress;

  public static final int ITEM_CARD = R.layout.card_item;

  public static final int ITEM_TILE = R.layout.tile_item;
}
