package app.provider;

import app.contract.Authorities;
import app.contract.ServiceClassProvider;

/** Supplies the scan module's service class and provider authorities. */
public interface ProviderSource {
    ServiceClassProvider getServiceClassProvider();

    Authorities getAuthorityProvider();
}
