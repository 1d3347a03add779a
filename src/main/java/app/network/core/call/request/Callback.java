package app.network.core.call.request;

/**
 * 异步请求回调接口
 */
public interface Callback<T> {

    void onStart();

    void onSuccess(T t);

    void onError(int httpCode, String message);

    void onComplete();
}
