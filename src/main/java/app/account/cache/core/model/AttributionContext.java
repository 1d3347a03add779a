package app.account.cache.core.model;

import app.network.core.call.request.Call;

/**
 * api 基类
 */

public abstract class AttributionContext<T> implements Call<T> {
}
