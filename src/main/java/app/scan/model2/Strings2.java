/*
 * Exposes a single plain Object instance through a public, non-final static field.
 */
package app.scan.model2;

public class Strings2
{
	public static Object themeAttrs = new Object();
}
