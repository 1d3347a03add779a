package app.valuecheckers.core;

/** Stand-in for the analytics SDK's key provider (the SDK is not served). */
public abstract class ValueChecker {
    public abstract String getAppKey();

    public abstract String getSecret();

    public abstract String getChannel();
}
