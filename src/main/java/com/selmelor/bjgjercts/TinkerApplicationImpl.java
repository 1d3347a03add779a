/*
 * Application entry point that starts the Tinker loader and names TinkerApplicationLikeImpl as the
 * class carrying the app's lifecycle.
 */
package com.selmelor.bjgjercts;

import com.tencent.tinker.loader.app.TinkerApplication;

import androidx.annotation.Keep;

@Keep
public final class TinkerApplicationImpl extends TinkerApplication {
    public TinkerApplicationImpl() {
        super(15,
                "com.selmelor.bjgjercts.TinkerApplicationLikeImpl",
                "com.tencent.tinker.loader.TinkerLoader",
                false,
                false);
    }
}
