/*
 * Builds a JSON request, optionally adds provider data and a signature header, sends it through
 * HttpService and turns the reply into a typed result or a CodecException. request() is the single
 * path: extraProvider's JSON goes into the body first, then requestFiller adds the caller's
 * fields, and the serialized body is passed to HexUtil.toHex, whose string is both signed and
 * appended to the URL. The reply must pass four checks before resultMapper runs: HTTP 200, a
 * non-null body, a JSON code of 1 and a non-null payload. extraProvider and signer are static and
 * shared by every call, and each step is skipped when its field is null.
 */
package app.io.codec;

import android.util.ArrayMap;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import app.common.StringDecoder;

public final class ApiClient {

    /**
     * Constant false, so every debug-guarded Log call in request() is skipped.
     */
    public static final boolean debug = false;
    public static final String TAG = StringDecoder.decode("");
    /**
     * Optional and shared by all requests; it is read afresh on each call to request().
     */
    public static Function0<? extends JSONObject> extraProvider;

    static {
        StringDecoder.decode("");
        new HashMap<>();
    }

    public static final boolean isDebug() {
        return debug;
    }

    public static final void setExtraProvider(Function0<? extends JSONObject> extraProvider) {
        ApiClient.extraProvider = extraProvider;
    }

    /**
     * Optional signing function that receives a decoded prefix followed by bodyParamMd5; a
     * non-null return becomes a request header, while null here or a null return sends no
     * signature header.
     */
    public static Function1<? super String, String> signer;


    /**
     * The outer catch rethrows every throwable unchanged, so callers see CodecException (negative
     * local codes for transport and parse failures, the server's code otherwise) or whatever the
     * callbacks and HttpService throw.
     */
    public static final <T> T request(String baseUrl, Function1<? super JSONObject, Unit> requestFiller, Function1<Object, ? extends T> resultMapper) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseUrl, StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestFiller, StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultMapper, StringDecoder.decode(""));
            //构建参数
            JSONObject requestJson = new JSONObject();
            // The provider's object is added before requestFiller runs, so a field the filler
            // writes under the same key replaces it.
            if (extraProvider != null) {
                JSONObject json = extraProvider.invoke();
                if (json != null) {
                    if (ApiClient.isDebug()) {
                        Log.i(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), json));
                    }
                    requestJson.put(StringDecoder.decode(""), json);
                }
            }
            //merge data to request param
            requestFiller.invoke(requestJson);
            if (ApiClient.debug) {
                Log.i(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), requestJson));
            }
            //构建待签名字符串
            String bodyParam = requestJson.toString();
            // requestJson is not changed between this toString and the one used for the sent body,
            // so the signed string, the URL suffix and the body all come from the same JSON text.
            String bodyParamMd5 = HexUtil.toHex(bodyParam.getBytes(Charsets.UTF_8));
            ArrayMap<String, String> headers = new ArrayMap<>();
            //需要签名
            if (signer != null) {
                String signature = signer.invoke(kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), bodyParamMd5));
                if (signature != null) {
                    if (isDebug()) {
                        Log.i(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), signature));
                    }
                    headers.put(StringDecoder.decode(""), signature);
                }
            }
            String requestUrl = baseUrl + StringDecoder.decode("") + bodyParamMd5;
            if (debug) {
                Log.i(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), requestUrl));
            }
            //Step: 3 请求网络
            HttpService.Response response;
            try {
                long tracker = System.currentTimeMillis();
                // Only IllegalArgumentException is mapped here, to -998; other exceptions from
                // performRequest pass to the outer catch unchanged.
                response = HttpService.getInstance().performRequest(requestUrl, requestJson.toString().getBytes(Charsets.UTF_8), 1, headers);
                if (response != null) {
                    if (debug) {
                        Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), (System.currentTimeMillis() - tracker)));
                    }
                } else {
                    throw new CodecException(-996, StringDecoder.decode(""));
                }
            } catch (IllegalArgumentException exception) {
                throw new CodecException(-998, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), exception.getMessage()));
            }


            if (debug) {
                Log.i(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), response.httpCode));
            }
            //Step: 5 预解析
            //http错误
            if (response.httpCode != 200) {
                throw new CodecException(-993, String.valueOf(response.httpCode));
            }
            //读取返回
            String responseStr;
            try {
                // keeps the UnsupportedEncodingException catch below valid
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                if (debug) Log.e(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), response.body != null ? response.body.toString() : null));
                // A null body gives -997; an empty byte array becomes an empty string and then
                // fails JSON parsing with -995.
                responseStr = response.body != null ? new String(response.body, Charsets.UTF_8) : null;
                if (responseStr == null) {
                    throw new CodecException(-997, StringDecoder.decode(""));
                }
            } catch (UnsupportedEncodingException exception) {
                throw new CodecException(-995, StringDecoder.decode(""));
            }
            try {
                JSONObject responseJson = new JSONObject(responseStr);
                // optInt gives 0 when the key is missing or not numeric, so a reply without a code
                // is treated as a server error with code 0.
                int code = responseJson.optInt(StringDecoder.decode(""));
                String text = responseJson.optString(StringDecoder.decode(""));

                if (ApiClient.debug) {
                    Log.i(TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + text + StringDecoder.decode("") + responseStr + "]");
                }
                //非1错误
                if (code != 1) {
                    if (code == 44007) {
                        BooleanHolder.flag.set(true);
                    }
                    throw new CodecException(code, responseJson.optString(StringDecoder.decode("")));
                }
                //数据为null非法
                Object payload = responseJson.opt(StringDecoder.decode(""));
                // opt returns null only when the key is absent; a JSON null comes back as
                // JSONObject.NULL and passes this check.
                if (payload == null) {
                    throw new CodecException(-994, StringDecoder.decode(""));
                }
                // Only an object payload gets the reply's text copied into it; arrays and
                // primitive values reach resultMapper unchanged.
                if (payload instanceof JSONObject) {
                    ((JSONObject) payload).put(StringDecoder.decode(""), text);
                }
                T ret = resultMapper.invoke(payload);
                // A mapper returning null is reported with the same -994 code as a missing
                // payload.
                if (ret == null) {
                    throw new CodecException(-994, StringDecoder.decode(""));
                }
                return ret;
            } catch (JSONException exception) {
                throw new CodecException(-995, StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable, checked ones included, without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
