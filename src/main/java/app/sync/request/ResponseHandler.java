/*
 * Turns an HTTP connection into a Result, keyed by the connection's id.
 */
package app.sync.request;

import android.content.Context;

import app.http.Result;
import app.net.transport.Request;
import httpclient.HttpConnection;

/** Reads the event server's answer to a batch: code 0 with the HTTP status when it took it, -2 else. */
public class ResponseHandler implements app.request.ResponseHandler<Integer> {
    public final Context context;
    public final SyncPayloadImpl payload;
    public Request request;

    public ResponseHandler(Context context, SyncPayloadImpl payload) {
        this.context = context;
        this.payload = payload;
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public Result<Integer> handle(HttpConnection con) {
        // A failed request returns code -2 with the connection id.
        if (!con.isSuccessful()) {
            return new Result<Integer>(-2, con.getId());
        }
        // On success, the HTTP status is the result's value, and the id is set afterwards.
        Result<Integer> result = new Result<Integer>(Integer.valueOf(con.getCode()));
        result.id = con.getId();
        return result;
    }
}
