package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.plugin.info.PluginInfo;

/** A reminder shown as a dialog (app.dialog.BaseDialogHelper): its callbacks, its time and how it shows. */
public interface UpdateChecker {
    long getInterval();

    void scheduleCheck(Predicate<Context> predicate);

    void setCancelCallback(Predicate<Context> predicate);

    void setPositiveCallback(Predicate<Context> predicate);

    Dialog show(Activity activity, PluginInfo pluginInfo);

    void cancelCheck(Predicate<Context> predicate);
}
