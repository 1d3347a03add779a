package app.net.transport;

import java.io.IOException;

/** A request CacheCall sends: where to, and the body it posts (none: a GET). */
public abstract class Request {
    public abstract String getUrl();

    public String getContentType() {
        return "application/octet-stream";
    }

    /** The body to post, or null to send a GET. */
    public abstract byte[] getBody() throws IOException;
}
