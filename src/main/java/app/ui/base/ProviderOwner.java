/*
 * Interface whose default getKind reports TabKind.DEFAULT unless overridden.
 */
package app.ui.base;

import app.core.shared.base.TabKind;

public interface ProviderOwner {

    default TabKind getKind() { return TabKind.DEFAULT; }
}
