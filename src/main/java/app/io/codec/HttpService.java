/*
 * Sends HTTP requests through the shared OkHttpClient from NetworkClient and reduces each outcome
 * to a small Response of body bytes, HTTP code and result code. A RequestTask adds common headers
 * from HeaderApplier and the caller's headers. Its mode then decides three things: whether the
 * request has a body, how that body is encoded by PayloadEncoder, and how the response bytes are
 * decoded by StreamUtils. performRequest runs a task synchronously on the calling thread.
 * RequestTask.call also runs the task, then hands the result to any Callback stored in callbacks
 * under the task's exact URL. The singleton carries the application Context that the header step
 * needs.
 */
package app.io.codec;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import app.common.StringDecoder;
import app.http.HeaderApplier;
import app.io.util.IoUtils;
import app.core.SdkFacade;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RouteException;
import okhttp3.internal.http2.StreamResetException;

public class HttpService {
    public static final MediaType MEDIA_TYPE;
    public static HttpService instance;
    public Context context;
    /**
     * Maps a request URL to the callback that call() notifies after that URL's request finishes.
     * Keys must match the task URL exactly.
     */
    public final HashMap<String, Callback> callbacks = new HashMap();

    static {
        StringDecoder.decode("");
        MEDIA_TYPE = MediaType.parse(StringDecoder.decode(""));
    }

    public HttpService() {
        Executors.newFixedThreadPool(8);
    }

    /**
     * Captures the arguments of one request, so that it can run either directly or through an
     * executor as a Callable.
     */
    public class RequestTask implements Callable<Response> {
        public byte[] data;
        public ArrayMap<String, String> headers;
        public int mode;
        public String url;

        public RequestTask(String url, byte[] data, int mode, ArrayMap<String, String> headers) {
            this.url = url;
            this.data = data;
            this.mode = mode;
            if (headers != null) {
                // The task keeps its own copy of the headers, so later changes to the caller's map
                // do not affect this request.
                this.headers = new ArrayMap(headers);
            }
        }

        @Override
        public Response call() {
            Callback callback;
            Response doExecute;
            try {
                doExecute = doExecute();
            } catch (Exception e) {
                // Any exception that escapes doExecute becomes resultCode -3, so call() always
                // returns a Response and always reaches the callback step.
                doExecute = new Response();
                doExecute.resultCode = -3;
            }
            if (!TextUtils.isEmpty(this.url)) {
                callback = HttpService.this.callbacks.get(this.url);
            } else {
                callback = null;
            }
            if (callback != null) {
                callback.onResult(doExecute);
            }
            return doExecute;
        }

        /**
         * Result codes: 0 means a 2xx status with a non-empty body. -2 means no response arrived,
         * -3 means reading or decoding failed, -5 means a non-2xx status and -6 means an empty
         * body. Transport failures also put a negative code into httpCode through setErrorCode.
         */
        public final Response doExecute() {
            Response result = new Response();
            OkHttpClient client = NetworkClient.getClient();
            Request.Builder builder = new Request.Builder();
            HeaderApplier.apply(HttpService.this.context, builder);
            if (this.headers != null) {
                for (int i = 0; i < this.headers.size(); i++) {
                    builder.addHeader(this.headers.keyAt(i), this.headers.valueAt(i));
                }
            }
            // With flag 1 (modes 4 and 5) no body is attached, so the builder keeps OkHttp's
            // default GET method. Every other mode posts the encoded data.
            if (getBodyFlag() == 1) {
                builder.url(this.url);
            } else {
                byte[] encodeBody = encodeBody(this.data);
                RequestBody requestBody = RequestBody.create(HttpService.MEDIA_TYPE, encodeBody);
                builder.url(this.url);
                builder.post(requestBody);
            }
            Request request = builder.build();
            FilterInputStream inputStream = null;
            okhttp3.Response response;
            try {
                response = NetworkClient.executeCall(client, request);
            } catch (Exception e) {
                e.toString();
                HttpService.this.setErrorCode(result, e);
                response = null;
            }
            // When executeCall throws, setErrorCode has already recorded the exception type in
            // httpCode. The resultCode here is -2 either way.
            if (response == null) {
                result.resultCode = -2;
                return result;
            }
            onResponse(response);
            int code = response.code();
            // A status of -1 from OkHttp is stored as -2, so that httpCode -1 keeps meaning that
            // no status was recorded.
            if (code == -1) {
                result.httpCode = -2;
            } else {
                result.httpCode = code;
            }
            int resultCode;
            if (code >= 200 && code < 300) {
                resultCode = 0;
            } else {
                resultCode = -5;
            }
            result.resultCode = resultCode;
            if (resultCode == 0) {
                try {
                    ResponseBody body = response.body();
                    // Transport gzip, detected from a response header, is undone first. readBody
                    // then applies the mode's own decoding on top of that.
                    CountingInputStream countingInputStream = new CountingInputStream(body.byteStream());
                    if (NetworkClient.isGzip(response)) {
                        inputStream = new GZIPInputStream(countingInputStream);
                    } else {
                        inputStream = countingInputStream;
                    }
                    byte[] bytes = readBody(inputStream);
                    result.body = bytes;
                    if (bytes != null && bytes.length > 0) {
                        result.resultCode = 0;
                    } else {
                        result.resultCode = -6;
                    }
                    // The response is closed inside the try, and the wrapped stream is closed in
                    // finally, so both are released whether or not decoding throws.
                    response.close();
                } catch (Exception e) {
                    result.resultCode = -3;
                } finally {
                    IoUtils.closeQuietly(inputStream);
                }
            } else {
                response.close();
            }
            return result;
        }

