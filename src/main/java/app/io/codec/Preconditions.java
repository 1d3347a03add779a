package app.io.codec;

/**
 * Simple static methods to be called at the start of your own methods to verify
 * correct arguments.
 */
public class Preconditions {

    /**
     * Ensures that an object reference passed as a parameter to the calling
     * method is not null.
     *
     * @param reference an object reference
     * @param errMsg    the exception message to use if the check fails
     * @throws IllegalArgumentException if {@code reference} is null
     */
    public static void checkNotNull(Object reference, String errMsg) {
        if (reference == null) {
            throw new IllegalArgumentException(errMsg);
        }
    }
}
