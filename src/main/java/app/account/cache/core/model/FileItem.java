package app.account.cache.core.model;

import java.nio.charset.Charset;

import app.network.core.call.request.Transformer;
import app.common.StringDecoder;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSource;

/**
 * body 数据获取,读取并转换
 */

public abstract class FileItem implements Transformer<Request, Response> {
    public abstract String onBodyRead(String content);

    @Override
    public Response transform(Response connection) throws java.io.IOException {
        Buffer buffer = null;
        if (connection == null) {
            onBodyRead(null);
            return null;
        }
        BufferedSource source = connection.body().source();//网络流
        try {
            source.request(Long.MAX_VALUE);
            buffer = source.getBuffer();
            String responseString = buffer.clone().readString(Charset.forName(StringDecoder.decode("")));
            onBodyRead(responseString);
        } finally {
            if (buffer != null) {
                buffer.close();
            }
        }
        return connection;
    }

}
