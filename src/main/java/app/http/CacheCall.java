/*
 * Runs one app request synchronously over OkHttp and turns the outcome into a Result. The handler
 * gets the request first, then the live response wrapped in an HttpConnection, and any I/O or
 * runtime failure becomes code -1. Timed calls go through a second client whose event listener
 * factory records RequestMetrics.
 */
package app.http;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import app.net.timing.TimingListenerFactory;
import app.net.transport.Request;
import app.request.ResponseHandler;
import httpclient.HttpConnection;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one {@link Request} and hands the answer to its {@link ResponseHandler}. A timed call
 * reports its timings to the listeners of {@link app.net.timing.TimingEventListener}; the extra
 * object travels with those timings.
 */
public class CacheCall<T> {
    public static final int TIMEOUT_SECONDS = 15;
    private static final AtomicLong nextId = new AtomicLong();
    /**
     * Connect, read and write each get their own 15-second limit.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();
    /**
     * Built from client with newBuilder, so it shares the connection pool and dispatcher and
     * differs only in the timing listener.
     */
    private static final OkHttpClient timedClient = client.newBuilder()
            .eventListenerFactory(new TimingListenerFactory(true))
            .build();

    public final Context context;
    public final Request request;
    public final ResponseHandler<T> handler;
    public final boolean timed;
    public final Object extra;
    public final String tag;

    public CacheCall(Context context, Request request, ResponseHandler<T> handler) {
        // Defaults: timed, with no extra object and no tag.
        this(context, request, handler, true, null, null);
    }

    public CacheCall(Context context, Request request, ResponseHandler<T> handler, boolean timed, Object extra,
            String tag) {
        this.context = context;
        this.request = request;
        this.handler = handler;
        this.timed = timed;
        this.extra = extra;
        this.tag = tag;
    }

    /** Sends the request on this thread; code -1 when it could not be sent. */
    public Result<T> execute() {
        // Ids come from one counter for all calls and start at 1. startTime is wall-clock
        // milliseconds, not the elapsedRealtime clock RequestMetrics uses.
        long id = nextId.incrementAndGet();
        long startTime = System.currentTimeMillis();
        try {
            handler.setRequest(request);
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
            if (extra != null) {
                // Stored under Object.class so that Request.tag() hands it to
                // RequestMetrics.onConnectStart.
                builder.tag(Object.class, extra);
            }
            byte[] body = request.getBody();
            if (body != null) {
                // A body makes the call a POST with the request's content type; without one OkHttp
                // sends a GET.
                builder.post(RequestBody.create(body, MediaType.parse(request.getContentType())));
            }
            // The response is closed as soon as handle returns, so the handler must read the body
            // inside handle.
            try (Response response = (timed ? timedClient : client).newCall(builder.build()).execute()) {
                return handler.handle(new HttpConnection(id, startTime, response));
            }
        } catch (IOException | RuntimeException e) {
            // Status 0 because no HTTP answer exists; the Result takes its message from the
            // exception.
            return new Result<T>(-1, 0, e);
        }
    }
}
