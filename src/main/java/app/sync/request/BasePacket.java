package app.sync.request;

import app.http.Result;
import app.net.transport.Request;
import httpclient.HttpConnection;

/** The event server's answer to a batch of log records: code 0 when it took them, -2 else. */
public class BasePacket implements app.request.ResponseHandler<BasePacket> {
    public Request request;
    public int status;

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public Result<BasePacket> handle(HttpConnection con) {
        status = con.getCode();
        if (!con.isSuccessful()) {
            return new Result<BasePacket>(-2, con.getId());
        }
        Result<BasePacket> result = new Result<BasePacket>(this);
        result.id = con.getId();
        return result;
    }
}
