/*
 * Abstract FrameLayout base for web hosts that keeps the owning Activity and a version string. It
 * leaves readiness and teardown to subclasses and offers WebView timer and cookie helpers.
 */
package app.web.host;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

public abstract class WebFrameBase extends FrameLayout {
    public Activity activity;
    public final String version;

    public WebFrameBase(Activity activity, String version) {
        super(activity);
        this.activity = activity;
        this.version = version;
    }

    /**
     * resumeTimers affects every WebView in the process, and any error it throws is ignored.
     */
    public static void resumeWebViewTimers(final WebView view) {
        if (view != null) {
            try {
                view.resumeTimers();
            } catch (Throwable throwable) {
            }
        }
    }

    public abstract boolean isReady();

    public abstract void release();


    public void syncCookie(final String url, final String cookie) {
        if (!TextUtils.isEmpty(cookie)) {
            // createInstance must run before CookieSyncManager.getInstance, which otherwise throws
            // IllegalStateException.
            CookieSyncManager.createInstance(this.activity.getApplicationContext()).sync();
            CookieManager.getInstance().setCookie(url, cookie);
            CookieSyncManager.getInstance().sync();
        }

    }

    /**
     * Only an exact match counts, so a null version returns false.
     */
    public boolean isV1() {
        return "v1".equals(this.version);
    }


}
