package app.resources.base;

import com.selmelor.bjgjercts.R;

/**
 * Resources Ids
 */

public final class Ids {
    public static final int idProgress = 2131690050;
    public static final int idContainer = 2131690039;
    public static final int idIcon = 2131690049;
    public static final int idImage = 2131690052;
    public static final int idList = 2131690047;

    public static final int idConfirm = 2131690046;

    public static final int idCancel = 2131690051;

    public static final int idButton = 2131690045;

    public static final int idBackground = 2131690041;

    public static final int idTitle = 2131690048;
    public static final int idSubtitle = 2131690042;

    public static final int idLabel = 2131690043;

    public static final int idInput = 2131690040;

    public static final int titleError = R.string.crash_title;
    public static final int messageCrashed = R.string.crash_message;
    public static final int messageExit = R.string.crash_message_exit;
    public static final int messageSend = R.string.crash_message_sent;
    public static final int labelSend = R.string.crash_send;
    public static final int labelDetails = R.string.crash_details;
    public static final int labelExit = R.string.crash_exit;
    public static final int labelRestart = R.string.crash_restart;
    public static final int labelQuit = R.string.crash_quit;

}
