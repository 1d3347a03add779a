/*
 * Shows a full-screen text page with a translucent, light status bar. Tapping the title starts the
 * inherited permission request with a callback that closes the page on either answer. Tapping the
 * icon closes the page directly.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.binding.NestedScrollTextBinding;
import app.prompt2.PermissionActivity2;

public final class TextPageActivity extends PermissionActivity2<NestedScrollTextBinding> {

    /**
     * Static helper for the icon listener; it ignores the clicked view.
     */
    public static final void closePage(TextPageActivity textPageActivity, View view) {
        textPageActivity.finish();
    }

    @Override
    public NestedScrollTextBinding inflateBinding(LayoutInflater inflater) {
        NestedScrollTextBinding bind = NestedScrollTextBinding.inflate(inflater);
        return bind;
    }

    @Override
    public void initView(NestedScrollTextBinding viewBinding, Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        // Light mode gives the translucent status bar dark icons.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        TextView textView = viewBinding.title;
        // Tapping the text opens the prompt; its answer closes the page.
        ViewKtKt.onClick(textView, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                TextPageActivity.this.requestPermission(new TextPageConfirmCallback(TextPageActivity.this));
                // The handler returns Unit.INSTANCE because the click helper takes a Kotlin
                // function type.
                return Unit.INSTANCE;
            }
        });
        viewBinding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextPageActivity.closePage(TextPageActivity.this, view);
            }
        });
    }
}
