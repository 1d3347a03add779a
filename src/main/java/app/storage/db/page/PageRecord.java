/*
 * Holds one stored page row as public mutable fields that PageDaoImpl reads and writes directly,
 * and converts itself into a CleanItem carrying only the uri, hash, creation time and size.
 */
package app.storage.db.page;

import app.clean.result.CleanItem;
import app.common.StringDecoder;

public class PageRecord {

    public String title;

    public String path;

    // 文件的资源定位对象
    public String uri;

    public String source;

    public String hash;

    // 创建时间
    public long createdAt;

    // 资源大小
    public long size;

    // 类型
    public String mimeType;

    public int type;

    // 内容
    public String content;


    @Override
    public String toString() {
        return StringDecoder.decode("") +
                title + "'" +
                StringDecoder.decode("") +
                path + "'" +
                StringDecoder.decode("") +
                uri + "'" +
                StringDecoder.decode("") +
                source + "'" +
                StringDecoder.decode("") +
                hash + "'" +
                StringDecoder.decode("") +
                createdAt +
                StringDecoder.decode("") +
                size +
                StringDecoder.decode("") +
                mimeType + "'" +
                StringDecoder.decode("") +
                type +
                StringDecoder.decode("") +
                content + "}";
    }

    /**
     * Never returns null: a missing content gives an empty string, unlike reading the field
     * directly.
     */
    public String getContent() {
        if (content != null) {
            return content;
        } else {
            return "";
        }
    }

    /**
     * Builds a new CleanItem on each call; hash becomes its key and createdAt its modified time,
     * while title, path, source, mimeType, type and content are not carried over.
     */
    public CleanItem toCleanItem() {
        CleanItem cleanItem = new CleanItem();
        cleanItem.uri = uri;
        cleanItem.key = hash;
        cleanItem.modified = createdAt;
        cleanItem.size = size;
        return cleanItem;
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }
}
