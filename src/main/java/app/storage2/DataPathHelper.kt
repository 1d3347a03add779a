package app.storage2

import android.content.Context
import android.text.TextUtils
import app.scan.model2.FileInfoLoader

/**
 * 数据路径（Android/data 目录）处理 Helper
 * 负责：
 * - 将 SAF URI 路径转换为实际数据目录路径
 * - 解析路径段信息
 * - 缓存数据路径前缀
 */
internal class DataPathHelper {

    companion object PathResolver {
        /** The companion as Java callers name it (DataPathHelper.INSTANCE.resolveDataPath(...)). */
        @JvmField
        val INSTANCE: PathResolver = this

        // Android/data 路径前缀（懒加载）
        private var dataPathPrefix = ""

        /**
         * 将 SAF URI 路径转换为实际数据目录路径
         *
         * @param context   Context
         * @param uriPath    URI 路径（encoded path）
         * @return 完整数据目录路径
         */
        fun resolveDataPath(context: Context?, uriPath: String): String {
            // Only %2F is decoded, and other escapes remain. For example,
            // "…primary%3AAndroid%2Fdata%2Fcom.x" becomes "Android/data/com.x".
            val path = uriPath.replace(
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A",
                ""
            ).replace("%2F", "/")
            if (TextUtils.isEmpty(dataPathPrefix)) {
                val root = FileInfoLoader.activity.getPrimaryRoot(context)
                if (root != null) {
                    dataPathPrefix = root.path
                }
            }
            // No separator is added between prefix and path. If the prefix is still empty, the
            // result is the relative path.
            return dataPathPrefix + path
        }

        /**
         * 解析路径段信息
         *
         * @param context   Context
         * @param uriPath    URI 路径（encoded path）
         * @return String[3]: [0]=实际路径, [1]=父目录名, [2]=当前目录名
         */
        fun resolveDataPathParts(context: Context?, uriPath: String): Array<String> {
            val path = resolveDataPath(context, uriPath)
            val split = path.split("/").toTypedArray()
            var parent = ""
            var child = ""
            // "a/b/c" gives parent "b" and child "c". With fewer than two segments, both stay "".
            if (split.size >= 2) {
                child = split[split.size - 1]
                parent = split[split.size - 2]
            }
            return arrayOf(path, parent, child)
        }

        /**
         * 获取 URI 路径的最后段（目录名）
         *
         * @param uriPath URI 路径
         * @return 最后一段路径名
         */
        fun lastSegment(uriPath: String): String {
            val path = uriPath.replace(
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A",
                ""
            )
            // The segment is not decoded. "Android%2Fdata%2Fcom.x" gives "com.x".
            val split = path.split("%2F")
            return if (split.isEmpty()) "" else split[split.size - 1]
        }
    }
}
