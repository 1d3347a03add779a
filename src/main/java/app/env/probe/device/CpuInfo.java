/*
 * Works out the highest CPU frequency across cores and caches it as text with at most two
 * decimals. getCpuCount counts core entries in a directory through CpuCoreFilter. getMaxFrequency
 * reads one per-core file for each index and keeps the largest value divided by 1,000,000. If no
 * per-core value could be read, it scans one text file for a line starting with a prefix, using
 * readValueFromStream and parseNumber, and divides that number by 1000. The result stays in the
 * static maxFrequency field, so later calls reuse it without touching the file system.
 */
package app.env.probe.device;

import app.io.util.IoUtils;
import app.common.StringDecoder;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class CpuInfo {
    /**
     * Null until getMaxFrequency first finishes, then either the formatted number or an empty
     * string when no frequency was found.
     */
    public static String maxFrequency;

    /**
     * Only the first read, up to 1024 bytes, is scanned. A line matches when it begins with prefix
     * byte for byte, and parsing starts at the prefix's last byte, so the first digits after it
     * are taken: prefix "speed" on the line "speed: 1500" gives 1500. Returns -1 when no line
     * matches.
     */
    public static int readValueFromStream(String prefix, FileInputStream inputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead = inputStream.read(buffer);
        for (int i = 0; i < bytesRead; i++) {
            // Candidate line starts are index 0 and the byte after each newline (10).
            if (buffer[i] == 10 || i == 0) {
                if (buffer[i] == 10) {
                    i++; // Move past the newline
                }
                int j = i;
                while (j < bytesRead) {
                    int start = j - i;
                    if (buffer[j] != prefix.charAt(start)) {
                        break;
                    }
                    if (start == prefix.length() - 1) {
                        return parseNumber(buffer, j);
                    }
                    j++;
                }
            }
        }
        return -1;
    }

    public static String getMaxFrequency() {
        if (maxFrequency != null) {
            return maxFrequency;
        }
        float bestFrequency = -1.0f;
        int cpuCount = getCpuCount();
        for (int cpuIndex = 0; cpuIndex < cpuCount; cpuIndex++) {
            String path = StringDecoder.decode("") + cpuIndex + StringDecoder.decode("");
            File file = new File(path);
            if (file.exists()) {
                FileInputStream inputStream = null;
                try {
                    byte[] buffer = new byte[128];
                    inputStream = new FileInputStream(file);
                    inputStream.read(buffer);
                    int firstDigitIndex = 0;
                    // Keeps only the leading run of ASCII digits, so a trailing newline or other
                    // text is dropped before parsing.
                    while (buffer[firstDigitIndex] >= 48 && buffer[firstDigitIndex] <= 57 && firstDigitIndex < 128) {
                        firstDigitIndex++;
                    }
                    String frequencyStr = new String(buffer, 0, firstDigitIndex);
                    float frequency = Float.parseFloat(frequencyStr);
                    // Each value is scaled before the comparison, so 2400000 becomes 2.4.
                    if (frequency / 1000000.0f > bestFrequency) {
                        bestFrequency = frequency / 1000000.0f;
                    }
                } catch (Exception e) {
                } finally {
                    IoUtils.closeQuietly(inputStream);
                }
            }
        }
        // The -1 sentinel still means no per-core file gave a number. If the fallback also finds
        // nothing, -1 / 1000 gives -0.001, which stays negative.
        if (bestFrequency == -1.0f) {
            FileInputStream inputStream2 = null;
            try {
                inputStream2 = new FileInputStream(StringDecoder.decode(""));
                bestFrequency = readValueFromStream(StringDecoder.decode(""), inputStream2) / 1000.0f;
            } catch (Exception e2) {
            } finally {
                IoUtils.closeQuietly(inputStream2);
            }
        }
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMaximumFractionDigits(2);
        // A negative value is cached as an empty string. Otherwise the US locale fixes the decimal
        // point, so 2.4567 formats as "2.46".
        maxFrequency = bestFrequency < 0.0f ? "" : nf.format(bestFrequency);
        return maxFrequency;
    }

    public static final int getCpuCount() {
        try {
            // Counts directory entries whose names match the filter pattern. If listFiles returns
            // null, files.length throws and the runtime processor count is used instead.
            File[] files = new File(StringDecoder.decode("")).listFiles(new CpuCoreFilter());
            return files.length;
        } catch (Exception e) {
            return Runtime.getRuntime().availableProcessors();
        }
    }

    /**
     * Walks from startIndex to the end of the line, finds the first digit and reads the run of
     * digits after it as a decimal int, returning -1 when the line has none. A run too long for an
     * int makes parseInt throw NumberFormatException.
     */
    public static int parseNumber(byte[] data, int startIndex) {
        for (int i = startIndex; i < data.length && data[i] != 10; i++) {
            if (Character.isDigit(data[i])) {
                int endIndex = i + 1;
                while (endIndex < data.length && Character.isDigit(data[endIndex])) {
                    endIndex++;
                }
                // This constructor, with high byte 0, maps each byte to the char of the same
                // value, so the digit bytes become their text.
                return Integer.parseInt(new String(data, 0, i, endIndex - i));
            }
        }
        return -1;
    }

    public static class CpuCoreFilter implements FileFilter {
        public CpuCoreFilter() {
        }

        @Override
        public boolean accept(File pathname) {
            if (Pattern.matches(StringDecoder.decode(""), pathname.getName())) {
                return true;
            }
            return false;
        }
    }
}
