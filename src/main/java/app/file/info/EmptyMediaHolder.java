/*
 * Declares EmptyMediaHolder, a final class with no members.
 */
package app.file.info;

public final class EmptyMediaHolder {}
