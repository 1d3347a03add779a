/*
 * Gives the app's R.id values under the same names, so bindings in this package can refer to
 * ViewIds.x. Each field equals its R.id counterpart, and an id removed from the layouts must also
 * go from here.
 */
package app.core.core.ui;

/** View ids the download/big-file pages' bindings look up (written: the bindings name this class, the tree lacks it). */
public final class ViewIds {
    /**
     * checkBox and listCheckBox are distinct ids. A binding must ask for the one its layout
     * declares, or findViewById returns null.
     */
    public static final int checkBox = com.selmelor.bjgjercts.R.id.checkBox;
    /**
     * content, detailContent and mainContent are three separate ids, not nested names for one
     * view.
     */
    public static final int content = com.selmelor.bjgjercts.R.id.content;
    public static final int detailContent = com.selmelor.bjgjercts.R.id.detailContent;
    public static final int detailImage = com.selmelor.bjgjercts.R.id.detailImage;
    public static final int imageView = com.selmelor.bjgjercts.R.id.imageView;
    /**
     * imageView, imageView1 and imageView2 are three distinct ids, so one layout can hold all
     * three.
     */
    public static final int imageView1 = com.selmelor.bjgjercts.R.id.imageView1;
    public static final int imageView2 = com.selmelor.bjgjercts.R.id.imageView2;
    public static final int label1 = com.selmelor.bjgjercts.R.id.label1;
    public static final int label2 = com.selmelor.bjgjercts.R.id.label2;
    public static final int label3 = com.selmelor.bjgjercts.R.id.label3;
    public static final int label4 = com.selmelor.bjgjercts.R.id.label4;
    public static final int leftPlaceholder = com.selmelor.bjgjercts.R.id.leftPlaceholder;
    public static final int lineNumber = com.selmelor.bjgjercts.R.id.lineNumber;
    public static final int listCheckBox = com.selmelor.bjgjercts.R.id.listCheckBox;
    public static final int mainContent = com.selmelor.bjgjercts.R.id.mainContent;
    /**
     * Five button ids plus the group's id. RadioGroup keeps one button checked only among its
     * direct RadioButton children.
     */
    public static final int radioButton1 = com.selmelor.bjgjercts.R.id.radioButton1;
    public static final int radioButton2 = com.selmelor.bjgjercts.R.id.radioButton2;
    public static final int radioButton3 = com.selmelor.bjgjercts.R.id.radioButton3;
    public static final int radioButton4 = com.selmelor.bjgjercts.R.id.radioButton4;
    public static final int radioButton5 = com.selmelor.bjgjercts.R.id.radioButton5;
    public static final int radioGroup = com.selmelor.bjgjercts.R.id.radioGroup;
    public static final int recyclerView = com.selmelor.bjgjercts.R.id.recyclerView;
    public static final int small = com.selmelor.bjgjercts.R.id.small;
    /**
     * The numbered text ids are only text1, text3 and text6; there is no text2, text4 or text5.
     */
    public static final int text1 = com.selmelor.bjgjercts.R.id.text1;
    public static final int text3 = com.selmelor.bjgjercts.R.id.text3;
    public static final int text6 = com.selmelor.bjgjercts.R.id.text6;
    public static final int textCard = com.selmelor.bjgjercts.R.id.textCard;
    public static final int textCoder = com.selmelor.bjgjercts.R.id.textCoder;
    public static final int textIcon = com.selmelor.bjgjercts.R.id.textIcon;
    public static final int textScale = com.selmelor.bjgjercts.R.id.textScale;
    public static final int title = com.selmelor.bjgjercts.R.id.title;
    public static final int value = com.selmelor.bjgjercts.R.id.value;
    public static final int videoView = com.selmelor.bjgjercts.R.id.videoView;
    /**
     * A binding that casts a view found by one of these ids must match the widget type in the
     * layout, or the cast throws ClassCastException.
     */
    public static final int viewPager = com.selmelor.bjgjercts.R.id.viewPager;
}
