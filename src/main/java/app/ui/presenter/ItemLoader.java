/*
 * Bridges scan session events to three abstract hooks a subclass implements. startScan registers
 * an anonymous listener on ScanSession.INSTANCE; clean-finished events feed onFileFound, a
 * finished scan passes its result data to onDataLoaded, and an error leads to onFinished.
 */
package app.ui.presenter;

import android.os.Bundle;

import java.util.ArrayList;

import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;
import app.scan.model.CleanError;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;

import app.clean.cleaner.ScanSession;

public abstract class ItemLoader {

    public abstract void onFileFound(String path, long size);

    public abstract void onDataLoaded(ArrayList<JunkItem> items);

    public abstract void onFinished();

    /**
     * Each call passes a new listener object, and no code in this class removes it.
     */
    public final void startScan() {
        ScanSession.INSTANCE.addScanListener(new ScanListener() {
            @Override
            public void onGroupFound(ScanType type, int index, JunkItem item) {
                // Falls back to the listener's default implementation.
                ScanListener.Checks.checkGroup(this, type, index, item);
            }

            @Override
            public void onCleaned(ScanType type, int groupCount) {
            }

            @Override
            public void onScanFinished(ScanType type, ResultProvider resultProvider, boolean success) {
                // The data is forwarded whatever the success flag says.
                ArrayList<JunkItem> data = resultProvider.getResult().getData();
                onDataLoaded(data);
            }

            @Override
            public void onError(CleanError error) {
                // Runs the listener's default error handling before finishing.
                ScanListener.Checks.checkFail(this, error);
                // In this class onFinished is called only from here, after the default error
                // handling.
                onFinished();
            }

            @Override
            public void onCleanFinished(ScanType type, String path, long size, Bundle metadata) {
                onFileFound(path, size);
            }
        });
    }
}
