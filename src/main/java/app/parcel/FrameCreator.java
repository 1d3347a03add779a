/*
 * Rebuilds a Frame from a Parcel by reading the six values in the order Frame.writeToParcel wrote
 * them and passing them to the Frame constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public final class FrameCreator implements Parcelable.Creator<Frame> {
        @Override
        public final Frame createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
            // Frame's class loader is used to find the concrete Element class that writeParcelable
            // recorded.
            Parcelable parcelable = parcel.readParcelable(Frame.class.getClassLoader());
            Element top = (Element) parcelable;
            Parcelable.Creator<Size2> creator = Size2.CREATOR;
            // Width and height are read straight through Size2.CREATOR, matching writeToParcel,
            // which wrote them without a class header.
            Size2 width = creator.createFromParcel(parcel);
            Size2 height = creator.createFromParcel(parcel);
            parcelable = parcel.readParcelable(Frame.class.getClassLoader());
            Element right = (Element) parcelable;
            parcelable = parcel.readParcelable(Frame.class.getClassLoader());
            Element left = (Element) parcelable;
            parcelable = parcel.readParcelable(Frame.class.getClassLoader());
            return new Frame(top, width, height, right, left, (Element)parcelable);
        }

        @Override
        public final Frame[] newArray(final int size) {
            return new Frame[size];
        }
    }
