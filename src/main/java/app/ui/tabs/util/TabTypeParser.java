/*
 * Maps a tag string to a FileItem type constant. It switches on the tag's hash code, then confirms
 * the match with equals against a decoded constant, because different strings can share a hash.
 * Any tag that fails that check, or whose hash is not listed, yields FileItem.NONE.
 */
package app.ui.tabs.util;

import app.attribution.shim.FileItem;
import app.common.StringDecoder;

/**
 * 标签类型解析器
 */
public final class TabTypeParser {
    
    public static final TabTypeParser INSTANCE = new TabTypeParser();
    
    /**
     * 解析标签类型
     */
    public final int parseType(String tag) {
        // A null tag throws NullPointerException here.
        switch (tag.hashCode()) {
            case 1827:
                if (!tag.equals(StringDecoder.decode(""))) {
                    return FileItem.NONE;
                }
                // This case, together with the 114597 and 120609 cases, breaks out of the switch
                // and reaches the VIDEO return at the end; every other matched case returns
                // directly.
                break;
            case 99640:
                if (!tag.equals(StringDecoder.decode(""))) {
                    return FileItem.NONE;
                }
                return FileItem.IMAGE;
            case 110834:
                if (!tag.equals(StringDecoder.decode(""))) {
                    return FileItem.NONE;
                }
                return FileItem.DOCUMENT;
            case 111220:
                if (!tag.equals(StringDecoder.decode(""))) {
                    return FileItem.NONE;
                }
                return FileItem.AUDIO;
            case 114597:
                if (!tag.equals(StringDecoder.decode(""))) {
                    return FileItem.NONE;
                }
                break;
            case 115312:
                if (!tag.equals(StringDecoder.decode(""))) {
                    return FileItem.NONE;
                }
                return FileItem.OTHER;
            case 118783:
                if (!tag.equals(StringDecoder.decode(""))) {
                    return FileItem.NONE;
                }
                return FileItem.APK;
            case 120609:
                if (!tag.equals(StringDecoder.decode(""))) {
                    return FileItem.NONE;
                }
                break;
            // Several types are reached from two hashes each, so IMAGE, AUDIO and APK each accept
            // two distinct tags, while DOCUMENT and OTHER accept one.
            case 3088960:
                if (!tag.equals(StringDecoder.decode(""))) {
                    return FileItem.NONE;
                }
                return FileItem.IMAGE;
            case 3447940:
                if (!tag.equals(StringDecoder.decode(""))) {
                    return FileItem.NONE;
                }
                return FileItem.AUDIO;
            case 3682393:
                if (!tag.equals(StringDecoder.decode(""))) {
                    return FileItem.NONE;
                }
                return FileItem.APK;
            default:
                return FileItem.NONE;
        }
        return FileItem.VIDEO;
    }
}
