/*
 * Holds four Element sides (top, right, left, bottom) and a Size2 width and height as an immutable
 * Parcelable. writeToParcel writes the six values in a fixed order that FrameCreator reads back in
 * the same order, and Bundles carries a Frame through a Bundle or Intent. equals and hashCode
 * cover all six values, so Frames built from equal parts compare equal.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.android.parcel.Parcelize;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

@Parcelize
public final class Frame
    implements Parcelable
{
    /**
     * Android looks up this static field to rebuild Frames from a Parcel, and FrameCreator does
     * the reading.
     */
    public static final Parcelable.Creator<Frame> CREATOR;
    public final Element bottom;
    public final Size2 height;
    public final Element left;
    public final Element right;
    public final Element top;
    public final Size2 width;

    static
    {
        CREATOR = new FrameCreator();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        else if (!(object instanceof Frame))
        {
            return false;
        }
        else {
            Frame frame = (Frame)object;

            // Each check uses Intrinsics.areEqual, a null-safe equals, and "^ true" negates it, so
            // the first differing value returns false.
            if (Intrinsics.areEqual(this.top, frame.top) ^ true)
            {
                return false;
            }
            else if (Intrinsics.areEqual(this.width, frame.width) ^ true)
            {
                return false;
            }
            else if (Intrinsics.areEqual(this.height, frame.height) ^ true)
            {
                return false;
            }
            else if (Intrinsics.areEqual(this.right, frame.right) ^ true)
            {
                return false;
            }
            else if (Intrinsics.areEqual(this.left, frame.left) ^ true)
            {
                return false;
            }
            else
            {
                return !(Intrinsics.areEqual(this.bottom, frame.bottom) ^ true);
            }
        }
    }

    public int hashCode()
    {
        // Combines the six hashes with multiplier 31 in int arithmetic, which wraps on overflow;
        // with all six values as Index(1), each hashing to 1, the result is
        // ((((1*31+1)*31+1)*31+1)*31+1)*31+1 = 29583456.
        return ((((this.top.hashCode() * 31 + this.width.hashCode()) * 31 + this.height.hashCode()) * 31 + this.right.hashCode()) * 31 + this.left.hashCode()) * 31 + this.bottom.hashCode();
    }

    public String toString()
    {
        return StringDecoder.decode("") + this.top + StringDecoder.decode("") + this.width + StringDecoder.decode("") + this.height + StringDecoder.decode("") +  this.right
            + StringDecoder.decode("") + this.left + StringDecoder.decode("") + this.bottom + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
        // The order top, width, height, right, left, bottom must match FrameCreator exactly;
        // Elements go through writeParcelable, which also records their class so the reader can
        // pick the right creator, while width and height write only their int.
        parcel.writeParcelable(this.top, flags);
        this.width.writeToParcel(parcel, flags);
        this.height.writeToParcel(parcel, flags);
        parcel.writeParcelable(this.right, flags);
        parcel.writeParcelable(this.left, flags);
        parcel.writeParcelable(this.bottom, flags);
    }

    /**
     * Every argument is null-checked first, so a Frame never holds a null and hashCode can call
     * each field's hashCode directly.
     */
    public Frame(Element top, Size2 width, Size2 height, Element right, Element left, Element bottom)
    {
        Intrinsics.checkNotNullParameter(top, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(width, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(height, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(right, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(left, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(bottom, StringDecoder.decode(""));
        this.top = top;
        this.width = width;
        this.height = height;
        this.right = right;
        this.left = left;
        this.bottom = bottom;
    }

    public final Element getBottom() {
        return this.bottom;
    }

    public final Size2 getHeight() {
        return this.height;
    }

    public final Element getLeft() {
        return this.left;
    }

    public final Element getRight() {
        return this.right;
    }

    public final Element getTop() {
        return this.top;
    }

    public final Size2 getWidth() {
        return this.width;
    }
}
