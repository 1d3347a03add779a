/*
 * Collects integer resource ids as constants in one class. They are a launcher icon id, numbered
 * ids written as literal values, and named view ids read from the generated R class. The literal
 * ids have no link to the resource table, so they stay valid only while they equal the ids the
 * resource build assigns. The R-based ids follow the generated class.
 */
package app.about;

public final class ResourceIds {

    // app.dialog3.TimedMessageDialog's default icon
    public static final int defaultIcon = com.selmelor.bjgjercts.R.mipmap.ic_launcher;

    /**
     * The resourceIdNN values are literal constants, so Java inlines them into every class that
     * reads them. Changing one means recompiling all of its users. The suffix is only the
     * declaration order and does not sort the values: resourceId01 is larger than resourceId13.
     */
    public static final int resourceId01 = 2131231402;

    public static final int resourceId02 = 2131231472;

    public static final int resourceId03 = 2131231208;

    public static final int resourceId04 = 2131231179;

    public static final int resourceId05 = 2131231395;

    public static final int resourceId06 = 2131231067;

    public static final int resourceId07 = 2131231662;

    public static final int resourceId08 = 2131231588;

    public static final int resourceId09 = 2131231405;

    public static final int resourceId10 = 2131231117;

    public static final int resourceId11 = 2131231752;

    public static final int resourceId12 = 2131231044;

    public static final int resourceId13 = 2131230917;

    public static final int resourceId14 = 2131231396;

    public static final int resourceId15 = 2131231409;

    public static final int resourceId16 = 2131231613;

    public static final int resourceId17 = 2131231697;

    public static final int resourceId18 = 2131230954;

    public static final int resourceId19 = 2131230799;

    public static final int resourceId20 = 2131230983;

    public static final int resourceId21 = 2131231623;

    public static final int resourceId22 = 2131231701;

    public static final int resourceId23 = 2131231157;

    public static final int resourceId24 = 2131230877;

    public static final int resourceId25 = 2131231064;

    public static final int resourceId26 = 2131230921;

    public static final int resourceId27 = 2131230874;

    public static final int resourceId28 = 2131231116;

    public static final int resourceId29 = 2131230963;

    public static final int resourceId30 = 2131231397;

    public static final int resourceId31 = 2131231156;

    public static final int resourceId32 = 2131230865;

    public static final int resourceId33 = 2131231130;

    public static final int resourceId34 = 2131230932;

    public static final int resourceId35 = 2131231162;

    public static final int resourceId36 = 2131231431;

    public static final int resourceId37 = 2131231582;

    public static final int resourceId38 = 2131231189;

    public static final int resourceId39 = 2131231561;

    public static final int resourceId40 = 2131231421;

    public static final int resourceId41 = 2131231120;

    public static final int resourceId42 = 2131231727;

    public static final int resourceId43 = 2131230982;

    public static final int resourceId44 = 2131230920;

    public static final int resourceId45 = 2131230972;

    public static final int resourceId46 = 2131230980;

    public static final int resourceId47 = 2131230925;

    public static final int resourceId48 = 2131231084;

    public static final int resourceId49 = 2131231334;

    public static final int resourceId50 = 2131231205;

    public static final int resourceId51 = 2131230979;

    public static final int resourceId52 = 2131231183;

    public static final int resourceId53 = 2131230854;

    public static final int resourceId54 = 2131230815;

    public static final int resourceId55 = 2131231384;

    public static final int resourceId56 = 2131230875;

    public static final int resourceId57 = 2131231566;

    public static final int resourceId58 = 2131231559;

    public static final int resourceId59 = 2131231118;

    public static final int resourceId60 = 2131231717;

    public static final int resourceId61 = 2131230997;

    public static final int resourceId62 = 2131230978;

    public static final int resourceId63 = 2131231113;

    public static final int resourceId64 = 2131231160;

    public static final int resourceId65 = 2131231432;

    public static final int resourceId66 = 2131231126;

    public static final int resourceId67 = 2131230817;

    public static final int resourceId68 = 2131231688;

    public static final int resourceId69 = 2131231569;

    public static final int resourceId70 = 2131231141;

    public static final int resourceId71 = 2131231123;

    public static final int resourceId72 = 2131231080;

    public static final int resourceId73 = 2131231148;

    public static final int resourceId74 = 2131231406;

    public static final int resourceId75 = 2131230824;

    public static final int resourceId76 = 2131231145;

    public static final int resourceId77 = 2131231119;

    public static final int resourceId78 = 2131231462;

    public static final int resourceId79 = 2131230800;

    public static final int resourceId80 = 2131231132;

    public static final int resourceId81 = 2131231088;

    public static final int resourceId82 = 2131230928;

