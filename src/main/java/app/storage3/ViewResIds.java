/*
 * Collects layout resource IDs under names used elsewhere in the app, together with fixed int
 * constants.
 */
package app.storage3;

import com.selmelor.bjgjercts.R;

public final class ViewResIds {
    /**
     * These fields read the generated R class, so they follow the layouts' current IDs. Go by the
     * layout named rather than the field name, e.g. viewRes07 holds lottie_loading.
     */
    public static final int mainContentLayout = R.layout.main_content;
    public static final int textCardLayout = R.layout.text_card;
    public static final int progressCardLayout = R.layout.progress_card;
    public static final int animationCardLayout = R.layout.animation_card;
    public static final int viewRes02 = R.layout.image_dialog;
    public static final int viewRes07 = R.layout.lottie_loading;
    public static final int viewRes03 = R.layout.confirm_buttons;
    public static final int screenLayout = R.layout.apply_dialog;
    public static final int checkSizeLayout = R.layout.check_size;
    public static final int fileTypeLayout = R.layout.file_type_item;
    public static final int layout = R.layout.scan_result;
    /**
     * From here on the values are literal ints, so unlike the fields above they do not change when
     * the generated R class does.
     */
    public final static int id_7f0b032a = 2131428138;
    public final static int id_7f0b002f = 2131427375;
    public final static int id_7f0b0038 = 2131427384;
    public final static int id_7f0b0036 = 2131427382;
    public final static int id_7f0b0035 = 2131427381;
    public final static int id_7f0b032b = 2131428139;
    public final static int id_7f0b0034 = 2131427380;
    public final static int id_7f0b0031 = 2131427377;
    public final static int id_7f0b0037 = 2131427383;
    public final static int id_7f0b0032 = 2131427378;
    public final static int id_7f0b0033 = 2131427379;
    public final static int id_7f0b0030 = 2131427376;
}
