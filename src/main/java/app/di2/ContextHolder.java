/*
 * Supplies the application context to subclasses, fetched from `AppContextHolder` on first use and
 * then cached by a Kotlin lazy, even when that result is null.
 */
package app.di2;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.clean.AppContextHolder;

public class ContextHolder {

    public final Lazy contextLazy = LazyKt.lazy(() -> AppContextHolder.INSTANCE.getContext());


    public final Context getContext() {
        return (Context) this.contextLazy.getValue();
    }
}
