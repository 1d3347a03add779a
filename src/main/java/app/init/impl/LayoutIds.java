/*
 * Six fixed int constants plus loadingLayout, which alone is read from the generated R class
 * instead of being written as a literal.
 */
package app.init.impl;

import com.selmelor.bjgjercts.R;

public final class LayoutIds {
    public static final int layoutId01 = 2131427485;
    public static final int layoutId02 = 2131427493;
    public static final int layoutId03 = 2131427489;
    public static final int layoutId04 = 2131427490;
    public static final int layoutId05 = 2131427491;
    public static final int layoutId06 = 2131427486;

    public static final int loadingLayout = R.layout.loading_progress;
}
