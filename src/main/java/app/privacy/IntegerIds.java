/*
 * Holds nine numbered int literals and one alias, article_layout, taken from the generated
 * R.layout class.
 */
package app.privacy;

import com.selmelor.bjgjercts.R;

public final class IntegerIds {
    public static final int integer1 = 2131427398;
    public static final int integer2 = 2131427399;
    public static final int integer3 = 2131427400;
    /**
     * integer4 to integer8 are out of numeric order, so no value follows from a neighbor's.
     */
    public static final int integer4 = 2131427403;
    public static final int integer5 = 2131427405;
    public static final int integer6 = 2131427404;
    public static final int integer7 = 2131427401;
    public static final int integer8 = 2131427402;
    public static final int integer9 = 2131427406;

    public static final int article_layout = R.layout.article_layout;
}
