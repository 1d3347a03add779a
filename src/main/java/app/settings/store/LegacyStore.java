package app.settings.store;

import app.core.SdkFacade;

@Deprecated
public class LegacyStore extends BaseStore {

    protected LegacyStore() {
        super(SdkFacade.getContext(), null, null, false);
    }

}
