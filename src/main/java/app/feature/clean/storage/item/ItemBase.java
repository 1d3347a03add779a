/*
 * Declares an empty abstract base type with no members.
 */
package app.feature.clean.storage.item;

public abstract class ItemBase {
}
