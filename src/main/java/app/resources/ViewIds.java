/*
 * Gathers dialog view ids, which are set from literal numbers, and file-type icon drawables, which
 * are taken from R.drawable.
 */
package app.resources;

import com.selmelor.bjgjercts.R;

public final class ViewIds {

    static {
        // Assigning before the declarations below is legal Java, because a simple-name forward
        // reference is allowed on the left of an assignment. Reading any of these fields inside
        // this block would not compile.
        dialogTitle = 2131165353;
        dialogMessage = 2131165364;
        dialogIcon = 2131165363;
        positiveButton = 2131165357;
        negativeButton = 2131165358;
        checkBox = 2131165361;
        divider = 2131165354;
    }

    public static final int dialogTitle;
    public static final int dialogMessage;
    public static final int dialogIcon;
    public static final int positiveButton;
    public static final int negativeButton;
    public static final int checkBox;
    public static final int divider;

    // file-type icons by extension (ItemMapper.toViewType): doc, pdf, ppt, txt, xls, archives, other
    public static final int TYPE_FIRST = R.drawable.ic_file_document;
    public static final int TYPE_SECOND = R.drawable.ic_file_pdf;
    public static final int TYPE_THIRD = R.drawable.ic_file_slides;
    public static final int TYPE_FOURTH = R.drawable.ic_file_text;
    public static final int TYPE_FIFTH = R.drawable.ic_file_sheet;
    public static final int TYPE_SIXTH = R.drawable.ic_file_archive;
    public static final int TYPE_OTHER = R.drawable.ic_file_unknown;
}
