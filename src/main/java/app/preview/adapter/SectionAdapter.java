/*
 * Shows each CleanItem section as a three-column grid driven by its own ChildSectionAdapter, which
 * lists that section's children, and stores those child adapters in childAdapters keyed by section
 * position so their selection persists across rebinding. The aggregate queries and setAllChecked
 * iterate every stored child adapter, so they only cover sections that already have one. Child
 * adapters are created up front by initChildAdapters or lazily when a section is first bound. Each
 * one gets two listeners that recompute aggregate state and report it through onToggled and
 * onCheckedChanged, and a click listener that reports section and child index through
 * onChildChanged.
 */
package app.preview.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.core.util.SparseArrayKt;
import androidx.viewbinding.ViewBinding;

import app.ui.adapter6.BindingViewHolder;
import app.clean.result.CleanItem;

import app.common.StringDecoder;
import app.phone.cleaner.startup.base.BaseListAdapter;
import app.cleaner.core.ui.adapter.ChildSectionAdapter;
import app.ui.binding3.RecyclerListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SectionAdapter extends BaseListAdapter<CleanItem, BindingViewHolder<ViewBinding>> {
    /**
     * Key is the section's adapter position; the same instance is reused for that position on
     * every bind and by every aggregate query.
     */
    public final SparseArray<ChildSectionAdapter> childAdapters;
    public Context context;
    /**
     * Receives the result of areAllSectionsChecked after any child change.
     */
    public Function1<? super Boolean, Unit> onCheckedChanged;
    /**
     * Receives the section position and the clicked child index.
     */
    public Function2<? super Integer, ? super Integer, Unit> onChildChanged;
    /**
     * Receives the negation of areAllExpanded from the expand listeners only.
     */
    public Function1<? super Boolean, Unit> onToggled;

    public SectionAdapter(Context context, Function1<? super Boolean, Unit> onToggled, Function1<? super Boolean, Unit> onCheckedChanged, Function2<? super Integer, ? super Integer, Unit> onChildChanged) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onToggled, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onCheckedChanged, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onChildChanged, StringDecoder.decode(""));
        this.context = context;
        this.onToggled = onToggled;
        this.onCheckedChanged = onCheckedChanged;
        this.onChildChanged = onChildChanged;
        new SparseArray<>();
        this.childAdapters = new SparseArray<>();
    }

    /**
     * Static accessor used by the local listener classes to reach the outer instance's aggregate.
     */
    public static final boolean isEverySectionChecked(SectionAdapter adapter) {
        return adapter.areAllSectionsChecked();
    }

    public static final boolean isEverySectionExpanded(SectionAdapter adapter) {
        return adapter.areAllExpanded();
    }

    /**
     * True when each stored child adapter reports isNoneSelected, and also true when none are
     * stored; the expand listeners invert this before passing it to onToggled.
     */
    public final boolean areAllExpanded() {
        Iterator it = SparseArrayKt.keyIterator(this.childAdapters);
        while (it.hasNext()) {
            int key = ((Number) it.next()).intValue();
            if (!this.childAdapters.get(key).isNoneSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stops at the first stored adapter that is not isAllSelected; with no stored adapters it
     * returns true.
     */
    public final boolean areAllSectionsChecked() {
        Iterator it = SparseArrayKt.keyIterator(this.childAdapters);
        while (it.hasNext()) {
            int key = ((Number) it.next()).intValue();
            if (!this.childAdapters.get(key).isAllSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Concatenates each section's selected items in SparseArray key order, which is ascending
     * section index, so section 0's items come first.
     */
    public final ArrayList<CleanItem> getAllItems() {
        ArrayList<CleanItem> alls = new ArrayList<>();
        Iterator it = SparseArrayKt.keyIterator(this.childAdapters);
        while (it.hasNext()) {
            int key = ((Number) it.next()).intValue();
            alls.addAll(this.childAdapters.get(key).getSelectedItems());
        }
        return alls;
    }

    /**
     * Sums getSize over selected items of every stored section. Example: section 0 with selected
     * sizes 10 and 30 and section 2 with 5 gives 45.
     */
    public final long getTotalSize() {
        long total = 0L;
        Iterator it = SparseArrayKt.keyIterator(this.childAdapters);
        while (it.hasNext()) {
            int key = ((Number) it.next()).intValue();
            for (CleanItem cleanItem : this.childAdapters.get(key).getSelectedItems()) {
                total += cleanItem.getSize();
            }
        }
        return total;
    }

    public final SparseArray<ChildSectionAdapter> getChildAdapters() {
        return this.childAdapters;
    }

    public final Function1<Boolean, Unit> getOnToggled() {
        return (Function1<Boolean, Unit>) this.onToggled;
    }

    public final Function1<Boolean, Unit> getOnCheckedChanged() {
        return (Function1<Boolean, Unit>) this.onCheckedChanged;
    }

    public final Function2<Integer, Integer, Unit> getOnChildChanged() {
        return (Function2<Integer, Integer, Unit>) this.onChildChanged;
    }

    /**
     * Creates a child adapter for each section index from 0 to size minus 1 that lacks one and
     * fills it from that item's children; existing adapters are kept as they are. Calling it after
     * items are set lets the aggregates cover sections that have not been bound yet.
     */
    public final void initChildAdapters() {
        int last = getItems().size() - 1;
        if (last >= 0) {
            int i = 0;
            // The last >= 0 guard keeps the do-while from running on an empty list, so the body
            // runs exactly getItems().size() times.
            do {
                int index = i;
                i++;
                if (this.childAdapters.get(index) != null) {
                    this.childAdapters.get(index);
                } else {
                    // Reports the expanded and checked state of all sections.
                    final class ExpandStateListener extends Lambda implements Function1 {
                        public ExpandStateListener() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object o) {
                            onChanged((Boolean) o);
                            return Unit.INSTANCE;
                        }

                        public final void onChanged(boolean value) {
                            // The Boolean argument is ignored; both aggregates are recomputed over
                            // all sections, so onCheckedChanged also fires on this path.
                            SectionAdapter.this.getOnToggled().invoke(!SectionAdapter.isEverySectionExpanded(SectionAdapter.this));
                            SectionAdapter.this.getOnCheckedChanged().invoke(SectionAdapter.isEverySectionChecked(SectionAdapter.this));
                        }
                    }
                    // Reports only the checked state of all sections.
                    final class CheckStateListener extends Lambda implements Function1 {
                        public CheckStateListener() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object o) {
                            onChanged((Boolean) o);
                            return Unit.INSTANCE;
                        }

                        public final void onChanged(boolean value) {
                            // The Boolean argument is ignored; the checked state is recomputed
                            // over all stored sections.
                            SectionAdapter.this.getOnCheckedChanged().invoke(SectionAdapter.isEverySectionChecked(SectionAdapter.this));
                        }
                    }
                    ChildSectionAdapter adapter = new ChildSectionAdapter(this.context, new ExpandStateListener(), new CheckStateListener());
                    adapter.setItems(((CleanItem) getItems().get(index)).getChildren());
                    this.childAdapters.put(index, adapter);
                }
            } while (i <= last);
        }
    }

    /**
     * A section without a stored adapter is ignored here, unlike the lookups below.
     */
    public final void setChildChecked(int section, int child) {
        ChildSectionAdapter childAdapter = this.childAdapters.get(section);
        if (childAdapter != null) {
            childAdapter.toggleSelection(child);
        }
    }

    /**
     * Has no null check, so the section must already have a child adapter from initChildAdapters
     * or a bind.
     */
    public final boolean childIsChecked(int section, int child) {
        return this.childAdapters.get(section).isSelected(child);
    }

    /**
     * Same precondition as childIsChecked; setChildExpanded below also requires it.
     */
    public final boolean isChildExpanded(int section, int child) {
        return this.childAdapters.get(section).toggleSelection(child);
    }

    public final void setChildExpanded(int section, int child) {
        this.childAdapters.get(section).deselect(child);
    }

    /**
     * Applies setAllSelected with true as its second argument to every stored adapter, then
     * notifyDataSetChanged rebinds all section rows so their grids show the new state.
     */
    public final void setAllChecked(boolean checked) {
        Iterator it = SparseArrayKt.keyIterator(this.childAdapters);
        while (it.hasNext()) {
            int i = ((Number) it.next()).intValue();
            this.childAdapters.get(i).setAllSelected(checked, true);
        }
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(BindingViewHolder<ViewBinding> holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        RecyclerListBinding binding = (RecyclerListBinding) holder.getBinding();
        // A new three-column GridLayoutManager is set on every bind; the child adapter itself
        // comes from the stored map.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 3));
        ChildSectionAdapter adapter;
        // Reusing the stored adapter keeps its selection when a row is recycled or rebound; a new
        // one is stored before its items are set below.
        if (this.childAdapters.get(position) != null) {
            adapter = this.childAdapters.get(position);
        } else {
            // Reports the expanded and checked state of all sections.
            final class BoundExpandListener extends Lambda implements Function1 {
                public BoundExpandListener() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    onChanged((Boolean) o);
                    return Unit.INSTANCE;
                }

                public final void onChanged(boolean value) {
                    // Same reporting as ExpandStateListener, for adapters first created during a
                    // bind.
                    SectionAdapter.this.getOnToggled().invoke(!SectionAdapter.isEverySectionExpanded(SectionAdapter.this));
                    SectionAdapter.this.getOnCheckedChanged().invoke(SectionAdapter.isEverySectionChecked(SectionAdapter.this));
                }
            }
            // Reports only the checked state of all sections.
            final class BoundCheckListener extends Lambda implements Function1 {
                public BoundCheckListener() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    onChanged((Boolean) o);
                    return Unit.INSTANCE;
                }

                public final void onChanged(boolean value) {
                    SectionAdapter.this.getOnCheckedChanged().invoke(SectionAdapter.isEverySectionChecked(SectionAdapter.this));
                }
            }
            adapter = new ChildSectionAdapter(this.context, new BoundExpandListener(), new BoundCheckListener());
            this.childAdapters.put(position, adapter);
        }
        // The click listener is replaced on every bind, so the captured position always matches
        // the section this adapter was last bound for.
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int index) {
                Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(""));
                SectionAdapter.this.getOnChildChanged().invoke(position, index);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Items are refreshed on every bind, including for reused adapters; when the item or its
        // children are null, the adapter keeps whatever items it already had.
        CleanItem item = getItem(position);
        if (item != null) {
            ArrayList<CleanItem> children = item.getChildren();
            if (children != null) {
                adapter.setItems(children);
            }
        }
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        RecyclerListBinding inflate = RecyclerListBinding.inflate(getInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return new BindingViewHolder<>(inflate);
    }
}
