/*
 * An empty abstract class with no members, so subclasses inherit nothing from it.
 */
package app.login;

public abstract class CookieComposer {
}
