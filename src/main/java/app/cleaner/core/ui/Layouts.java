package app.cleaner.core.ui;

import com.selmelor.bjgjercts.R;

/** Layout of the search bar (defPackage.SearchBarView). */
public final class Layouts {
    public static final int result = R.layout.search_bar;
}
