/*
 * Records per-call network timing from OkHttp events into one RequestMetrics and hands that record
 * to every registered Listener2 when the call fails or ends. Each callback reads the
 * elapsed-realtime clock, advances the numeric state through updateState, and writes into one of
 * three current records: the attempt, its connection times, or its phase times. callStart must run
 * first because it creates all three records, and later events such as dnsStart and
 * secureConnectStart replace them with fresh ones.
 */
package app.net.timing;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.http.Listener2;
import app.http.RequestMetrics;

import okhttp3.Protocol;
import okhttp3.Handshake;
import okhttp3.Request;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.Connection;
import okhttp3.Response;
import okhttp3.Call;
import app.cache2.Cache;

public class TimingEventListener extends EventListener {
    /**
     * Static, so it is shared by every listener instance; all access synchronizes on the list
     * itself.
     */
    public static final List<Listener2> listeners = new ArrayList<>();

    public final RequestMetrics requestMetrics;
    /**
     * These three current records are created in callStart, so any callback that arrives before
     * callStart would find them null.
     */
    public RequestMetrics.PhaseTimes metrics;
    public RequestMetrics.Attempt attempt;
    public RequestMetrics.ConnectTimes connectTimes;

    public boolean redirected;
    /**
     * Numeric code of the last event seen, for example 1 for callStart, 2 for dnsStart, 18 for
     * secureConnectEnd and 20 for callEnd.
     */
    public int state;


    public TimingEventListener(int id, boolean enabled) {
        requestMetrics = new RequestMetrics(enabled);
    }

    static public void addListener(Listener2 listener) {
        // Null listeners are dropped and a listener already present is not added twice.
        if (listener == null)
            return;
        synchronized (listeners) {
            if (!listeners.contains(listener))
                listeners.add(listener);
        }
    }

    static public void notifyListeners(RequestMetrics metrics) {
        // Holding the lock while calling each listener keeps the list from changing mid-iteration;
        // listeners run on the thread that reports the event.
        synchronized (listeners) {
            for (Listener2 listener : listeners)
                listener.accept(metrics);
        }
    }

    public final void applyCache(Call call) {
        String ce = Cache.lookup(call);
        // A null or empty lookup clears the entry; otherwise the text is parsed, and HttpUrl.parse
        // yields null for text it cannot read.
        if (TextUtils.isEmpty(ce))
            requestMetrics.cacheEntry = null;
        else
            requestMetrics.cacheEntry = HttpUrl.parse(ce);
    }

    /**
     * Only two backward moves open new records: state 18 then 2 (a lookup after a finished
     * handshake) starts a new attempt, and state 17 then 10 (new headers after a finished body)
     * starts new phase times in the same attempt. Any other move only overwrites state.
     */
    public final void updateState(int nextState) {
        if (nextState < state) {
            if (state == 18 && nextState == 2)
                attempt = requestMetrics.newAttempt();
            else if (state == 17 && nextState == 10)
                metrics = attempt.newPhaseTimes();
        }
        state = nextState;
    }





    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);

        long currentTime = SystemClock.elapsedRealtime();
        updateState(6);

        // Writes into the connection record from callStart, or from the latest dnsStart if a
        // lookup ran.
        connectTimes.onConnectionAcquired(currentTime);
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        long now = SystemClock.elapsedRealtime();

        updateState(14);
        metrics.onResponseEnd(now);

    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        long now = SystemClock.elapsedRealtime();
        updateState(9);
        attempt.onHandshakeStart(now);
        // Each handshake gets its own phase-times record, so the secure start time lands in a
        // fresh record.
        metrics = attempt.newPhaseTimes();
        metrics.onSecureStart(now);
    }

    @Override
    public void requestBodyEnd(Call call, long bytesWritten) {
        super.requestBodyEnd(call, bytesWritten);
        long now = SystemClock.elapsedRealtime();
        updateState(13);
        metrics.onSendStart(bytesWritten, now);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        long now = SystemClock.elapsedRealtime();
        updateState(4);
        connectTimes.onConnectStart(now, inetSocketAddress, proxy);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        long now = SystemClock.elapsedRealtime();
        updateState(3);
        connectTimes.onDnsEnd(now);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        long now = SystemClock.elapsedRealtime();
        updateState(8);
        // A finished connect is recorded through onSecureEnd on the connection record.
        connectTimes.onSecureEnd(now);
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        long now = SystemClock.elapsedRealtime();
        updateState(12);
        metrics.onRequestHeadersStart(now);
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        long now = SystemClock.elapsedRealtime();

        updateState(16);
        metrics.onConnectStart(now);

    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        long now = SystemClock.elapsedRealtime();
        updateState(18);
        attempt.onHandshakeEnd(now);
        metrics.onSecureEnd(now);
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        long now = SystemClock.elapsedRealtime();
        updateState(17);
        metrics.onResponseBodyEnd(byteCount, now);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        applyCache(call);
        long now = SystemClock.elapsedRealtime();
        updateState(2);
        // Each lookup replaces the connection record from callStart with a new one in the current
        // attempt.
        connectTimes = attempt.newConnection();
        connectTimes.onConnectBegin(now);
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        long now = SystemClock.elapsedRealtime();

        updateState(10);
        metrics.onResponseHeadersStart(now);

    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        long now = SystemClock.elapsedRealtime();
        updateState(5);
        connectTimes.onConnectionReleased(now);
    }

    @Override
    public void requestFailed(Call call, IOException ioe) {
        super.requestFailed(call, ioe);
        long now = SystemClock.elapsedRealtime();
        // State 2 means the lookup started but dnsEnd never came, so the lookup time is closed at
        // the failure moment.
        if (state == 2)
            connectTimes.onDnsEnd(now);
        updateState(19);
        requestMetrics.onFailure(ioe, call, now);
        // Failed calls reach the listeners here.
        notifyListeners(requestMetrics);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long now = SystemClock.elapsedRealtime();
        // The failing connect is closed with the failure time before the state moves to 7.
        connectTimes.onSecureEnd(now);
        updateState(7);
    }

    @Override
    public void responseHeadersEnd(Call call, Response cachedResponse) {
        super.responseHeadersEnd(call, cachedResponse);
        long now = SystemClock.elapsedRealtime();

        updateState(15);
        requestMetrics.onResponse(cachedResponse);
        metrics.onResponseHeadersEnd(cachedResponse, now);

        // The flag makes the next callEnd return without recording or notifying.
        if (cachedResponse.code() == 301) /* MOVED PERMANENTLY */
            redirected = true;
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        long now = SystemClock.elapsedRealtime();
        updateState(11);
        metrics.onRequestStart(now, request);
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        long now = SystemClock.elapsedRealtime();

        updateState(1);
        requestMetrics.onConnectStart(call, now);
        attempt = requestMetrics.newAttempt();
        // Plain-HTTP and pooled calls have no handshake or lookup to start these records.
        metrics = attempt.newPhaseTimes();
        connectTimes = attempt.newConnection();
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        if (redirected) /* the end after a 301 response is skipped once */
            redirected = false;
        else {
            long now = SystemClock.elapsedRealtime();
            // Reached for every callEnd except the one skipped after a 301.
            updateState(20);
            requestMetrics.onCallEnd(call, now);
            notifyListeners(requestMetrics);
        }
    }
}
