/*
 * Holds int resource constants in two groups. The first group is literal values written into the
 * class, so the compiler inlines them into every caller, and they keep their numbers even if the
 * resource build assigns new ones. The second group copies view IDs from R.id under the same
 * names, so DrawableResources.title and R.id.title give one value. Nothing is computed beyond
 * class initialization, and no field ever changes after it.
 */
package app.startup;

public final class DrawableResources {
  /**
   * BoolResources, IdResources, LayoutResources and the other resource classes here each declare
   * their own themeAttrs with a different value. Here it is 2131230809, but in BoolResources it is
   * 2131100172. An unqualified themeAttrs therefore means the one of the class in scope, so
   * qualify it with the class name when reading it from elsewhere.
   */
  public static final int themeAttrs = 2131230809;

  /**
   * A DRAWABLE_ name like this one spells its value in hexadecimal: 2131231422 is 0x7F0802BE. The
   * fields are not in numeric order, so find one by searching for its value rather than by
   * position. If a value changes, rename the field to match, or the name will mislead. Callers
   * compiled against the old literal keep the old number until they are recompiled too.
   */
  public static final int DRAWABLE_7F0802BE = 2131231422;

  public static final int DRAWABLE_7F080385 = 2131231621;

  public static final int DRAWABLE_7F0802A9 = 2131231401;

  public static final int DRAWABLE_7F08026A = 2131231338;

  public static final int DRAWABLE_7F0802B2 = 2131231410;

  public static final int DRAWABLE_7F080194 = 2131231124;

  public static final int DRAWABLE_7F0803B5 = 2131231669;

  public static final int DRAWABLE_7F0803A1 = 2131231649;

  public static final int DRAWABLE_7F0802E2 = 2131231458;

  public static final int DRAWABLE_7F0801A9 = 2131231145;

  public static final int DRAWABLE_7F0803D0 = 2131231696;

  public static final int DRAWABLE_7F080187 = 2131231111;

  public static final int DRAWABLE_7F0800BC = 2131230908;

  public static final int DRAWABLE_7F0802B3 = 2131231411;

  public static final int DRAWABLE_7F0802F9 = 2131231481;

  public static final int DRAWABLE_7F0803D9 = 2131231705;

  public static final int DRAWABLE_7F0803A3 = 2131231651;

  public static final int DRAWABLE_7F0803B7 = 2131231671;

  public static final int DRAWABLE_7F080175 = 2131231093;

  public static final int DRAWABLE_7F08017D = 2131231101;

  public static final int DRAWABLE_7F0803A4 = 2131231652;

  public static final int DRAWABLE_7F0803BB = 2131231675;

  public static final int DRAWABLE_7F080209 = 2131231241;

  public static final int DRAWABLE_7F08008C = 2131230860;

  public static final int DRAWABLE_7F080190 = 2131231120;

  public static final int DRAWABLE_7F080132 = 2131231026;

  public static final int DRAWABLE_7F0803D5 = 2131231701;

  public static final int DRAWABLE_7F080088 = 2131230856;

  public static final int DRAWABLE_7F0801A7 = 2131231143;

  public static final int DRAWABLE_7F080176 = 2131231094;

  public static final int DRAWABLE_7F0802BA = 2131231418;

  public static final int DRAWABLE_7F080207 = 2131231239;

  public static final int DRAWABLE_7F080075 = 2131230837;

  public static final int DRAWABLE_7F0801D3 = 2131231187;

  public static final int DRAWABLE_7F080174 = 2131231092;

  public static final int DRAWABLE_7F080269 = 2131231337;

  public static final int DRAWABLE_7F08031B = 2131231515;

  public static final int DRAWABLE_7F08039F = 2131231647;

  public static final int DRAWABLE_7F08026C = 2131231340;

  public static final int DRAWABLE_7F080397 = 2131231639;

  public static final int DRAWABLE_7F080313 = 2131231507;

  public static final int DRAWABLE_7F0801B6 = 2131231158;

  public static final int DRAWABLE_7F0803BE = 2131231678;

  public static final int DRAWABLE_7F08017C = 2131231100;

  public static final int DRAWABLE_7F0800BF = 2131230911;

  public static final int DRAWABLE_7F080177 = 2131231095;

  public static final int DRAWABLE_7F08017B = 2131231099;

  public static final int DRAWABLE_7F080172 = 2131231090;

  public static final int DRAWABLE_7F08019B = 2131231131;

  public static final int DRAWABLE_7F0802AF = 2131231407;

  public static final int DRAWABLE_7F0802A7 = 2131231399;

  public static final int DRAWABLE_7F080179 = 2131231097;

  public static final int DRAWABLE_7F08026B = 2131231339;

  public static final int DRAWABLE_7F08005E = 2131230814;

  public static final int DRAWABLE_7F08005B = 2131230811;

  public static final int DRAWABLE_7F0802B0 = 2131231408;

  public static final int DRAWABLE_7F08008B = 2131230859;

  public static final int DRAWABLE_7F08039A = 2131231642;

  public static final int DRAWABLE_7F080396 = 2131231638;

  public static final int DRAWABLE_7F0801AB = 2131231147;

  public static final int DRAWABLE_7F0803BD = 2131231677;

  public static final int DRAWABLE_7F08017E = 2131231102;

  public static final int DRAWABLE_7F080178 = 2131231096;

  public static final int DRAWABLE_7F0801A2 = 2131231138;

  public static final int DRAWABLE_7F08020C = 2131231244;

  public static final int DRAWABLE_7F0803D6 = 2131231702;

  public static final int DRAWABLE_7F080347 = 2131231559;

