/*
 * Declares an empty final class with no members or behavior.
 */
package app.scan;

public final class ActionSheetFragment {
}
