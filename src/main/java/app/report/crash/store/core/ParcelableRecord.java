/*
 * Carries one record's descriptive, timing, network and byte-array fields across Android process
 * or component boundaries as a Parcelable. writeToParcel flattens the fields in one fixed order
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, so the
 * two must always change together. Map fields go through the ParcelMaps helpers rather than Parcel
 * directly. compareTo lets records be sorted by their timestamp.
 */
package app.report.crash.store.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.jce.model.ParcelMaps;
import app.report.crash.store.shared.crash.AttributionContext;

import java.util.Map;
import java.util.UUID;

public class ParcelableRecord implements Parcelable, Comparable {

    /**
     * Android looks up this static field to rebuild records from a Parcel; newArray only allocates
     * an array of the given capacity whose slots all start as null.
     */
    public static final Creator<ParcelableRecord> CREATOR =
            new Creator<>() {
                public ParcelableRecord createFromParcel(Parcel value) {
                    return new ParcelableRecord(value);
                }

                public ParcelableRecord[] newArray(int capacity) {
                    return new ParcelableRecord[capacity];
                }
            };

    public int version = 0;
    /**
     * Each new instance gets a fresh random id, but the Parcel constructor overwrites it with the
     * id that was sent, so an unparceled copy keeps the sender's id.
     */
    public String uuid = UUID.randomUUID().toString();
    public boolean enabled = false;
    public String title = "";
    public String description = "";
    public String label = "";
    public Map<String, AttributionContext> primaryEntries = null;

    public Map<String, AttributionContext> secondaryEntries = null;
    public boolean locked = false;
    public boolean hidden = false;
    public int priority = 0;

    public String url = "";
    public String path = "";
    public String extension = "";
    public String owner = "";
    public String group = "";

    /**
     * Sort key used by compareTo; -1 marks a record whose timestamp was never set, so such records
     * sort before any with a positive timestamp.
     */
    public long timestamp = -1L;
    public String origin = null;
    public int rank = 0;
    public String category = "";
    public String note = "";
    public String fileName = null;
    public String alias = null;
    public byte[] payload = null;
    public Map<String, String> properties = null;
    public String summary = "";
    public String reason = "";
    // Not written to or read from a Parcel.
    public long size = -1L;
    public long createdAt = -1L;
    public long modifiedAt = -1L;
    public long accessedAt = -1L;
    public long expiresAt = -1L;
    public long lastSyncedAt = -1L;
    public long lastUsedAt = -1L;

    public String host = "";
    public String query = "";
    public String fragment = "";
    public String method = "";
    public String agent = "";
    public long maxAge = -1L;
    public boolean cached = false;
    public Map<String, String> headers = null;
    public Map<String, String> cookies = null;
    public int statusCode = -1;
    public int retries = -1;
    public Map<String, String> params = null;
    public Map<String, String> metadata = null;
    public byte[] hash = null;
    public String contentType = null;
    public String etag = null;

    public ParcelableRecord() {
    }

