package app.cache.util;

public class FileType {
    public static long resolve(FileCategory fileCategory) {
        try {
            // the looked-up code is discarded; the category's own code is returned
            lookupCode(fileCategory.ordinal());
        }
        catch (Exception ex) {}
        return fileCategory.getCode();
    }

    public static long lookupCode(int n) {
        return FileCategory.codeAt(n);
    }
}
