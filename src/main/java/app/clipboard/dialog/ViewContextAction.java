/*
 * Runs an action item's Context-taking click listener when a view is clicked, supplying the
 * RecyclerView's Context. Both the item and the RecyclerView are fixed at construction, so the
 * listener is looked up afresh on each call.
 */
package app.clipboard.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;

public final class ViewContextAction extends Lambda implements Function1 {
    public final HomeFragment.ActionItem actionItem;
    public final RecyclerView recyclerView;

    public ViewContextAction(HomeFragment.ActionItem actionItem, RecyclerView recyclerView) {
        super(1);
        this.actionItem = actionItem;
        this.recyclerView = recyclerView;
    }

    public final void runWithContext(View view) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        Function1<Context, Unit> action = actionItem.getClickListener();
        // The RecyclerView's Context is used, so the clicked view is only null-checked and
        // otherwise ignored.
        Context ctx = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, StringDecoder.decode(""));
        action.invoke(ctx);
    }

    @Override
    public Object invoke(Object view) {
        // Throws ClassCastException if the callback receives anything other than a View.
        runWithContext((View) view);
        return Unit.INSTANCE;
    }
}
