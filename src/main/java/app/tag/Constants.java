package app.tag;

import app.env.probe.device.StringDecoder2;

import app.common.StringDecoder;

public class Constants {
    public static final String KEY;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        KEY = StringDecoder2.decode(new byte[] {});
        StringDecoder2.decode(new byte[] {});
        StringDecoder2.decode(new byte[] {});
    }
}
