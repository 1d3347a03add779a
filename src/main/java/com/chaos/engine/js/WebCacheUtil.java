/*
 * Clears WebView-related data for the app and injects external scripts into a loaded page.
 * clearWebCaches removes stored icons and web storage, then deletes the files under the app cache
 * directory and under the app_webview/Cache folder beside it, with deleteRecursive doing the file
 * removal.
 */
package com.chaos.engine.js;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.File;

public class WebCacheUtil {
    public static void clearWebCaches(Context context) {
        File parentFile;
        try {
            // Each clearing step has its own try, so one failing step does not skip the rest.
            WebIconDatabase.getInstance().removeAllIcons();
        } catch (Exception e) {
        }
        try {
            WebStorage.getInstance().deleteAllData();
        } catch (Exception e2) {
        }
        try {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                // The parent is captured only when the cache directory exists, so the
                // app_webview/Cache sibling is cleared only in that case.
                parentFile = cacheDir.getParentFile();
                deleteRecursive(cacheDir.getAbsolutePath());
            } else {
                parentFile = null;
            }
            if (parentFile != null && parentFile.exists()) {
                File file = new File(parentFile, "app_webview");
                if (file.exists()) {
                    File file2 = new File(file, "Cache");
                    if (file2.exists()) {
                        deleteRecursive(file2.getAbsolutePath());
                    }
                }
            }
        } catch (Exception e3) {
        }
    }

    public static void loadScript(WebView webView, String script) {
        // Runs the snippet through a javascript: URL, which appends a script element to the
        // current page's body.
        webView.loadUrl("javascript:" + buildScriptTag(webView.getContext(), script));
    }

    public static String buildScriptTag(Context context, String script) {
        // The name goes into src as written, so a relative name like chaos.js resolves against the
        // page's own URL.
        return "var newscript = document.createElement(\"script\");newscript.src=\"" + script + "\";" + "document.body.appendChild(newscript);";
    }

    public static void deleteRecursive(String fileOrDirectory) {
        if (!TextUtils.isEmpty(fileOrDirectory)) {
            File file = new File(fileOrDirectory);
            if (file.exists()) {
                if (file.isDirectory()) {
                    for (File child : file.listFiles()) {
                        deleteRecursive(child.getAbsolutePath());
                    }
                }
                // Only non-directory entries are deleted; directories, including the starting one,
                // stay in place after their files are removed.
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    int length = file.listFiles().length;
                }
            }
        }
    }
}
