/*
 * Describes a scan or clean failure with the scan type it belongs to, a numeric code and a
 * message. The constructor rejects a null type or message, and toString prints all three fields
 * with the message in quotes.
 */
package app.scan.model;

import kotlin.jvm.internal.Intrinsics;

public final class CleanError {
    public final ScanType scanType;
    public final int code;
    public final String message;
    @Override
    public String toString() {
        return "CleanError(scanType=" + this.scanType + ", code=" + this.code + ", message='" + this.message + "')";
    }

    public final int getCode() {
        return this.code;
    }

    public CleanError(ScanType scanType, int i, String str) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(str, "message");
        this.scanType = scanType;
        this.code = i;
        this.message = str;
    }
}
