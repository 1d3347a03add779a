package app.scan.api;

import app.report.ReportListener;

/** Holds the listener the facade reports scan and clean starts and ends to (AppContextHolder.setLogApi). */
public final class SdkHolder {
    public static volatile ReportListener logApiImpl;

    private SdkHolder() {
    }
}
