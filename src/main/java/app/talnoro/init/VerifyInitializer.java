/*
 * Starts the verification SDK during app initialization: onInit calls initSdk, which turns debug
 * mode off and initializes, and the init callback then chains a pre-login request.
 */
package app.talnoro.init;

import android.app.Application;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import kotlin.jvm.internal.Intrinsics;

import app.core.SdkFacade;

import app.common.StringDecoder;
import app.files.opener.AppInitializer;

public final class VerifyInitializer extends AppInitializer {

    public static final VerifyInitializer INSTANCE = new VerifyInitializer();

    static {
        StringDecoder.decode("");
    }

    @Override
    public void onInit(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        initSdk();
    }

    public final void initSdk() {
        JVerificationInterface.setDebugMode(false);
        // Pre-login is started from the onInitResult callback rather than here, so it waits until
        // init has reported back.
        JVerificationInterface.init(SdkFacade.getContext(), VerifyInitializer::onInitResult);
    }

    // Runs pre-login once the SDK reports its init result, whatever the code.
    public static final void onInitResult(int code, String message) {
        // The 5000 argument is the pre-login timeout.
        JVerificationInterface.preLogin(SdkFacade.getContext(), 5000, VerifyInitializer::onPreLoginResult);
    }

    public static final void onPreLoginResult(int code, String message) {
    }
}
