package app.tag.worker;

import app.env.probe.device.StringDecoder2;

public final class WorkerConstants {
    public static final String WORK_TAG =
        StringDecoder2.decode(new byte[] {});

    static {
        StringDecoder2.decode(new byte[] {});
    }
}
