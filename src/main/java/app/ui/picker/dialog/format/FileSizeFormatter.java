/*
 * Turns a byte count into a short size string: format chooses bytes, kilobytes, megabytes or
 * gigabytes by threshold, divides through the matching power-of-1024 helper, trims the number with
 * formatFloat and appends a suffix decoded by StringDecoder. Above the bytes case, the boolean
 * picks between two suffixes for each unit.
 */
package app.ui.picker.dialog.format;

import android.os.Build;

import app.common.StringDecoder;

public class FileSizeFormatter {
    /**
     * Same as format(fileSize, false), so it takes the second suffix of each pair.
     */
    public static String format(long fileSize) {
        return format(fileSize, false);
    }

    /**
     * Divides by 1024 in float arithmetic, so 5000 gives about 4.8828125.
     */
    public static final float kilobytes(long fileSize) {
        int sdkInt = Build.VERSION.SDK_INT;
        return fileSize / 1024.0f;
    }

    public static float megabytes(long fileSize) {
        int sdkInt = Build.VERSION.SDK_INT;
        return fileSize / 1048576.0f;
    }

    /**
     * The divisor is 1024 cubed, 1073741824, written as a float.
     */
    public static float gigabytes(long fileSize) {
        int sdkInt = Build.VERSION.SDK_INT;
        return fileSize / 1.0737418E9f;
    }

    // Picks the unit by size and appends the decoded unit suffix
    public static String format(long fileSize, boolean isInBytePattern) {
        // Counts below 10, negatives included, are printed whole, and both flag values append the
        // same suffix here.
        if (fileSize < 10) {
            if (isInBytePattern) {
                StringBuilder sb = new StringBuilder();
                sb.append(fileSize);
                sb.append(StringDecoder.decode("IQ=="));
                return sb.toString();
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append(fileSize);
            sb2.append(StringDecoder.decode("IQ=="));
            return sb2.toString();
        }
        // Counts from 10 up to 10239 are shown in kilobytes: 5000 becomes 4.8828125, and
        // formatFloat turns that into 4.88.
        if (fileSize < 10240) {
            float fKilobytes = kilobytes(fileSize);
            if (isInBytePattern) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(formatFloat(fKilobytes));
                sb3.append(StringDecoder.decode("Qycn"));
                return sb3.toString();
            }
            StringBuilder sb4 = new StringBuilder();
            sb4.append(formatFloat(fKilobytes));
            sb4.append(StringDecoder.decode("KC4="));
            return sb4.toString();
        }
        // 1048576000 is 1000 times 1048576, so megabytes are used up to 1000 MB before the
        // gigabyte branch takes over.
        if (fileSize < 1048576000) {
            float fMegabytes = megabytes(fileSize);
            if (isInBytePattern) {
                StringBuilder sb5 = new StringBuilder();
                sb5.append(formatFloat(fMegabytes));
                sb5.append(StringDecoder.decode("QyEn"));
                return sb5.toString();
            }
            StringBuilder sb6 = new StringBuilder();
            sb6.append(formatFloat(fMegabytes));
            sb6.append(StringDecoder.decode("Li4="));
            return sb6.toString();
        }
        float fGigabytes = gigabytes(fileSize);
        if (isInBytePattern) {
            StringBuilder sb7 = new StringBuilder();
            sb7.append(formatFloat(fGigabytes));
            sb7.append(StringDecoder.decode("Qysn"));
            return sb7.toString();
        }
        StringBuilder sb8 = new StringBuilder();
        sb8.append(formatFloat(fGigabytes));
        sb8.append(StringDecoder.decode("JC4="));
        return sb8.toString();
    }

    // Whole number from 100 up, one decimal from 10 up, otherwise two decimals
    public static String formatFloat(float input) {
        // The int cast truncates rather than rounds, so 123.9 gives 123.
        if (((double) input) >= 100.0d) {
            return String.valueOf((int) input);
        }
        if (((double) input) >= 10.0d) {
            return String.valueOf(Math.round(10.0f * input) / 10.0f);
        }
        // String.valueOf adds no padding zeros, so 2.5 prints as 2.5, not 2.50.
        return String.valueOf(Math.round(100.0f * input) / 100.0f);
    }
}
