package app.net.cache;

import android.annotation.SuppressLint;
import android.os.Build;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.zip.CRC32;

import javax.net.ssl.SSLSocketFactory;

import app.common.StringDecoder;

@SuppressLint("LongLogTag")
public class CacheUtils {

    public static Field socketFactoryField;

    public static Field sessionCacheField;

    public static Field paramsField;

    public static CRC32 crc = new CRC32();

    public static long checksum(byte[] bytes) {
        crc.reset();
        crc.update(bytes);
        return crc.getValue();
    }

    public static int getMaxFileCount() {
        return 50;
    }

    public static int getMaxAddressCount() {
        int max = 10;
        try {
            String key = StringDecoder.decode("");
            String v = app.core.SdkFacade.getProperty(key, String.valueOf(max));
            int i = Integer.parseInt(v);
            max = Math.min(max, i);
            return Math.max(1, max);
        } catch (NumberFormatException e) {
            return 10;
        }
    }

    // Blocked during the first 20 seconds after start, afterwards when the setting matches
    public static boolean isBlocked() {
        if ((System.currentTimeMillis() - app.core.SdkFacade.getStartTime()) > 20 * 1000L) {
            String key = StringDecoder.decode("");
            String defaultValue = StringDecoder.decode("");
            String value = app.core.SdkFacade.getProperty(key, defaultValue);
            String v = StringDecoder.decode("");
            return v.equals(value);
        } else {
            return true;
        }
    }


    // Replaces the session cache behind the socket factory through reflection
    public static void installSessionCache(SSLSocketFactory sslSocketFactory) {
        if (Build.VERSION.SDK_INT >= 28) {
            return;
        }

        try {
            if (socketFactoryField == null) {
                socketFactoryField = sslSocketFactory.getClass().getDeclaredField(app.env.probe.device.StringDecoder2.decode(new byte[]{}));
                socketFactoryField.setAccessible(true);
            }
            Object delegate = socketFactoryField.get(sslSocketFactory);

            if (paramsField == null) {
                paramsField = delegate.getClass().getDeclaredField(app.env.probe.device.StringDecoder2.decode(new byte[]{}));
                paramsField.setAccessible(true);
            }
            Object params = paramsField.get(delegate);
            Class clazz = params.getClass();
            Field idsField = clazz.getDeclaredField(StringDecoder.decode(""));
            idsField.setAccessible(true);
            Map ids = (Map) idsField.get(params);
            ids.clear();

            if (sessionCacheField == null) {
                sessionCacheField = clazz.getDeclaredField(app.env.probe.device.StringDecoder2.decode(new byte[]{}));
                sessionCacheField.setAccessible(true);
            }
            Object sessionCache = sessionCacheField.get(params);
            Object adapter;
            if (Build.VERSION.SDK_INT < 19) {
                if (sessionCache instanceof org.A17) {
                    return;
                }
                adapter = new org.A17();
                sessionCacheField.set(params, adapter);
            } else {
                if (sessionCache instanceof org.A24) {
                    return;
                }
                adapter = new org.A24();
                sessionCacheField.set(params, adapter);
            }
            sessionCacheField.get(params);
        } catch (Exception e0) {

        }
    }

    public static File getCacheFile(String cacheKey) {
        if (cacheKey == null) {
            return null;
        }
        File cacheDir = getCacheDir();
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return new File(cacheDir, cacheKey);
    }

    public static File getCacheDir() {
        File dir = app.core.SdkFacade.getContext().getFilesDir();
        dir = new File(dir, StringDecoder.decode(""));
        return dir;
    }

}
