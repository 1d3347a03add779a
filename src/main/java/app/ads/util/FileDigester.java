package app.ads.util;

import android.app.Application;

import app.core.SdkFacade;

/** The running Application, for the SDK key providers that have no context: the one SdkFacade holds. */
public final class FileDigester {
    public static Application getApplication() {
        return (Application) SdkFacade.getContext();
    }
}
