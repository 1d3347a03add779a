/*
 * Keeps the select-all checkbox and the action button in step with the row checks the file adapter
 * reports. When a row becomes checked, the action button is selected, and select-all is ticked
 * only if every row is now checked. When a row becomes unchecked, the button stays selected only
 * while some row is still checked, and select-all is unticked.
 */
package defPackage;

import android.widget.CheckBox;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.databinding2.ItemSelectBinding;

public final class SelectionChangeListener extends Lambda implements Function1 {
   public final ItemSelectBinding val$holder;
   public final DocumentCleanActivity val$activity;

   public SelectionChangeListener(ItemSelectBinding holder, DocumentCleanActivity activity) {
      super(1);
      this.val$holder = holder;
      this.val$activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      // The value must be a non-null Boolean, since unboxing null throws.
      this.onSelectionChanged((Boolean) value);
      return Unit.INSTANCE;
   }

   public final void onSelectionChanged(boolean selected) {
      boolean checked;
      CheckBox box;
      if (selected) {
         TextView actionButton = this.val$holder.actionButton;
         checked = true;
         actionButton.setSelected(true);
         if (!DocumentCleanActivity.areAllSelected(this.val$activity)) {
            return;
         }
         box = this.val$holder.selectAllCheckBox;
      } else {
         this.val$holder.actionButton.setSelected(DocumentCleanActivity.isAnySelected(this.val$activity));
         box = this.val$holder.selectAllCheckBox;
         checked = false;
      }

      box.setChecked(checked);
   }
}
