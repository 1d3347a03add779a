/*
 * Holds optional app event fields and turns them into a Bundle for BaseParams.toAction to log
 * under the id from getEventId. toBundle writes a String field only if it is non-null and
 * non-empty, and an Integer field only if it is non-null. status and total are Strings in this
 * class, so only count, level and index are written with putInt. Only name, label, owner and
 * action have chainable setters; the other fields are assigned directly.
 */
package app.params;

import android.os.Bundle;

import com.google.common.base.Strings;

import app.common.StringDecoder;

/**
 * App parameters; only values that are set go into the bundle.
 */
public class AppParams extends BaseParams {
    public String name;
    public String value;
    public String campaign;
    public String action;
    public String category;
    public String owner;
    public Integer count;
    public String path;
    public String status;
    public String tag;
    public String title;
    public String label;
    public String medium;
    public String source;
    public String code;
    public String note;
    public String url;
    public String extra;
    public String total;
    public Integer level;
    public Integer index;

    @Override
    public int getEventId() {
        // Constant id that separates these events from the other params classes.
        return 0x04025875;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public Bundle toBundle() {
        // A new Bundle is built on each call. Edits made after toAction are not seen by that
        // action, because toAction builds its bundle once.
        final Bundle b = new Bundle();

        if (!Strings.isNullOrEmpty(category))
            b.putString(StringDecoder.decode(""), category);

        if (!Strings.isNullOrEmpty(code))
            b.putString(StringDecoder.decode(""), code);

        // Only a null level is skipped, so 0 is still put.
        if (level != null)
            b.putInt(StringDecoder.decode(""), level);

        if (!Strings.isNullOrEmpty(note))
            b.putString(StringDecoder.decode(""), note);

        if (!Strings.isNullOrEmpty(title))
            b.putString(StringDecoder.decode(""), title);

        // status is a String here and is skipped when empty, unlike the Integer status of
        // AnalyticsParams.
        if (!Strings.isNullOrEmpty(status))
            b.putString(StringDecoder.decode(""), status);

        // total is also a String, so a value such as "0" is kept, while an empty total is dropped.
        if (!Strings.isNullOrEmpty(total))
            b.putString(StringDecoder.decode(""), total);

        if (!Strings.isNullOrEmpty(path))
            b.putString(StringDecoder.decode(""), path);

        // count and index follow the Integer rule: they are written whenever they are non-null,
        // including negative values.
        if (count != null)
            b.putInt(StringDecoder.decode(""), count);

        if (index != null)
            b.putInt(StringDecoder.decode(""), index);

        if (!Strings.isNullOrEmpty(url))
            b.putString(StringDecoder.decode(""), url);

        if (!Strings.isNullOrEmpty(tag))
            b.putString(StringDecoder.decode(""), tag);

        if (!Strings.isNullOrEmpty(extra))
            b.putString(StringDecoder.decode(""), extra);

        if (!Strings.isNullOrEmpty(name))
            b.putString(StringDecoder.decode(""), name);

        if (!Strings.isNullOrEmpty(value))
            b.putString(StringDecoder.decode(""), value);

        if (!Strings.isNullOrEmpty(medium))
            b.putString(StringDecoder.decode(""), medium);

        if (!Strings.isNullOrEmpty(label))
            b.putString(StringDecoder.decode(""), label);

        if (!Strings.isNullOrEmpty(action))
            b.putString(StringDecoder.decode(""), action);

        if (!Strings.isNullOrEmpty(campaign))
            b.putString(StringDecoder.decode(""), campaign);

        if (!Strings.isNullOrEmpty(source))
            b.putString(StringDecoder.decode(""), source);

        if (!Strings.isNullOrEmpty(owner))
            b.putString(StringDecoder.decode(""), owner);

        return b;
    }

    /**
     * Setters return this for chaining. A null or empty argument leaves the key out of later
     * bundles.
     */
    public AppParams setName(final String v) {
        name = v;
        return this;
    }

    public AppParams setLabel(final String v) {
        label = v;
        return this;
    }

    public AppParams setOwner(final String v) {
        owner = v;
        return this;
    }

    public AppParams setAction(final String v) {
        action = v;
        return this;
    }
}
