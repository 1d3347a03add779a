/*
 * Builds, wires and shows a dialog for a PluginInfo, with subclasses supplying only the Dialog
 * itself through createDialog. Callers set three Predicate<Context> callbacks first. show hooks
 * two of them to the dialog's cancel and show events, and subclasses attach createPositiveListener
 * to a button for the third. A static weak reference to the last kept dialog is shared by all
 * helpers, so one helper can dismiss a dialog another helper opened. Positive clicks pause the
 * app's PlaybackController and cancels stop it, when one is configured.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

import app.ads.Predicate;
import app.ads.PlaybackController;
import app.ads.UpdateChecker;
import app.image.notification.AppComponents;
import app.plugin.info.PluginInfo;

@SuppressLint("LongLogTag")
public abstract class BaseDialogHelper implements UpdateChecker {
    /**
     * Shared by every helper and weak, so a dismissed dialog and its activity can still be
     * collected. It starts empty, so get() returns null until a helper with keepReference shows a
     * dialog.
     */
    public static WeakReference<Dialog> lastDialog = new WeakReference<>(null);
    public final boolean dismissPrevious;
    public final boolean keepReference;
    /**
     * Set once when the helper is built, in milliseconds since the epoch; getInterval returns this
     * value.
     */
    public long createTime = System.currentTimeMillis();
    public Predicate<Context> positiveCallback;
    public Predicate<Context> cancelCallback;
    public Predicate<Context> showCallback;

    public BaseDialogHelper(boolean dismissPrevious, boolean keepReference) {
        this.dismissPrevious = dismissPrevious;
        this.keepReference = keepReference;
    }

    @Override
    public final long getInterval() {
        return this.createTime;
    }

    /**
     * The listener calls getPositiveCallback() with no null check, so setPositiveCallback must run
     * before the button is clicked. The given context is captured, so every click passes the same
     * one.
     */
    public DialogInterface.OnClickListener createPositiveListener(final Context context) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                PlaybackController controller = AppComponents.getInstance().getConfig().getController();
                if (controller != null) {
                    controller.pause();
                }
                getPositiveCallback().test(context);
            }
        };
    }

    @Override
    public final void scheduleCheck(Predicate<Context> predicate) {
        showCallback = predicate;
    }

    @Override
    public final void setCancelCallback(Predicate<Context> predicate) {
        this.cancelCallback = predicate;
    }

    @Override
    public final void setPositiveCallback(Predicate<Context> predicate) {
        this.positiveCallback = predicate;
    }

    public final Predicate<Context> getShowCallback() {
        return this.showCallback;
    }

    public abstract Dialog createDialog(Activity activity, PluginInfo pluginInfo);

    @Override
    public final Dialog show(Activity activity, PluginInfo pluginInfo) {
        // Callbacks receive the application context rather than the activity, so they do not hold
        // the activity itself.
        final Context applicationContext = activity.getApplicationContext();
        final Dialog createDialog = createDialog(activity, pluginInfo);
        createDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                PlaybackController controller = AppComponents.getInstance().getConfig().getController();
                if (controller != null) {
                    controller.stop();
                }
                // Like the show callback below, this one is called without a null check and must
                // be set before the event fires.
                getCancelCallback().test(applicationContext);
            }
        });
        createDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                getShowCallback().test(applicationContext);
            }
        });
        // The back key cancels the dialog and runs the cancel listener, but touches outside the
        // dialog do not.
        createDialog.setCancelable(true);
        createDialog.setCanceledOnTouchOutside(false);
        // The old dialog is dismissed before lastDialog is replaced, so it is still reachable
        // here. Errors from dismiss, such as a window whose activity is gone, are swallowed.
        if (this.dismissPrevious) {
            Dialog dialog = lastDialog.get();
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
        if (this.keepReference) {
            lastDialog = new WeakReference<>(createDialog);
        }
        // An exception from show, such as one thrown when the activity is finishing, is swallowed,
        // and the dialog is returned unshown.
        try {
            createDialog.show();
        } catch (Exception ignored) {
        }
        return createDialog;
    }

    @Override
    public final void cancelCheck(Predicate<Context> predicate) {
    }

    public final Predicate<Context> getCancelCallback() {
        return this.cancelCallback;
    }

    public final Predicate<Context> getPositiveCallback() {
        return this.positiveCallback;
    }
}
