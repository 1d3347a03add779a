/*
 * Walks local files and document trees to total their sizes, collect entries and delete content,
 * and reaches a hidden platform permission call through cached reflection. FileCleaner's recursive
 * walkers stop descending once depth passes AppContextHolder.config.fileStatLevel, except
 * deleteTree, which uses a fixed limit of 15. deleteTree and sizeOfFile also refuse to enter
 * directories whose canonical path differs from their absolute one. scanPath is the deletion entry
 * point: it checks and deletes a single file itself and hands a directory to deleteTree. Both
 * report through a fresh ScanAccumulator, recording deleted bytes or, in secure mode, the paths
 * they kept. Both delete through deleteAndPrune, which also removes the directories each deletion
 * leaves empty.
 */
package app.storage2

import android.annotation.SuppressLint
import android.text.TextUtils
import app.callback2.DocumentHelper
import app.callback2.FileExtensions
import app.callback2.JunkCategory
import app.callback2.ScanListener
import app.scan.model2.FileEntry
import app.scan.model2.ScanAccumulator
import app.fileindex.DocumentInfo
import app.cache4.CacheItem
import app.prefetch.ActiveCheck
import app.clean.AppContextHolder
import app.scan.model.ScanType
import java.io.File
import java.lang.reflect.Method

object FilePermissions {
    @JvmField
    var setPermissionsMethod: Method? = null

    @JvmField
    val cleaner = FileCleaner()

    // Calls the hidden android.os.FileUtils.setPermissions through reflection; returns -1 on failure.
    @SuppressLint("SoonBlockedPrivateApi")
    @JvmStatic
    fun setPermissions(path: String, mode: Int, uid: Int, gid: Int): Int {
        if (setPermissionsMethod == null) {
            try {
                val clazz = Class.forName("android.os.FileUtils")
                val m = clazz.getDeclaredMethod(
                    "setPermissions",
                    String::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                )
                m.isAccessible = true
                setPermissionsMethod = m
            } catch (_: Exception) {
                // ignore
            }
        }
        val m = setPermissionsMethod
        if (m != null) {
            try {
                // The method is static, so the receiver is null. Any invoke or cast failure falls
                // through to -1.
                return m.invoke(null, path, mode, uid, gid) as Int
            } catch (_: Exception) {
                // ignore
            }
        }
        return -1
    }

