/*
 * String and File helpers for storage paths. They normalize directories to a trailing '/', join
 * paths and take parent names. They also split at the first two '/' or '+', build a '+'-joined key
 * from hashed leading segments, and find the folder under a storage root. All are companion
 * functions, reachable from Java as PathHelper.INSTANCE or PathHelper.utils. Most are pure string
 * work, but normalizeDirPath (and joinPaths through it) checks the filesystem, and
 * extractAppFolder reads the app context and its root paths.
 */
package app.storage2

import android.text.TextUtils
import app.clean.AppContextHolder
import app.scan.model2.FileInfoLoader
import java.io.File

class PathHelper {
    companion object PathUtils {
        /** The companion under the names Java callers use (PathHelper.INSTANCE / PathHelper.utils). */
        @JvmField
        val INSTANCE: PathUtils = this

        @JvmField
        val utils: PathUtils = this


        /**
         * Returns null for empty input and "/" unchanged. It appends '/' only when the path exists
         * as a directory, so "/sdcard/DCIM" becomes "/sdcard/DCIM/" but a missing directory keeps
         * no slash.
         */
        fun normalizeDirPath(path: String): String? {
            if (TextUtils.isEmpty(path)) return null
            if ("/" == path) return path
            if (File(path).isDirectory && !path.endsWith("/")) return "$path/"
            return path
        }

        /**
         * Takes the last segment of the parent path, e.g. "/a/b/c.txt" -> "b". It gives null when
         * there is no parent, and "" when the parent is "/", because lastIndexOf returns 0.
         */
        fun getParentDirName(file: File): String? {
            val parent = file.parent
            return parent?.substring(parent.lastIndexOf('/') + 1)
        }

        /** Split realPath at the first two '/' into at most three segments. */
        fun splitSegments(realPath: String): Array<String?> {
            // Unfilled slots stay null. For example, "a/ b /c/d" -> ["a", "b", "c/d"]: only a lone
            // segment and the middle part are trimmed, and the third part keeps any further '/'.
            val parts = arrayOfNulls<String>(3)
            val p1 = realPath.indexOf('/')
            if (p1 == -1) {
                parts[0] = realPath.trim { it <= ' ' }
                return parts
            }

            // part0
            parts[0] = realPath.substring(0, p1)
            // part1
            val p2 = realPath.indexOf('/', p1 + 1)
            if (p2 == -1) {
                parts[1] = realPath.substring(p1 + 1).trim { it <= ' ' }
                return parts
            }

            // part1 and part2
            parts[1] = realPath.substring(p1 + 1, p2).trim { it <= ' ' }
            parts[2] = realPath.substring(p2 + 1)
            return parts
        }

        /**
         * Output md5 like key by realPath segments.
         */
        fun buildPathKey(realPath: String): String? {
            val segments = splitSegments(realPath)
            if (segments.size > 2) {
                // The result is hash(seg0)+hash(seg1)+seg2, lowercased, with the tail kept as
                // plain text. An empty segment is dropped with no '+' of its own, so "/x/y" (seg0
                // empty) gives "+hash(x)+y" and "a" gives just hash(a).
                val out = StringBuilder()
                if (!TextUtils.isEmpty(segments[0])) {
                    out.append(DigestUtils.HASHER.hashDirectory(segments[0]!!))
                }
                if (!TextUtils.isEmpty(segments[1])) {
                    out.append("+")
                    out.append(DigestUtils.HASHER.hashDirectory(segments[1]!!))
                }
                if (!TextUtils.isEmpty(segments[2])) {
                    out.append("+")
                    out.append(segments[2])
                }
                return out.toString().lowercase()
            }
            return null
        }

        /**
         * Only the text after rootPath.length is compared, case-insensitively, so filePath is
         * assumed to start with rootPath. 13 is the length of that prefix, so "/sdcard/" plus
         * "/sdcard/Android/data/com.x/f" gives s=21 and returns "com.x". The result is null for an
         * empty root (s > 13 fails) or when no '/' follows the package.
         */
        fun getAndroidDataAppName(rootPath: String, filePath: String): String? {
            val rootLen = rootPath.length
            if (filePath.lowercase().startsWith("android/data/", rootLen)) {
                val s = rootLen + 13
                val p2 = filePath.indexOf('/', s)
                if (p2 > 0 && s > 13 && p2 <= filePath.length) {
                    return filePath.substring(s, p2)
                }
            }
            return null
        }

        /** The parent directory's path, e.g. "/a/b/c.txt" -> "/a/b"; null for null or a path without one. */
        fun getParentPath(s: String?): String? = s?.let { File(it).parent }

        /**
         * Same result as getParentDirName, but from a nullable path string; null input gives null.
         */
        fun getParentFolderName(s: String?): String? {
            val path = s?.let { File(s).parent }
            return path?.substring(path.lastIndexOf('/') + 1)
        }

        /**
         * Returns null when either part is null or empty. It adds a '/' to s if missing and drops
         * one leading '/' from s1, so "/a" + "/b" -> "/a/b". The join then passes through
         * normalizeDirPath and gains a trailing '/' if it is an existing directory.
         */
        fun joinPaths(s: String?, s1: String?): String? {
            if (s.isNullOrEmpty() || s1.isNullOrEmpty()) {
                return null
            }
            val _s = if (!s.endsWith("/")) {
                "$s/"
            } else {
                s
            }
            val _s1 = if (s1.startsWith("/")) {
                s1.substring(1)
            } else {
                s1
            }
            return normalizeDirPath("$_s$_s1")
        }

        /**
         * Split a '+'-joined value at the first two '+' into at most three segments.
         */
        fun splitPlusSegments(md5segs: String): Array<String?> {
            // Same rules as splitSegments with '+' as the delimiter, matching buildPathKey's
            // layout: "h0+h1+tail" -> ["h0", "h1", "tail"], with the tail keeping any further '+'.
            val parts = arrayOfNulls<String>(3)
            val p1 = md5segs.indexOf('+')
            if (p1 == -1) {
                parts[0] = md5segs.trim { it <= ' ' }
                return parts
            }

            parts[0] = md5segs.substring(0, p1)
            val p2 = md5segs.indexOf('+', p1 + 1)
            if (p2 == -1) {
                parts[1] = md5segs.substring(p1 + 1).trim { it <= ' ' }
                return parts
            }

            parts[1] = md5segs.substring(p1 + 1, p2).trim { it <= ' ' }
            parts[2] = md5segs.substring(p2 + 1)
            return parts
        }

        /**
         * Strip the first matching storage root from srcPath and return the first
         * remaining path segment. Paths under Android/data/ or Android/obb/ give "".
         */
        fun extractAppFolder(srcPath: String?): String {
            // Returns an empty string, not null, when there is no context or no path.
            val context = AppContextHolder.context ?: return ""
            if (srcPath.isNullOrEmpty()) return ""

            var workPath: String = srcPath
            // Only the first root that prefixes srcPath is used, and replace removes every
            // occurrence of that text. A root needs a trailing '/', e.g. "/storage/emulated/0/"
            // with ".../0/DCIM/x.jpg" gives "DCIM"; without one, the remainder starts with '/' and
            // the result is "".
            for (root in FileInfoLoader.activity.getRootPaths(context)) {
                if (srcPath.startsWith(root)) {
                    workPath = srcPath.replace(root, "")
                    break
                }
            }

            // This check is case-sensitive. When no root matched, workPath is still the absolute
            // srcPath, so its first segment, and the result, is "".
            if (!workPath.startsWith("Android/data/") && !workPath.startsWith("Android/obb/")) {
                val parts = workPath.split("/")
                if (parts.isNotEmpty()) {
                    return parts[0]
                }
            }

            return ""
        }

        /** Get root (level-1) folder name; "SDCARD" when there is none. */
        fun getRootFolderName(rootPath: String, filePath: String): String {
            // For example, root "/sdcard/" and "/sdcard/DCIM/a.jpg" -> "DCIM". A file directly in
            // the root, with no further '/', also gives "SDCARD".
            if (filePath.length <= rootPath.length) {
                return "SDCARD"
            }
            val rel = filePath.substring(rootPath.length)
            val pos = rel.indexOf('/')
            return if (pos > 0) rel.substring(0, pos) else "SDCARD"
        }

        /** Return the part after the last '/', e.g. "Android/obb/xxx" -> "xxx" */
        fun dropFirstSegment(unifyPath: String?): String? {
            // Input comes back unchanged when null or empty, when there is no '/' or only a
            // leading one ("/abc"), or when it ends with '/' ("a/b/").
            if (unifyPath.isNullOrEmpty()) return unifyPath
            val pos = unifyPath.lastIndexOf('/')
            if (pos <= 0) return unifyPath
            return if (pos + 1 < unifyPath.length)
                unifyPath.substring(pos + 1)
            else
                unifyPath
        }
    }
}
