/*
 * Creates the DependencyProvider behind ScanModule.dependencyProvider, which the authority and
 * service-class factories force and cast to ProviderSource before reading their providers.
 */
package app.callback2;

import app.di2.DependencyProvider;
import app.di2.Stub;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DependencyProviderFactory extends Lambda implements Function0 {
	public static final DependencyProviderFactory INSTANCE = new DependencyProviderFactory();

	public DependencyProviderFactory() {
		super(0);
	}

	@Override
	public Object invoke() {
		Stub stub = ScanModule.scanEngine;
		return new DependencyProvider();
	}
}
