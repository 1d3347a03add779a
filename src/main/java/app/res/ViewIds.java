package app.res;

import com.selmelor.bjgjercts.R;

public final class ViewIds {
    public static final int textId, progressId, iconId;

    static {
        textId = R.id.text_id;
        progressId = R.id.progress_id;
        iconId = R.id.icon_id;
    }
}
