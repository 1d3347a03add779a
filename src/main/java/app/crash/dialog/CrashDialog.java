/*
 * Shows the app's non-cancelable crash dialogs as one DialogFragment, whose kind is an int type
 * carried with a CrashInfo in the fragment arguments. show() packs both and tags the fragment by
 * type. onCreate unpacks them, falling back to the saved-state bundle that onSaveInstanceState
 * writes, and onCreateDialog builds the matching AlertDialog. From the type 1 prompt, sending
 * shows the type 2 exit prompt and starts a RecoveryTask, which later shows type 3 or 4. Both
 * buttons of those retry dialogs end by killing the process, one after relaunching the app.
 */
package app.crash.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.crashrecovery.service.CrashDetailsActivity;

import app.resources.base.Ids;

import app.common.StringDecoder;

import app.crash.CacheDirs;
import app.crash.PrefStore;
import app.crash.ResourceCache;

public class CrashDialog extends DialogFragment {

    /**
     * Set by show() through the arguments and restored in onCreate. In onCreateDialog, 1 and 2
     * each pick their own dialog and 3 gets the retry dialog with the sending message; any other
     * value, such as the 4 that RecoveryTask uses after a failed send, gets the retry dialog
     * without it.
     */
    public int dialogType;
    /**
     * Crash data the buttons act on; onCreate ends the activity, or exits the process, when it
     * stays null.
     */
    public CrashInfo crashInfo;

    public CrashDialog() {}

    public static void show(
            final Activity activity,
            final int dialogType,
            final CrashInfo crashInfo) {

        // Returns silently for a null or finishing activity, so nothing is added to a fragment
        // manager that is going away.
        if (null == activity) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        DialogFragment dialog = new CrashDialog();
        Bundle arguments = new Bundle();
        arguments.putParcelable(StringDecoder.decode(""), crashInfo);
        arguments.putInt(StringDecoder.decode(""), dialogType);
        dialog.setArguments(arguments);
        // The tag is a decoded prefix followed by the type number, so type 2 is tagged with that
        // prefix plus "2".
        dialog.show(activity.getFragmentManager(), StringDecoder.decode("") + dialogType);
    }

    public static void showExit(final Activity activity, final CrashInfo crashInfo) {
        CrashDialog.show(activity, 2, crashInfo);
    }

    public static void showCrash(final Activity activity, final CrashInfo crashInfo) {
        CrashDialog.show(activity, 1, crashInfo);
    }

    public static CrashInfo getCrashInfo(CrashDialog dialog) {
        return dialog.crashInfo;
    }

    @Override
    public void dismiss() {
        // Routes every dismiss() through dismissAllowingStateLoss, so the button handlers and
        // RecoveryTask can dismiss after the activity has saved its state without an
        // IllegalStateException.
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle arguments = this.getArguments();

        if (null != arguments) {
            this.crashInfo = arguments.getParcelable(StringDecoder.decode(""));
            this.dialogType = arguments.getInt(StringDecoder.decode(""));
        }

        // Arguments win; the saved-state bundle is read only when the arguments gave no CrashInfo.
        if (null == this.crashInfo) {
            if (null != savedInstanceState) {
                Bundle args = savedInstanceState.getBundle(StringDecoder.decode(""));
                if (null != args) {
                    this.crashInfo = args.getParcelable(StringDecoder.decode(""));
                    this.dialogType = args.getInt(StringDecoder.decode(""));
                }
            }
        }

        // Without crash data no dialog can be built, so the host activity is finished, or the
        // process exits with status 0 when the fragment has no activity.
        if (null == this.crashInfo) {

            Activity activity = getActivity();

            if (null != activity) {
                activity.finish();
            } else {
                System.exit(0);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog;

        // Type 1 asks about the crash, type 2 offers to exit, any other type offers a restart.
        if (1 == this.dialogType) {
            dialog = this.createCrashDialog();
        } else if (2 == this.dialogType) {
            dialog = this.createExitDialog();
        } else {
            dialog = this.createRetryDialog(3 == this.dialogType);
        }

        // Made non-cancelable so back presses and outside taps cannot dismiss it; each dialog
        // closes only through its buttons.
        this.setCancelable(false);

        // The builders return null when the activity or CrashInfo is missing; the process then
        // exits instead of returning no dialog.
        if (null == dialog) {
            System.exit(0);
        }

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        Bundle saved = new Bundle();
        saved.putParcelable(StringDecoder.decode(""), this.crashInfo);
        saved.putInt(StringDecoder.decode(""), this.dialogType);

        bundle.putBundle(StringDecoder.decode(""), saved);
    }

    public final Dialog createCrashDialog() {

        final Activity activity = this.getActivity();

        if (null == activity) {
            return null;
        }

        if (null == this.crashInfo) {
            return null;
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

        dialog.setTitle(Ids.titleError);
        dialog.setMessage(this.getString(Ids.messageCrashed, this.crashInfo.reportId));

        dialog.setPositiveButton(
                Ids.labelSend,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int i) {
                        CrashDialog.this.dismiss();

                        // Stores a true flag in PrefStore, then replaces this prompt with the exit
                        // dialog while the RecoveryTask sends the report in the background.
                        PrefStore.putBoolean(CrashDialog.this.getActivity(), true);

                        CrashDialog.showExit(activity, CrashDialog.this.crashInfo);

                        RecoveryTask task = new RecoveryTask(activity, CrashDialog.this.crashInfo);
                        task.execute();
                    }
                });

        dialog.setNeutralButton(
                this.getString(Ids.labelDetails),
                new DialogInterface.OnClickListener() {

                    @SuppressLint("NewApi")
                    public void onClick(DialogInterface d, int i) {

                        // Opens CrashDetailsActivity with the report id as an extra; this dialog
                        // stays up behind it.
                        Intent intent =
                                new Intent(CrashDialog.this.getActivity(), CrashDetailsActivity.class);
                        intent.putExtra(StringDecoder.decode(""), CrashDialog.this.crashInfo.reportId);
                        CrashDialog.this.startActivity(intent);
                    }
                });

        dialog.setNegativeButton(
                Ids.idButton,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int i) {
                        CrashDialog.this.dismiss();
                        // Starts the cleanup thread, which kills the process about two seconds
                        // later, and finishes the activity in the meantime.
                        CrashDialog.exitAfterSending(activity, CrashDialog.this.crashInfo.cache);
                        CrashDialog.this.getActivity().finish();
                    }
                });

