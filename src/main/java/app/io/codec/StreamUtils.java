/*
 * Static helpers that read a whole stream into a byte array: gunzip through GZIPInputStream,
 * inflate through a raw-deflate Inflater, and readBytes as the copy loop that inflate uses. Each
 * returns null instead of throwing when anything fails. gunzip and inflate close the wrapping
 * stream they create, which also closes the input passed in; readBytes closes only its own output.
 */
package app.io.codec;

import app.io.util.IoUtils;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class StreamUtils {
    public static byte[] gunzip(InputStream in) {
        GZIPInputStream gin = null;
        ByteArrayOutputStream baos = null;
        try {
            gin = new GZIPInputStream(in);
            baos = new ByteArrayOutputStream(gin.available());
            byte[] buffer = new byte[1024];
            int offset;
            while ((offset = gin.read(buffer, 0, buffer.length)) != -1) {
                baos.write(buffer, 0, offset);
            }
            baos.flush();
            return baos.toByteArray();
        } catch (Exception e) {

        } finally {
            IoUtils.closeInputQuietly(gin);
            IoUtils.closeOutputQuietly(baos);
        }
        return null;
    }

    public static byte[] inflate(InputStream in) {

        InflaterInputStream iin = null;
        try {
            // Inflater(true) expects raw deflate data with no zlib header or checksum, as stored
            // inside zip entries.
            iin = new InflaterInputStream(in, new Inflater(true));
            return readBytes(iin);
        } catch (Exception e) {

        } finally {
            IoUtils.closeQuietly(null);
            IoUtils.closeInputQuietly(iin);
        }
        return null;
    }

    public static byte[] readBytes(final InputStream input) {
        ByteArrayOutputStream output = null;
        try {
            // available() only sizes the initial buffer; ByteArrayOutputStream grows as bytes
            // arrive, so a low estimate such as 0 still works.
            output = new ByteArrayOutputStream(input.available());
            byte[] buffer = new byte[8000];
            int length;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            output.flush();
            return output.toByteArray();
        } catch (Exception e) {

        }finally {
            IoUtils.closeQuietly(null);
            IoUtils.closeQuietly(null);
            IoUtils.closeOutputQuietly(output);
        }
       return null;
    }
}
