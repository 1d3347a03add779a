/*
 * Turns byte counts and millisecond timestamps into display text; the number pattern, the unit
 * suffixes and the date pattern all come from StringDecoder.
 */
package app.ui.tabs.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.common.StringDecoder;

/**
 * 尺寸和日期格式化工具
 */
public class SizeDateFormatter {
    
    /**
     * 格式化文件大小
     */
    public static String formatSize(long sizeInBytes) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(""));
        // Units step by 1024 and the first unit where the value reaches 1 wins; for example, 1536
        // bytes gives 1.5 in the kb branch, formatted by df.
        double gb = sizeInBytes / (1024.0 * 1024 * 1024);
        
        if (gb >= 1) {
            return df.format(gb) + StringDecoder.decode("");
        }
        
        double mb = sizeInBytes / (1024.0 * 1024);
        if (mb >= 1) {
            return df.format(mb) + StringDecoder.decode("");
        }
        
        double kb = sizeInBytes / 1024.0;
        if (kb >= 1) {
            return df.format(kb) + StringDecoder.decode("");
        }
        
        // Values under 1024, including zero and negatives, are printed as the raw integer.
        return sizeInBytes + StringDecoder.decode("");
    }

    /**
     * 格式化日期
     */
    public static String formatDate(long timestamp) {
        Date date = new Date(timestamp);
        // Each call creates a new formatter that uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        return sdf.format(date);
    }
}
