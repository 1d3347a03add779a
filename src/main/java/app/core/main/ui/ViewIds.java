/*
 * Gives eleven view ids of the duplicate group page under their R.id names, so its binding refers
 * to one place. Each field is just its R.id value, and a layout id removed in the layouts must be
 * dropped here too.
 */
package app.core.main.ui;

import com.selmelor.bjgjercts.R;

/** Views of the duplicate group page (ArticleBinding, layout article_layout). */
public final class ViewIds {
    public static final int checkView = R.id.checkView;
    public static final int commentList = R.id.commentList;
    public static final int countView = R.id.countView;
    public static final int dateView = R.id.dateView;
    public static final int iconHolder = R.id.iconHolder;
    public static final int iconView = R.id.iconView;
    public static final int labelView = R.id.labelView;
    public static final int nameView = R.id.nameView;
    public static final int picView = R.id.picView;
    public static final int summaryView = R.id.summaryView;
    public static final int valueView = R.id.valueView;
}
