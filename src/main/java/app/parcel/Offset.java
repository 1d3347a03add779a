/*
 * Wraps a single int as a Parcelable Element with the same layout as Index and Size2: one int in
 * the Parcel, with equals and hashCode based on value alone.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.android.parcel.Parcelize;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

@Parcelize
public final class Offset
    implements Element
{
    public final int value;

    static
    {
        // This local creator class fills CREATOR, which Android reads by name to rebuild Offsets,
        // and it reads back the one int that writeToParcel writes.
        final class OffsetCreator implements Parcelable.Creator<Offset>
        {
            @Override
            public final Offset createFromParcel(final Parcel parcel)
            {
                Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
                return new Offset(parcel.readInt());
            }

            @Override
            public final Offset[] newArray(final int size)
            {
                return new Offset[size];
            }
        }
        CREATOR = new OffsetCreator();
    }

    public static final Parcelable.Creator<Offset> CREATOR;

    @Override
    public int describeContents()
    {
        return 0;
    }

    public int hashCode()
    {
        // The int is its own hash, so Offset(-4) hashes to -4, and equal Offsets share a value and
        // therefore a hash.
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

    public final int getValue()
    {
        return this.value;
    }

    public Offset(final int value)
    {
        this.value = value;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (!(o instanceof Offset))
        {
            return false;
        }
        else {
            // A different class fails the instanceof check first, so Offset(5) does not equal
            // Index(5).
            return this.value == ((Offset) o).value;
        }
    }
}
