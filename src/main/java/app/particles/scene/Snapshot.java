/*
 * Immutable value holding an enabled flag, a timestamp and a non-null tag. Equality, hash code and
 * text form are all built from these three fields, and the constructor rejects a null tag.
 */
package app.particles.scene;

import app.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class Snapshot {
    public final boolean enabled;
    public final long timestamp;
    public final Object tag;

    public Snapshot(boolean z, long j, Object obj) {
        Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
        this.enabled = z;
        this.timestamp = j;
        this.tag = obj;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Snapshot)) {
            return false;
        }
        Snapshot snapshot = (Snapshot) obj;
        if (this.enabled != snapshot.enabled) {
            return false;
        }
        if (this.timestamp != snapshot.timestamp) {
            return false;
        }
        // Two snapshots are equal only when the flag, the timestamp and the tag all match.
        return Intrinsics.areEqual(this.tag, snapshot.tag);
    }

    @Override
    public int hashCode() {
        int i = this.enabled ? 1 : 0;
        // Combines the three fields with the usual multiplier 31 in field order, which keeps it
        // consistent with equals; tag cannot be null here because the constructor checks it.
        return (((i * 31) + Long.hashCode(this.timestamp)) * 31) + this.tag.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.enabled + StringDecoder.decode("") + this.timestamp + StringDecoder.decode("") + this.tag + ')';
    }

    public final Object getTag() {
        return this.tag;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