    /**
     * This is the last literal id. From the next line on, each id is read from R.id instead.
     */
    public static final int resourceId83 = 2131231511;
    /**
     * If one of these names is renamed or removed in the resources, compilation fails here, rather
     * than a stale number being kept as with the literals above.
     */
    public static final int viewPager = com.selmelor.bjgjercts.R.id.viewPager;
    public static final int tabLayout = com.selmelor.bjgjercts.R.id.tabLayout;
    /**
     * imageExtra is declared between imageFourth and imageFifth. Declaration order has no effect
     * on any of these values.
     */
    public static final int imageFirst = com.selmelor.bjgjercts.R.id.imageFirst;
    public static final int imageSecond = com.selmelor.bjgjercts.R.id.imageSecond;
    public static final int imageThird = com.selmelor.bjgjercts.R.id.imageThird;
    public static final int imageFourth = com.selmelor.bjgjercts.R.id.imageFourth;
    public static final int imageExtra = com.selmelor.bjgjercts.R.id.imageExtra;
    public static final int imageFifth = com.selmelor.bjgjercts.R.id.imageFifth;
    public static final int imageSixth = com.selmelor.bjgjercts.R.id.imageSixth;
    public static final int particles = com.selmelor.bjgjercts.R.id.particles;
    public static final int frame = com.selmelor.bjgjercts.R.id.frame;
    public static final int image = com.selmelor.bjgjercts.R.id.image;
    public static final int badge = com.selmelor.bjgjercts.R.id.badge;
    public static final int labelText = com.selmelor.bjgjercts.R.id.labelText;
    public static final int animation = com.selmelor.bjgjercts.R.id.animation;
    public static final int caption = com.selmelor.bjgjercts.R.id.caption;
    /**
     * The detail* and item* ids form parallel title, subtitle, icon and caption groups. Each name
     * is a separate R.id entry, so code must use the one its own layout declares.
     */
    public static final int detailTitle = com.selmelor.bjgjercts.R.id.detailTitle;
    public static final int detailIcon = com.selmelor.bjgjercts.R.id.detailIcon;
    public static final int detailFrame = com.selmelor.bjgjercts.R.id.detailFrame;
    public static final int detailSubtitle = com.selmelor.bjgjercts.R.id.detailSubtitle;
    public static final int detailCaption = com.selmelor.bjgjercts.R.id.detailCaption;
    public static final int itemTitle = com.selmelor.bjgjercts.R.id.itemTitle;
    public static final int itemSubtitle = com.selmelor.bjgjercts.R.id.itemSubtitle;
    public static final int itemIcon = com.selmelor.bjgjercts.R.id.itemIcon;
    public static final int itemCaption = com.selmelor.bjgjercts.R.id.itemCaption;
    /**
     * okButton and cancelButton are plain view ids; nothing in this class attaches behaviour to
     * them.
     */
    public static final int okButton = com.selmelor.bjgjercts.R.id.okButton;
    public static final int cancelButton = com.selmelor.bjgjercts.R.id.cancelButton;
    public static final int titleText = com.selmelor.bjgjercts.R.id.titleText;
    public static final int messageText = com.selmelor.bjgjercts.R.id.messageText;
    public static final int subtitleText = com.selmelor.bjgjercts.R.id.subtitleText;
    public static final int footerText = com.selmelor.bjgjercts.R.id.footerText;
    public static final int detailContainer = com.selmelor.bjgjercts.R.id.detailContainer;
    public static final int listRecycler = com.selmelor.bjgjercts.R.id.listRecycler;
    public static final int headerTitle = com.selmelor.bjgjercts.R.id.headerTitle;
    public static final int recyclerContainer = com.selmelor.bjgjercts.R.id.recyclerContainer;
    public static final int itemsRecycler = com.selmelor.bjgjercts.R.id.itemsRecycler;
    public static final int detailHeader = com.selmelor.bjgjercts.R.id.detailHeader;
    /**
     * nameId, sizeId and selectId sit beside sizeText and selectImage. These are separate R.id
     * entries, not aliases of one another.
     */
    public static final int nameId = com.selmelor.bjgjercts.R.id.nameId;
    public static final int sizeId = com.selmelor.bjgjercts.R.id.sizeId;
    public static final int selectId = com.selmelor.bjgjercts.R.id.selectId;
    public static final int sizeText = com.selmelor.bjgjercts.R.id.sizeText;
    public static final int selectImage = com.selmelor.bjgjercts.R.id.selectImage;
    public static final int imageId = com.selmelor.bjgjercts.R.id.imageId;
    public static final int checkId = com.selmelor.bjgjercts.R.id.checkId;
    public static final int linearContainer = com.selmelor.bjgjercts.R.id.linearContainer;
    public static final int firstIcon = com.selmelor.bjgjercts.R.id.firstIcon;
    public static final int secondIcon = com.selmelor.bjgjercts.R.id.secondIcon;
    public static final int linearRecycler = com.selmelor.bjgjercts.R.id.linearRecycler;
    public static final int footer = com.selmelor.bjgjercts.R.id.footer;
    public static final int headerText = com.selmelor.bjgjercts.R.id.headerText;
    public static final int contentLayout = com.selmelor.bjgjercts.R.id.contentLayout;
    public static final int iconImage = com.selmelor.bjgjercts.R.id.iconImage;
    // the file rows of app.file.cleaner.about.adapter.AbstractCleaner
    public static final int nameText = com.selmelor.bjgjercts.R.id.nameText;
    /**
     * dateText, pathText and checkImage continue the row group that starts at nameText.
     */
    public static final int dateText = com.selmelor.bjgjercts.R.id.dateText;
    public static final int pathText = com.selmelor.bjgjercts.R.id.pathText;
    public static final int checkImage = com.selmelor.bjgjercts.R.id.checkImage;
    /**
     * subtitleLabel and recyclerList come after the row ids but are ordinary view ids like the
     * rest.
     */
    public static final int subtitleLabel = com.selmelor.bjgjercts.R.id.subtitleLabel;
    public static final int recyclerList = com.selmelor.bjgjercts.R.id.recyclerList;
}
