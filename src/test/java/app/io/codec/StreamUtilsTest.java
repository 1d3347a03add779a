package app.io.codec;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;

public class StreamUtilsTest {

    /** A deflated response body (HttpService mode 1) comes back byte for byte, line breaks and non-text bytes included. */
    @Test
    public void inflateKeepsLineBreaksAndBinaryBytes() throws Exception {
        byte[] body = {'a', '\n', 'b', '\r', '\n', (byte) 0xff, 0, 'c'};
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated, new Deflater(9, true))) {
            out.write(body);
        }

        assertArrayEquals(body, StreamUtils.inflate(new ByteArrayInputStream(deflated.toByteArray())));
    }
}
