package app.permission.guide.page;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import app.core.SdkFacade;
import com.lib.permission.ui.internal.ColorRes;
import com.lib.permission.ui.internal.PermissionItem;
import com.lib.permission.ui.internal.ReportAction;
import com.lib.permission.ui.internal.TextRes;

/**
 * Single-click page whose tip highlights the button text in the primary color.
 */
public final class PrivateFilePermission
        extends PermissionItem {

    public PrivateFilePermission(String key) {
        super(key);
    }

    @Override
    public ReportAction getActionType() {
        return ReportAction.CLICK;
    }

    @Override
    public CharSequence getTitle() {
        return SdkFacade.getContext().getString(TextRes.SettingsTitle);
    }

    @Override
    public CharSequence getButtonText() {
        return SdkFacade.getContext().getString(TextRes.LinkText);
    }

    @Override
    public CharSequence getTipText() {
        // The formatted tip must contain the button text, or the span positions below are computed
        // from -1.
        final String text = SdkFacade.getContext().getString(TextRes.WarningText, this.getButtonText());
        final SpannableStringBuilder spanText = new SpannableStringBuilder(text);
        // Spans one character before and after the first occurrence. For example, text at index 6
        // with length 4 colors indices 5 to 11, end exclusive.
        spanText.setSpan(new ForegroundColorSpan(SdkFacade.getContext().getResources().getColor(ColorRes.ColorPrimary)),
                text.indexOf(this.getButtonText().toString()) - 1,
                text.indexOf(this.getButtonText().toString()) + this.getButtonText().length() + 1, 34);
        return spanText;
    }
}
