/*
 * Shows a full-screen page of the string resource content rendered as HTML, over a background
 * chosen by the launching Frame. Companion.start writes the Frame into the Intent extras through
 * Bundles.put, and initView reads it back with Bundles.fromIntent, so both sides depend on the
 * same Bundles format. initView fills a LinearTextBinding of the kind inflateBinding creates.
 * Tapping the frame layout closes the page, and the text view scrolls its own content.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


import app.main.core.ui.R;
import app.ui.binding.LinearTextBinding;
import app.common.StringDecoder;
import app.parcel.Bundles;
import app.parcel.Element;
import app.parcel.Frame;
import app.parcel.Index;
import app.parcel.Offset;
import app.parcel.Size2;
import app.ui.base.BaseActivity;
import app.ui.base.StatusBarUtils;

public final class HtmlActivity extends BaseActivity<LinearTextBinding> {

    /**
     * Static holder, so callers write HtmlActivity.INSTANCE.start(...), as WelcomeActivity's
     * details handler does.
     */
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Both arguments must be non-null, or checkNotNullParameter throws before any intent is
         * built.
         */
        public final void start(Context context, Frame config) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(config, StringDecoder.decode(""));
            Intent intent = new Intent(context, HtmlActivity.class);
            if (!(context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK when not started from an activity
                intent.addFlags(268435456);
            }
            Bundle extras = new Bundle();
            // The config is written into a fresh Bundle, which is then merged into the intent's
            // extras for initView to read back.
            Bundles.put(extras, config);
            intent.putExtras(extras);
            context.startActivity(intent);
        }
    }

    @Override
    public LinearTextBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        LinearTextBinding inflate = LinearTextBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void initView(LinearTextBinding binding, Bundle savedInstanceState) {
        Drawable background;
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        Intent fromIntent = getIntent();
        Intrinsics.checkNotNullExpressionValue(fromIntent, StringDecoder.decode(""));
        // Only the right element of this Frame is used here, while WelcomeActivity uses the left
        // one of the same Frame.
        Frame config = Bundles.fromIntent(fromIntent);
        LinearLayout root = binding.getRoot();
        Element backgroundSpec = config.getRight();
        // A Size2 holds a raw color int, an Index a color resource id resolved through
        // ContextCompat, and an Offset a drawable resource id. Any other type, null included,
        // fails every instanceof check and throws NoWhenBranchMatchedException, so the launcher
        // must supply one of these three.
        if (backgroundSpec instanceof Size2) {
            background = new ColorDrawable(((Size2) backgroundSpec).getValue());
        } else if (backgroundSpec instanceof Index) {
            background = new ColorDrawable(ContextCompat.getColor(this, ((Index) backgroundSpec).getValue()));
        } else if (backgroundSpec instanceof Offset) {
            background = AppCompatResources.getDrawable(this, ((Offset) backgroundSpec).getValue());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        root.setBackground(background);
        // The status bar is made translucent first and then switched to light mode (dark icons),
        // before the binding gets its status bar padding.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        StatusBarUtils.applyStatusBarPadding(binding);
        FrameLayout layout = binding.frameLayout;
        Intrinsics.checkNotNullExpressionValue(layout, StringDecoder.decode(""));
        // Adapts the click to the Kotlin Function1 the helper expects. invoke casts its argument
        // to View and returns Unit, and the click finishes this activity.
        final class CloseClickAction extends Lambda implements Function1 {
            public CloseClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                HtmlActivity.this.finish();
            }
        }
        // The 200 ms value is passed to the QMUI click helper along with the handler.
        ViewKtKt.onClick(layout, 200L, new CloseClickAction());
        TextView textView = binding.textView;
        // Without a movement method, a TextView does not scroll text that is longer than its
        // height.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // From API 24 the two-argument fromHtml is used with flags 0 (legacy mode). Older releases
        // only have the one-argument form.
        textView.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(getString(R.string.content), 0) : Html.fromHtml(getString(R.string.content)));
    }
}
