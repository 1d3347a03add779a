package app.valuecheckers;

import android.app.Application;

import app.valuecheckers.core.ValueChecker;

/**
 * Stand-in for the analytics SDK's entry (the SDK is not served): register makes the app's key
 * provider from its class and keeps it; nothing is sent.
 */
public final class ValueCheckers {
    public static ValueChecker checker;

    public static void register(Application application, Class<? extends ValueChecker> checkerClass) {
        try {
            checker = checkerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
