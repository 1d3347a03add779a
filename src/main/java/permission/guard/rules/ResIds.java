/*
 * Holds one integer constant, RES_ID, as a fixed literal.
 */
package permission.guard.rules;

final public class ResIds {
    public static final int RES_ID = 2131166180;
}
