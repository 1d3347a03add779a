/*
 * Builds the value behind ScanModule.cacheInitializer; the Lazy calls invoke once on its first
 * getValue, while each direct invoke call creates a new CacheInitializer.
 */
package app.callback2;

import app.di2.CacheInitializer;
import app.di2.Stub;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheInitializerFactory extends Lambda implements Function0 {
	public static final CacheInitializerFactory INSTANCE = new CacheInitializerFactory();

	public CacheInitializerFactory() {
		super(0);
	}

	@Override
	public Object invoke() {
		Stub stub = ScanModule.scanEngine;
		return new CacheInitializer();
	}
}
