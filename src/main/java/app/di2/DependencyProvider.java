/*
 * Hands out a fresh `ServiceClassProvider` or `AuthorityProvider` on every call; no instance is
 * cached or shared between callers.
 */
package app.di2;

public final class DependencyProvider implements app.provider.ProviderSource {
    @Override
    public app.contract.ServiceClassProvider getServiceClassProvider() {
        return new ServiceClassProvider();
    }

    @Override
    public app.contract.Authorities getAuthorityProvider() {
        return new AuthorityProvider();
    }
}
