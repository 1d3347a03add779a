/*
 * Singleton StringProvider answering every text, resource id and flag query from a Context. Each
 * method first rejects a null context through Intrinsics, then returns one of these: a string
 * resource looked up with Context.getString, a fixed resource id, a constant number or boolean,
 * the result of StringDecoder.decode on a constant, or a value read from the package, its
 * configuration or its ApplicationInfo. No state is kept between calls, so the shared INSTANCE
 * serves all callers.
 */
package app.common;

import android.content.Context;

import com.selmelor.bjgjercts.R;

import kotlin.jvm.internal.Intrinsics;

import app.privacy.services.StringProvider;

public final class ResourceStrings implements StringProvider {
    /**
     * Only instance handed out; the class has no fields, so sharing it across threads needs no
     * locking.
     */
    public static final ResourceStrings INSTANCE = new ResourceStrings();

    @Override // app.privacy.services.StringProvider
    public String getCaption(Context context) {
        // Intrinsics.checkNotNullParameter throws when context is null, before any resource
        // access; every method here opens with the same check.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Context.getString resolves against the current locale and throws
        // Resources.NotFoundException if the id has no value.
        String string = context.getString(R.string.ok);
        // Asserts the platform call did not return null; a null here would throw instead of
        // reaching callers.
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }

    @Override // app.privacy.services.StringProvider
    public int getAppNameResId(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Returns the id itself, not the text, so the caller resolves it in whatever context and
        // locale it chooses.
        return R.string.app_name;
    }

    @Override // app.privacy.services.StringProvider
    public String getTitle(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Each String getter of this shape maps one method to one string resource; to change the
        // text, edit the resource rather than this code.
        String string = context.getString(R.string.a0z);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }

    @Override // app.privacy.services.StringProvider
    public String getDescription(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String string = context.getString(R.string.a0w);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }

    @Override // app.privacy.services.StringProvider
    public String getSubtitle(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String string = context.getString(R.string.p5);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }

    @Override // app.privacy.services.StringProvider
    public String getLabel(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String string = context.getString(R.string.a20);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }

    @Override // app.privacy.services.StringProvider
    public String getHint(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String string = context.getString(R.string.a21);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }

    @Override // app.privacy.services.StringProvider
    public String getDefaultText(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Does not consult resources; the result comes from StringDecoder.decode on a constant
        // argument, the same call that many later getters make.
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getFallbackText(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getMessage(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Like getTitle and getDescription, a plain resource lookup; nothing is cached, so a
        // locale change shows on the next call.
        String string = context.getString(R.string.pd);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }

    @Override // app.privacy.services.StringProvider
    public String getDetail(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String string = context.getString(R.string.a10);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }

    @Override // app.privacy.services.StringProvider
    public String getButtonText(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Unlike the neighboring lookups, the result is returned without the non-null expression
        // check.
        return context.getString(R.string.cm);
    }

    @Override // app.privacy.services.StringProvider
    public int getIconResId(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Same launcher mipmap id that getIconRes returns.
        return R.mipmap.ic_launcher;
    }

    @Override // app.privacy.services.StringProvider
    public String getName(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String string = context.getString(R.string.a1);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }

    @Override // app.privacy.services.StringProvider
    public int getRowCount(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Constant row count of 1; the context is only null-checked.
        return 1;
    }

    @Override // app.privacy.services.StringProvider
    public String getSummary(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String string = context.getString(R.string.a1w);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }

    @Override // app.privacy.services.StringProvider
    public String getShortTitle(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String string = context.getString(R.string.a1r);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }

    @Override // app.privacy.services.StringProvider
    public boolean isVisible(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Constant false; the context is checked but not otherwise used.
        return false;
    }

    @Override // app.privacy.services.StringProvider
    public String getNote(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String string = context.getString(R.string.a11);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }

    @Override // app.privacy.services.StringProvider
    public String getFooter(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String string = context.getString(R.string.a1z);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }

    @Override // app.privacy.services.StringProvider
    public String getPlaceholder(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // getPlaceholder through getAction below all share the decoded-constant body and use the
        // context for nothing but the null check.
        return StringDecoder.decode("");
    }
    @Override // app.privacy.services.StringProvider
    public String getBadge(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getExtra(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getLink(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getTag(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getKey(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getIcon(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Despite the name, this String query is unrelated to the int ids from getIconResId and
        // getIconRes.
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getAction(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getTooltip(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getSecondary(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getTermsUrl(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Both URL getters return decoded constants rather than resources, so localized resources
        // never affect them.
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getPrivacyUrl(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getText1(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // getText1 and getText3 through getText9 share the decoded-constant body; only getText2
        // reads a resource.
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public int getIconRes(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Same launcher id as getIconResId, so both icon queries agree.
        return R.mipmap.ic_launcher;
    }

    @Override // app.privacy.services.StringProvider
    public int getColor(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Context.getColor resolves the color against the current theme and needs API level 23 or
        // higher; a missing id throws Resources.NotFoundException.
        return context.getColor(R.color.primary);
    }

    // The VIP/pay server's address is a setting (values/vip.xml).
    @Override // app.privacy.services.StringProvider
    public String getText2(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Returned without the non-null expression check, like getButtonText.
        return context.getString(R.string.vip_server);
    }

    @Override // app.privacy.services.StringProvider
    public String getText3(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getText4(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getText5(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getText6(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getText7(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getText8(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getText9(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getVersion(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // The try covers only the package lookup; any failure other than NameNotFoundException
        // propagates to the caller.
        try {
            // Flags of 0 request no extra package data; versionName can still be null when the
            // manifest sets no version.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // NameNotFoundException is checked, so it must be handled here; the fallback is a
            // literal empty string rather than a decoded constant.
            return "";
        }
    }

    @Override // app.privacy.services.StringProvider
    public String getPersonalInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // getPersonalInfo and getThirdParty return decoded constants too, not resource text.
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getThirdParty(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String getLanguageCode(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // getLocales needs API level 24; index 0 is the top-priority locale, and getLanguage gives
        // its language part, for example "fr" for French as used in Canada.
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Override // app.privacy.services.StringProvider
    public String getPackageName(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return context.getPackageName();
    }

    // The Application class the manifest names, relative to the package (".TinkerApplicationImpl").
    @Override // app.privacy.services.StringProvider
    public String getClassName(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // className is null when the manifest names no Application subclass; that null passes
        // straight through to the caller.
        String name = context.getApplicationInfo().className;
        // The trailing dot keeps a package like com.example from matching com.examplex.Main.
        String prefix = context.getPackageName() + ".";
        // Example: package com.example and className com.example.app.Main give the prefix
        // com.example. of 12 characters, so the result is app.Main; a class in another package,
        // such as org.other.Main, is returned whole.
        return name != null && name.startsWith(prefix) ? name.substring(prefix.length()) : name;
    }

    @Override // app.privacy.services.StringProvider
    public String getId(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // getId and getAppId return decoded constants, separate from getPackageName.
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public int getSize(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Constant zero, with no resource lookup.
        return 0;
    }

    @Override // app.privacy.services.StringProvider
    public String getAppId(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override // app.privacy.services.StringProvider
    public String resolve(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Ends the interface with another decoded-constant result; nothing about the context
        // beyond its null check is used.
        return StringDecoder.decode("");
    }
}
