package app.account.cache.core.model;

import java.nio.charset.Charset;

import app.network.core.call.request.Transformer;
import app.common.StringDecoder;
import http.HttpConnection;
import http.Request;
import stream.Buffer;
import stream.Source;

/**
 * body 数据获取,读取并转换
 */

public abstract class FileItem implements Transformer<Request, HttpConnection> {
    public abstract String onBodyRead(String content);

    @Override
    public HttpConnection transform(HttpConnection connection) {
        Buffer buffer = null;
        if (connection == null) {
            onBodyRead(null);
            return null;
        }
        Source source = connection.body().source();//网络流
        try {
            source.request(Long.MAX_VALUE);
            buffer = source.read();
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
