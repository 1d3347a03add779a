/*
 * Declares a final class with no members, state or behavior.
 */
package app.util5;

public final class EmptyHolder {
}
