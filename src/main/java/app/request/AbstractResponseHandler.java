/*
 * Stores the request a handler serves and, on each assignment, passes that request's URL to an
 * overridable hook that does nothing by default.
 */
package app.request;

import app.net.transport.Request;

public abstract class AbstractResponseHandler<T> implements ResponseHandler<T> {
    public Request request;

    @Override
    final public void setRequest(Request request) {
        this.request = request;
        onUrl(request.getUrl());
    }

    public final Request getRequest() {
        return request;
    }

    public void onUrl(String url) {
    }

}
