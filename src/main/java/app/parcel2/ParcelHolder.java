/*
 * Lets a ShowPolicy travel in a Bundle by writing only its class name; reading makes a fresh
 * instance through that class's no-argument constructor, so any state the policy held is not
 * carried over.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import rating.ShowPolicy;

/** Carries a ShowPolicy in a Bundle; across a parcel it is made again from its class. */
public class ParcelHolder implements Parcelable {
    public final ShowPolicy policy;

    public ParcelHolder(ShowPolicy policy) {
        this.policy = policy;
    }

    public static ParcelHolder of(ShowPolicy policy) {
        return new ParcelHolder(policy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null policy is written as a null string and comes back as a holder whose policy is
        // null.
        dest.writeString(policy == null ? null : policy.getClass().getName());
    }

    public static final Creator<ParcelHolder> CREATOR = new Creator<ParcelHolder>() {
        @Override
        public ParcelHolder createFromParcel(Parcel source) {
            String name = source.readString();
            try {
                // Any failure here, such as an unknown class, no public no-argument constructor or
                // a class that is not a ShowPolicy, gives a holder with a null policy instead of
                // an exception.
                return new ParcelHolder(name == null ? null : (ShowPolicy) Class.forName(name).newInstance());
            } catch (Exception e) {
                return new ParcelHolder(null);
            }
        }

        @Override
        public ParcelHolder[] newArray(int size) {
            return new ParcelHolder[size];
        }
    };
}
