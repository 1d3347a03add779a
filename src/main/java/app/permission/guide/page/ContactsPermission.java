package app.permission.guide.page;

import app.core.SdkFacade;
import com.lib.permission.ui.internal.TextRes;

/**
 * Turn-page guide page; only the button label is specific to contacts.
 */
public final class ContactsPermission extends ActionPermission {

    public ContactsPermission(String key) {
        super(key);
    }

    @Override
    public CharSequence getButtonText() {
        return SdkFacade.getContext().getString(TextRes.PageTitle);
    }
}
