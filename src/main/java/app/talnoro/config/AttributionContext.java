/*
 * Supplies a Preference whose raw string is read as a top-level SdkFacade property by name; the
 * base Preference gets the name, value and Parser unchanged.
 */
package app.talnoro.config;

import kotlin.jvm.internal.Intrinsics;

import app.core.SdkFacade;

import app.common.StringDecoder;
import app.settings.ChildSectionAdapter;
import app.settings.Parser;
import app.settings.Preference;

public final class AttributionContext<ValueType extends ChildSectionAdapter<?>> extends Preference<ValueType> {

    public AttributionContext(String name, ValueType value, Parser<String, ValueType> valueMapper) {
        super(name, value, valueMapper);
        // The super call must come first in Java, so these null checks run only after the base
        // constructor has received the arguments.
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(valueMapper, StringDecoder.decode(""));
    }

    @Override // app.settings.Preference
    public String lookup(String name) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
        return SdkFacade.getProperty(name, null);
    }
}
