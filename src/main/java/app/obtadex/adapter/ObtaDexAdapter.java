/*
 * Binds audio-clean entries to list rows and reports checkbox changes back to the owner. For each
 * row, convert takes the tail of the item's path to pick an icon and fill the name label. It then
 * fills the date, full path and size, and restores the checkbox from the bean's chosen flag. A
 * click listener writes each toggle to the bean and forwards it to the callback, so the bean stays
 * the source of truth when rows are recycled.
 */
package app.obtadex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;

import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.common.StringDecoder;
import app.files.opener.FileSizeKt;
import app.ads.internal.PopupIds;
import app.ads.internal.StyleIds;
import app.ui.common.ObtaDexConverter;

public final class ObtaDexAdapter extends BaseQuickAdapter<AudioCleanItemBean, BaseViewHolder> {
    /**
     * Invoked by onCheckBoxClick with the new checked state after each user toggle.
     */
    public final Function1<Boolean, Unit> onChecked;

    public ObtaDexAdapter(Function1<? super Boolean, Unit> actionFunction) {
        super(StyleIds.styleIdOne);
        Intrinsics.checkNotNullParameter(actionFunction, StringDecoder.decode(""));
        this.onChecked = (Function1<Boolean, Unit>) actionFunction;
    }

    public static final void onCheckBoxClick(Ref.BooleanRef checkedRef, CheckBox checkBox, AudioCleanItemBean bean,
            ObtaDexAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(checkedRef, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(bean, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
        // The CheckBox has already toggled itself when the click arrives, so isChecked() is the
        // new state; it goes to the bean first, so later rebinds show it, then to the callback.
        checkedRef.element = checkBox.isChecked();
        bean.setChose(checkedRef.element);
        adapter.onChecked.invoke(checkedRef.element);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, final AudioCleanItemBean audiCleanItemBean) {
        String s;
        Intrinsics.checkNotNullParameter(baseViewHolder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(audiCleanItemBean, StringDecoder.decode(""));
        int n;
        s = audiCleanItemBean.getItem().getPath();
        if (s == null) {
            n = 0;
        }
        else {
            // Searches backwards from the last character for the decoded delimiter; lastIndexOf
            // gives -1 when it is absent, so substring(0) below keeps the whole path. A null path
            // leaves n at 0, but that case takes the empty-string branch anyway.
            n = StringsKt.lastIndexOf(s, StringDecoder.decode(""), StringsKt.getLastIndex(s), false);
        }
        s = audiCleanItemBean.getItem().getPath();
        if (s != null) {
            s = s.substring(n + 1);
            Intrinsics.checkNotNullExpressionValue((Object)s, StringDecoder.decode(""));
            if (s == null) {
                s = "";
            }
        }
        else {
            s = "";
        }
        final ImageView imageView = baseViewHolder.getViewOrNull(PopupIds.iconView);
        if (imageView != null) {
            // The icon depends only on the extracted tail, not on the full path.
            imageView.setImageResource(ObtaDexConverter.INSTANCE.matchCode(s));
        }
        // The same tail is computed again for the name label.
        int n2 = 0;
        s = audiCleanItemBean.getItem().getPath();
        if (s != null) {
            n2 = StringsKt.lastIndexOf(s, StringDecoder.decode(""), StringsKt.getLastIndex(s), false);
        }
        s = audiCleanItemBean.getItem().getPath();
        if (s != null) {
            s = s.substring(n2 + 1);
            Intrinsics.checkNotNullExpressionValue((Object)s, StringDecoder.decode(""));
            if (s == null) {
                s = "";
            }
        }
        else {
            s = "";
        }
        final TextView textView = baseViewHolder.getViewOrNull(PopupIds.nameView);
        if (textView != null) {
            textView.setText((CharSequence)s);
        }
        final TextView textView2 = baseViewHolder.getViewOrNull(PopupIds.dateView);
        if (textView2 != null) {
            // A new formatter with the decoded pattern is built on every bind.
            textView2.setText((CharSequence)new SimpleDateFormat(StringDecoder.decode(""))
                    .format((Object)audiCleanItemBean.getItem().getDate()));
        }
        final TextView textView3 = baseViewHolder.getViewOrNull(PopupIds.pathView);
        if (textView3 != null) {
            textView3.setText((CharSequence)audiCleanItemBean.getItem().getPath());
        }
        final TextView textView4 = baseViewHolder.getViewOrNull(PopupIds.sizeView);
        if (textView4 != null) {
            textView4.setText((CharSequence)FileSizeKt.formatSize(audiCleanItemBean.getItem().getSize()));
        }
        final CheckBox checkBox = baseViewHolder.getViewOrNull(PopupIds.tabThreeView);
        if (checkBox != null) {
            // Rows are reused, so without this a recycled row would keep the previous item's
            // checkbox state.
            checkBox.setChecked(audiCleanItemBean.getChose());
        }
        final CheckBox checkBox2 = baseViewHolder.getViewOrNull(PopupIds.tabThreeView);
        // A fresh holder is made per bind, and the new listener replaces the one left from the
        // row's earlier item, so clicks update the bean bound last.
        final Ref.BooleanRef checkedRef = new Ref.BooleanRef();
        if (checkBox2 != null) {
            checkBox2.setOnClickListener(view -> onCheckBoxClick(checkedRef, checkBox2, audiCleanItemBean, this, view));
        }
    }

}
