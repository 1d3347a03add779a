/*
 * Records the file separator once at class load and treats a backslash separator as Windows.
 */
package app.io.util;

import java.io.File;

/**
 * 系统 常用风格
 */
public class Platform {
    public static final char SEPARATOR;

    static {
        Character.toString('.');
        SEPARATOR = File.separatorChar;
        isWindows();
    }

    /**
     * 是否为Windows操作系统
     */
    public static boolean isWindows() {
        return SEPARATOR == '\\';
    }
}
