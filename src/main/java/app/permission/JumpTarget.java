/*
 * Kinds of screen a permission jump can lead to.
 */
package app.permission;

public enum JumpTarget {
    TO_ERROR,
    TO_SETTING,
    TO_PERMISSION_INFO,
    TO_WINDOW_MANAGER
}
