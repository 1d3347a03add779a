/*
 * Builds a Holo light AlertDialog from a PluginInfo, using its title, its signature as the
 * message, and its confirm text as the only button. That button's click goes through the base
 * class's positive listener with the application context. The window is made transparent with a
 * 60% dim behind it.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import app.plugin.info.PluginInfo;

@SuppressLint("LongLogTag")
public class DefaultAlertDialogHelper extends BaseDialogHelper {
    public DefaultAlertDialogHelper(boolean dismissPrevious, boolean keepReference) {
        super(dismissPrevious, keepReference);
    }

    @Override
    public Dialog createDialog(Activity activity, PluginInfo pluginInfo) {
        Context applicationContext = activity.getApplicationContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth).setTitle(pluginInfo.title).setMessage(pluginInfo.signature).setPositiveButton(pluginInfo.confirmText, createPositiveListener(applicationContext));
        pluginInfo.isBuiltIn();
        Dialog create = builder.create();
        Window window = create.getWindow();
        // The window is changed only after create(), and a null window leaves the default look.
        if (window != null) {
            window.requestFeature(1);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0.6f);
        }
        return create;
    }
}
