/*
 * Receives its request first, then converts a connection into a typed result.
 */
package app.request;

import app.http.Result;
import app.net.transport.Request;

import httpclient.HttpConnection;

public interface ResponseHandler<T> {

    void setRequest(Request request);

    Result<T> handle(HttpConnection con);
}
