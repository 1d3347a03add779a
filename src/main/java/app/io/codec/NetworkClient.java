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
import u932u902u907u94d.u917u915u932_2;
import u932u902u907u94d.u91fu917_2;
import u932u902u907u94d.u930u942u94d_2;
import u932u902u907u94d.u932u93fu915u91fu915u902u930u906u938;
import u932u902u907u94d.u917u932.u932u932u93f_2;

public class NetworkClient {
    public static final String TAG = StringDecoder.decode("");
    public static u930u942u94d_2 client;
    public static u91fu917_2 executor;

    public static u932u93fu915u91fu915u902u930u906u938 executeCall(u930u942u94d_2 client, u917u915u932_2 request) throws IOException {
        return client.कल(request).execute();
    }

    public static u930u942u94d_2 getClient() {
        if (client == null) {
            u930u942u94d_2.u915u932 builder = new u930u942u94d_2.u915u932();
            builder.रबसकसरइकल(getExecutor());
            builder.रब्सगक((long) getTimeout(), TimeUnit.SECONDS);
            builder.रलक(20, TimeUnit.SECONDS);
            builder.सस(20, TimeUnit.SECONDS);
            builder.रललंगलल(true);
            builder.लसंर(true);
            client = builder.सआिसं();
        }
        return client;
    }

    public static u91fu917_2 getExecutor() {
        if (executor == null) {
            executor = new u91fu917_2(new ThreadPoolExecutor(0, 3, 10, TimeUnit.SECONDS, new SynchronousQueue(), u932u932u93f_2.टससटग्(StringDecoder.decode(""), false)));
        }
        executor.गक्िकर(3);
        executor.ट्ि(3);
        return executor;
    }

    public static int getTimeout() {
        int timeout = Tracker.getInt(TAG, 15);
        return timeout < 10 ? 15 : timeout;
    }

    public static boolean isGzip(u932u93fu915u91fu915u902u930u906u938 response) {
        String header = response.टग(StringDecoder.decode(""));
        return header != null && StringDecoder.decode("").equalsIgnoreCase(header);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(""))).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }
}
