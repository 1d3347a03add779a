/*
 * Checks that HttpService.performRequest reports a 500 answer with its code and closes that
 * answer's body. An OkHttp interceptor builds every response itself, so no network is used. The
 * client is put in the static NetworkClient.client, which tearDown sets back to null so the stub
 * does not reach later tests.
 */
package app.io.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

@RunWith(RobolectricTestRunner.class)
public class HttpServiceTest {

    @After
    public void tearDown() {
        NetworkClient.client = null;
    }

    /** A server error answer is reported as such, and its response is closed, so its connection goes back. */
    @Test
    public void errorAnswerIsClosed() {
        // Only the body's close() sets this, so it stays false if the response is left unclosed.
        AtomicBoolean closed = new AtomicBoolean();
        // No type, length 0 and an empty source: performRequest has nothing to read, and the only
        // effect left to observe is whether close() is called.
        ResponseBody body = new ResponseBody() {
            @Override
            public MediaType contentType() {
                return null;
            }

            @Override
            public long contentLength() {
                return 0;
            }

            @Override
            public BufferedSource source() {
                return new Buffer();
            }

            @Override
            public void close() {
                closed.set(true);
            }
        };
        // The interceptor never calls chain.proceed, so no connection is made. Response.Builder
        // requires a request, protocol, code and message, hence the echoed request and HTTP_1_1.
        NetworkClient.client = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(500).message("error").body(body).build()).build();

        HttpService.Response result = new HttpService().performRequest("http://localhost/config", null, 4, null);

        assertEquals(500, result.httpCode);
        // A true value shows the 500 path closes the response instead of dropping it unread.
        assertTrue(closed.get());
    }
}
