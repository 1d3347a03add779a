/*
 * Makes a rule source an EngineProvider and adds no members of its own.
 */
package app.rules.source;

import app.cache.factory.EngineProvider;

public interface RuleSource extends EngineProvider {}
