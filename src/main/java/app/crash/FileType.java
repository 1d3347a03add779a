package app.crash;

import android.content.Context;

import java.io.File;

/**
 * Opens the report of a new crash: a folder of its own for the files the collectors add, and the
 * file the report itself is kept in until it is sent.
 */
public final class FileType {
    public static ResourceCache handler(Context context, Throwable throwable) {
        File dir = CacheDirs.createTimestampDir(context);
        return new ResourceCache(dir, new File(CacheDirs.getOrCreateDir(context), dir.getName()), throwable);
    }
}
