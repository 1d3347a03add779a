package app.scan.cache;

import android.content.Context;

import app.clean.AppContextHolder;
import app.scan.model2.AttributionContext;
import app.scan.model2.CleanRoot;
import app.scan.model2.FileInfoLoader;

/** The storage figures scan and clean reports carry: the bytes in use on the primary storage. */
public final class RecordStore {
    public final Detail detail;

    private RecordStore(Detail detail) {
        this.detail = detail;
    }

    public static final class Detail {
        public final long value;

        public Detail(long value) {
            this.value = value;
        }
    }

    /** Null without a context or a readable primary root. */
    public static RecordStore current() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return null;
        }
        CleanRoot root = FileInfoLoader.activity.getPrimaryRoot(context);
        if (root == null) {
            return null;
        }
        AttributionContext device = root.device;
        if (device == null) {
            return null;
        }
        return new RecordStore(new Detail(device.totalSize - device.freeSize));
    }
}
