/*
 * Holds two literal int constants, which callers inline at compile time.
 */
package app.startup;

public final class BoolResources {
  public static final int themeAttrs = 2131100172;

  public static final int BOOL_7F06020D = 2131100173;
}
