package app.clipboard.core.dialog;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ClipboardDialog$10 extends GridLayoutManager.SpanSizeLookup {
    // The first item takes two spans, every other item one.
    @Override
    public int getSpanSize(int position) {
        return position == 0 ? 2 : 1;
    }
}
