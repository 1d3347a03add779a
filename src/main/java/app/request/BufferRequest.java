/*
 * Reads a framed binary response, checks it and turns it into a typed Result for the assigned
 * request. handle sends successful connections to readResponse. readResponse matches a one-byte
 * type code against the request, reads a length and a CRC32, collects the body and records a
 * transfer speed. When the checksum matches, it hands the bytes to decodeBytes, which undoes the
 * XOR, inflates the data and passes the plain bytes to the subclass's parse. setRequest must run
 * first, because both paths cast getRequest() to DeflatedPayload.
 */
package app.request;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

import app.core.SdkFacade;
import app.io.util.IoUtils;
import app.http.Result;
import app.info2.IdentityPrefs;
import app.stream.InflatingXorInputStream;
import app.net.transport.DeflatedPayload;
import app.net.transport.Request;

import app.common.StringDecoder;

import ScanState.FileItem;

import httpclient.HttpConnection;

public abstract class BufferRequest<T> extends AbstractResponseHandler<T> {
    public Context context;

    public BufferRequest(Context context) {
        this.context = context;
    }

    /**
     * Subclasses turn the fully decoded body into a value. Returning null makes decodeBytes report
     * code -3 without an exception.
     */
    public abstract T parse(ByteBuffer buf) throws IOException;

    public final Context getContext() {
        return context;
    }

    public final Result<T> decodeBytes(byte[] bytes) {
        Request request = getRequest();
        // The request's encoding flag is the single XOR key applied to every compressed byte of
        // the body.
        byte key = ((DeflatedPayload) request).getEncodingFlag();
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        InflatingXorInputStream xor = new InflatingXorInputStream(in, key);
        try {
            T value = parse(ByteBuffer.wrap(IoUtils.readAll(xor)));
            if (value != null) {
                return new Result<T>(value);
            }
        } catch (Exception ex) {
            // Any exception from inflating or parsing gives code -3 with status 200 and the
            // exception attached.
            return new Result<T>(-3, HttpURLConnection.HTTP_OK, ex);
        } finally {
            try {
                xor.close();
            } catch (IOException ex) {
            }
        }
        return new Result<T>(-3);
    }

    /**
     * Hook run on the response stream before the header is read. It does nothing by default.
     */
    public void beforeRead(FileItem in) {
    }

    @Override
    public void onUrl(String url) {
        String message = StringDecoder.decode("") + url;
    }

    public final Result<T> readResponse(HttpConnection con) {
        // Starts as failure -3 with the connection id, so every early return and every caught
        // exception reports that.
        Result<T> result = new Result<T>(-3, con.getId());
        FileItem in = con.getResponse().getStream();
        try {
            beforeRead(in);
            // Frame header: one type byte, a 4-byte length and a 4-byte CRC32, nine bytes in all.
            // A type byte that differs from the request's code aborts at once.
            byte code = in.readByte();
            DeflatedPayload request = (DeflatedPayload) getRequest();
            if (code != request.getTypeCode()) {
                return result;
            }
            int length = in.readInt();
            // The checksum is read as a signed int and widened to long, so the CRC32 value is also
            // cast to int before comparing. For example, 0xFFFFFFFF is -1 on both sides.
            long crc32 = in.readInt();
            if (length < 0) {
                return result;
            }
            // read the body in chunks so the buffer only grows as data actually arrives
            byte[] chunk = new byte[Math.min(length, 8192)];
            ByteArrayOutputStream body = new ByteArrayOutputStream(chunk.length);
            int remaining = length;
            while (remaining > 0) {
                int n = Math.min(remaining, chunk.length);
                // Only a final short piece needs its own array, since body.write copies the bytes.
                // For example, length 20000 reads 8192, 8192 and then a fresh 3616-byte array.
                byte[] part = n == chunk.length ? chunk : new byte[n];
                in.readFully(part);
                body.write(part, 0, n);
                remaining -= n;
            }
            byte[] bytes = body.toByteArray();
            // bytes per millisecond, counting the 9 header bytes
            int speed = (int) ((length + 9) * 1f
                    / Math.max(System.currentTimeMillis() - con.getStartTime(), 1));
            // Speed is recorded before the checksum check. For example, 1000 body bytes over 200
            // ms gives 1009 / 200, which truncates to 5.
            IdentityPrefs.record(request.getEndpoint(), request.getParams().toString(), speed);
            CRC32 crc = new CRC32();
            crc.update(bytes);
            // Decoding happens only when the checksum matches; otherwise the -3 result is
            // returned. The decoded result's id is then set to the connection id.
            if (((int) crc.getValue()) == crc32) {
                result = decodeBytes(bytes);
                result.id = con.getId();
            }
        } catch (Exception ex) {
        } finally {
            // the stream is only closed once 20 s have passed since init
            if (System.currentTimeMillis() - SdkFacade.getStartTime() > 20000 && in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                }
            }
        }
        return result;
    }

    @Override
    final public Result<T> handle(HttpConnection con) {
        // Unsuccessful connections give code -2 with the connection id, and the response stream is
        // never opened.
        if (con.isSuccessful()) {
            return readResponse(con);
        } else {
            return new Result<T>(-2, con.getId());
        }
    }

}
