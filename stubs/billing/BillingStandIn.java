/*
 * Stand-in for the billing hosts the app talks to: the VIP/pay server, WeChat Pay and Alipay.
 * Nothing is ever bought here: the server answers that no goods are on sale and that the user is
 * no member, and payments end unpaid. Only a test's own call to setPaid(true) makes the payment
 * stand-ins report a completed payment.
 */
package billing;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import com.sun.net.httpserver.HttpServer;

public final class BillingStandIn {
    private static volatile boolean paid;
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer server;

    public static void setPaid(boolean value) {
        paid = value;
    }

    public static boolean isPaid() {
        return paid;
    }

    /* The request bodies the server has received, as the app sent them (inflated JSON). */
    public static List<String> requests() {
        return requests;
    }

    /* Starts the VIP/pay server on this machine, on the port of the app's server setting. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", exchange -> {
                byte[] body = readAll(exchange.getRequestBody());
                requests.add(new String(inflate(body), StandardCharsets.UTF_8));
                // The app's envelope: a result code other than 1 means the server refused.
                byte[] answer = deflate("{\"\":0}".getBytes(StandardCharsets.UTF_8));
                exchange.sendResponseHeaders(200, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            });
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        requests.clear();
        paid = false;
    }

    // The app sends a 2-byte length, then the raw-deflated body; it reads raw-deflated answers.
    private static byte[] inflate(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(data));
        in.readShort();
        return readAll(new InflaterInputStream(in, new Inflater(true)));
    }

    private static byte[] deflate(byte[] data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(bytes, new Deflater(9, true))) {
            out.write(data);
        }
        return bytes.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