    /**
     * Reads every field in exactly the order writeToParcel writes it; a read added, removed or
     * moved on one side only shifts all later values into the wrong fields or runs past the data.
     */
    public ParcelableRecord(Parcel in) {
        version = in.readInt();
        uuid = in.readString();
        // Booleans travel as one byte, and only the value 1 reads back as true.
        enabled = in.readByte() == 1;
        title = in.readString();
        description = in.readString();
        label = in.readString();
        locked = in.readByte() == 1;
        hidden = in.readByte() == 1;
        priority = in.readInt();
        url = in.readString();
        path = in.readString();
        extension = in.readString();
        owner = in.readString();
        group = in.readString();
        timestamp = in.readLong();
        origin = in.readString();
        rank = in.readInt();
        category = in.readString();
        note = in.readString();
        fileName = in.readString();
        // Each map read here is paired with the ParcelMaps write call at the same position in
        // writeToParcel.
        properties = ParcelMaps.readStringMap(in);
        summary = in.readString();
        reason = in.readString();
        createdAt = in.readLong();
        modifiedAt = in.readLong();
        accessedAt = in.readLong();
        expiresAt = in.readLong();
        lastSyncedAt = in.readLong();
        lastUsedAt = in.readLong();
        host = in.readString();
        query = in.readString();
        fragment = in.readString();
        method = in.readString();
        agent = in.readString();
        maxAge = in.readLong();
        cached = in.readByte() == 1;
        headers = ParcelMaps.readStringMap(in);
        primaryEntries = ParcelMaps.readParcelableMap(in);
        secondaryEntries = ParcelMaps.readParcelableMap(in);
        statusCode = in.readInt();
        retries = in.readInt();
        params = ParcelMaps.readStringMap(in);
        metadata = ParcelMaps.readStringMap(in);
        // createByteArray is the reading counterpart of writeByteArray, so hash must come before
        // payload here just as it is written.
        hash = in.createByteArray();
        payload = in.createByteArray();
        contentType = in.readString();
        etag = in.readString();
        alias = in.readString();
        // These three are declared at the end of the class but still take part in the Parcel
        // order, as its final three longs.
        offset = in.readLong();
        length = in.readLong();
        bytesRead = in.readLong();
    }

    /**
     * Orders ascending by timestamp: with this at 5 and the other at 9 the difference is -4 and
     * the result is -1; equal timestamps give 0. A null argument yields 1, and an object of
     * another type throws ClassCastException at the cast.
     */
    public int compareTo(Object object) {
        ParcelableRecord fileEntry = (ParcelableRecord) object;
        if (fileEntry != null) {
            long difference = this.timestamp - fileEntry.timestamp;

            if (difference <= 0) {
                return (difference < 0) ? -1 : 0;
            }
        }
        return 1;
    }

    /**
     * Zero tells Android the flattened data holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; every field except size is written unconditionally, and the
     * order here defines the layout the Parcel constructor expects.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.version);
        out.writeString(this.uuid);
        out.writeByte((byte) (enabled ? 1 : 0));
        out.writeString(title);
        out.writeString(description);
        out.writeString(label);
        out.writeByte((byte) (locked ? 1 : 0));
        out.writeByte((byte) (hidden ? 1 : 0));
        out.writeInt(priority);
        out.writeString(url);
        out.writeString(path);
        out.writeString(extension);
        out.writeString(owner);
        out.writeString(group);
        out.writeLong(timestamp);
        out.writeString(origin);
        out.writeInt(rank);
        out.writeString(category);
        out.writeString(note);
        out.writeString(fileName);
        ParcelMaps.writeStringMap(out, properties);
        out.writeString(summary);
        out.writeString(reason);
        out.writeLong(createdAt);
        out.writeLong(modifiedAt);
        out.writeLong(accessedAt);
        out.writeLong(expiresAt);
        out.writeLong(lastSyncedAt);
        out.writeLong(lastUsedAt);
        out.writeString(host);
        out.writeString(query);
        out.writeString(fragment);
        out.writeString(method);
        out.writeString(agent);
        out.writeLong(maxAge);
        // Written as 1 or 0 so that the constructor's byte check restores the same value.
        out.writeByte((byte) (cached ? 1 : 0));
        ParcelMaps.writeStringMap(out, headers);
        ParcelMaps.writeParcelableMap(out, primaryEntries);
        ParcelMaps.writeParcelableMap(out, secondaryEntries);
        out.writeInt(statusCode);
        out.writeInt(retries);
        ParcelMaps.writeStringMap(out, params);
        ParcelMaps.writeStringMap(out, metadata);
        out.writeByteArray(hash);
        out.writeByteArray(payload);
        out.writeString(contentType);
        out.writeString(etag);
        out.writeString(alias);
        out.writeLong(offset);
        out.writeLong(length);
        out.writeLong(bytesRead);
    }

    /**
     * Like the other timing fields these default to -1 until a value is assigned or read from a
     * Parcel.
     */
    public long offset = -1L;
    public long length = -1L;
    public long bytesRead = -1L;
}
