/*
 * Sends a crash report off the main thread with CrashReportSender, then, on the main thread,
 * replaces any tagged CrashDialog with a follow-up dialog that reflects whether the send
 * succeeded.
 */
package app.crash.dialog;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.AsyncTask;

import app.common.StringDecoder;

import app.crash.PrefStore;

public class RecoveryTask extends AsyncTask<Void, Void, Boolean> {

    public Activity activity;
    public CrashInfo crashInfo;

    public RecoveryTask(Activity activity, CrashInfo crashInfo) {
        this.activity = activity;
        this.crashInfo = crashInfo;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Boolean doInBackground(Void... params) {
        return new CrashReportSender(this.activity, this.crashInfo).send();
    }

    @Override
    public void onPostExecute(Boolean success) {

        super.onPostExecute(success);

        // A successful send increments the PrefStore counter. A finishing activity gets the
        // process killed instead of a dialog, and any exception here, including one from unboxing
        // a null result, finishes the activity and kills the process.
        try {

            // Dialog type 3 on success, 4 on failure.
            int crashResponseType = (success ? 3 : 4);

            if (success) {
                PrefStore.incrementCounter(this.activity);
            }

            if (this.activity.isFinishing()) {
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            }

            FragmentManager manager = this.activity.getFragmentManager();
            // Dismisses the fragment under the decoded tag only when it is a CrashDialog, before
            // the new dialog is shown.
            Fragment fragment = manager.findFragmentByTag(StringDecoder.decode(""));
            if (null != fragment) {
                if (fragment instanceof CrashDialog) {
                    ((CrashDialog) fragment).dismiss();
                }
            }

            CrashDialog.show(this.activity, crashResponseType, this.crashInfo);

        } catch (Exception ex) {
            this.activity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
