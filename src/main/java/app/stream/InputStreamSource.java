/*
 * Exposes an EncodedRequest through its base class's body methods. Content length, body writing
 * and content type all come straight from that request object.
 */
package app.stream;

import android.annotation.SuppressLint;

import app.net.transport.EncodedRequest;

import ScanState.DataSink;

import httpclient.AppUsageReporter;
import httpclient.CleanerInitializer;

@SuppressLint("LongLogTag")
public class InputStreamSource extends AppUsageReporter {
    public final EncodedRequest dr;

    public InputStreamSource(EncodedRequest dr) {
        this.dr = dr;
    }

    @Override
    public long contentLength() {
        return dr.size();
    }

    @Override
    public void writeTo(DataSink sink) {
        dr.writeBody(sink);
    }

    @Override
    public CleanerInitializer contentType() {
        return dr.getCleaner();
    }
}
