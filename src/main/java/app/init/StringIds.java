/*
 * Holds string resource IDs: fifteen numbered literals, followed by five entries taken from the R
 * class, three of which are also exposed under a second name.
 */
package app.init;

public final class StringIds {
    public static final int STRING_1 = 2131689753;
    public static final int STRING_10 = 2131689741;
    public static final int STRING_11 = 2131689750;
    public static final int STRING_12 = 2131689744;
    public static final int STRING_13 = 2131689745;
    public static final int STRING_14 = 2131689738;
    public static final int STRING_15 = 2131689759;
    public static final int STRING_2 = 2131689736;
    public static final int STRING_3 = 2131689752;
    public static final int STRING_4 = 2131689757;
    public static final int STRING_5 = 2131689748;
    public static final int STRING_6 = 2131689747;
    public static final int STRING_7 = 2131689755;
    public static final int STRING_8 = 2131689758;
    public static final int STRING_9 = 2131689746;
    // VIP purchase toasts (values/vip.xml)
    public static final int NOTICE = com.selmelor.bjgjercts.R.string.vip_notice;
    public static final int networkUnavailable = com.selmelor.bjgjercts.R.string.vip_network_unavailable;
    public static final int PURCHASE_FAILED = com.selmelor.bjgjercts.R.string.vip_pay_failed;
    /**
     * An alias, so payFailed and PURCHASE_FAILED always hold the same ID and changing one changes
     * both.
     */
    public static final int payFailed = PURCHASE_FAILED;
    public static final int PURCHASE_SUCCESS_FORMAT = com.selmelor.bjgjercts.R.string.vip_success_format;
    /**
     * The same pairing applies here and below: successTemplate mirrors PURCHASE_SUCCESS_FORMAT,
     * and itemName mirrors PURCHASE_SUCCESS_ARG.
     */
    public static final int successTemplate = PURCHASE_SUCCESS_FORMAT;
    public static final int PURCHASE_SUCCESS_ARG = com.selmelor.bjgjercts.R.string.vip_success_item;
    public static final int itemName = PURCHASE_SUCCESS_ARG;
}