  public static final int DRAWABLE_7F0801D2 = 2131231186;

  public static final int DRAWABLE_7F08005C = 2131230812;

  public static final int DRAWABLE_7F0803B6 = 2131231670;

  public static final int DRAWABLE_7F08039E = 2131231646;

  public static final int DRAWABLE_7F0801FE = 2131231230;

  public static final int DRAWABLE_7F0801D1 = 2131231185;

  public static final int DRAWABLE_7F080197 = 2131231127;

  public static final int DRAWABLE_7F080201 = 2131231233;

  public static final int DRAWABLE_7F0802EC = 2131231468;

  public static final int DRAWABLE_7F08005D = 2131230813;

  public static final int DRAWABLE_7F080200 = 2131231232;

  public static final int DRAWABLE_7F0801AD = 2131231149;

  public static final int DRAWABLE_7F080379 = 2131231609;

  public static final int DRAWABLE_7F08005A = 2131230810;

  public static final int DRAWABLE_7F0803DB = 2131231707;

  public static final int DRAWABLE_7F0801F4 = 2131231220;

  public static final int DRAWABLE_7F08019D = 2131231133;

  public static final int DRAWABLE_7F080173 = 2131231091;

  public static final int DRAWABLE_7F080386 = 2131231622;

  /**
   * From here on, each field copies the R.id value of the same name. Unlike the literals above,
   * these follow the resource build, so a view ID that R renumbers changes here as well. Removing
   * one of these ids from the resources removes its R.id field and stops this class from
   * compiling.
   */
  public static final int action = R.id.action;

  public static final int actions = R.id.actions;

  public static final int articleContent = R.id.articleContent;

  public static final int author = R.id.author;

  public static final int badge = R.id.badge;

  public static final int badgeFrame = R.id.badgeFrame;

  public static final int body = R.id.body;

  public static final int check_box = R.id.check_box;

  public static final int commentIcon = R.id.commentIcon;

  public static final int comments = R.id.comments;

  public static final int content_layout = R.id.content_layout;

  public static final int date = R.id.date;

  public static final int detail_fifth_text = R.id.detail_fifth_text;

  public static final int detail_first_text = R.id.detail_first_text;

  public static final int detail_fourth_text = R.id.detail_fourth_text;

  public static final int detail_second_text = R.id.detail_second_text;

  public static final int detail_sixth_text = R.id.detail_sixth_text;

  public static final int detail_third_text = R.id.detail_third_text;

  public static final int divider = R.id.divider;

  public static final int followers = R.id.followers;

  public static final int footer = R.id.footer;

  public static final int header = R.id.header;

  public static final int header_secondary_text = R.id.header_secondary_text;

  public static final int header_text = R.id.header_text;

  public static final int icon = R.id.icon;

  public static final int image = R.id.image;

  public static final int label = R.id.label;

  public static final int likeCount = R.id.likeCount;

  public static final int likeIcon = R.id.likeIcon;

  public static final int link = R.id.link;

  public static final int location = R.id.location;

  public static final int menu = R.id.menu;

  public static final int panel = R.id.panel;

  public static final int profileRoot = R.id.profileRoot;

  public static final int recycler_view = R.id.recycler_view;

  public static final int row_button = R.id.row_button;

  public static final int row_check_box = R.id.row_check_box;

  public static final int row_container = R.id.row_container;

  public static final int row_inner_container = R.id.row_inner_container;

  public static final int row_secondary_text = R.id.row_secondary_text;

  public static final int row_switch = R.id.row_switch;

  public static final int row_text = R.id.row_text;

  public static final int secondary_image = R.id.secondary_image;

  public static final int secondary_panel = R.id.secondary_panel;

  public static final int shareIcon = R.id.shareIcon;

  public static final int stats = R.id.stats;

  public static final int subHeader = R.id.subHeader;

  public static final int summaryContent = R.id.summaryContent;

  public static final int summaryExtra = R.id.summaryExtra;

  public static final int summarySubtitle = R.id.summarySubtitle;

  public static final int summaryTitle = R.id.summaryTitle;

  public static final int summaryValue = R.id.summaryValue;

  public static final int tags = R.id.tags;

  public static final int thumbnail_image = R.id.thumbnail_image;

  public static final int time = R.id.time;

  public static final int title = R.id.title;

  public static final int verified = R.id.verified;

  public static final int viewCount = R.id.viewCount;
  // views of the card/tile items (app.ui.adapter2)
  public static final int CARD_LAYOUT = R.id.CARD_LAYOUT;
  /**
   * TILE_SIZE, like every CARD_ and TILE_ field, comes from R.id, so it is a view ID and not a
   * size or dimension value. The upper-case names must match the R.id field spellings exactly,
   * because Java identifiers are case-sensitive.
   */
  public static final int CARD_IMAGE = R.id.CARD_IMAGE;
  public static final int CARD_OVERLAY = R.id.CARD_OVERLAY;
  public static final int CARD_FRAME = R.id.CARD_FRAME;
  public static final int CARD_ICON = R.id.CARD_ICON;
  public static final int CARD_TEXT = R.id.CARD_TEXT;
  public static final int TILE_LAYOUT = R.id.TILE_LAYOUT;
  public static final int TILE_IMAGE = R.id.TILE_IMAGE;
  public static final int TILE_TITLE = R.id.TILE_TITLE;
  public static final int TILE_SUBTITLE = R.id.TILE_SUBTITLE;
  public static final int TILE_SIZE = R.id.TILE_SIZE;
  public static final int TILE_ICON = R.id.TILE_ICON;
}
