package app.account.cache.core.model;

import android.content.Context;

import app.network.core.call.request.Call;

public class ParserFactory {

    public static <T> Call createParser(Context cxt) {
        return new ApkCleaner(cxt);
    }

}
