/*
 * Parcelable type shared by Frame's top, right, left and bottom values.
 */
package app.parcel;

import android.os.Parcelable;

public interface Element extends Parcelable
{
}
