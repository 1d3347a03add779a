package app.talnoro.config;

import CleanerHelper.util.helper.NullChecks;

import app.core.SdkFacade;

import app.common.StringDecoder;
import app.core.lib.files.settings.ChildSectionAdapter;
import app.settings.Parser;
import app.settings.Preference;

public final class NamedLookup<ValueType extends ChildSectionAdapter<?>> extends Preference<ValueType> {

    public final String section;

    public NamedLookup(String section, String defaultKey, ValueType defaultValue, Parser<String, ValueType> valueMapper) {
        super(defaultKey, defaultValue, valueMapper);
        NullChecks.checkNotNull(section, StringDecoder.decode(""));
        NullChecks.checkNotNull(defaultKey, StringDecoder.decode(""));
        NullChecks.checkNotNull(defaultValue, StringDecoder.decode(""));
        NullChecks.checkNotNull(valueMapper, StringDecoder.decode(""));
        this.section = section;
    }

    @Override // app.settings.Preference
    public String lookup(String key) {
        NullChecks.checkNotNull(key, StringDecoder.decode(""));
        return SdkFacade.getProperty(this.section, key, null);
    }
}
