/*
 * Collects timings for a single OkHttp call as a tree: the call holds attempts, and each attempt
 * holds connection timings and exchange timings. Every duration is the difference between two
 * timestamps the caller passes in. A timestamp of 0 means the event was not seen, and each
 * duration checks for it so a missing start gives 0 instead of the raw clock value. New parts are
 * only appended, and the event methods act on the last attempt, connection or exchange, so events
 * must arrive in call order.
 */
package app.http;

import android.os.SystemClock;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The timings of one call, filled by its TimingEventListener: each attempt (a fresh connection
 * after a finished handshake starts one) with its connections (lookup and connect times) and its
 * exchanges (handshake, send, wait, receive and response times), all in milliseconds.
 */
public class RequestMetrics {
    /**
     * Shared by all instances; each onConnectStart takes the next value, so ids start at 1 and
     * rise across the process.
     */
    private static final AtomicLong nextSessionId = new AtomicLong();

    public final boolean enabled;
    public long sessionId;
    public HttpUrl url;
    public HttpUrl realUrl;
    public HttpUrl cacheEntry;
    public Object extra;
    public boolean isSuccess;
    public IOException exception;
    public long startTime;
    public long totalTime;
    public final List<Attempt> attempts = new ArrayList<>();

    public RequestMetrics(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Closes the previous attempt at the instant the new one starts, so back-to-back attempts
     * cover adjacent intervals. The start comes from SystemClock.elapsedRealtime, and
     * Attempt.finish subtracts it from the caller's now.
     */
    public Attempt newAttempt() {
        long now = SystemClock.elapsedRealtime();
        if (!attempts.isEmpty()) {
            attempts.get(attempts.size() - 1).finish(now);
        }
        Attempt attempt = new Attempt(now);
        attempts.add(attempt);
        return attempt;
    }

    public void onConnectStart(Call call, long now) {
        sessionId = nextSessionId.incrementAndGet();
        startTime = now;
        url = call.request().url();
        // Request.tag() returns the tag stored under Object.class, which is where CacheCall puts
        // its extra object; it is null when none was set.
        extra = call.request().tag();
    }

    public void onResponse(Response response) {
        // This is the URL of the request that produced the response, which after a redirect can
        // differ from url.
        realUrl = response.request().url();
        // The status goes on the last attempt; with no attempt yet, only realUrl is kept.
        if (!attempts.isEmpty()) {
            attempts.get(attempts.size() - 1).status = response.code();
        }
    }

    public void onCallEnd(Call call, long now) {
        // Success means onFailure stored no exception before the end.
        isSuccess = exception == null;
        finish(now);
    }

    public void onFailure(IOException e, Call call, long now) {
        exception = e;
        isSuccess = false;
        finish(now);
    }

    private void finish(long now) {
        // Example: startTime 1000 and now 1350 give totalTime 350. The last attempt is closed at
        // the same now, so its duration ends with the call.
        totalTime = now - startTime;
        if (!attempts.isEmpty()) {
            attempts.get(attempts.size() - 1).finish(now);
        }
    }

    /** One try at the call; status is the HTTP code it got, -100 while it has none. */
    public static class Attempt {
        public final long start;
        /**
         * Stays -100 when onResponse never ran for this attempt.
         */
        public int status = -100;
        public long duration;
        public long handshakeStart;
        public long handshakeDuration;
        public final List<ConnectTimes> connections = new ArrayList<>();
        public final List<PhaseTimes> phases = new ArrayList<>();

        public Attempt(long start) {
            this.start = start;
        }

        public ConnectTimes newConnection() {
            ConnectTimes times = new ConnectTimes();
            connections.add(times);
            return times;
        }

        public PhaseTimes newPhaseTimes() {
            PhaseTimes times = new PhaseTimes();
            if (!connections.isEmpty()) {
                ConnectTimes last = connections.get(connections.size() - 1);
                // The lookup time comes from the newest connection: begin 1000 and dnsEnd 1040
                // give 40. It is 0 if either time was never set, or if there is no connection yet.
                times.dnsDuration = last.begin == 0 || last.dnsEnd == 0 ? 0 : last.dnsEnd - last.begin;
            }
            phases.add(times);
            return times;
        }

        public void onHandshakeStart(long now) {
            handshakeStart = now;
        }

        public void onHandshakeEnd(long now) {
            handshakeDuration = now - handshakeStart;
        }

        public void finish(long now) {
            duration = now - start;
        }
    }

    /** One connection: connectStart is the time to look the host up, connectEnd the time to connect. */
    public static class ConnectTimes {
        public long begin;
        public long dnsEnd;
        public long connectAt;
        public long connectStart;
        public long connectEnd;
        public long acquiredAt;
        public long heldDuration;
        public InetSocketAddress address;
        public Proxy proxy;

        public void onConnectBegin(long now) {
            begin = now;
        }

        public void onDnsEnd(long now) {
            dnsEnd = now;
        }

        public void onConnectStart(long now, InetSocketAddress address, Proxy proxy) {
            connectAt = now;
            // Time from begin to this point, which covers the lookup: begin 1000 and now 1060 give
            // 60.
            connectStart = begin == 0 ? 0 : now - begin;
            this.address = address;
            this.proxy = proxy;
        }

        /** The connect ended, made or failed. */
        public void onSecureEnd(long now) {
            // Measured from connectAt: begin 1000, connectAt 1060 and now 1100 give connectEnd 40.
            connectEnd = connectAt == 0 ? 0 : now - connectAt;
        }

        public void onConnectionAcquired(long now) {
            acquiredAt = now;
        }

        public void onConnectionReleased(long now) {
            // How long the connection was held, from acquiredAt to release; 0 when acquisition was
            // not seen.
            heldDuration = acquiredAt == 0 ? 0 : now - acquiredAt;
        }
    }

    /**
     * One exchange on a connection: secureDuration the handshake, sendStart the time to send the
     * request, waitDuration until the answer began, receiveDuration its headers, responseDuration its
     * body; dnsDuration the lookup that preceded the exchange.
     */
    public static class PhaseTimes {
        public long secureAt;
        public long requestAt;
        public long sentAt;
        public long responseAt;
        public long headersAt;
        public long sendStart;
        public long dnsDuration;
        public long secureDuration;
        public long waitDuration;
        public long receiveDuration;
        public long responseDuration;
        public long bytesSent;
        public long bytesReceived;
        public Request request;

        public void onSecureStart(long now) {
            secureAt = now;
        }

        public void onSecureEnd(long now) {
            secureDuration = secureAt == 0 ? 0 : now - secureAt;
        }

        public void onRequestHeadersStart(long now) {
            requestAt = now;
        }

        public void onRequestStart(long now, Request request) {
            this.request = request;
            sentAt = now;
            // requestAt is set by onRequestHeadersStart. onSendStart later recomputes sendStart
            // and sentAt, so the later of the two calls wins.
            sendStart = requestAt == 0 ? 0 : now - requestAt;
        }

        /** The request body is about to go. */
        public void onConnectStart(long now) {
            // Moves sentAt forward, so waitDuration counts only from the last send event to the
            // first response header.
            sentAt = now;
        }

        public void onSendStart(long bytes, long now) {
            bytesSent = bytes;
            sendStart = requestAt == 0 ? 0 : now - requestAt;
            sentAt = now;
        }

        public void onResponseHeadersStart(long now) {
            responseAt = now;
            // Example: sentAt 2000 and now 2120 give waitDuration 120.
            waitDuration = sentAt == 0 ? 0 : now - sentAt;
        }

        public void onResponseHeadersEnd(Response response, long now) {
            headersAt = now;
            receiveDuration = responseAt == 0 ? 0 : now - responseAt;
        }

        /** The response body begins. */
        public void onResponseEnd(long now) {
            // Keeps an earlier headersAt. Only when the end of the headers was not seen does this
            // mark the body start, so responseDuration still has a base.
            if (headersAt == 0) {
                headersAt = now;
            }
        }

        public void onResponseBodyEnd(long bytes, long now) {
            bytesReceived = bytes;
            // Time from the end of the headers (or the body start) to the end of the body; the
            // byte count is kept as given.
            responseDuration = headersAt == 0 ? 0 : now - headersAt;
        }
    }
}
