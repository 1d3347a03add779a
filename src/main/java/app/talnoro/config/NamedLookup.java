/*
 * Supplies a Preference whose raw strings are SdkFacade properties scoped to one fixed section,
 * read as a section-and-key pair.
 */
package app.talnoro.config;

import kotlin.jvm.internal.Intrinsics;

import app.core.SdkFacade;

import app.common.StringDecoder;
import app.settings.ChildSectionAdapter;
import app.settings.Parser;
import app.settings.Preference;

public final class NamedLookup<ValueType extends ChildSectionAdapter<?>> extends Preference<ValueType> {

    /**
     * Fixed at construction; every lookup passes it as the first argument to
     * SdkFacade.getProperty.
     */
    public final String section;

    public NamedLookup(String section, String defaultKey, ValueType defaultValue, Parser<String, ValueType> valueMapper) {
        super(defaultKey, defaultValue, valueMapper);
        Intrinsics.checkNotNullParameter(section, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(defaultKey, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(defaultValue, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(valueMapper, StringDecoder.decode(""));
        this.section = section;
    }

    @Override // app.settings.Preference
    public String lookup(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        // The key is passed together with this.section, unlike the single-name read in
        // AttributionContext.
        return SdkFacade.getProperty(this.section, key, null);
    }
}
