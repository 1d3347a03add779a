package app.cache.util;

/** A file category with its code, as FileType reads it (by constant and by position); no constant is named in the tree. */
public enum FileCategory {
    ;

    private final long code;

    FileCategory(long code) {
        this.code = code;
    }

    public long getCode() {
        return code;
    }

    public static long codeAt(int n) {
        return values()[n].code;
    }
}
