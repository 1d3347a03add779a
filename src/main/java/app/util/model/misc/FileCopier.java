/*
 * Copies bytes into a target file, reading either from a source File or, when a content Uri is
 * given, from the app's content resolver; it also builds a display name from a path's parent
 * folder. Read and write failures propagate as IOException, while errors from closing the streams
 * are ignored.
 */
package app.util.model.misc;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.common.StringDecoder;
import app.core.SdkFacade;

public final class FileCopier {
    public static final FileCopier INSTANCE;

    static {
        StringDecoder.decode("");
        INSTANCE = new FileCopier();
    }

    /**
     * The parent path is split on a decoded separator and its last piece is wrapped in slashes; an
     * empty or null path gives "", and a path with no parent gives "/null/".
     */
    public final String getParentFolderName(String path) {
        if (path == null || TextUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        String parent = file.getParent();
        List<String> parts = parent == null ? null
                : StringsKt.split(parent, new String[]{StringDecoder.decode("")}, false, 0);
        return '/' + (parts != null ? parts.get(parts.size() - 1) : null) + '/';
    }

    /**
     * Passes no Uri, so the bytes come from the source file.
     */
    public final void copy(File source, File target) throws IOException {
        copy(source, null, target);
    }

    /**
     * A non-null uri takes precedence, and source is then not read.
     */
    public final void copy(File source, Uri uri, File target) throws IOException {
        InputStream openInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            if (uri != null) {
                openInputStream = SdkFacade.getContext().getContentResolver().openInputStream(uri);
            } else {
                openInputStream = new FileInputStream(source);
            }

            // Creates the target or truncates an existing one before writing.
            fileOutputStream = new FileOutputStream(target);
            byte[] buffer = new byte[1024];
            while (true) {
                // Throws if the resolver returned no stream for the uri.
                Intrinsics.checkNotNull(openInputStream);
                int bytesRead = openInputStream.read(buffer);
                // read returns -1 at end of stream; a result of 0 also ends the loop.
                if (bytesRead <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, bytesRead);
            }
        } finally {
            try {
                if (openInputStream != null) {
                    openInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e) {
            }
        }
    }
}
