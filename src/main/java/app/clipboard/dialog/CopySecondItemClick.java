/*
 * Click handler bound to the dialog's footer. It logs a request event with an action and a
 * campaign, then copies the second display part, the footer's own text, through
 * CopyCodeDialog.copyFrom.
 */
package app.clipboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.List;

import app.common.StringDecoder;
import app.params.RequestParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CopySecondItemClick extends Lambda implements Function1 {
    public final CopyCodeDialog this$0;
    public final Dialog $dialog;
    public final List<String> $items;

    public CopySecondItemClick(CopyCodeDialog copyCodeDialog, Dialog dialog, List<String> list) {
        super(1);
        this$0 = copyCodeDialog;
        $dialog = dialog;
        $items = list;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
        RequestParams baseDomain = new RequestParams();
        baseDomain.setAction(StringDecoder.decode(""));
        baseDomain.setCampaign(StringDecoder.decode(""));
        // Logging comes before the copy and still runs when copyFrom returns early because
        // FornaxStatus is available.
        baseDomain.toAction().log();
        CopyCodeDialog owner = this$0;
        Context context = $dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        // items holds two entries, from either the factory's size check or its fallback, so index
        // 1 is always in range.
        CopyCodeDialog.access$copyFrom(owner, context, $items.get(1));
    }
}
