/*
 * Holds one integer constant, TEXT_RES_ID, as a fixed literal.
 */
package permission.guard.rules;

final public class TextIds {
    public static final int TEXT_RES_ID = 2131428109;
}
