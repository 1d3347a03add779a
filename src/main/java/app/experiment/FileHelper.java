package app.experiment;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Where the remote config keeps its files: the app's files directory.
 */
public final class FileHelper {
    public static final FileHelper instance = new FileHelper();

    public static File getFilesDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * The named config file, or null when it has not been delivered.
     */
    public static InputStream openFile(Context context, String path) {
        try {
            return new FileInputStream(new File(getFilesDir(context), path));
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
