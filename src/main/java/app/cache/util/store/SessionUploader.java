package app.cache.util.store;

import app.env.probe.device.ProcessNameUtil;

public class SessionUploader {

    public static String getIdentityTag() {
        return ProcessNameUtil.getProcessName();
    }
}
