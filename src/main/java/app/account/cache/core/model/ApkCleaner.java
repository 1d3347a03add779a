/*
 * Runs one account server request. A Builder fills in the url, body, timeout, callback, parser and
 * transformers, and execute() starts a thread that POSTs the body as JSON. Each transformer's
 * forward may replace the request in turn before it is sent, and each transformer's transform is
 * given the response. The raw body string then goes through the parser, or is passed on as is when
 * there is no parser. All callback methods run on the main thread, in the order onStart, then
 * onSuccess or onError, then onComplete.
 */
package app.account.cache.core.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.network.core.call.request.Callback;
import app.network.core.call.request.Parser;
import app.network.core.call.request.RequestBuilder;
import app.network.core.call.request.Transformer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * An account server request: POSTs the JSON body to the address, lets the transformers adjust the
 * request and see the answer, parses the answer and reports to the callback on the main thread.
 */
public class ApkCleaner<T> extends AttributionContext<T> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Bound to the main looper, so callbacks run on the thread that may touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Context context;
    String url;
    Object request;
    /**
     * In seconds, used for both the connect and read timeouts. It is 15 unless setTimeout changes
     * it.
     */
    int timeout = 15;
    Callback callback;
    Parser parser;
    final List<Transformer> transformers = new ArrayList<>();

    public ApkCleaner(Context context) {
        this.context = context;
    }

    @Override
    public RequestBuilder<T> builder() {
        return new Builder<>(context);
    }

    @Override
    public void execute() {
        // Each call starts a new thread, so calling execute twice sends the request twice with the
        // same callback.
        new Thread(this::run, "account-request").start();
    }

    @SuppressWarnings("unchecked")
    private void run() {
        // Posted rather than called, so onStart runs on the main thread. Posts run in queue order,
        // so onStart comes before the result and onComplete.
        post(() -> {
            if (callback != null) {
                callback.onStart();
            }
        });
        try {
            // String.valueOf turns a null body into the text null and any other object into its
            // toString().
            Request httpRequest = new Request.Builder()
                    .url(url)
                    .post(RequestBody.create(JSON, String.valueOf(request)))
                    .build();
            for (Transformer transformer : transformers) {
                // Transformers run in the order they were added, each getting the previous one's
                // result. forward must return a Request; otherwise the cast throws
                // ClassCastException, which is reported as error -4114.
                httpRequest = (Request) transformer.forward(httpRequest);
            }
            // A new client is built for each request, with the timeout applied to both connecting
            // and reading.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .build();
            // try-with-resources closes the response once the body is read, whether handling
            // succeeds or fails.
            try (Response response = client.newCall(httpRequest).execute()) {
                Response seen = response;
                for (Transformer transformer : transformers) {
                    seen = (Response) transformer.transform(seen);
                }
                String body = response.body() != null ? response.body().string() : null;
                // The parser is called with false and the body. An ApiException it throws reaches
                // the catch below with its own code. A failure reading the body, or any other
                // runtime failure, becomes -4114.
                Object result = parser != null ? parser.parse(false, body) : body;
                post(() -> {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                });
            }
        } catch (ApiException e) {
            // onError is posted from here, and onComplete is still posted below in every case.
            fail(e.getCode(), e.getMessage());
        } catch (IOException | RuntimeException e) {
            fail(-4114, String.valueOf(e.getMessage()));
        }
        post(() -> {
            if (callback != null) {
                callback.onComplete();
            }
        });
    }

    private void fail(int code, String message) {
        post(() -> {
            if (callback != null) {
                callback.onError(code, message);
            }
        });
    }

    private static void post(Runnable action) {
        MAIN.post(action);
    }

    public static final class Builder<T> implements RequestBuilder<T> {
        private final ApkCleaner<T> call;

        Builder(Context context) {
            call = new ApkCleaner<>(context);
        }

        @Override
        public RequestBuilder setUrl(String url) {
            call.url = url;
            return this;
        }

        @Override
        public RequestBuilder setRequest(T req) {
            call.request = req;
            return this;
        }

        @Override
        public RequestBuilder setTimeout(int timeout) {
            call.timeout = timeout;
            return this;
        }

        @Override
        public RequestBuilder setCallAdapter(Callback callback) {
            call.callback = callback;
            return this;
        }

        @Override
        public RequestBuilder setParser(Parser parser) {
            call.parser = parser;
            return this;
        }

        /** Adds a transformer; they run in the order given. */
        @Override
        public RequestBuilder setTransformer(Transformer transformer) {
            call.transformers.add(transformer);
            return this;
        }

        @Override
        public ApkCleaner<T> build() {
            return call;
        }
    }
}
