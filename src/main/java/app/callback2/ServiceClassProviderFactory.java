/*
 * Supplies ScanModule.serviceClassProvider by forcing the shared dependency provider on first use,
 * casting it to ProviderSource, and returning its service class provider.
 */
package app.callback2;

import app.provider.ProviderSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceClassProviderFactory extends Lambda implements Function0 {
	public static final ServiceClassProviderFactory INSTANCE = new ServiceClassProviderFactory();

	public ServiceClassProviderFactory() {
		super(0);
	}

	@Override
	public Object invoke() {
		return ((ProviderSource) ScanModule.dependencyProvider.getValue())
				.getServiceClassProvider();
	}
}