        // Mode 1 deflates and prefixes the length, mode 2 XORs and adds a checksum header.
        public final byte[] encodeBody(byte[] bytes) {
            if (bytes == null) {
                return null;
            }
            // Modes other than 1 and 2 send the data unchanged.
            PayloadEncoder payloadEncoder = new PayloadEncoder(bytes);
            switch (this.mode) {
                case 1:
                    payloadEncoder.deflate();
                    payloadEncoder.prependLength();
                    break;
                case 2:
                    // Header byte 5 and XOR key 94 are the values this mode puts on the wire.
                    payloadEncoder.xorWithHeader(5, 94);
                    break;
            }
            return payloadEncoder.getData();
        }

        public final void onResponse(okhttp3.Response response) {
        }

        /**
         * Decoding mirrors encodeBody: mode 1 inflates the reply, mode 2 gunzips it and every
         * other mode returns the raw bytes.
         */
        public final byte[] readBody(InputStream inputStream) {
            if (inputStream == null) {
                return null;
            }
            int i = this.mode;
            if (i == 1) {
                return StreamUtils.inflate(inputStream);
            }
            if (i != 2) {
                return StreamUtils.readBytes(inputStream);
            }
            return StreamUtils.gunzip(inputStream);
        }

        // Modes 4 and 5 send no request body.
        public final int getBodyFlag() {
            int i = this.mode;
            return (i == 4 || i == 5) ? 1 : 0;
        }
    }

    public static class Response {
        public byte[] body;
        /**
         * -1 in either field means the request never got far enough to set it.
         */
        public int httpCode = -1;
        public int resultCode = -1;
    }

    public interface Callback {
        void onResult(Response response);
    }

    /**
     * Double-checked locking creates the instance once. The Context is taken from SdkFacade when
     * the instance is first built.
     */
    public static HttpService getInstance() {
        if (instance == null) {
            synchronized (HttpService.class) {
                if (instance == null) {
                    instance = new HttpService();
                    instance.context = SdkFacade.getAppContext();
                }
            }
        }
        return instance;
    }

    public Response performRequest(String url, byte[] data, int mode, ArrayMap<String, String> headers) {
        return new RequestTask(url, data, mode, headers).doExecute();
    }

    /**
     * Writes a code only into httpCode, never into resultCode. Exception types not listed here
     * leave httpCode at -1.
     */
    public final void setErrorCode(Response response, Exception exception) {
        int i;
        // The checks run in order and the first match wins. For example, any SocketException
        // subclass that is not matched earlier gets -14.
        if (exception instanceof SocketTimeoutException) {
            i = -10;
        } else if (exception instanceof UnknownHostException) {
            i = -11;
        } else if (exception instanceof UnknownServiceException) {
            i = -12;
        } else if (exception instanceof ProtocolException) {
            i = -13;
        } else if (exception instanceof SocketException) {
            i = -14;
        } else if (exception instanceof SSLException) {
            i = -15;
        } else if (exception instanceof StreamResetException) {
            i = -16;
        } else if (!(exception instanceof RouteException)) {
            return;
        } else {
            i = -17;
        }
        response.httpCode = i;
    }
}
