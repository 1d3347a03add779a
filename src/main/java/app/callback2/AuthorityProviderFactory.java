/*
 * Supplies the value for ScanModule.authorityProvider: on first use it forces the shared
 * dependency provider, casts it to ProviderSource, and returns its authority provider.
 */
package app.callback2;

import app.provider.ProviderSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthorityProviderFactory extends Lambda implements Function0 {
	public static final AuthorityProviderFactory INSTANCE = new AuthorityProviderFactory();

	public AuthorityProviderFactory() {
		super(0);
	}

	@Override
	public Object invoke() {
		return ((ProviderSource) ScanModule.dependencyProvider.getValue())
				.getAuthorityProvider();
	}
}
