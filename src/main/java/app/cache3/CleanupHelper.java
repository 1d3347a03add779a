/*
 * Empty final class with no members.
 */
package app.cache3;

public final class CleanupHelper {
}
