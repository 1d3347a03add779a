/*
 * Computes message digests of files, streams and byte arrays, turning any failure into a null
 * result. Through the HASHER instance it also offers two salted MD5 derivations: a
 * case-insensitive hex key for a directory path and a 64-bit key for a package name. Both append
 * the fixed suffix "booster" before hashing and go through digestBytes.
 */
package app.storage2;

import common.util.BitUtils;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Locale;

import kotlin.text.Charsets;

public final class DigestUtils {
    public static final DirectoryHasher HASHER = new DirectoryHasher();

    /**
     * Returns null if the file cannot be opened, the algorithm is unknown or a read fails; the
     * stream is closed in every case.
     */
    public static final byte[] fileDigest(String algorithm, File file) {
        byte[] digest = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                while (true) {
                    int read = inputStream.read(buffer);
                    // A read of 0 bytes loops again; only -1 ends the input.
                    if (read > 0) {
                        messageDigest.update(buffer, 0, read);
                    }
                    if (read == -1) {
                        break;
                    }
                }
                digest = messageDigest.digest();
            } catch (Exception exception) {
                // pass
            }
        } catch (Exception exception2) {
            // file could not be opened
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception exception3) {
                    // ignore close failures
                }
            }
        }
        return digest;
    }


    /** MD5 of everything the stream gives; the stream is closed. Null if reading fails. */
    public static final byte[] streamDigest(java.io.InputStream input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, n);
            }
            return messageDigest.digest();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                input.close();
            } catch (Exception ignored) {
                // Nothing more to read.
            }
        }
    }

    /**
     * Any exception, such as an unknown algorithm name, yields null.
     */
    public static final byte[] digestBytes(String algorithm, byte[] input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(input);
            return messageDigest.digest();
        } catch (Exception e) {
            return null;
        }
    }


    public static final class DirectoryHasher {
        /**
         * Lowercases with Locale.ROOT so paths that differ only in case share a hash regardless of
         * the device locale; a null dir throws NullPointerException.
         */
        public final String hashDirectory(String dir) {
            String lowerCase = dir.toLowerCase(Locale.ROOT);
            String salted = lowerCase + "booster";

            Charset charset = Charsets.UTF_8;
            byte[] bytes = salted.getBytes(charset);
            byte[] hash = digestBytes("MD5", bytes);
            String hex = null;
            // hex stays null when hashing failed, and an empty digest gives an empty string.
            if (hash != null) {
                AbstractCleaner abstractCleaner = AbstractCleaner.INSTANCE;
                int length = hash.length;
                if (length == 0) {
                    hex = "";
                } else {
                    // Each byte becomes two characters from AbstractCleaner.HEX_DIGITS, high
                    // nibble first, so a 16-byte MD5 yields 32 characters.
                    char[] chars = new char[length * 2];
                    for (int i = 0; i < length; i++) {
                        int high = BitUtils.and(hash[i], 240);
                        int offset = i * 2;
                        chars[offset] = AbstractCleaner.HEX_DIGITS[high >>> 4];
                        chars[offset + 1] = AbstractCleaner.HEX_DIGITS[BitUtils.and(hash[i], 15)];
                    }
                    hex = new String(chars);
                }
            }
            return hex;
        }


        /**
         * Folds the first 8 bytes of the salted MD5 of the package name into a long.
         */
        public final long packageKey(String pkg) {
            // key stays 0 when the digest is missing or is not 16 bytes long.
            long key = 0;

            // Unlike hashDirectory, the package name is not lowercased, so a change in case
            // changes the key.
            byte[] bytes = (pkg + "booster").getBytes(Charsets.UTF_8);

            byte[] hash = digestBytes("MD5", bytes);
            if (hash != null && hash.length == 16) {
                for (int i = 0; i < 8; i++) {
                    // Masking with 255 stops a negative byte from sign-extending over the bits
                    // already shifted in; bytes 01..08 fold big-endian into 0x0102030405060708.
                    key = (key << 8) | hash[i] & 255;
                }
            }

            return key;
        }
    }

}
