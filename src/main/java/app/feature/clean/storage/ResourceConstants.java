/*
 * Holds one fixed integer resource identifier as a public constant.
 */
package app.feature.clean.storage;

public final class ResourceConstants {
    public static final int resourceId = 2131100406;
}
