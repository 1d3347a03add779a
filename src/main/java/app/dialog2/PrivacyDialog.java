/*
 * Declares a privacy dialog that can be shown, with a listener hook and a showing check, plus a
 * Factory that builds one for an activity. create() rejects null arguments and then passes the
 * activity and both callbacks, in the same order, to a new ChildSectionAdapter. Each call
 * therefore yields a separate dialog object.
 */
package app.dialog2;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import app.common.StringDecoder;

public interface PrivacyDialog {
    Factory FACTORY = Factory.INSTANCE;

    boolean isShowing();

    void setOnShowListener(DialogInterface.OnShowListener onShowListener);

    void show();

    public static final class Factory {
        public static final Factory INSTANCE = new Factory();

        public final PrivacyDialog create(ComponentActivity componentActivity, Function0<Unit> firstAction, Function0<Unit> secondAction) {
            Intrinsics.checkNotNullParameter(componentActivity, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(firstAction, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(secondAction, StringDecoder.decode(""));
            return new ChildSectionAdapter(componentActivity, firstAction, secondAction);
        }
    }
}
