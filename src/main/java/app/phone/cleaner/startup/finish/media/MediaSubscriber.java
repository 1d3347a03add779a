/*
 * Bridges the shared media-browser scan listener to three abstract callbacks. Finished scans pass
 * their result data to onDataLoaded, clean-finished events pass a name and time to onFileFound,
 * and errors call onConnected after the error check. Nothing is delivered until subscribe
 * registers the listener.
 */
package app.phone.cleaner.startup.finish.media;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;
import app.scan.model.CleanError;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;

import app.clean.cleaner.MediaBrowserProvider;

public abstract class MediaSubscriber {

    public abstract void onConnected();

    public abstract void onFileFound(@NonNull String name, long time);

    public abstract void onDataLoaded(@Nullable ArrayList<JunkItem> data);

    public final void subscribe() {
        // Each call registers a new listener on the singleton and none is removed here, so calling
        // subscribe twice delivers every event twice.
        MediaBrowserProvider.INSTANCE.addScanListener(new ScanListener() {
            @Override
            public void onCleaned(@NonNull ScanType type, int progress) {

            }

            @Override
            public void onScanFinished(@NonNull ScanType type, @NonNull ResultProvider provider, boolean completed) {
                // The completed flag is not checked, so data from an incomplete scan is delivered
                // too, and it may be null.
                onDataLoaded(provider.getResult().getData());
            }

            @Override
            public void onGroupFound(ScanType type, int position, JunkItem item) {
                ScanListener.Checks.checkGroup(this, type, position, item);
            }

            @Override
            public void onError(@NonNull CleanError error) {
                ScanListener.Checks.checkFail(this, error);
                // onConnected is reached only on this error path, after the failure check has run.
                onConnected();
            }

            @Override
            public void onCleanFinished(@NonNull ScanType type, @NonNull String name, long time, Bundle extras) {
                onFileFound(name, time);
            }
        });
    }
}
