/*
 * Converts a raw input of type F into an optional typed value.
 */
package app.settings;

import com.google.common.base.Optional;

public interface Parser<F, T extends ChildSectionAdapter<?>> {
    Optional<T> parse(F from);
}
