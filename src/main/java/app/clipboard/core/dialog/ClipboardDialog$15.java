/*
 * Opens the privacy page: given a Context, it asks the StringProvider singleton for the privacy
 * URL and hands that URL to WebPageActivity's default launcher together with the same Context.
 */
package app.clipboard.core.dialog;

import android.content.Context;

import defPackage.WebPageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.common.StringDecoder;
import app.privacy.services.StringProvider;

public final class ClipboardDialog$15 extends Lambda implements Function1 {
    public static final ClipboardDialog$15 INSTANCE = new ClipboardDialog$15();

    public ClipboardDialog$15() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Casting to Context means an argument of any other type throws ClassCastException before
        // anything is opened.
        showSheet((Context) obj);
        return Unit.INSTANCE;
    }

    public final void showSheet(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // The URL is fetched afresh on each call, with the same Context that starts the page, so
        // no URL is kept between calls.
        WebPageActivity.Launcher.startDefault(WebPageActivity.LAUNCHER, context, StringProvider.LOCATOR.getInstance().getPrivacyUrl(context), false, 4, null);
    }
}
