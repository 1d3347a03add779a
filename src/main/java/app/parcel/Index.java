/*
 * Wraps a single int as a Parcelable Element that is written to and read from a Parcel as one int;
 * equality and hash depend only on value.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.android.parcel.Parcelize;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

@Parcelize
public final class Index
    implements Element
{
    /**
     * Reads exactly the one int that writeToParcel writes, so the two must change together.
     */
    public static final Parcelable.Creator<Index> CREATOR = new Creator<Index>()
    {
        @Override
        public final Index createFromParcel(final Parcel parcel)
        {
            Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
            return new Index(parcel.readInt());
        }

        @Override
        public final Index[] newArray(final int size)
        {
            return new Index[size];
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
        else if (!(object instanceof Index))
        {
            return false;
        }
        else
        {
            Index index = (Index) object;

            // Only value is compared, and the instanceof check above means an Offset or Size2
            // holding the same int is never equal to an Index.
            if (this.value != index.value)
            {
                return false;
            }
        }

        return true;
    }

    public int hashCode()
    {
        // The value itself is the hash, so Index(7) hashes to 7, which stays consistent with
        // equals comparing only value.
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
        parcel.writeInt(this.value);
    }

    public Index(final int value)
    {
        this.value = value;
    }

    public final int getValue()
    {
        return this.value;
    }
}
