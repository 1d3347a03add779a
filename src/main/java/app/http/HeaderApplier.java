package app.http;

import android.content.Context;

import okhttp3.Request;

/* Adds the headers every request of the app carries. */
public final class HeaderApplier {
    public static void apply(Context context, Request.Builder builder) {
        if (context != null) {
            builder.header("User-Agent", context.getPackageName());
        }
    }
}
