package app.permission.guide.page;

import app.core.SdkFacade;
import com.lib.permission.ui.internal.TextRes;

/**
 * Turn-page guide page whose button text is the microphone label.
 */
public final class MicrophonePermission extends ActionPermission {

    public MicrophonePermission(String key) {
        super(key);
    }

    @Override
    public CharSequence getButtonText() {
        return SdkFacade.getContext().getString(TextRes.ErrorText);
    }
}
