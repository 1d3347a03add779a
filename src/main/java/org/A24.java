package org;

import com.android.org.conscrypt.SSLClientSessionCache;

import javax.net.ssl.SSLSession;

import app.net.cache.SessionCache;

/** TLS session cache that CacheUtils.installSessionCache puts behind the socket factory (API 19-27): sessions kept by SessionCache. */
public final class A24 implements SSLClientSessionCache {
    @Override
    public byte[] getSessionData(String host, int port) {
        return SessionCache.load(host, port);
    }

    @Override
    public void putSessionData(SSLSession session, byte[] data) {
        SessionCache.saveAsync(session, data);
    }
}
