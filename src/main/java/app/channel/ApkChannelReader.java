/*
 * Reads distribution channel data from the name of an entry inside the installed APK and caches it
 * in static fields. loadChannelInfo scans the archive at sourceDir for the first entry whose name
 * starts with a decoded prefix, with a decoded default when none matches. parseChannels splits
 * that string with a decoded separator, taking the second piece as channelName and the rest as the
 * channels list. getChannels and getChannel serve the caches and run parsing only while their
 * cache is empty. Only the channels list is guarded, by locking on itself; channelName and
 * channelInfo are written without a lock.
 */
package app.channel;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.env.probe.device.StringDecoder2;

import app.common.StringDecoder;

public class ApkChannelReader {
    /**
     * Every access shown here locks on this list, so it must stay the same instance: reassigning
     * it would split readers and writers across different monitors.
     */
    public static List<String> channels;
    public static String channelName;
    public static String channelInfo;

    static {
        channels = new ArrayList<>(2);
    }

    /**
     * Returns a copy, so callers can change the result without touching the cache, and throws
     * RuntimeException when parsing still leaves the list empty.
     */
    public static List<String> getChannels(Context context) {
        synchronized (channels) {
            List<String> value = new ArrayList<>(channels);
            if (!value.isEmpty()) {
                return value;
            }
        }
        // Parsing runs outside the lock, so two threads that both see an empty cache may each
        // parse; the last one to write wins.
        parseChannels(context);
        synchronized (channels) {
            List<String> value = new ArrayList<>(channels);
            if (value.isEmpty()) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
            return value;
        }
    }

    /**
     * An empty cached name triggers a parse; if that still yields nothing, the decoded default is
     * returned but not stored, so later calls parse again.
     */
    public static String getChannel(Context context) {
        String value = channelName;
        if (TextUtils.isEmpty(value)) {
            parseChannels(context);
            value = channelName;
            if (TextUtils.isEmpty(value)) {
                value = StringDecoder.decode("");
            }
        }
        return value;
    }

    // Returns the name of the first archive entry starting with the prefix, or "".
    public static String readEntryName(String archivePath,
                                       String entryPrefix) {
        if (TextUtils.isEmpty(entryPrefix)) {
            return "";
        }

        ZipFile zipFile = null;
        String name = "";
        try {
            zipFile = new ZipFile(archivePath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry == null) {
                    continue;
                }
                // name changes on every entry but is returned only on a prefix match, so a scan
                // that ends without a match still returns "".
                name = entry.getName();
                if (name.startsWith(entryPrefix)) {
                    return name;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing or unreadable archive, gives "", the same as finding
            // no match.
            return "";
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    // close failures are ignored
                }
            }
        }
        return "";
    }

    /**
     * Whatever value results, including the fallback, is stored in channelInfo, so the archive is
     * scanned again only while that value is empty.
     */
    public static String loadChannelInfo(Context context) {
        String value = channelInfo;
        if (TextUtils.isEmpty(value)) {
            value = readEntryName(context.getApplicationInfo().sourceDir,
                                  StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(value)) {
            value = StringDecoder2.decode(new byte[] {});
        }
        ApkChannelReader.channelInfo = value;
        return value;
    }

    public static void parseChannels(Context context) {
        String info = loadChannelInfo(context);
        if (TextUtils.isEmpty(info)) return;
        // The decoded separator is treated as a regular expression, and trailing empty pieces are
        // dropped from the result.
        String[] parts = info.split(StringDecoder.decode(""));
        // At least three pieces are required; the first is ignored. For example, pieces [p, "ch",
        // "a", "b"] give channelName "ch" and channels [a, b].
        if (parts == null || parts.length < 3) return;
        String channel = parts[1];
        if (TextUtils.isEmpty(channel)) return;
        ApkChannelReader.channelName = channel;
        List<String> parsed = new ArrayList<>();
        for (int i = 2; i < parts.length; i++) {
            parsed.add(parts[i]);
        }
        // Clearing and refilling under the lock keeps getChannels from copying a half-filled list.
        synchronized (channels) {
            channels.clear();
            channels.addAll(parsed);
        }
    }
}
