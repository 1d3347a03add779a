/*
 * Base RecyclerView adapter that keeps its rows in an internal ArrayList and leaves view creation
 * and binding to subclasses through createItemViewHolder and bindItem. onCreateViewHolder and
 * onBindViewHolder forward to those two methods. setItems and replaceItems replace the whole list
 * and then call notifyDataSetChanged, so every visible row rebinds. The constructor gets a
 * LayoutInflater from the application context for subclasses to use.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import androidx.viewbinding.ViewBinding;

public abstract class BaseListAdapter<T, VH extends BindingViewHolder<ViewBinding>> extends RecyclerView.Adapter<VH> {

   /**
    * getItems returns this same list, so changes made through it reach the adapter without any
    * notify call.
    */
   public final ArrayList<T> items;
   public final Context context;
   public LayoutInflater inflater;
   public OnItemClickListener onItemClickListener;

   public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

   public abstract void bindItem(VH holder, int position);

   @SuppressLint("NotifyDataSetChanged")
   public void setItems(final List<? extends T> newItems) {
      // Unlike replaceItems, a null list throws here instead of clearing the adapter.
      Intrinsics.checkNotNullParameter(newItems, StringDecoder.decode(""));
      items.clear();
      items.addAll(newItems);
      notifyDataSetChanged();
   }

   @SuppressLint("NotifyDataSetChanged")
   public void replaceItems(final List<? extends T> newItems) {
      items.clear();
      // A null list leaves the adapter empty but still triggers a full refresh.
      if (newItems != null) {
         items.addAll(newItems);
      }
      notifyDataSetChanged();
   }

   //*****************************************************************************//
   //                After this are all the getters and setters                   //
   //*****************************************************************************//
   public final Context getContext() {
      return context;
   }

   public final OnItemClickListener getOnItemClickListener() {
      return onItemClickListener;
   }

   public final void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
      this.onItemClickListener = onItemClickListener;
   }

   public final LayoutInflater getInflater() {
      return inflater;
   }

   public final List<T> getItems() {
      return items;
   }

   public BaseListAdapter(Context context) {
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
      this.context = context;
      items = new ArrayList<>();
      String TAG = this.getClass().getSimpleName();
      Intrinsics.checkNotNullExpressionValue(TAG, StringDecoder.decode(""));
      // The service is requested from the application context; a null result throws
      // NullPointerException before the cast below.
      Object service = this.context.getApplicationContext().getSystemService(StringDecoder.decode(""));
      if (service == null) {
         throw new NullPointerException(StringDecoder.decode(""));
      }
      inflater = (LayoutInflater) service;
   }

   @Override
   public int getItemCount() {
      return items.size();
   }

   public final T getItem(int position) {
      // Bounds-checked lookup: with three items, positions 0 to 2 return elements, while 3 or -1
      // return null instead of throwing.
      return position >= 0 && position < items.size() ? items.get(position) : null;
   }

   @Override
   public VH onCreateViewHolder(final ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
      return createItemViewHolder(parent, viewType);
   }

   @Override
   public void onBindViewHolder(final VH holder, int position) {
      Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
      bindItem(holder, position);
   }

   public interface OnItemClickListener {

      void onItemClick(RecyclerView.ViewHolder holder, int position);
   }
}
