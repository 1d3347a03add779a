/*
 * One-argument callback given to the section adapter in list mode; it unboxes the Boolean it
 * receives and sets the binding's switchView to that value, so the switch follows whatever state
 * the adapter reports.
 */
package defPackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding3.SettingsRowBinding;

public final class MediaPickerActivity$SwitchChecked extends Lambda implements Function1 {
    public final SettingsRowBinding $binding;

    public MediaPickerActivity$SwitchChecked(SettingsRowBinding binding) {
        super(1);
        $binding = binding;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Boolean argument fails the cast with ClassCastException, and a null one fails the
        // unboxing with NullPointerException.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        $binding.switchView.setChecked(z);
    }
}
