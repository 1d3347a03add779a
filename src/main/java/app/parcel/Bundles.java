/*
 * Stores a Frame in a Bundle and reads it back from an Intent's extras under one shared key, so a
 * Frame put here is what fromIntent later finds.
 */
package app.parcel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public final class Bundles
{
    /**
     * put and fromIntent both use this key, so they only find each other's entry while it stays
     * the same.
     */
    public static final String key = StringDecoder.decode("");

    public static final void put(Bundle bundle, Frame frame)
    {
        Intrinsics.checkNotNullParameter(bundle, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(frame, StringDecoder.decode(""));
        bundle.putParcelable(key, frame);
    }

    public static final Frame fromIntent(Intent intent)
    {
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(""));
        final Bundle extras = intent.getExtras();

        // An Intent with no extras at all throws here instead of returning null.
        if (extras == null)
        {
            throw new IllegalStateException(StringDecoder.decode("").toString());
        }

        final Parcelable parcelable = extras.getParcelable(key);

        // A missing entry also throws, and the cast below throws ClassCastException if the key
        // holds another Parcelable type.
        if (parcelable == null)
        {
            throw new IllegalStateException(StringDecoder.decode("").toString());
        }

        return (Frame) parcelable;
    }
}
