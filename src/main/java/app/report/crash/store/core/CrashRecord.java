/*
 * Holds one saved crash entry and orders entries by timestamp, oldest first, so a sorted list ends
 * with the newest entry.
 */
package app.report.crash.store.core;

public final class CrashRecord implements Comparable {
    public long mId;
    public long mTimestamp;
    public String mTag;
    public boolean mIsLocal;
    public boolean mIsUploaded;
    public int mRetries;

    public CrashRecord() {
        this.mId = -1L;
        this.mTimestamp = -1L;
        this.mTag = null;
        this.mIsLocal = false;
        this.mIsUploaded = false;
        this.mRetries = 0;
    }

    @Override
    public final int compareTo(Object o) {
        // A null argument compares as smaller, so the method returns 1. Otherwise, timestamps 100
        // against 250 give -1, and equal timestamps give 0.
        CrashRecord crashRecord = (CrashRecord)o;
        if (crashRecord != null) {
            long timeDiff = mTimestamp - crashRecord.mTimestamp;
            if (timeDiff <= 0) {

                if (timeDiff < 0) {
                    return -1;
                }
               return 0;
            }
        }

        return 1;
    }

}
