package app.talnoro.config;

import CleanerHelper.util.helper.NullChecks;

import platform.init.core.PropertyProvider;

import app.common.StringDecoder;
import app.core.lib.files.settings.ChildSectionAdapter;
import app.settings.Parser;
import app.settings.Preference;

public final class AttributionContext<ValueType extends ChildSectionAdapter<?>> extends Preference<ValueType> {

    public AttributionContext(String name, ValueType value, Parser<String, ValueType> valueMapper) {
        super(name, value, valueMapper);
        NullChecks.checkNotNull(name, StringDecoder.decode(""));
        NullChecks.checkNotNull(value, StringDecoder.decode(""));
        NullChecks.checkNotNull(valueMapper, StringDecoder.decode(""));
    }

    @Override // app.settings.Preference
    public String lookup(String name) {
        NullChecks.checkNotNull(name, StringDecoder.decode(""));
        return PropertyProvider.instance.getProperty(name, null);
    }
}
