package app.ui.adapter4;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import u917u938u942u938.u915u932.u915u932.u930u92cu94du938u917u915_2;

import app.common.StringDecoder;

/**
 * Base binder that creates holders through {@link #createHolder} and hands the bound item to the holder.
 */
public abstract class ItemAdapter<T, VH extends ItemViewHolder<T>> extends u930u92cu94du938u917u915_2<T, VH> {

    public static final void verifyAdapterAndHolder(ItemAdapter adapter, ItemViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(""));
    }

    public abstract VH createHolder(LayoutInflater inflater, ViewGroup parent);

    @Override
    public VH ललि(LayoutInflater inflater, ViewGroup parent) {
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

    public void onViewHolderCreated(VH holder) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
    }
    public void रब्सगक(VH holder, T item, List<? extends Object> payload) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(payload, StringDecoder.decode(""));
        holder.setItem(item);
        super.रब्सगक(holder, item, (List) payload);
    }
}
