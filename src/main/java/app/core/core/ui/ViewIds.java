package app.core.core.ui;

import com.selmelor.bjgjercts.R;

/** View ids the app.ui.databinding bindings look up. */
public final class ViewIds {
    public static final int checkBox = R.id.checkBox;
    public static final int content = R.id.content;
    public static final int detailContent = R.id.detailContent;
    public static final int detailImage = R.id.detailImage;
    public static final int imageView = R.id.imageView;
    public static final int imageView1 = R.id.imageView1;
    public static final int imageView2 = R.id.imageView2;
    public static final int label1 = R.id.label1;
    public static final int label2 = R.id.label2;
    public static final int label3 = R.id.label3;
    public static final int label4 = R.id.label4;
    public static final int leftPlaceholder = R.id.leftPlaceholder;
    public static final int lineNumber = R.id.lineNumber;
    public static final int listCheckBox = R.id.listCheckBox;
    public static final int mainContent = R.id.mainContent;
    public static final int radioButton1 = R.id.radioButton1;
    public static final int radioButton2 = R.id.radioButton2;
    public static final int radioButton3 = R.id.radioButton3;
    public static final int radioButton4 = R.id.radioButton4;
    public static final int radioButton5 = R.id.radioButton5;
    public static final int radioGroup = R.id.radioGroup;
    public static final int recyclerView = R.id.recyclerView;
    public static final int small = R.id.small;
    public static final int text1 = R.id.text1;
    public static final int text3 = R.id.text3;
    public static final int text6 = R.id.text6;
    public static final int textCard = R.id.textCard;
    public static final int textCoder = R.id.textCoder;
    public static final int textIcon = R.id.textIcon;
    public static final int textScale = R.id.textScale;
    public static final int title = R.id.title;
    public static final int value = R.id.value;
    public static final int videoView = R.id.videoView;
    public static final int viewPager = R.id.viewPager;
}
