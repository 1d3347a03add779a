package app.parcel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import u91fu917.u938u93f.u932u932u93f.u91fu93fu942u94d_2;

import app.common.StringDecoder;

public final class Bundles
{
    public static final String key = StringDecoder.decode("");

    public static final void put(Bundle bundle, Frame frame)
    {
        u91fu93fu942u94d_2.ल्ंरटस्ि(bundle, StringDecoder.decode(""));
        u91fu93fu942u94d_2.ल्ंरटस्ि(frame, StringDecoder.decode(""));
        bundle.putParcelable(key, frame);
    }

    public static final Frame getFrame(Intent intent)
    {
        u91fu93fu942u94d_2.ल्ंरटस्ि(intent, StringDecoder.decode(""));
        final Bundle extras = intent.getExtras();

        if (extras == null)
        {
            throw new IllegalStateException(StringDecoder.decode("").toString());
        }

        final Parcelable parcelable = extras.getParcelable(key);

        if (parcelable == null)
        {
            throw new IllegalStateException(StringDecoder.decode("").toString());
        }

        return (Frame) parcelable;
    }
}
