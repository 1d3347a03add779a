/*
 * Shows the children of one shared CleanItem as a selectable list and keeps a select button
 * labelled with the total size of the selected children. Callers store the item, and optionally an
 * Opener, in static fields through Companion before this activity starts, and initView then builds
 * every view from that item in bindContent. Toggle-all, clear and select clicks change the
 * children's selected flags and sizes directly, then refresh the summary or close the screen. The
 * adapter listener records the last child whose selection changed, and onActivityResult later
 * marks that child selected or not from two boolean extras. onResume redraws the list so those
 * changes appear.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.clean.result.CleanItem;

import app.ui.base.BaseActivity;
import app.common.StringDecoder;
import app.privacy.DimenIds;
import app.privacy.StringIds;
import app.ui.adapter3.ArticleAdapter;
import app.ui.article.ArticleBinding;
import app.ui.itemholder.BaseItemViewHolder;
import app.util.file.FileSizeFormatter;
import app.privacy.services.EventReporter;

public final class SelectionFragment extends BaseActivity<ArticleBinding> {
    /**
     * Shared by every instance and read again by bindContent, updateSummary and the select
     * callback, so it must be set before the screen starts; it is cleared only when the screen is
     * really finishing.
     */
    public static CleanItem currentItem;
    /**
     * Static hand-off for the select button; while it is null, clicking select does nothing.
     */
    public static Opener opener;

    public static final Companion Companion = new Companion(null);

    /**
     * Created in bindContent and null before that, which is why onResume checks it.
     */
    public ArticleAdapter adapter;
    /**
     * Child most recently reported by onSelectionChanged; onActivityResult applies its result to
     * this object, and it is dropped on every destroy.
     */
    public CleanItem pendingItem;

    /**
     * Forwards to the static accessors near the end of the class; the marker constructor only
     * delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public final CleanItem getCurrentItem() {
            return SelectionFragment.getCurrentItem();
        }

        public final void setCurrentItem(CleanItem cleanItem) {
            SelectionFragment.setCurrentItem(cleanItem);
        }

        public final void setOpener(Opener opener) {
            SelectionFragment.setOpener(opener);
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * onSelectClick passes the current screen as context and a callback that runs applyResult.
     */
    public interface Opener {
        void launch(Context context, Function0<Unit> function0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // a page recreated (e.g. on rotation) shows the same item again
        if (isFinishing()) {
            currentItem = null;
        }
        this.pendingItem = null;
    }

    @Override
    public void onResume() {
        // onActivityResult runs before onResume, so this redraw makes a child selected there
        // visible in the list.
        super.onResume();
        ArticleAdapter articleAdapter = this.adapter;
        if (articleAdapter != null) {
            articleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(ArticleBinding binding, Bundle savedInstanceState) {
        bindContent();
    }

    @Override
    public ArticleBinding inflateBinding(LayoutInflater inflater) {
        ArticleBinding articleBindingInflate = ArticleBinding.inflate(inflater);
        return articleBindingInflate;
    }

    /**
     * Returns without touching any view when there is no current item or its child list is null.
     */
    public final void bindContent() {
        final CleanItem cleanItem = currentItem;
        if (cleanItem == null || cleanItem.getItems() == null) {
            return;
        }
        ArrayList<CleanItem> items = cleanItem.getItems();
        CleanItem cleanItem2 = null;
        // An empty list is turned into null so no title or icon is set, but items2 below is still
        // the empty list, so the count shows 0.
        if (items == null || items.size() <= 0) {
            items = null;
        }
        if (items != null) {
            cleanItem2 = items.get(0);
        }
        if (cleanItem2 != null) {
            ((ArticleBinding) getBinding()).titleText.setText(cleanItem2.getTitle());
            ((ArticleBinding) getBinding()).icon.setImageDrawable(getDrawable(DimenIds.icon_selection));
        }
        ArrayList<CleanItem> items2 = cleanItem.getItems();
        if (items2 != null) {
            TextView textView = ((ArticleBinding) getBinding()).countText;
            String string = getString(StringIds.itemCountFormat);
            // Formats the count of all children, including the first one that toggle-all skips;
            // the one-element array only feeds String.format's varargs.
            String str = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(items2.size())}, 1));
            textView.setText(str);
            ((ArticleBinding) getBinding()).sizeText.setText(FileSizeFormatter.instance.formatFileSize(String.valueOf(cleanItem.getFullSize())));
        }
        ((ArticleBinding) getBinding()).toggleAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onToggleAllClick(cleanItem, SelectionFragment.this, view);
            }
        });
        ((ArticleBinding) getBinding()).toggleAllButton.setText(getString(((ArticleBinding) getBinding()).toggleAllButton.isSelected() ? StringIds.deselectAll : StringIds.selectAll));
        ((ArticleBinding) getBinding()).clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onClearClick(cleanItem, SelectionFragment.this, view);
            }
        });
        ((ArticleBinding) getBinding()).selectButton.setText(StringDecoder.decode(""));
        ((ArticleBinding) getBinding()).selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onSelectClick(SelectionFragment.this, cleanItem, view);
            }
        });
        RecyclerView recyclerView = ((ArticleBinding) getBinding()).commentList;
        // Selection changes only remember the child for a later onActivityResult, while item
        // clicks recompute the selected total on the select button.
        this.adapter = new ArticleAdapter(new BaseItemViewHolder.ItemListener() {
            @Override
            public void onSelectionChanged(CleanItem item) {
                SelectionFragment.setPendingItem(SelectionFragment.this, item);
            }

            @Override
            public void onItemClick(CleanItem item) {
                SelectionFragment.refreshSummary(SelectionFragment.this);
            }
        });
        ArticleAdapter articleAdapter = this.adapter;
        CleanItem cleanItem3 = currentItem;
        ArrayList<CleanItem> items3 = cleanItem3.getItems();
        articleAdapter.setItems(items3);
        ArticleAdapter articleAdapter2 = this.adapter;
        recyclerView.setAdapter(articleAdapter2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter set above is read back here, so this null check never fails at this point.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Flips the button's selected state, then gives children 1..size-1 the same state, with size
     * set to full size when selected and 0 when not. Example: four children and an unselected
     * button leave the button selected and children 1, 2 and 3 selected at full size, with child 0
     * unchanged. Lists with fewer than two children skip the loop, but the summary and label still
     * update.
     */
    public static final void onToggleAllClick(CleanItem cleanItem, SelectionFragment selectionFragment, View view) {
        boolean zIsSelected = view.isSelected();
        view.setSelected(!zIsSelected);
        ArrayList<CleanItem> items = cleanItem.getItems();
        if (items != null && items.size() > 1) {
            int size = items.size();
            // The first entry is left untouched
            for (int i = 1; i < size; i++) {
                items.get(i).setSelected(view.isSelected());
                items.get(i).setSize(view.isSelected() ? items.get(i).getFullSize() : 0L);
            }
        }
        // The summary is recomputed from the sizes just written, before the list redraws.
        selectionFragment.updateSummary();
        ArticleAdapter articleAdapter = selectionFragment.adapter;
        articleAdapter.notifyDataSetChanged();
        TextView textView = ((ArticleBinding) selectionFragment.getBinding()).toggleAllButton;
        textView.setText(selectionFragment.getString(view.isSelected() ? StringIds.deselectAll : StringIds.selectAll));
    }

    /**
     * Unlike toggle-all this also covers the first child, setting every child unselected with size
     * 0 before closing the screen; the changes stay on the CleanItem objects.
     */
    public static final void onClearClick(CleanItem cleanItem, SelectionFragment selectionFragment, View view) {
        ArrayList<CleanItem> items = cleanItem.getItems();
        if (items != null && items.size() > 0) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                items.get(i).setSelected(false);
                items.get(i).setSize(0L);
            }
        }
        selectionFragment.finish();
    }

    /**
     * Nothing happens without an Opener; otherwise applyResult runs only if and when the Opener
     * calls the callback.
     */
    public static final void onSelectClick(final SelectionFragment selectionFragment, final CleanItem cleanItem, View view) {
        Opener opener2 = opener;
        if (opener2 != null) {
            opener2.launch(selectionFragment, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    applyResult();
                    return Unit.INSTANCE;
                }

                // Resets the select button, then refreshes the list, count and size text when the
                // current item still has more than one child; with a null list or one child or
                // none it closes the screen.
                private final void applyResult() {
                    SelectionFragment.getBinding(selectionFragment).selectButton.setSelected(false);
                    SelectionFragment.getBinding(selectionFragment).selectButton.setText(StringDecoder.decode(""));
                    CleanItem currentItem = SelectionFragment.Companion.getCurrentItem();
                    if (currentItem.getItems() != null) {
                        CleanItem currentItem2 = SelectionFragment.Companion.getCurrentItem();
                        ArrayList<CleanItem> items = currentItem2.getItems();
                        if (items.size() > 1) {
                            SelectionFragment.getBinding(selectionFragment).selectButton.setSelected(false);
                            SelectionFragment.getBinding(selectionFragment).selectButton.setText(StringDecoder.decode(""));
                            ArticleAdapter articleAdapter = SelectionFragment.getAdapter(selectionFragment);
                            articleAdapter.notifyDataSetChanged();
                            TextView textView = SelectionFragment.getBinding(selectionFragment).countText;
                            String string = selectionFragment.getString(StringIds.itemCountFormat);
                            Object[] objArr = new Object[1];
                            CleanItem currentItem3 = SelectionFragment.Companion.getCurrentItem();
                            ArrayList<CleanItem> items2 = currentItem3.getItems();
                            objArr[0] = Integer.valueOf(items2.size());
                            String str = String.format(string, Arrays.copyOf(objArr, 1));
                            textView.setText(str);
                            // The count above reads the static current item, while this size comes
                            // from the item captured at bind time.
                            SelectionFragment.getBinding(selectionFragment).sizeText.setText(FileSizeFormatter.instance.formatFileSize(String.valueOf(cleanItem.getFullSize())));
                            return;
                        }
                    }
                    selectionFragment.finish();
                }
            });
        }
    }

    /**
     * Adds the size field, not the full size, of each selected child. Example: selected children
     * with sizes 100 and 0 plus an unselected one of 50 give 100. Both branches write the same
     * formatted text; only the button's selected state differs, set when the total is above 0.
     * Needs currentItem and its children to be non-null.
     */
    public final void updateSummary() {
        CleanItem currentItem2 = currentItem;
        ArrayList<CleanItem> items = currentItem2.getItems();
        long totalSize = 0;
        for (CleanItem cleanItem : items) {
            if (cleanItem.isSelected()) {
                totalSize += cleanItem.getSize();
            }
        }
        TextView textView = ((ArticleBinding) getBinding()).selectButton;
        if (totalSize > 0) {
            textView.setSelected(true);
            TextView textView2 = ((ArticleBinding) getBinding()).selectButton;
            String string = getString(StringIds.selectedSizeFormat);
            String str = String.format(string, Arrays.copyOf(new Object[]{FileSizeFormatter.instance.formatFileSize(String.valueOf(totalSize))}, 1));
            textView2.setText(str);
            return;
        }
        textView.setSelected(false);
        TextView textView3 = ((ArticleBinding) getBinding()).selectButton;
        String string2 = getString(StringIds.selectedSizeFormat);
        String str2 = String.format(string2, Arrays.copyOf(new Object[]{FileSizeFormatter.instance.formatFileSize(String.valueOf(totalSize))}, 1));
        textView3.setText(str2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or with no data, are passed to super only.
        if (requestCode != 1982939 || data == null) {
            return;
        }
        // The two extra keys are the category and action names from EventReporter's locator;
        // either one being true counts as selected.
        boolean booleanExtra = data.getBooleanExtra(EventReporter.locator.resolve().getCategory(), false);
        boolean booleanExtra2 = data.getBooleanExtra(EventReporter.locator.resolve().getAction(), false);
        CleanItem cleanItem = this.pendingItem;
        if (cleanItem != null) {
            // The size is set to full size only when the child ends up selected; otherwise its
            // earlier size is kept.
            cleanItem.setSelected(booleanExtra || booleanExtra2);
            if (cleanItem.isSelected()) {
                cleanItem.setSize(cleanItem.getFullSize());
            }
        }
    }

    /**
     * These static accessors back Companion and the anonymous listeners and callbacks, which reach
     * the fields through them.
     */
    public static final void setOpener(Opener opener2) {
        opener = opener2;
    }

    public static final CleanItem getCurrentItem() {
        return currentItem;
    }

    public static final void setCurrentItem(CleanItem cleanItem) {
        currentItem = cleanItem;
    }

    public static final ArticleAdapter getAdapter(SelectionFragment selectionFragment) {
        return selectionFragment.adapter;
    }

    public static final ArticleBinding getBinding(SelectionFragment selectionFragment) {
        return selectionFragment.getBinding();
    }

    /**
     * Called by the adapter listener so a later onActivityResult knows which child to update.
     */
    public static final void setPendingItem(SelectionFragment selectionFragment, CleanItem cleanItem) {
        selectionFragment.pendingItem = cleanItem;
    }

    public static final void refreshSummary(SelectionFragment selectionFragment) {
        selectionFragment.updateSummary();
    }
}
