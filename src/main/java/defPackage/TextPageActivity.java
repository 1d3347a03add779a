package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import u91fu93fu942u94d.u91fu917.u915u932.u917u938u942u938.u917u930u94du932u94du907u930u915u932_2;

import app.binding.NestedScrollTextBinding;
import com.app.main.about.prompt2.PermissionActivity2;

public final class TextPageActivity extends PermissionActivity2<NestedScrollTextBinding> {

    public static final void closePage(TextPageActivity textPageActivity, View view) {
        textPageActivity.finish();
    }

    @Override
    public NestedScrollTextBinding inflateBinding(LayoutInflater inflater) {
        NestedScrollTextBinding bind = NestedScrollTextBinding.inflate(inflater);
        return bind;
    }

    @Override
    public void onBindingCreated(NestedScrollTextBinding viewBinding, Bundle savedInstanceState) {
        u917u930u94du932u94du907u930u915u932_2.करल्बट(this);
        u917u930u94du932u94du907u930u915u932_2.टिू्(this);
        TextView textView = viewBinding.textView;
        // Tapping the text opens the prompt; its answer closes the page.
        u91fu93fu942u94d.u91fu917.u915u932.u907u942u92cu907u93fu938.u938u906u93fu938u902.रब्सगक(textView, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                TextPageActivity.this.showPrompt(new TextPageConfirmCallback(TextPageActivity.this));
                return Unit.INSTANCE;
            }
        }, 1, null);
        viewBinding.topBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextPageActivity.closePage(TextPageActivity.this, view);
            }
        });
    }
}
