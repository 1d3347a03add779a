/*
 * Builds and runs network requests whose results reach the caller as DbRecord callbacks, one
 * public method per request kind. Each method takes a fresh RequestBuilder from ParserFactory for
 * the stored Context, then sets a URL, a timeout of 17, a request from RequestFactory, the
 * callback, one parser and any transformers, and finally builds and executes it. Four methods
 * first reject an empty key by calling onError with -4113 and sending nothing. In most methods
 * ConfigLoader is added only when the secondary-style argument differs from the decoded constant.
 * The Context given to the constructor is the only state shared between calls.
 */
package app.login.flow;

import android.content.Context;
import android.text.TextUtils;
import account.impl.AccountManager2;
import app.sync.db.DbRecord;
import account.prefs.AccountLoader;
import account.prefs.ConfigLoader;
import account.prefs.RequestFactory;
import account.prefs.ResultHandler;
import account.prefs.SignedRequestLoader;
import account.prefs.TokenFetcher;
import app.sync.fetch.item.ItemFactory;
import app.account.cache.core.model.ParserFactory;
import app.network.core.call.request.Callback;
import app.network.core.call.request.RequestBuilder;
import app.common.StringDecoder;

public class AccountFetcher {
    /**
     * Holds the Context handed to the constructor; every factory, parser and transformer in each
     * request is built from it.
     */
    public Context themeAttrs;

    /**
     * Keeps the given Context reference as is, with no null check, so its lifetime follows this
     * object.
     */
    public AccountFetcher(Context context)
    {
        themeAttrs=context;
    }

    /**
     * Uses tabIndex for both the request body and the SignedRequestLoader parser, and always adds
     * TokenFetcher then ConfigLoader.
     */
    public void fetchByValue(String key, int tabIndex, Callback<DbRecord> FileEntry){

        // An empty key is reported to the callback without sending a request
        if(TextUtils.isEmpty(key)){
            // With a null callback an empty key is dropped silently, since there is nothing to
            // report to.
            if(FileEntry != null)
                FileEntry.onError(-4113, StringDecoder.decode(""));
            return;
        }

        RequestBuilder builder = ParserFactory.createParser(themeAttrs).builder();
        builder.setUrl(RequestFactory.buildHeaders(themeAttrs));
        builder.setTimeout(17);
        builder.setRequest(RequestFactory.buildRequest(themeAttrs, key, tabIndex));
        builder.setCallAdapter(FileEntry);
        builder.setParser(new SignedRequestLoader(themeAttrs, tabIndex));
        builder.setTransformer(new TokenFetcher(themeAttrs));
        builder.setTransformer(new ConfigLoader(themeAttrs));
        builder.build().execute();
    }

    public void fetchByPair(String key, String secondary, Callback<DbRecord> FileEntry){

        // Same empty-key rule as fetchByValue: nothing is sent and onError gets -4113.
        if(TextUtils.isEmpty(key)){
            if(FileEntry != null)
                FileEntry.onError(-4113,StringDecoder.decode(""));
            return;
        }

        if(TextUtils.isEmpty(secondary)){
            // Null and empty input are both replaced by the decoded constant, so buildPairRequest
            // never sees null.
            secondary = StringDecoder.decode("");
        }

        // Computed after the replacement above, so a null or empty secondary always compares equal
        // and counts as not present.
        boolean isSecondaryPresent = !StringDecoder.decode("").equals(secondary);

        RequestBuilder builder = ParserFactory.createParser(themeAttrs).builder();
        builder.setUrl(RequestFactory.buildHeaders(themeAttrs));
        builder.setTimeout(17);
        builder.setRequest(RequestFactory.buildPairRequest(themeAttrs, key, secondary));
        builder.setCallAdapter(FileEntry);
        // The parser argument here is the fixed value 15, not a caller-supplied index.
        builder.setParser(new SignedRequestLoader(themeAttrs, 15));
        builder.setTransformer(new TokenFetcher(themeAttrs));

        if(isSecondaryPresent) {
            builder.setTransformer(new ConfigLoader(themeAttrs));
        }

        builder.build().execute();
    }

    /**
     * Nothing is checked before sending; key and secondary go straight to buildAdRequest.
     */
    public void fetchWithFlag(String key, boolean flag, int tabIndex, String secondary, Callback<DbRecord> FileEntry){

        RequestBuilder builder = ParserFactory.createParser(themeAttrs).builder();
        builder.setUrl(RequestFactory.buildHeaders(themeAttrs));
        builder.setTimeout(17);
        builder.setRequest(RequestFactory.buildAdRequest(themeAttrs, tabIndex, key, flag, secondary));
        builder.setCallAdapter(FileEntry);
        builder.setParser(new SignedRequestLoader(themeAttrs, tabIndex));
        builder.setTransformer(new TokenFetcher(themeAttrs));

        // A null secondary is not equal to the constant under String equality, so in that case
        // ConfigLoader is added.
        if(!StringDecoder.decode("").equals(secondary)) {
            builder.setTransformer(new ConfigLoader(themeAttrs));
        }

        builder.build().execute();
    }

