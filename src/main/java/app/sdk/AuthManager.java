/*
 * Drives a one-click phone-number login built on the JVerification SDK, and answers questions
 * about the locally stored account. initSdk skips emulators and blocked installs, initializes the
 * SDK if needed, and reaches startLogin either directly or through onInitResult. startLogin builds
 * and installs the auth-page UI and then requests authorization, whose result comes back through
 * onLoginResult. Code 6000 leads to loginWithPhone, which passes the returned string to an account
 * loader of type 8. Two static flags, loggedIn and skipCheck, are shared by all callers and
 * short-circuit isLoggedIn and isValidToken; the other queries read the account from AccountStore
 * or the expiry and state kept in PrefsAccessor.
 */
package app.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.ScreenUtils;

import app.account.cache.core.writer.ValueSender;
import account.impl.AccountManager2;
import app.login.Strings2;
import app.login.ChildSectionAdapter;
import app.login.HttpConfig;
import app.login.LoadCallback;
import app.login.FileItem;
import sdk.account.core.lib.api.TaskScheduler;
import app.sync.db.DbRecord;
import app.account.cache.core.db.api.AccountStore;
import app.core.SdkFacade;
import app.env.probe.device.EnvironmentDetector;
import androidx.core.content.ContextCompat;
import app.common.StringDecoder;
import app.init.DimenIds;
import app.init.LocalStrings;
import app.init.ResourceIds;
import app.ixdezo.helper.PrefsAccessor;
import app.ui.units.DpConverter;
import app.files.opener.DensityConverter;
import app.privacy.services.TextProvider;
import app.params.AnalyticsParams;
import app.params.AppParams;
import app.params.RequestParams;

public final class AuthManager {
    /**
     * Shared by every caller because it is static; when true, isValidToken returns true without
     * looking at any timestamp.
     */
    public static boolean skipCheck = false;
    /**
     * Static override read by isLoggedIn; while true, the stored expiry and state are not
     * consulted.
     */
    public static boolean loggedIn = false;
    public static final AuthManager INSTANCE = new AuthManager();

