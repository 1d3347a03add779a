package trade.cleanup.matrices.paidguide;

import com.selmelor.bjgjercts.R;

// Colours of the purchase agreement dialog (paidguide.ui.PlugEvent): its text and its links.
public final class ColorIds {
    public static final int textColor = R.color.paid_guide_text;
    public static final int linkColor = R.color.paid_guide_link;
}
