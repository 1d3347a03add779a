package httpclient;

import okio.BufferedSource;

/** One answered request as the response handlers read it: its id, when it started, the answer. */
public class HttpConnection {
    private final long id;
    private final long startTime;
    private final okhttp3.Response response;
    private final Body body;

    public HttpConnection(long id, long startTime, okhttp3.Response response) {
        this.id = id;
        this.startTime = startTime;
        this.response = response;
        this.body = new Body(response);
    }

    public long getId() {
        return id;
    }

    /** When the request was sent, in System.currentTimeMillis() time. */
    public long getStartTime() {
        return startTime;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public int getCode() {
        return response.code();
    }

    /** The answer's headers, one value per name (the last one given). */
    public java.util.Map<String, String> getHeaders() {
        java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();
        for (String name : response.headers().names()) {
            headers.put(name, response.header(name));
        }
        return headers;
    }

    public Body getResponse() {
        return body;
    }

    /** The answer's body. */
    public static final class Body {
        private final okhttp3.Response response;

        Body(okhttp3.Response response) {
            this.response = response;
        }

        public BufferedSource getStream() {
            return response.body().source();
        }
    }
}
