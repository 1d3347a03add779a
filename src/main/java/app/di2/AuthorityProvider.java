/*
 * Builds content-provider authority strings by appending a fixed suffix to the package name of the
 * lazily resolved application context. Each getter returns an empty string while no context is
 * available.
 */
package app.di2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.contract.Authorities;

public final class AuthorityProvider extends ContextHolder implements Authorities {
    @Override
    public String getFileIndexAuthority() {
        // The lazy context also caches a null result, so an empty answer here persists for the
        // life of this instance.
        if (this.getContext() == null) {
            return "";
        } else {
            Context context = this.getContext();
            Intrinsics.checkNotNull(context);
            // With package name com.example.app, this yields com.example.app.FileIndexProvider;
            // the other two getters differ only in the suffix.
            return context.getPackageName() + ".FileIndexProvider";
        }
    }

    @Override
    public String getResidualAuthority() {
        if (this.getContext() == null) {
            return "";
        } else {
            Context context = this.getContext();
            Intrinsics.checkNotNull(context);
            return context.getPackageName() + ".ResidualProvider";
        }
    }

    @Override
    public String getCacheRuleAuthority() {
        if (this.getContext() == null) {
            return "";
        } else {
            Context context = this.getContext();
            Intrinsics.checkNotNull(context);
            return context.getPackageName() + ".CacheRuleProvider";
        }
    }
}
