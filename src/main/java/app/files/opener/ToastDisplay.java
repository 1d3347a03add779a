package app.files.opener;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class ToastDisplay {
    public static final ToastDisplay instance = new ToastDisplay();

    public static final void show(@NotNull Context context, String msg, int length) {
        ToastHelper.showToast(context,msg,length);
    }

    // the call form with the length left at its default (short)
    public static final void show(@NotNull Context context, String msg) {
        show(context, msg, 0);
    }

    // default-argument variant: bit 4 of mask set means length falls back to 0
    public static void showDefault(Context context, String msg, int length, int mask, Object marker) {
        show(context, msg, (mask & 4) != 0 ? 0 : length);
    }

    public static final void showResource(@NotNull Context context, int msgRes, int length){
        ToastHelper.showResource(context,msgRes,length);
    }
}
