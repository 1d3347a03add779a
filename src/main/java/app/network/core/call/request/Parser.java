package app.network.core.call.request;

import app.account.cache.core.model.ApiException;

public interface Parser<T> {

    T parse(boolean isCache, String str) throws ApiException;
}
