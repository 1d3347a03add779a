/*
 * Adapts MultiType's ItemViewBinder so subclasses build holders through createHolder and binding
 * stores the item on the holder before the binder's own bind runs. Holder creation checks the
 * current thread: on the main looper the onViewHolderCreated hook runs at once, otherwise only a
 * null check of adapter and holder is posted to the main looper.
 */
package app.ui.adapter4;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import me.drakeet.multitype.ItemViewBinder;

import app.common.StringDecoder;

/**
 * Base binder that creates holders through {@link #createHolder} and hands the bound item to the holder.
 */
public abstract class ItemAdapter<T, VH extends ItemViewHolder<T>> extends ItemViewBinder<T, VH> {

    /**
     * Only null-checks its arguments; it is the task posted when a holder is created off the main
     * thread.
     */
    public static final void verifyAdapterAndHolder(ItemAdapter adapter, ItemViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(""));
    }

    public abstract VH createHolder(LayoutInflater inflater, ViewGroup parent);

    @Override
    public VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        final VH holder = createHolder(inflater, parent);
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            onViewHolderCreated(holder);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                ItemAdapter.verifyAdapterAndHolder(this, holder);
            });
        }
        return holder;
    }

    /**
     * Empty by default; subclasses may override it to configure each new holder.
     */
    public void onViewHolderCreated(VH holder) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
    }
    public void onBindViewHolder(VH holder, T item, List<Object> payload) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(payload, StringDecoder.decode(""));
        // Setting the item first means the two-argument onBindViewHolder that ItemViewBinder calls
        // from here can already read holder.item.
        holder.setItem(item);
        super.onBindViewHolder(holder, item, (List) payload);
    }
}
