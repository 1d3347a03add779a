/*
 * Handles purchase outcomes: a skipped result shows a success toast built from the item name,
 * while failure does nothing.
 */
package app.ixdezo.helper

import app.core.SdkFacade
import app.files.opener.ToastDisplay
import app.init.StringIds

class PurchaseCallback : ResultCallback {
  override fun onSkipped() {
    ToastDisplay.show(
        SdkFacade.getContext(),
        String.format(SdkFacade.getContext().getString(StringIds.successTemplate),
            SdkFacade.getContext().getString(StringIds.itemName)))
  }

  override fun onFailure() {}
}