        return dialog.create();
    }

    public static void exitAfterSending(final Context context, final ResourceCache cache) {
        // Runs on its own thread: it deletes the report's cache directory when there is one,
        // cleans stale cache files and clears the PrefStore key, then waits 2000 ms and kills the
        // current process; an interrupt only cuts the wait short.
        Thread exitThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (null != cache) {
                    cache.deleteCacheDir();
                }

                CacheDirs.cleanStaleFiles(context);

                PrefStore.clearKey(context);

                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {

                }

                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        exitThread.start();
    }

    public final Dialog createExitDialog() {

        final Activity activity = this.getActivity();

        if (null == activity) {
            return null;
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(Ids.titleError);
        // Only an exit button, which finishes the activity; unlike the other builders this one
        // needs no CrashInfo.
        dialog.setMessage(Ids.messageExit);

        dialog.setNegativeButton(
                Ids.labelExit,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int i) {
                        CrashDialog.this.dismiss();
                        CrashDialog.this.getActivity().finish();
                    }
                });

        return dialog.create();
    }

    public final Dialog createRetryDialog(boolean sending) {

        final Activity activity = this.getActivity();

        if (null == activity) {
            return null;
        }

        if (null == this.crashInfo) {
            return null;
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

        dialog.setTitle(Ids.titleError);

        // With sending true (type 3) the messageSend text is shown, otherwise the idImage text;
        // both insert the report id.
        dialog.setMessage(
                sending
                        ? this.getString(Ids.messageSend, this.crashInfo.reportId)
                        : this.getString(Ids.idImage, this.crashInfo.reportId));

        dialog.setPositiveButton(
                Ids.labelRestart,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int i) {
                        CrashDialog.this.dismiss();
                        // Relaunching before terminating lets the launch intent go out while the
                        // process is still alive.
                        relaunchApplication(activity);
                        terminateDialog(CrashDialog.this);
                    }
                });

        dialog.setNegativeButton(
                Ids.labelQuit,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int i) {
                        CrashDialog.this.dismiss();
                        terminateDialog(CrashDialog.this);
                    }
                });

        return dialog.create();
    }

    public static void terminateDialog(CrashDialog dialog) {
        dialog.terminate();
    }

    public final void terminate() {
        this.getActivity().finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Starts the package's launch activity in a new task, because the Context may not be an
     * Activity; any exception, including one from a null launch intent, is caught and ignored, so
     * the caller still terminates.
     */
    private static void relaunchApplication(Context context) {
        try {
            PackageManager mPackageManager = context.getPackageManager();
            Intent mStartActivity = mPackageManager.getLaunchIntentForPackage(context.getPackageName());
            mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mStartActivity);
        } catch (Exception e) {

        }
    }
}
