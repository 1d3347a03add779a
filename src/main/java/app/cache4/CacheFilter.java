/*
 * Accepts only subdirectories whose absolute path, lowercased with Locale.US, matches the whole
 * given regex; plain files are always rejected.
 */
package app.cache4;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CacheFilter implements FilenameFilter {

    final private Pattern pattern;

    public CacheFilter(boolean lastSeg, String folder, Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean accept(File dir, String name) {
        File fsub = new File(dir, name);
        if(fsub.isDirectory() == false)
            return false;
        String subPath = fsub.getAbsolutePath();
        // Patterns must therefore be lowercase: a directory at /sdcard/Cache is tested as
        // /sdcard/cache.
        subPath = subPath.toLowerCase(Locale.US);
        Matcher matcher = pattern.matcher(subPath);
        return matcher!=null && matcher.matches();
    }
}
