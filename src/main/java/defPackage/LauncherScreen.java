/*
 * Shows a screen with two tappable views, and each of them closes the screen. It also offers a
 * static Launcher helper that other screens use to open it. BaseActivity calls inflateBinding to
 * build the DialogLayoutBinding, then initView to wire the listeners. ScanScreen reaches this
 * screen through LAUNCHER.start once its collected items have been handed off.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.binding2.DialogLayoutBinding;
import app.common.StringDecoder;
import app.ui.base.BaseActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LauncherScreen extends BaseActivity<DialogLayoutBinding> {
    /**
     * Single shared helper instance; the null marker argument only selects the delegating
     * constructor, which ends in the no-argument one.
     */
    public static final Launcher LAUNCHER = new Launcher(null);

    @Override
    public DialogLayoutBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        DialogLayoutBinding dialogLayoutBinding = DialogLayoutBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(dialogLayoutBinding, StringDecoder.decode(""));
        return dialogLayoutBinding;
    }

    @Override
    public void initView(DialogLayoutBinding dialogLayoutBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(dialogLayoutBinding, StringDecoder.decode(""));
        // The icon and imageView listeners go to separate static handlers, but both handlers do
        // the same thing: finish the activity and return to the screen below it.
        dialogLayoutBinding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LauncherScreen.onBackClick(LauncherScreen.this, view);
            }
        });
        dialogLayoutBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LauncherScreen.onCloseClick(LauncherScreen.this, view);
            }
        });
    }

    public static final void onBackClick(LauncherScreen launcherScreen, View view) {
        Intrinsics.checkNotNullParameter(launcherScreen, StringDecoder.decode(""));
        launcherScreen.finish();
    }

    public static final void onCloseClick(LauncherScreen launcherScreen, View view) {
        Intrinsics.checkNotNullParameter(launcherScreen, StringDecoder.decode(""));
        launcherScreen.finish();
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Builds an explicit Intent for LauncherScreen from the given context and starts it; a
         * null context fails the Kotlin null check before any Intent is made.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            context.startActivity(new Intent(context, LauncherScreen.class));
        }
    }
}
