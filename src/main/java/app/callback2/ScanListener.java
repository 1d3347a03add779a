/*
 * Defines the callbacks a scan uses to report progress for each file and typed results for each
 * category. A static helper supplies the optional extras argument of onProgress.
 */
package app.callback2;

import android.os.Bundle;

import app.scan.model.ScanType;

import app.scan.model2.TypedScanResult;

public abstract class ScanListener {
    public abstract void onResult(
            ScanType type,
            JunkCategory category,
            TypedScanResult result,
            Bundle extras
    );

    // Default-argument bridge for onProgress: bit 0x20 of mask means extras was omitted
    public static void onProgress$default(
            ScanListener listener,
            ScanType type,
            JunkCategory category,
            int index,
            String path,
            long size,
            Bundle extras,
            int mask,
            Object context
    ) {
        // A non-null last argument means a super call, which this helper rejects.
        if (context != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onProgress");
        }
        // Other mask bits are ignored: mask 0x21 also passes null extras and leaves every other
        // argument as given.
        if ((mask & 0x20) != 0) {
            extras = null;
        }
        listener.onProgress(type, category, index, path, size, extras);
    }

    public abstract void onProgress(
            ScanType type,
            JunkCategory category,
            int index,
            String path,
            long size,
            Bundle extras
    );
}
