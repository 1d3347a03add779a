package app.resources;

public final class ViewIds {

    static {
        dialogTitle = 2131165353;
        dialogMessage = 2131165364;
        dialogIcon = 2131165363;
        positiveButton = 2131165357;
        negativeButton = 2131165358;
        checkBox = 2131165361;
        divider = 2131165354;
    }

    public static final int dialogTitle;
    public static final int dialogMessage;
    public static final int dialogIcon;
    public static final int positiveButton;
    public static final int negativeButton;
    public static final int checkBox;
    public static final int divider;
}
