/*
 * Stand-in for JiGuang JVerification (sign-in stand-in). Carrier one-tap login cannot be had here:
 * init succeeds (8000) and a login attempt ends as if the user closed the login page (6002).
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public final class JVerificationInterface {
    private static boolean initSuccess;

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /* Whether the network lets carrier one-tap login run: never here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        initSuccess = true;
        if (callback != null) {
            callback.onResult(8000, "init success");
        }
    }

    public static void setDebugMode(boolean debug) {
    }

    /* Pre-login (fetching the masked number ahead) cannot be had here: it fails (7001). */
    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            listener.onResult(7001, "pre-login failed");
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener != null) {
            listener.onResult(6002, "login cancelled", "");
        }
    }
}
