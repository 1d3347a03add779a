/*
 * Wraps a copied list of records for one upload. It derives the URL by adding the log name to the
 * shared server address, and it serializes the records as one Java array to form the body.
 */
package app.sync.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.channel2.ReflectiveChannelConfig;
import app.core.SdkFacade;
import app.net.transport.Request;
import app.version.PackageRecord;

/**
 * Posts a batch of one log's records (serialized) to the event server, under the log's name:
 * {@code <server>/<name>}. {@link #getKey} names the batch in the upload results.
 */
public class ReportPacket extends Request {
    public final List<PackageRecord> records;
    public final String name;
    public final String label;
    public final int flag;
    public final ReflectiveChannelConfig config;

    public ReportPacket(List<PackageRecord> records, String name, String label, int flag, ReflectiveChannelConfig config) {
        // The list is copied, so later changes to the caller's list do not alter this batch.
        this.records = new ArrayList<>(records);
        this.name = name;
        this.label = label;
        this.flag = flag;
        this.config = config;
    }

    public String getKey() {
        // The two parts are joined with no separator, for example "crash" and "A" become "crashA".
        return name + label;
    }

    @Override
    public String getUrl() {
        String url = EncryptedReportChannel.getServerUrl(SdkFacade.getContext());
        // This adds exactly one slash between the two parts, whether or not the server setting
        // ends in one.
        return url.endsWith("/") ? url + name : url + "/" + name;
    }

    @Override
    public byte[] getBody() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources flushes its buffered data before toByteArray
        // reads the bytes. Reading earlier could return a truncated body.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(records.toArray(new PackageRecord[0]));
        }
        return bytes.toByteArray();
    }
}
