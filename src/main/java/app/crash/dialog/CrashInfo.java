/*
 * Carries the fields of one crash report as a Parcelable, so it can travel in the Bundles that
 * CrashDialog uses for arguments and saved state. The Parcel constructor and writeToParcel must
 * keep the same field order, and CREATOR is what Bundle reads use to rebuild it. cache is
 * transient, which affects only Java serialization; it is still written and read through the
 * Parcel.
 */
package app.crash.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import app.crash.ResourceCache;
import app.internal.IoUtils;

public final class CrashInfo implements Parcelable {
    public String packageName;
    public String reportId;
    public String stackTrace;
    public String deviceModel;
    public String osVersion;
    public String buildId;
    public String appVersion;
    public String key;
    public String count;
    public transient ResourceCache cache;

    public CrashInfo() {
    }

    /**
     * Reads the nine strings in write order, then the cache using ResourceCache's class loader;
     * changing one order without the other shifts every later field.
     */
    public CrashInfo(Parcel parcel) {
        this.packageName = parcel.readString();
        this.reportId = parcel.readString();
        this.stackTrace = parcel.readString();
        this.deviceModel = parcel.readString();
        this.osVersion = parcel.readString();
        this.buildId = parcel.readString();
        this.appVersion = parcel.readString();
        this.key = parcel.readString();
        this.count = parcel.readString();
        this.cache = (ResourceCache) parcel.readParcelable(ResourceCache.class.getClassLoader());
    }

    /**
     * Copies every field and shares the same cache, except the stack trace, which is run through
     * IoUtils.sanitizeStack with the given error info.
     */
    public CrashInfo(
            CrashInfo crashInfo,
            IoUtils.ErrorInfo errorInfo) {

        this.packageName = crashInfo.packageName;
        this.reportId = crashInfo.reportId;
        this.stackTrace = IoUtils.sanitizeStack(crashInfo.stackTrace, errorInfo);
        this.deviceModel = crashInfo.deviceModel;
        this.osVersion = crashInfo.osVersion;
        this.buildId = crashInfo.buildId;
        this.appVersion = crashInfo.appVersion;
        this.key = crashInfo.key;
        this.count = crashInfo.count;
        this.cache = crashInfo.cache;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.packageName);
        parcel.writeString(this.reportId);
        parcel.writeString(this.stackTrace);
        parcel.writeString(this.deviceModel);
        parcel.writeString(this.osVersion);
        parcel.writeString(this.buildId);
        parcel.writeString(this.appVersion);
        parcel.writeString(this.key);
        parcel.writeString(this.count);
        parcel.writeParcelable(this.cache, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Used by Bundle.getParcelable to rebuild a CrashInfo through the Parcel constructor.
     */
    public static final Parcelable.Creator<CrashInfo> CREATOR =
            new Creator<CrashInfo>() {
                public CrashInfo createFromParcel(Parcel input) {
                    return new CrashInfo(input);
                }

                public CrashInfo[] newArray(int size) {
                    return new CrashInfo[size];
                }
            };
}
