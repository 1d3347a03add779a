/*
 * Builds one shared OkHttpClient lazily, configured with a three-thread dispatcher, a configurable
 * connect timeout and fixed 20-second read and write timeouts. It also provides helpers for
 * running a call, checking a response header for gzip and checking connectivity.
 */
package app.io.codec;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.common.StringDecoder;
import app.config2.Tracker;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

public class NetworkClient {
    public static final String TAG = StringDecoder.decode("");
    public static OkHttpClient client;
    public static Dispatcher executor;

    /**
     * Runs the call synchronously on the caller's thread and propagates any IOException to the
     * caller.
     */
    public static Response executeCall(OkHttpClient client, Request request) throws IOException {
        return client.newCall(request).execute();
    }

    /**
     * Later calls return the first client built, so a timeout changed in Tracker takes effect only
     * if it is set before the first call.
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.dispatcher(getExecutor());
            builder.connectTimeout((long) getTimeout(), TimeUnit.SECONDS);
            builder.readTimeout(20, TimeUnit.SECONDS);
            builder.writeTimeout(20, TimeUnit.SECONDS);
            builder.retryOnConnectionFailure(true);
            builder.followRedirects(true);
            client = builder.build();
        }
        return client;
    }

    public static Dispatcher getExecutor() {
        if (executor == null) {
            // The pool has no core threads and at most three threads, and idle threads end after
            // 10 seconds. The SynchronousQueue hands each task directly to a thread instead of
            // queueing it.
            executor = new Dispatcher(new ThreadPoolExecutor(0, 3, 10, TimeUnit.SECONDS, new SynchronousQueue(), Util.threadFactory(StringDecoder.decode(""), false)));
        }
        // These limits are applied on every call, and they cap concurrent requests at three, both
        // in total and per host.
        executor.setMaxRequests(3);
        executor.setMaxRequestsPerHost(3);
        return executor;
    }

    /**
     * The value is read from Tracker under TAG with a default of 15. Any value below 10 is
     * replaced by 15; for example, 8 becomes 15 and 30 stays 30.
     */
    public static int getTimeout() {
        int timeout = Tracker.getInt(TAG, 15);
        return timeout < 10 ? 15 : timeout;
    }

    public static boolean isGzip(Response response) {
        String header = response.header(StringDecoder.decode(""));
        // The header comparison ignores case, and a missing header counts as not gzip.
        return header != null && StringDecoder.decode("").equalsIgnoreCase(header);
    }

    public static boolean isNetworkAvailable(Context context) {
        // Returns true only when an active network exists and reports itself available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(""))).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }
}
