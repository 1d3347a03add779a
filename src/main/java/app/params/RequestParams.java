/*
 * Holds optional request event fields, eight Strings and two Integers, and turns them into a
 * Bundle that BaseParams.toAction logs under the id from getEventId. Strings are written only when
 * non-null and non-empty, and Integers only when non-null. The five setters return this and can be
 * chained.
 */
package app.params;

import android.os.Bundle;

import com.google.common.base.Strings;

import app.common.StringDecoder;

/**
 * Request parameters; only values that are set go into the bundle.
 */
public class RequestParams extends BaseParams {
    public String action;
    public Integer count;
    public String name;
    public String label;
    public String campaign;
    public String value;
    public Integer level;
    public String category;
    public String medium;
    public String source;

    @Override
    public int getEventId() {
        // Fixed id, the same for every instance.
        return 0x04020275;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public Bundle toBundle() {
        // A new Bundle is built on each call, so each toAction gets its own snapshot of the
        // fields.
        final Bundle b = new Bundle();
        // An empty name is treated like null and produces no key.
        if (!Strings.isNullOrEmpty(name))
            b.putString(StringDecoder.decode(""), name);
        if (!Strings.isNullOrEmpty(value))
            b.putString(StringDecoder.decode(""), value);
        if (!Strings.isNullOrEmpty(campaign))
            b.putString(StringDecoder.decode(""), campaign);
        if (!Strings.isNullOrEmpty(label))
            b.putString(StringDecoder.decode(""), label);
        if (!Strings.isNullOrEmpty(action))
            b.putString(StringDecoder.decode(""), action);
        if (!Strings.isNullOrEmpty(medium))
            b.putString(StringDecoder.decode(""), medium);
        if (!Strings.isNullOrEmpty(source))
            b.putString(StringDecoder.decode(""), source);
        if (!Strings.isNullOrEmpty(category))
            b.putString(StringDecoder.decode(""), category);
        // level and count are unboxed by putInt. A value of 0 is kept; only null is skipped.
        if (level != null)
            b.putInt(StringDecoder.decode(""), level);
        if (count != null)
            b.putInt(StringDecoder.decode(""), count);
        return b;
    }

    public RequestParams setAction(final String v) {
        action = v;
        return this;
    }

    /**
     * Takes an Integer, so setCount(null) clears the count and removes its key from later bundles.
     */
    public RequestParams setCount(final Integer v) {
        count = v;
        return this;
    }

    public RequestParams setCampaign(final String v) {
        campaign = v;
        return this;
    }

    public RequestParams setSource(final String v) {
        source = v;
        return this;
    }

    /**
     * Like setCount, passing null clears the level.
     */
    public RequestParams setLevel(final Integer v) {
        level = v;
        return this;
    }
}
