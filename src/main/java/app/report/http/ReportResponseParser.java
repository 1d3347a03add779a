/*
 * Turns a finished connection into a Result. A failed connection gives code -2 with the
 * connection's id. Otherwise the status, a copy of the headers and the body read as UTF-8 go into
 * a ReportResult. Any exception while reading gives -3 with the status code and the exception.
 */
package app.report.http;

import android.content.Context;

import java.util.LinkedHashMap;

import app.http.Result;
import app.net.transport.Request;
import httpclient.HttpConnection;

/** Reads the tag server's answer into a ReportResult; -2 when it refused, -3 when unreadable. */
public class ReportResponseParser implements app.request.ResponseHandler<ReportResult> {
    public final Context context;
    public Request request;

    public ReportResponseParser(Context context) {
        this.context = context;
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public Result<ReportResult> handle(HttpConnection con) {
        if (!con.isSuccessful()) {
            return new Result<ReportResult>(-2, con.getId());
        }
        try {
            ReportResult result = new ReportResult();
            result.statusCode = con.getCode();
            // LinkedHashMap keeps the headers in the order the connection lists them.
            result.headers = new LinkedHashMap<>(con.getHeaders());
            result.body = con.getResponse().getStream().readUtf8();
            // The success constructor takes no id, so the connection's id is set afterwards.
            Result<ReportResult> out = new Result<ReportResult>(result);
            out.id = con.getId();
            return out;
        } catch (Exception e) {
            return new Result<ReportResult>(-3, con.getCode(), e);
        }
    }
}
