package app.permission.guide.page;

import app.core.SdkFacade;
import com.lib.permission.ui.internal.TextRes;

/**
 * Turn-page guide page; button text is the calendar label.
 */
public final class CalendarPermission extends ActionPermission{
    public CalendarPermission(String key) {
        super(key);
    }

    @Override
    public CharSequence getButtonText() {
        return SdkFacade.getContext().getString(TextRes.SubtitleText);
    }
}
