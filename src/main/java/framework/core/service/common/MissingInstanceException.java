package framework.core.service.common;

/**
 * Thrown when a service is asked of the {@link AppContextType} registry and no module registered
 * one; the message is the service's class name.
 */
public final class MissingInstanceException extends RuntimeException {
    public MissingInstanceException(String name) {
        super(name);
    }
}