    /**
     * Static configuration handed to AccountManager2 in initLoginService; its getters are called
     * by that builder and not by this class.
     */
    public static final ChildSectionAdapter appConfig = new ChildSectionAdapter() {

        @Override
        public int getSdkType() {
            // Fixed type value; it does not change at runtime.
            return 1;
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public String getAppId() {
            return LocalStrings.INSTANCE.getText2();
        }

        // Any exception from SdkFacade is printed and turned into a null key, so the consumer must
        // accept a missing key.
        @Override
        public String getAppKey() {
            try {
                return SdkFacade.getAppKey();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public String getAppSecret() {
            // Unlike the key and channel getters, a null secret is not converted; checkNotNull
            // throws, so initialization fails at this call.
            String decode = SdkFacade.getAppSecret();
            Intrinsics.checkNotNull(decode, StringDecoder.decode(""));
            return decode;
        }

        @Override
        public String getChannelId() {
            try {
                return SdkFacade.getChannel();
            } catch (Exception unused) {
                return null;
            }
        }

        @Override
        public String getCustomKey() {
            return null;
        }

        @Override
        public Bundle getExtras() {
            // A new empty Bundle on each call, so a caller that fills it does not affect later
            // calls.
            return new Bundle();
        }

        @Override
        public int[] getSupportedTypes() {
            // Loader types 8 and 11, which loginWithPhone and checkSupported create, are both in
            // this list.
            return new int[]{9, 11, 8};
        }

        @Override
        public String getDescription() {
            // Places getText13 between two decoded fragments, in that order.
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(LocalStrings.INSTANCE.getText13());
            sb.append(StringDecoder.decode(""));
            return sb.toString();
        }
    };

    /**
     * Handed to AccountManager2 as its error callback; it performs the Kotlin null checks on its
     * arguments and takes no other action.
     */
    public static final HttpConfig errorCallback = new HttpConfig() {

        @SuppressLint("WrongConstant")
        @Override
        public void handle(Context ctx, int i, String err) {
            Intrinsics.checkNotNullParameter(ctx, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(err, StringDecoder.decode(""));
        }
    };

    /**
     * Target of the SDK init callback set up in initSdk; only code 8000 continues to the login
     * page, and every other code is logged as an analytics event while msg is ignored.
     */
    public static final void onInitResult(Activity activity, int code, String msg) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        if (8000 == code) {
            INSTANCE.startLogin(activity);
            return;
        }
        AnalyticsParams send = new AnalyticsParams();
        send.setName(StringDecoder.decode(""));
        send.setLabel(StringDecoder.decode(""));
        send.toAction().log();
    }

    /**
     * Target of the loginAuth callback in startLogin. Code 6000 goes on to loginWithPhone with msg
     * as its token; 2016 and 6002 log events carrying an extra value; any other code logs an event
     * without one. The token parameter is null-checked but not used further.
     */
    public static final void onLoginResult(Activity activity, int code, String msg, String token) {
        AnalyticsParams send;
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(msg, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(token, StringDecoder.decode(""));
        if (code != 2016) {
            if (code != 6000) {
                if (code != 6002) {
                    send = new AnalyticsParams();
                    send.setName(StringDecoder.decode(""));
                    send.setLabel(StringDecoder.decode(""));
                } else {
                    send = new AnalyticsParams();
                    send.setName(StringDecoder.decode(""));
                    send.setLabel(StringDecoder.decode(""));
                    send.setExtra(StringDecoder.decode(""));
                }
                send.toAction().log();
                return;
            }
            // msg, not the token parameter, becomes the token argument of loginWithPhone.
            INSTANCE.loginWithPhone(activity, msg);
            return;
        }
        send = new AnalyticsParams();
        send.setName(StringDecoder.decode(""));
        send.setLabel(StringDecoder.decode(""));
        send.setExtra(StringDecoder.decode(""));
        send.toAction().log();
    }

    /**
     * Registered in setupLoginUi as the click handler of the close button on the auth page; it
     * only logs an event.
     */
    public static final void onCustomViewClick(Context context, View view) {
        AppParams send = new AppParams();
        send.setName(StringDecoder.decode(""));
        send.toAction().log();
    }

    /**
     * Logs an event and then starts an account loader of type 8 with the token in a Bundle. The
     * outcome arrives only through the LoadCallback, and a Throwable raised while building or
     * starting the loader is caught, so nothing reaches the caller.
     */
    public final void loginWithPhone(Activity activity, String token) {
        try {
            AnalyticsParams send = new AnalyticsParams();
            send.setName(StringDecoder.decode(""));
            send.setLabel(StringDecoder.decode(""));
            send.toAction().log();
            Strings2 create = Strings2.AccountLoader.create(activity, 8);
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), token);
            create.start(bundle, new LoadCallback() {
                @Override
                public void onLoaded(DbRecord account) {
                    Intrinsics.checkNotNullParameter(account, StringDecoder.decode(""));
                    // PrefsAccessor.clearFlag runs before the success event is logged, so the flag
                    // is already cleared when the event is sent.
                    PrefsAccessor.INSTANCE.clearFlag();
                    AnalyticsParams send = new AnalyticsParams();
                    send.setName(StringDecoder.decode(""));
                    send.setLabel(StringDecoder.decode(""));
                    send.toAction().log();
                }

                @Override
                public void onPreLogin(int transaction) {
                    // Logs the transaction number appended to a decoded prefix.
                    Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), transaction));
                }

                @Override
                public void onLoginFailed(int errorCode, String errorMsg) {
                    Intrinsics.checkNotNullParameter(errorMsg, StringDecoder.decode(""));
                    AnalyticsParams send = new AnalyticsParams();
                    send.setName(StringDecoder.decode(""));
                    send.setLabel(StringDecoder.decode(""));
                    send.toAction().log();
                }

                @Override
                public void onPrePrepare(int code) {
                }

                @Override
                public void onPrepareFinish() {
                }

            });
        } catch (Throwable unused) {
        }
    }

    /**
     * Acts only when JVerificationInterface.checkVerifyEnable returns false; when it returns true
     * nothing runs and callback is never invoked. A cached account with non-empty content gives an
     * immediate true. A missing account, or one with empty content, falls through to a type-11
     * loader. callback may be null.
     */
    public final void checkSupported(Context context, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            boolean logged = false;
            try {
                DbRecord account = AccountStore.getAccount(context);
                if (account != null) {
                    CharSequence polling = account.content;
                    Intrinsics.checkNotNull(polling, StringDecoder.decode(""));
                    // Empty content counts as not logged in, so such an account is handled the
                    // same way as a missing one.
                    if (polling.length() > 0) {
                        logged = true;
                    }
                    if (logged) {
                        // On this cached path callback runs before the stored CallbackStore
                        // runnable; on the loader path below the runnable runs first.
                        if (callback != null) {
                            callback.invoke(true);
                        }
                        CallbackStore.getCallback().run();
                        return;
                    }
                }
                // begin is asynchronous: the method returns at once, and callback is invoked later
                // with true from onLoaded or false from onLoginFailed.
                Strings2.AccountLoader.create(context, 11).begin(new LoadCallback() {
                    @Override
                    public void onLoaded(DbRecord account) {
                        CallbackStore.getCallback().run();
                        if (callback != null) {
                            callback.invoke(true);
                        }
                    }

                    @Override
                    public void onPreLogin(int transaction) {

                    }

                    @Override
                    public void onLoginFailed(int errorCode, String errorMsg) {
                        if (callback != null) {
                            callback.invoke(false);
                        }
                    }

                    @Override
                    public void onPrePrepare(int code) {
                    }

                    @Override
                    public void onPrepareFinish() {
                    }

                });
            } catch (Exception unused) {
                // Exceptions thrown while reading the account or creating the loader report false.
                // Exceptions thrown later inside the loader callbacks are outside this try.
                if (callback != null) {
                    callback.invoke(false);
                }
            }
        }
    }

    /**
     * Does nothing on an emulator or when PrefsAccessor reports the install as blocked.
     */
    public final void initSdk(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        if (!EnvironmentDetector.isEmulator()) {
            if (PrefsAccessor.INSTANCE.isBlocked()) {
                return;
            }
            if (!JVerificationInterface.isInitSuccess()) {
                // init is asynchronous; startLogin runs only after onInitResult receives code
                // 8000. When the SDK is already initialized the login starts at once.
                JVerificationInterface.init(SdkFacade.getContext(), (i, str) -> {
                    AuthManager.onInitResult(activity, i, str);
                });
            } else {
                startLogin(activity);
                
            }
        }
    }

    /**
     * Sets the static flag used by isValidToken, so the setting applies process-wide.
     */
    public final void setSkipCheck(boolean showTip) {
        skipCheck = showTip;
    }

    /**
     * setupLoginUi must run before loginAuth so the custom page is installed before the auth page
     * opens. The auth result is routed to onLoginResult; among page events, only command 8 is
     * logged.
     */
    public final void startLogin(Activity activity) {
        AnalyticsParams send = new AnalyticsParams();
        send.setName(StringDecoder.decode(""));
        send.setLabel(StringDecoder.decode(""));
        send.toAction().log();
        setupLoginUi(activity);
        JVerificationInterface.loginAuth(SdkFacade.getContext(), true, (i, str, str2) -> {
            AuthManager.onLoginResult(activity, i, str, str2);
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Intrinsics.checkNotNullParameter(msg, StringDecoder.decode(""));
                if (cmd == 8) {
                    AnalyticsParams send = new AnalyticsParams();
                    send.setName(StringDecoder.decode(""));
                    send.setLabel(StringDecoder.decode(""));
                    send.toAction().log();
                }
            }
        });
    }

    /**
     * Returns true when loggedIn is set, or when the stored expiry is still in the future and the
     * stored int equals 1. For example, an expiry 1000 ms ahead with int 1 gives true; an expiry
     * already passed, or int 0, gives false.
     */
    public final boolean isLoggedIn() {
        boolean z = true;
        if (loggedIn) {
            return true;
        }
        long expiresAt = PrefsAccessor.INSTANCE.getLongValue();
        if (System.currentTimeMillis() >= expiresAt || PrefsAccessor.INSTANCE.getIntValue() != 1) {
            z = false;
        }
        return z;
    }

    public final void setLoggedIn(boolean z) {
        loggedIn = z;
    }

    /**
     * Builds the complete auth-page configuration, installs it with setCustomUIWithConfig and logs
     * a request event. startLogin calls it before every login attempt, so the page is rebuilt each
     * time.
     */
    public final void setupLoginUi(Activity activity) {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        DensityConverter converter = DensityConverter.INSTANCE;
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));
        // The dialog width is the screen width converted from px to dp, so the dialog spans the
        // full screen; its height is 345.
        builder.setDialogTheme(converter.pxToDp(context, ScreenUtils.getScreenWidth()), 345, 0, 0, true);
        ImageView loadingView = new ImageView(activity);
        loadingView.setImageResource(DimenIds.DIMEN_1);
        // -2 is WRAP_CONTENT, and the rule centres the loading image on the page.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingView.setLayoutParams(layoutParams);
        Toast toast = new CustomToast(SdkFacade.getContext());
        // Duration 0 is Toast.LENGTH_SHORT, and gravity 17 below is Gravity.CENTER, so the hint
        // toast shows briefly in the middle of the screen.
        toast.setDuration(0);
        TextView toastView = new TextView(SdkFacade.getContext());
        toastView.setBackgroundResource(DimenIds.DIMEN_2);
        // -1 is opaque white as an ARGB int; the same value colours the login button text below.
        toastView.setTextColor(-1);
        toastView.setTextSize(15.0f);
        toastView.setPadding(30, 20, 30, 20);
        toastView.setText(StringDecoder.decode(""));
        toast.setView(toastView);
        toast.setGravity(17, 0, 0);
        // Type 1 is RELATIVE_TO_SELF with pivots 0.5, so the loading image turns about its own
        // centre. A repeat count of -1 is infinite, so it spins one full turn per 1000 ms until
        // the SDK removes the view.
        Animation animation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        animation.setRepeatCount(-1);
        animation.setDuration(1000);
        JVerifyUIConfig.Builder privacyBuilder = builder
                .setAuthBGImgPath(StringDecoder.decode(""))
                .setNavColor(ContextCompat.getColor(SdkFacade.getContext(), ResourceIds.resourceId01))
                .setLoadingView(loadingView, animation)
                .setLogoHidden(true)
                .setNumberColor(-3289155)
                .setNumberTextBold(true)
                .setNumberSize(28)
                .setNumFieldOffsetY(37)
                .setSloganTextColor(-4013374)
                .setSloganTextSize(14)
                .setSloganOffsetY(190)
                .setLogBtnImgPath(StringDecoder.decode(""))
                .setLogBtnHeight(50)
                .setLogBtnTextBold(true)
                .setLogBtnTextSize(16)
                .setLogBtnTextColor(-1)
                .setLogBtnOffsetY(121)
                .setPrivacyCheckboxSize(26)
                .setCheckedImgPath(StringDecoder.decode(""))
                .setUncheckedImgPath(StringDecoder.decode(""))
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyTopOffsetY(238)
                .setPrivacyOffsetX(36)
                .setPrivacyTextSize(11)
                .enableHintToast(true, toast)
                .setPrivacyTextCenterGravity(true)
                .setPrivacyText(StringDecoder.decode(""), StringDecoder.decode(""));
        String privacyOneName = StringDecoder.decode("");
        TextProvider privacyOneProvider = TextProvider.LOCATOR.getInstance();
        Context context1 = SdkFacade.getContext();
        Intrinsics.checkNotNull(context1, StringDecoder.decode(""));
        // The first privacy entry takes getSecondaryText and the second takes getPrimaryText, so
        // the order of entries on the page is the reverse of the method names.
        JVerifyUIConfig.Builder setAppPrivacyOne = privacyBuilder.setAppPrivacyOne(privacyOneName, privacyOneProvider.getSecondaryText(context1));
        String decode = StringDecoder.decode("");
        TextProvider textProvider = TextProvider.LOCATOR.getInstance();
        Context context2 = SdkFacade.getContext();
        Intrinsics.checkNotNull(context2, StringDecoder.decode(""));
        setAppPrivacyOne.setAppPrivacyTwo(decode, textProvider.getPrimaryText(context2)).setAppPrivacyColor(ContextCompat.getColor(SdkFacade.getContext(), ResourceIds.resourceId02), ContextCompat.getColor(SdkFacade.getContext(), ResourceIds.resourceId03));
        ImageView closeBtn = new ImageView(activity);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        // The close button sits 10 dp from the top and right edges. In addRule the value -1 is
        // RelativeLayout.TRUE.
        layoutParams2.setMargins(0, DpConverter.dpToPx(10), DpConverter.dpToPx(10), 0);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        closeBtn.setLayoutParams(layoutParams2);
        closeBtn.setImageResource(DimenIds.DIMEN_3);
        builder.addCustomView(closeBtn, true, AuthManager::onCustomViewClick);
        JVerifyUIConfig build = builder.build();
        // The same config is passed for both arguments of setCustomUIWithConfig, so one layout
        // serves every orientation.
        JVerificationInterface.setCustomUIWithConfig(build, build);
        RequestParams send = new RequestParams();
        send.setAction(StringDecoder.decode(""));
        send.toAction().log();
    }

    /**
     * Returns true only when a context exists and AccountStore holds an account. It does not check
     * the account's content, and any Exception or AssertionError gives false.
     */
    public final boolean isDeviceReady() {
        try {
            if (SdkFacade.getContext() == null) {
                return false;
            }
            DbRecord account = AccountStore.getAccount(SdkFacade.getContext());
            return account != null;
        } catch (Exception | AssertionError e) {
            return false;
        }
    }

    /**
     * Returns the stored account's content. When no account exists it starts
     * AccountStore.startSync and still returns null for this call, so a caller has to ask again
     * after the sync. A missing context or any exception also gives null.
     */
    public final String getAccountToken() {
        String deviceHash;
        Context auth = SdkFacade.getContext();
        if (auth == null) {
            return null;
        }
        try {
            DbRecord jweToken = AccountStore.getAccount(SdkFacade.getContext());
            if (jweToken == null) {
                AccountStore.startSync(SdkFacade.getContext(), null);
                deviceHash = null;
            } else {
                deviceHash = jweToken.content;
            }
            return deviceHash;
        } catch (Exception authId) {
            return null;
        }
    }

    /**
     * ValueSender sends getText1 before the builder is configured. init must come after all the
     * setters so that the config, error callback and listeners are in place. An exception at any
     * step ends the setup silently.
     */
    public final void initLoginService() {
        ValueSender.send(SdkFacade.getContext(), LocalStrings.INSTANCE.getText1());
        try {
            AccountManager2.Builder builder = AccountManager2.getInstance(SdkFacade.getContext());
            builder.setConfig(appConfig);
            builder.setErrorCallback(errorCallback);
            // The builder's debug switch is set to true here, regardless of what appConfig.isDebug
            // returns.
            builder.setDebug(true);
            builder.setLocaleListener(new FileItem() {
                @Override
                public void onResult(int state, Bundle info) {
                }
            });
            builder.setSchedulerListener(new TaskScheduler() {
            });
            builder.init();
        } catch (Exception ignored) {
        }
    }

    /**
     * An expiry of 0 means the value stored in PrefsAccessor is tested instead. For example, an
     * expiry 4000 days ahead passes, while one 30 days ahead fails, because the limit is
     * 315360000000 ms.
     */
    public final boolean isValidToken(long expiry) {
        if (skipCheck) {
            return true;
        }
        return expiry != 0 ? isFarFuture(expiry) : isFarFuture(PrefsAccessor.INSTANCE.getLongValue());
    }

    // true when the timestamp lies more than 3650 days ahead of now
    public final boolean isFarFuture(long timestamp) {
        // The limit is 3650 × 86,400,000 ms per day. A timestamp in the past gives a negative
        // difference and so returns false.
        return timestamp - System.currentTimeMillis() > 315360000000L;
    }
}
