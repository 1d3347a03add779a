/*
 * Wraps a single int as a Parcelable Element, and Frame uses it for width and height; it is
 * written as one int, and equals and hashCode use only value.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.android.parcel.Parcelize;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

@Parcelize
public final class Size2
    implements Element
{
    /**
     * FrameCreator calls this directly for width and height, so its one-int read must stay in step
     * with writeToParcel here.
     */
    public static final Parcelable.Creator<Size2> CREATOR = new Creator<Size2>()
    {
        @Override
        public final Size2 createFromParcel(final Parcel parcel)
        {
            Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
            return new Size2(parcel.readInt());
        }

        @Override
        public final Size2[] newArray(final int size)
        {
            return new Size2[size];
        }
    };
    public final int value;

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
        else if (!(object instanceof Size2))
        {
            return false;
        }
        else
        {
            Size2 size2 = (Size2) object;
            // Only value is compared, so Size2(10) equals another Size2(10) but not Index(10),
            // which is a different class.
            if (this.value != size2.value)
            {
                return false;
            }
        }

        return true;
    }

    public int hashCode()
    {
        return this.value;
    }

    public String toString()
    {
        return StringDecoder.decode("") + this.value + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
        // Writes just the int with no class header, which is the whole record when a Size2 is a
        // Frame's width or height.
        parcel.writeInt(this.value);
    }

    public final int getValue()
    {
        return this.value;
    }

    public Size2(final int value)
    {
        this.value = value;
    }
}
