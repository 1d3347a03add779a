package app.env.probe.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import app.common.StringDecoder;

public class HashUtil {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static byte[] hashFile(String algorithm, File f) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            return digestStream(algorithm, fis);
        } catch (Exception e) {
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static byte[] digestStream(String algorithm, InputStream fis) {
        byte[] buffer = new byte[1024];
        MessageDigest msgDigest = null;
        try {
            msgDigest = MessageDigest.getInstance(algorithm);
            int read;
            do {
                read = fis.read(buffer);
                if (read > 0) {
                    msgDigest.update(buffer, 0, read);
                }
            } while (read != -1);
        } catch (Exception e) {
            return null;
        }

        return msgDigest.digest();
    }

    public static byte[] digestBytes(String algorithm, byte[] b) {
        MessageDigest msgDigest = null;
        try {
            msgDigest = MessageDigest.getInstance(algorithm);
            msgDigest.update(b);
        } catch (Exception e) {
            return null;
        }

        return msgDigest.digest();
    }
}
