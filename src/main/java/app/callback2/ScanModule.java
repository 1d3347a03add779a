package app.callback2;

import app.di2.Stub;
import app.contract.Authorities;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the scan engine and lazily created scan dependencies.
 */
public final class ScanModule {
	public static final Stub scanEngine = new Stub();

	/**
	 * Providers initialized on demand.
	 */
	public static final Lazy dependencyProvider = LazyKt.lazy(DependencyProviderFactory.INSTANCE);
	public static final Lazy cacheInitializer = LazyKt.lazy(CacheInitializerFactory.INSTANCE);
	public static final Lazy serviceClassProvider = LazyKt.lazy(ServiceClassProviderFactory.INSTANCE);
	/**
	 * First access also creates dependencyProvider, because its factory reads the ProviderSource
	 * from there.
	 */
	public static final Lazy authorityProvider = LazyKt.lazy(AuthorityProviderFactory.INSTANCE);

	/**
	 * Returns the lazily created value of {@link #authorityProvider}.
	 */
	public static final Authorities getShare() {
		// Throws ClassCastException if the authority provider is not an Authorities.
		return (Authorities) authorityProvider.getValue();
	}
}
