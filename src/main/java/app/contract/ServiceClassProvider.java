package app.contract;

/** Names the service that stores cloud rule answers in the rule database. */
public interface ServiceClassProvider {
    Class<?> getServiceClass();
}
