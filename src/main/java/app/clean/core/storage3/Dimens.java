package app.clean.core.storage3;

import com.selmelor.bjgjercts.R;

/** Indent of one tree level in the junk list. */
public final class Dimens {
    public static final int node_indent = R.dimen.node_indent;
}
