/*
 * Answers the service-class query with `DataService`; the local starts as null and is replaced by
 * the class literal before it is returned.
 */
package app.di2;

import androidx.tabmanagers.cores.DataService;

public final class ServiceClassProvider implements app.contract.ServiceClassProvider {
    @Override
    public Class<?> getServiceClass() {
        Class<DataService> serviceClass = null;
        try {
            serviceClass = DataService.class;
        } catch (Exception e) {
        }

        return serviceClass;
    }
}