    /**
     * Uses ItemFactory instead of a SignedRequestLoader and adds no TokenFetcher, so ConfigLoader
     * is the only possible transformer.
     */
    public void fetchWithExtras(String key, int tabIndex, String secondary, String extra, Callback<DbRecord> FileEntry){

        RequestBuilder builder = ParserFactory.createParser(themeAttrs).builder();
        builder.setUrl(RequestFactory.buildHeaders(themeAttrs));
        builder.setTimeout(17);
        builder.setRequest(RequestFactory.buildExtraRequest(themeAttrs, tabIndex, key, secondary, extra));
        builder.setCallAdapter(FileEntry);
        builder.setParser(new ItemFactory(themeAttrs));

        if(!StringDecoder.decode("").equals(secondary)) {
            builder.setTransformer(new ConfigLoader(themeAttrs));
        }

        builder.build().execute();
    }

    public void fetchByName(String name, String secondary, Callback<DbRecord> FileEntry){

        if(TextUtils.isEmpty(name)){
            if(FileEntry != null)
                FileEntry.onError(-4113,StringDecoder.decode(""));
            return;
        }

        if(TextUtils.isEmpty(secondary)){
            secondary = StringDecoder.decode("");
        }

        boolean isSecondaryPresent = !StringDecoder.decode("").equals(secondary);

        RequestBuilder builder = ParserFactory.createParser(themeAttrs).builder();
        builder.setUrl(RequestFactory.buildHeaders(themeAttrs));
        builder.setTimeout(17);
        builder.setRequest(RequestFactory.buildUpdateRequest(themeAttrs, name, secondary));
        builder.setCallAdapter(FileEntry);
        // Same flow as fetchByPair apart from the request builder and this parser argument of 3.
        builder.setParser(new SignedRequestLoader(themeAttrs, 3));
        builder.setTransformer(new TokenFetcher(themeAttrs));

        if(isSecondaryPresent) {
            builder.setTransformer(new ConfigLoader(themeAttrs));
        }

        builder.build().execute();
    }

    /**
     * Needs no input; it takes its URL from getEndpointUrl and pairs AccountLoader with
     * TokenFetcher and ResultHandler rather than ConfigLoader.
     */
    public void fetchAll(Callback<DbRecord> FileEntry){

        RequestBuilder builder = ParserFactory.createParser(themeAttrs).builder();
        builder.setUrl(RequestFactory.getEndpointUrl(themeAttrs));
        builder.setTimeout(17);
        builder.setRequest(RequestFactory.buildListRequest(themeAttrs));
        builder.setCallAdapter(FileEntry);
        builder.setParser(new AccountLoader(themeAttrs));
        builder.setTransformer(new TokenFetcher(themeAttrs));
        builder.setTransformer(new ResultHandler(themeAttrs));
        builder.build().execute();
    }

    /**
     * Mirrors fetchByName: an empty username is reported with -4113, and an empty referaltag is
     * normalized so ConfigLoader is skipped.
     */
    public void fetchByUser(String username, String referaltag, Callback<DbRecord> FileEntry){

        if(TextUtils.isEmpty(username)){
            if(FileEntry != null)
                FileEntry.onError(-4113,StringDecoder.decode(""));
            return;
        }

        if(TextUtils.isEmpty(referaltag)){
            referaltag = StringDecoder.decode("");
        }

        boolean isreferaltagPresent = !StringDecoder.decode("").equals(referaltag);

        RequestBuilder builder = ParserFactory.createParser(themeAttrs).builder();
        builder.setUrl(RequestFactory.buildHeaders(themeAttrs));
        builder.setTimeout(17);
        builder.setRequest(RequestFactory.buildTokenRequest(themeAttrs, username, referaltag));
        builder.setCallAdapter(FileEntry);
        builder.setParser(new SignedRequestLoader(themeAttrs, 14));
        builder.setTransformer(new TokenFetcher(themeAttrs));

        if(isreferaltagPresent) {
            builder.setTransformer(new ConfigLoader(themeAttrs));
        }

        builder.build().execute();
    }

    /**
     * Here id itself decides whether ConfigLoader is added, and no TokenFetcher is set.
     */
    public void fetchSingle(String id, Callback<DbRecord> FileEntry){

        RequestBuilder builder = ParserFactory.createParser(themeAttrs).builder();
        builder.setUrl(RequestFactory.buildHeaders(themeAttrs));
        builder.setTimeout(17);
        builder.setRequest(RequestFactory.buildSingleRequest(themeAttrs, id));
        builder.setCallAdapter(FileEntry);
        builder.setParser(new SignedRequestLoader(themeAttrs, 11));

        if(!StringDecoder.decode("").equals(id)) {
            builder.setTransformer(new ConfigLoader(themeAttrs));
        }

        builder.build().execute();
    }

    public void fetchSecure(String key, int tabIndex, String secondary, String delimiter, Callback<DbRecord> FileEntry){

        // Read on each call, so a change to the settings affects the next request; the same value
        // is also passed to buildFullRequest.
        boolean isHttp = AccountManager2.getSettings().isDebug();

        RequestBuilder builder = ParserFactory.createParser(themeAttrs).builder();
        builder.setUrl(RequestFactory.buildHeaders(themeAttrs));
        builder.setTimeout(17);
        builder.setRequest(RequestFactory.buildFullRequest(themeAttrs, tabIndex, key, secondary, delimiter, isHttp));
        builder.setCallAdapter(FileEntry);
        // The settings flag picks the signed loader; otherwise the item factory is used
        builder.setParser(!isHttp ? new ItemFactory(themeAttrs) :
                new SignedRequestLoader(themeAttrs, tabIndex));

        if(!StringDecoder.decode("").equals(secondary)) {
            builder.setTransformer(new ConfigLoader(themeAttrs));
        }

        builder.build().execute();
    }
}
