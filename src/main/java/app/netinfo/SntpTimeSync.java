package app.netinfo;

import android.content.Context;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import app.core.SdkFacade;

import com.selmelor.bjgjercts.R;

/**
 * Standard time from an SNTP server (RFC 4330). The server is a setting: preference
 * {@link #KEY_HOST} of {@link #PREFS}, else the app's string {@code sntp_host}.
 */
public final class SntpTimeSync {
    public static final String PREFS = "sntp";
    public static final String KEY_HOST = "host";
    public static final int PORT = 123;
    public static final int TIMEOUT_MILLIS = 3000;
    /** Seconds from 1900 (NTP's epoch) to 1970. */
    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    private SntpTimeSync() {
    }

    /** The server's time in System.currentTimeMillis() terms, corrected by half the round trip; 0 when none. */
    public static long getNtpTime() {
        Context context = SdkFacade.getContext();
        if (context == null) {
            return 0L;
        }
        String host = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_HOST, context.getString(R.string.sntp_host));
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MILLIS);
            byte[] buffer = new byte[48];
            buffer[0] = 0x1b; // version 3, client mode
            long sent = System.currentTimeMillis();
            socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(host), PORT));
            DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
            socket.receive(answer);
            long received = System.currentTimeMillis();
            long seconds = readUnsigned32(buffer, 40);
            long fraction = readUnsigned32(buffer, 44);
            if (seconds == 0) {
                return 0L;
            }
            long transmit = (seconds - OFFSET_1900_TO_1970) * 1000L + fraction * 1000L / 0x100000000L;
            return transmit + (received - sent) / 2;
        } catch (Exception e) {
            return 0L;
        }
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xffL) << 24) | ((buffer[offset + 1] & 0xffL) << 16)
                | ((buffer[offset + 2] & 0xffL) << 8) | (buffer[offset + 3] & 0xffL);
    }
}
