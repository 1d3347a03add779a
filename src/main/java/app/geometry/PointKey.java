/*
 * Keys a Point together with an int scale. Two keys are equal only when their points are equal and
 * their scales match, and the hash mixes both, so keys work in hash-based maps and sets.
 */
package app.geometry;

import android.graphics.Point;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public final class PointKey {
    public final Point point;
    public final int scale;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointKey)) {
            return false;
        }
        PointKey pointKey = (PointKey) obj;
        if (!Intrinsics.areEqual(this.point, pointKey.point)) {
            return false;
        }
        return this.scale == pointKey.scale;
    }

    @Override
    public int hashCode() {
        // A point hashing to 10 with scale 2 gives 10 * 31 + 2 = 312.
        return (this.point.hashCode() * 31) + this.scale;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.point + StringDecoder.decode("") + this.scale + ')';
    }

    public PointKey(Point point, int scale) {
        // A null point is rejected here, so equals and hashCode never meet one.
        Intrinsics.checkNotNullParameter(point, StringDecoder.decode(""));
        this.point = point;
        this.scale = scale;
    }

    public final Point getPoint() {
        return this.point;
    }
}
