package platform.runtime.util.context;

import android.app.Application;

import app.core.SdkFacade;

/** The running Application, for config sources that have no context: the one SdkFacade holds. */
public final class Globals {
    public static Application getApplication() {
        return (Application) SdkFacade.getContext();
    }
}
