package app.clean.core.storage3;

import com.selmelor.bjgjercts.R;

/** Layout of the junk list's file row. */
public final class Layouts {
    public static final int item_file_node = R.layout.item_file_node;
}
