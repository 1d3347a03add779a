/*
 * Typed base for a multitype ItemViewBinder. It creates holders through the subclass's
 * createViewHolder, records the bound item on each holder, and then routes binding to the abstract
 * onBind. Binding passes from the untyped three-argument bind to the typed one, which stores the
 * item and calls the library's bind. The library's bind then calls the two-argument override,
 * which calls onBind.
 */
package app.ui.filter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public abstract class FilterViewHolderAdapter<T, VH extends FilterItemViewHolder<T>> extends me.drakeet.multitype.ItemViewBinder {

    // Posted to the main thread when a holder is created on another thread; only checks its arguments.
    public static final void checkPostedArguments(FilterViewHolderAdapter adapter, FilterItemViewHolder holder) {
        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
    }

    @Override
    public VH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(viewGroup, StringDecoder.decode(""));

        final VH holder = createViewHolder(layoutInflater, viewGroup);
        // On the main thread the onHolderCreated hook runs at once; from any other thread only the
        // posted argument check runs, so onHolderCreated is not called.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            onHolderCreated(holder);
            return holder;
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> checkPostedArguments(this, holder));
            return holder;
        }
    }

    public abstract VH createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup);

    /**
     * Hook for subclasses; the base version only checks its argument.
     */
    public void onHolderCreated(VH holder) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
    }

    // Casts the untyped holder and item to this binder's types.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List payloads) {
        onBindViewHolder((VH) holder, (T) item, payloads);
    }

    public void onBindViewHolder(VH holder, T item, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(payloads, StringDecoder.decode(""));
        // The item is stored before binding so that onBind and any later code can read it through
        // holder.getItem().
        holder.setItem(item);
        super.onBindViewHolder(holder, item, (List) payloads);
    }

    // The binder's two-argument bind, which the three-argument one above ends in, hands on to onBind.
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        onBind((VH) holder, (T) item);
    }

    public abstract void onBind(VH holder, T item);
}