    class FileCleaner {
        /**
         * File.list gives null for a path that is not a directory or on an I/O error, so null here
         * also means nothing to list.
         */
        fun listChildren(file: File?): Array<String>? {
            if (file == null) return null
            return try {
                file.list()
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Sums the document sizes under wrapper. Every file visited adds its allocated size to
         * item.dataSize, which a call at depth 0 starts from 0.
         */
        fun computeSize(wrapper: DocumentInfo?, depth: Int, item: FileEntry): Long {
            // With no context held, this returns 0 without resetting item.
            val context = AppContextHolder.context ?: return 0L
            if (wrapper == null) return 0L
            if (depth == 0) item.dataSize = 0
            if (!wrapper.isDirectory) {
                item.dataSize += wrapper.allocatedSize
                // The return value sums logical sizes while item.dataSize sums allocated sizes.
                // For example, two files of 100 and 300 bytes, each allocated 4096, return 400 and
                // leave dataSize at 8192.
                return wrapper.size + 0
            }
            // Depth limits only directory descent, so a file reached at any depth is still
            // counted.
            if (depth > AppContextHolder.config.fileStatLevel) return 0L
            val childList = DocumentHelper.instance.listChildDocuments(context, wrapper.uri)
            if (childList.isEmpty()) return 0L
            var total: Long = 0
            for (child in childList) {
                total += computeSize(child, depth + 1, item)
            }
            return total
        }

        // Returns the extension of the path, or the path itself when it is null or blank.
        fun trimPath(path: String?): String? {
            if (path == null) return null
            var start = 0
            var end = path.length - 1
            var trimming = true
            // Mirrors String.trim by dropping characters at or below a space from both ends. The
            // trimmed text is used only to test for blankness.
            while (start <= end) {
                val c = if (trimming) path[start] else path[end]
                if (c.compareTo(' ') <= 0) {
                    if (trimming) start++ else end--
                } else if (trimming) {
                    trimming = false
                } else {
                    break
                }
            }
            val trimmed = path.subSequence(start, end + 1).toString()
            if (trimmed.length == 0) return path
            // The extension comes from the untrimmed path. "/a/b.txt" has its dot at 4 after the
            // separator at 2, giving "txt". "/a.b/c" has its dot at 2 before the separator at 4,
            // giving an empty string.
            val dotIndex = path.lastIndexOf(".")
            val sepIndex = path.lastIndexOf(File.separator)
            if (dotIndex == -1) return ""
            return if (sepIndex < dotIndex) path.substring(dotIndex + 1) else ""
        }

        /**
         * Adds every regular file path found under path to files, and a file is added at any
         * depth. Listing of directories stops once depth passes fileStatLevel, and an unreadable
         * directory adds nothing.
         */
        fun collectFiles(path: String?, files: MutableSet<String?>, depth: Int) {
            val file = File(path)
            if (file.isFile) {
                files.add(path)
                return
            }
            if (depth > AppContextHolder.config.fileStatLevel) return
            val children = listChildren(file) ?: return
            val length = children.size
            var i = 0
            while (i < length) {
                val child = File(file, children[i])
                i++
                collectFiles(child.absolutePath, files, depth + 1)
            }
        }

        /**
         * Deletes the entries of path one by one, recursing into subdirectories, and adds the
         * length of each deleted entry to deleteResult.
         */
        fun deleteTree(
            path: File,
            depth: Int,
            deleteResult: ScanAccumulator,
            secureMode: Boolean,
            wellKnownDir: String?,
        ) {
            if (!path.exists()) return
            val children = path.list()
            if (children != null && children.isNotEmpty()) {
                for (name in children) {
                    val child = File(path, name)
                    if (child.isDirectory) {
                        // A directory whose canonical form differs from its absolute form is a symlink
                        var skip = false
                        try {
                            val canonical = if (child.parent == null) {
                                child
                            } else {
                                // Resolving the parent first leaves only the last component able
                                // to differ, so a link higher in the path does not cause a skip.
                                File(child.parentFile?.canonicalFile, child.name)
                            }
                            if (canonical.canonicalFile != canonical.absoluteFile) {
                                skip = true
                            }
                        } catch (_: Exception) {
                            // ignore
                        }
                        // A symlinked directory, or one found at depth over 15, is not entered. It
                        // falls through and is handled as a single entry, where File.delete can
                        // remove only a link or an empty directory.
                        if (!skip && depth <= 15) {
                            deleteTree(child, depth + 1, deleteResult, secureMode, wellKnownDir)
                            continue
                        }
                    }
                    if (secureMode) {
                        // Protected files outside app data directories are reported instead of deleted
                        try {
                            val filePath = child.absolutePath
                            val relPath = trimPath(filePath)
                            if (!TextUtils.isEmpty(relPath)) {
                                val isSdcard = FileExtensions.VIDEO_EXTENSIONS.contains(relPath)
                                if (isSdcard) {
                                    if (!filePath.contains("Android/data/")) {
                                        deleteResult.addPath(filePath)
                                        // The entry is kept and the walk moves on to the next
                                        // entry of this directory.
                                        continue
                                    }
                                } else if (relPath!!.length > 2 &&
                                    MimeUtils.types.isImage(MimeUtils.types.getMimeType(relPath)) &&
                                    !filePath.contains("Android/data/")
                                ) {
                                    deleteResult.addPath(filePath)
                                    continue
                                }
                            }
                        } catch (_: Throwable) {
                            // ignore
                        }
                    }
                    // The length is read before deletion because it cannot be read once the file
                    // is gone.
                    val len = child.length()
                    if (deleteAndPrune(child)) {
                        // finished becomes true after any deletion and is never reset here.
                        deleteResult.finished = true
                        deleteResult.addBytes(len)
                    }
                }
            } else {
                // An empty or unlistable directory is itself deleted, along with any ancestors
                // that become empty.
                deleteAndPrune(path)
            }
        }

        fun sizeOfPath(path: String?): Long {
            // A null or empty path gives 0 without touching the file system.
            return if (TextUtils.isEmpty(path)) 0L else sizeOfFile(File(path!!), 0)
        }

        fun collectItems(
            item: FileEntry,
            wrapper: DocumentInfo?,
            files: MutableSet<FileEntry.Location2>,
            depth: Int,
            listener: ScanListener?,
            parent: CacheItem?,
            scanType: ScanType,
            onStopListener: ActiveCheck,
        ) {
            if (wrapper == null) return
            val context = AppContextHolder.context ?: return
            if (!wrapper.isDirectory) {
                val path = wrapper.uri.toString()
                // The lookup result is read by position: index 0 as the package name, 1 as the
                // display name and 2 as the category.
                val parts = CodeMatcher.lookup(context, path)
                // The allocated size is recorded only when parent has more than two children.
                // Otherwise the entry carries 0.
                val allocated = if (parent != null && parent.childCount > 2) wrapper.allocatedSize else 0L
                val itemLen = wrapper.size
                val category = parts!![2]
                val displayName = parts[1]
                val packageName = parts[0]
                files.add(FileEntry.Location2(path, packageName, itemLen, allocated, category, displayName))
                // item.totalSize is never reset here, so repeated calls on the same item keep
                // adding to it.
                item.totalSize += itemLen
                listener?.onProgress(scanType, JunkCategory.SDCARD_CACHE, 0, packageName, itemLen, null)
                return
            }
            if (depth > AppContextHolder.config.fileStatLevel) return
            val childList = DocumentHelper.instance.listChildDocuments(context, wrapper.uri)
            if (childList.isEmpty()) return
            for (child in childList) {
                // This is checked before each child, so once isActive returns true the remaining
                // siblings and their subtrees are skipped. Entries already added stay in files.
                if (onStopListener.isActive()) return
                collectItems(item, child, files, depth + 1, listener, parent, scanType, onStopListener)
            }
        }

        /**
         * Sums totalSize over the list and removes null entries from it in place through the
         * iterator. Any exception ends the loop, and the partial total is returned.
         */
        fun sumSizes(list: MutableList<FileEntry?>?): Long {
            if (list.isNullOrEmpty()) return 0L
            var total: Long = 0
            val it = list.iterator()
            try {
                while (it.hasNext()) {
                    val item = it.next()
                    if (item == null) {
                        it.remove()
                        continue
                    }
                    total += item.totalSize
                }
            } catch (_: Exception) {
                // ignore
            }
            return total
        }

        // Deletes the file, then removes the parent directories it leaves empty.
        fun deleteAndPrune(file: File): Boolean {
            var parent: File? = null
            try {
                parent = file.parentFile
                // A failed delete, such as on a non-empty directory, returns false and prunes
                // nothing.
                if (!file.delete()) return false
            } catch (_: Exception) {
                return false
            }
            try {
                var dir = parent
                var files = dir?.listFiles()
                // A null listing, from an unreadable or vanished directory, counts as empty, so
                // deletion is attempted on it too. The climb stops at a directory that still has
                // entries or above the root.
                while (dir != null && (files == null || files.isEmpty())) {
                    val parentOfDir = dir.parentFile
                    dir.delete()
                    dir = parentOfDir
                    files = parentOfDir?.listFiles()
                }
                // True means only that the file itself was deleted. Pruning failures do not change
                // the result.
                return true
            } catch (_: Exception) {
                return true
            }
        }

        fun scanPath(file: File, secureMode: Boolean, wellKnownDir: String?): ScanAccumulator {
            val accumulator = ScanAccumulator()
            try {
                // A missing path gives an empty accumulator with finished false.
                if (!file.exists()) return accumulator
                if (!file.isFile) {
                    deleteTree(file, 0, accumulator, secureMode, wellKnownDir)
                    return accumulator
                }
                // This applies the same rule as deleteTree. A file with a video extension, or an
                // image whose extension is longer than two characters, is recorded with addPath
                // and left in place when its path lacks Android/data/.
                if (secureMode) {
                    try {
                        val path = file.absolutePath
                        val relPath = trimPath(path)
                        if (!TextUtils.isEmpty(relPath)) {
                            val isSdcard = FileExtensions.VIDEO_EXTENSIONS.contains(relPath)
                            if (isSdcard) {
                                if (!path.contains("Android/data/")) {
                                    accumulator.addPath(path)
                                    return accumulator
                                }
                            } else if (relPath!!.length > 2 &&
                                MimeUtils.types.isImage(MimeUtils.types.getMimeType(relPath)) &&
                                !path.contains("Android/data/")
                            ) {
                                accumulator.addPath(path)
                                return accumulator
                            }
                        }
                    } catch (_: Throwable) {
                        // ignore
                    }
                }
                val len = file.length()
                // Bytes are added only when the delete succeeds. An exception anywhere returns
                // whatever the accumulator holds.
                if (deleteAndPrune(file)) {
                    accumulator.finished = true
                    accumulator.addBytes(len)
                }
            } catch (_: Exception) {
                // ignore
            }
            return accumulator
        }

        /**
         * Returns null for a null, empty or missing path, or when canonical resolution throws.
         * Otherwise it returns the path with links and relative parts resolved.
         */
        fun canonicalOrNull(path: String?): String? {
            if (path == null || path.isEmpty()) return null
            val file = File(path)
            if (!file.exists()) return null
            return try {
                file.canonicalPath
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Sums file lengths under file, using the same symlink test as deleteTree. A path that is
         * neither a file nor a directory, such as a missing one, gives 0.
         */
        fun sizeOfFile(file: File?, depth: Int): Long {
            if (file == null) return 0L
            if (file.isFile) return file.length() + 0
            if (file.isDirectory) {
                var isSymlink = false
                try {
                    val canonical = if (file.parent == null) {
                        file
                    } else {
                        File(file.parentFile?.canonicalFile, file.name)
                    }
                    if (canonical.canonicalFile != canonical.absoluteFile) {
                        isSymlink = true
                    }
                } catch (_: Exception) {
                    // ignore
                }
                // Unlike deleteTree, this walk is limited by fileStatLevel rather than a fixed
                // depth.
                if (isSymlink || depth > AppContextHolder.config.fileStatLevel) return 0L
                val children = listChildren(file)
                if (children.isNullOrEmpty()) return 0L
                var total: Long = 0
                for (childName in children) {
                    total += sizeOfFile(File(file, childName), depth + 1)
                }
                return total
            }
            return 0L
        }
    }
}
