/*
 * A result screen that shows a line of text built from a fixed prefix and a string extra, opened
 * through LAUNCHER.start. Opening it stores the current time in the AudioCleaner store, the same
 * store JunkCleanActivity reads a time from when deciding whether to skip its scan. The close icon
 * finishes the screen, and destroying it stops the DEEP_CLEAN scan.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.clean.AppContextHolder;
import app.scan.model.ScanType;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.common.StringDecoder;

import app.ui.base.BaseActivity;
import app.binding2.TextCardBinding;
import clean.data.store.prefs.AudioCleaner;

public final class MessageActivity extends BaseActivity<TextCardBinding> {

    /**
     * Extra key that initView reads the message from.
     */
    public static final String EXTRA_MESSAGE = StringDecoder.decode("");

    /**
     * Shared launcher instance, built through the constructor that takes a
     * DefaultConstructorMarker and ignores it.
     */
    public static final Launcher LAUNCHER = new Launcher(null);

    @Override
    public TextCardBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        TextCardBinding binding = TextCardBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

    @Override
    public void initView(TextCardBinding b, Bundle b1) {
        Intrinsics.checkNotNullParameter(b, StringDecoder.decode(""));
        // Store the time this screen was opened
        AudioCleaner.instance().put(StringDecoder.decode(""), System.currentTimeMillis());

        QMUIStatusBarHelper.translucent(this);

        String stringExtra = getIntent().getStringExtra(EXTRA_MESSAGE);
        if (stringExtra == null) {
            // A missing extra becomes an empty string, so the text shows only the fixed prefix.
            stringExtra = "";
        }

        b.icon.setOnClickListener(__v__ -> onCloseClick(this, __v__));
        b.text.setText(Intrinsics.stringPlus(StringDecoder.decode(""), stringExtra));
    }

    public static final void onCloseClick(MessageActivity __this__, View __v__) {
        Intrinsics.checkNotNullParameter(__this__, StringDecoder.decode(""));
        __this__.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the DEEP_CLEAN scan in case it is still running when this screen goes away.
        AppContextHolder.instance.stopScan(ScanType.DEEP_CLEAN);
    }

    public static final class Launcher {

        public Launcher() {}

        public Launcher(DefaultConstructorMarker cm) {
            this();
        }

        /**
         * Builds an explicit intent to MessageActivity with the text as an extra and starts it
         * from the given context.
         */
        public final void start(Context context, String string) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(string, StringDecoder.decode(""));
            Intent intent = new Intent(context, MessageActivity.class);
            intent.putExtra(StringDecoder.decode(""), string);
            context.startActivity(intent);
        }
    }
}
