/*
 * Collects optional analytics fields in public nullable fields, set directly or through chainable
 * setters. toBundle turns them into a Bundle, which BaseParams.toAction pairs with the id from
 * getEventId to log. A String field gets a key only when it is non-null and non-empty, and an
 * Integer field only when it is non-null, so unset fields leave no key rather than a null value.
 * Ten of the twenty fields have setters; the other ten, including all five Integer fields, must be
 * assigned directly.
 */
package app.params;

import android.os.Bundle;

import com.google.common.base.Strings;

import app.common.StringDecoder;

/**
 * Analytics parameters; only values that are set go into the bundle.
 */
public class AnalyticsParams extends BaseParams {
    public String name;
    public String value;
    public String campaign;
    public String label;
    public Integer level;
    public Integer index;
    public String owner;
    public Integer count;
    public String category;
    public String tag;
    public String url;
    public Integer status;
    public Integer total;
    public String source;
    public String extra;
    public String title;
    public String note;
    public String region;
    public String path;
    public String version;

    @Override
    public int getEventId() {
        // Fixed id, the same on every call and for every instance.
        return 0x04021175;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public Bundle toBundle() {
        // A new Bundle is built on each call. toAction calls this once, so fields changed after
        // toAction do not reach that action's bundle.
        final Bundle b = new Bundle();
        // isNullOrEmpty treats an empty string like null. A name set to an empty string is left
        // out just as if it had never been set.
        if (!Strings.isNullOrEmpty(name))
            b.putString(StringDecoder.decode(""), name);
        if (!Strings.isNullOrEmpty(value))
            b.putString(StringDecoder.decode(""), value);
        if (!Strings.isNullOrEmpty(campaign))
            b.putString(StringDecoder.decode(""), campaign);
        if (!Strings.isNullOrEmpty(label))
            b.putString(StringDecoder.decode(""), label);
        // Only null is checked for Integer fields, so a level of 0 is written as 0. putInt unboxes
        // the value.
        if (level != null)
            b.putInt(StringDecoder.decode(""), level);
        if (index != null)
            b.putInt(StringDecoder.decode(""), index);
        if (!Strings.isNullOrEmpty(owner))
            b.putString(StringDecoder.decode(""), owner);
        if (count != null)
            b.putInt(StringDecoder.decode(""), count);
        if (!Strings.isNullOrEmpty(category))
            b.putString(StringDecoder.decode(""), category);
        // Keys are put in this fixed order. Each field has its own key, so the order does not
        // change the resulting contents.
        if (!Strings.isNullOrEmpty(url))
            b.putString(StringDecoder.decode(""), url);
        if (!Strings.isNullOrEmpty(tag))
            b.putString(StringDecoder.decode(""), tag);
        if (!Strings.isNullOrEmpty(version))
            b.putString(StringDecoder.decode(""), version);
        if (!Strings.isNullOrEmpty(path))
            b.putString(StringDecoder.decode(""), path);
        if (!Strings.isNullOrEmpty(source))
            b.putString(StringDecoder.decode(""), source);
        // total and status are Integers here and are unboxed like level and index.
        if (total != null)
            b.putInt(StringDecoder.decode(""), total);
        if (status != null)
            b.putInt(StringDecoder.decode(""), status);
        if (!Strings.isNullOrEmpty(title))
            b.putString(StringDecoder.decode(""), title);
        if (!Strings.isNullOrEmpty(note))
            b.putString(StringDecoder.decode(""), note);
        if (!Strings.isNullOrEmpty(region))
            b.putString(StringDecoder.decode(""), region);
        if (!Strings.isNullOrEmpty(extra))
            b.putString(StringDecoder.decode(""), extra);
        return b;
    }

    /**
     * Each setter returns this, so calls chain, e.g. new
     * AnalyticsParams().setName(n).setValue(v).toAction().log(). Passing null removes the key from
     * later bundles.
     */
    public AnalyticsParams setVersion(String version) {
        this.version = version;
        return this;
    }

    public AnalyticsParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public AnalyticsParams setTitle(String title) {
        this.title = title;
        return this;
    }

    public AnalyticsParams setLabel(String label) {
        this.label = label;
        return this;
    }

    public AnalyticsParams setOwner(String owner) {
        this.owner = owner;
        return this;
    }

    public AnalyticsParams setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public AnalyticsParams setNote(String note) {
        this.note = note;
        return this;
    }

    public AnalyticsParams setValue(String value) {
        this.value = value;
        return this;
    }

    public AnalyticsParams setCampaign(String campaign) {
        this.campaign = campaign;
        return this;
    }

    public AnalyticsParams setName(String name) {
        this.name = name;
        return this;
    }
}
