package app.net.cache;

import android.text.TextUtils;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.SSLSession;

import common.util.runtime.env.AppRuntime;

import app.common.StringDecoder;

public class SessionCache {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, StringDecoder.decode(""));
        }
    });

    public static LruCache<String, byte[]> memoryCache = new LruCache<String, byte[]>(1024 * 1024 * 8) {

        @Override
        public int sizeOf(String key, byte[] value) {
            return entrySize(key, value);
        }

        public int entrySize(String key, byte[] value) {
            return value.length;
        }
    };

    public static void saveAsync(SSLSession session, final byte[] bs) {
        session.getPeerHost();
        if (CacheUtils.isBlocked()) {
            return;
        }

        Runnable run = new SaveTask(session, bs);
        executor.submit(run);
    }

    public static byte[] load(String dName, int port) {
        String cacheKey = cacheKey(dName, port);
        if (cacheKey == null) {
            return null;
        }
        byte[] result = memoryCache.get(cacheKey);
        if (result != null) {
            return result;
        }

        File cacheFile = CacheUtils.getCacheFile(cacheKey);
        if (cacheFile == null || !cacheFile.exists()) {
            return result;
        }
        if (!isFresh(cacheFile)) {
            cacheFile.delete();
            return result;
        }

        // Bytes read from disk only fill the memory cache; this call still returns null
        byte[] results = readFile(cacheFile);
        if (results != null) {
            memoryCache.put(cacheKey, results);
        }
        return result;
    }

    public static String cacheKey(String dName, int port) {
        String processName = AppRuntime.getProcessName();
        String processChecksum = String.valueOf(CacheUtils.checksum(processName.getBytes())).toString();
        StringBuilder sb = new StringBuilder()
                .append(processChecksum)
                .append('_')
                .append(String.valueOf(CacheUtils.checksum(dName.getBytes())).toString())
                .append('_');
        String host = HostAddressCache.getResolvedHost(dName);
        if (host == null) {
            return null;
        }
        sb.append(String.valueOf(CacheUtils.checksum(host.getBytes())).toString())
                .append('_')
                .append(String.valueOf(CacheUtils.checksum(String.valueOf(port).getBytes())).toString());
        return sb.toString();
    }


    public static void save(SSLSession session, byte[] bytes) {
        String host = session.getPeerHost();
        int port = session.getPeerPort();
        String cacheKey = cacheKey(host, port);
        if (cacheKey == null) {
            return;
        }
        memoryCache.put(cacheKey, bytes);

        File dir = CacheUtils.getCacheDir();

        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File file, String name) {
                return name.contains(StringDecoder.decode(""));
            }
        };
        File[] list = dir.listFiles(filter);

        if (list != null && list.length >= CacheUtils.getMaxFileCount()) {
            ArrayList<File> files = new ArrayList<File>(Arrays.asList(list));
            for (File fileNode : files) {
                if (!isFresh(fileNode)) {
                    fileNode.delete();
                }
            }
            if (list.length > CacheUtils.getMaxFileCount()) {
                // Oldest files first
                Collections.sort(files, new Comparator<File>() {

                    @Override
                    public int compare(File o1, File o2) {
                        long lhs = o1.lastModified();
                        long rhs = o2.lastModified();
                        if (lhs == rhs) {
                            return 0;
                        } else if (lhs > rhs) {
                            return 1;
                        } else {
                            return -1;
                        }
                    }

                });

                for (File file : files) {
                }
                int max = CacheUtils.getMaxFileCount();
                while (files.size() >= max) {
                    files.remove(0).delete();
                }
            }
        }
        File file = CacheUtils.getCacheFile(cacheKey);
        if (file == null) {
            return;
        }

        String oldHash = StringDecoder.decode("");
        if (file.exists()) {
            byte[] oldBytes = readFile(file);
            if (oldBytes != null) {
                oldHash = app.internal.IoUtils.hashHex(oldBytes);
            }
        }
        String newHash = app.internal.IoUtils.hashHex(bytes);
        if (TextUtils.equals(newHash, oldHash)) {
            return;
        }

        FileOutputStream outs = null;
        try {
            outs = new FileOutputStream(file);
            outs.write(bytes);
            outs.close();
        } catch (IOException e) {
        } finally {
            app.io.util.IoUtils.closeOutputQuietly(outs);
        }
    }

    public static byte[] readFile(File cacheFile) {
        byte[] result = null;
        FileInputStream ins = null;
        try {
            ins = new FileInputStream(cacheFile);
            ByteArrayOutputStream outs = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            while ((len = ins.read(buf)) > 0) {
                outs.write(buf, 0, len);
            }
            result = outs.toByteArray();
        } catch (IOException ignore) {

        } finally {
            app.io.util.IoUtils.closeInputQuietly(ins);
        }
        return result;
    }

    public static boolean isFresh(File cacheFile) {
        long now = System.currentTimeMillis();
        long modified = cacheFile.lastModified();
        return (now - modified) < 24 * 3600 * 1000L;
    }

    public static byte[] get(String dName, int port) {
        if (CacheUtils.isBlocked()) {
            return null;
        }

        return load(dName, port);
    }

    public static void store(SSLSession session, byte[] bytes) {
        save(session, bytes);
    }

    public static class SaveTask implements Runnable {

        public final SSLSession session;

        public final byte[] bs;

        public SaveTask(SSLSession session, byte[] bs) {
            this.session = session;
            this.bs = bs;
        }

        @Override
        public void run() {
            SessionCache.store(session, bs);
        }
    }

}
