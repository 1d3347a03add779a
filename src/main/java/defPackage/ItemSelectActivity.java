/*
 * Shows a three-column grid of CleanItem entries copied from SelectionStore, lets the user tick
 * items one by one or all at once, and deletes the ticked ones after a confirmation dialog.
 * initView wires the back button, the select-all checkbox and the subtitle view to static
 * handlers, and installs a listener on ItemSelectAdapter. The items list is the shared state:
 * select-all and delete change it and then hand it back to the adapter through setList. The
 * title's text color and the subtitle's background are kept in step with whether everything, or
 * anything, is selected.
 */
package defPackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.clean.result.CleanItem;

import app.common.StringDecoder;
import app.ui.dialog3.ConfirmDialog;
import app.cleaner.core.ui.dialog.DeleteTask;
import app.ui.picker.adapter.ItemSelectAdapter;
import app.ui.state.SelectionStore;
import app.ui.picker.dialog2.DimenIds;
import app.about.ColorIds;
import app.ui.adapter5.ItemCardBinding;
import app.ui.base.BaseActivity;
import app.files.opener.ToastDisplay;

/**
 * Activité de sélection d'éléments à partir d'un ensemble d'éléments récupérés.
 */
public final class ItemSelectActivity extends BaseActivity<ItemCardBinding> {
    /**
     * Objet compagnon pour encapsuler le lancement de l'activité.
     */
    public static final Companion companion = new Companion(null);
    /**
     * A new mutable list built from the store's items when the activity is constructed; select-all
     * and delete change this list, then pass it back to the adapter.
     */
    public final List<CleanItem> items;
    /**
     * Null until initView runs, so every click and selection handler depends on initView having
     * been called first.
     */
    public ItemSelectAdapter adapter;

    /**
     * Objet compagnon pour l'activité `ItemSelectActivity`.
     */
    public static final class Companion {
        public Companion() {

        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Démarre l'activité `ItemSelectActivity` en attendant un résultat.
         *
         * @param activity L'activité à partir de laquelle l'activité de sélection d'éléments doit être lancée.
         */
        public final void start(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
            // Request code 2 lets the calling activity recognize this screen's result in
            // onActivityResult.
            activity.startActivityForResult(new Intent(activity, ItemSelectActivity.class), 2);
        }
    }

    /**
     * Constructeur de l'activité `ItemSelectActivity`.
     * Initialise la liste des éléments à partir de la sélection courante.
     */
    public ItemSelectActivity() {
        this.items = CollectionsKt.toMutableList(SelectionStore.INSTANCE.getItems());
        StringDecoder.decode("");
    }

    public static final List<CleanItem> getItems(ItemSelectActivity activity) {
        return activity.items;
    }

    /**
     * The checkbox has already toggled when the click arrives, so its state is the target. Every
     * item's checked flag is set to it, and the subtitle and title are restyled with the same
     * boolean. Example: with 5 items, checking the box flags all 5 and gives the subtitle its
     * selected background.
     */
    public static final void onSelectAllClicked(ItemCardBinding binding, ItemSelectActivity activity, View view) {
        boolean checked = binding.selectAllCheckBox.isChecked();
        Iterator<CleanItem> iterator = activity.items.iterator();
        while (iterator.hasNext()) {
            iterator.next().setChecked(checked);
        }
        TextView subtitleText = ((ItemCardBinding) activity.binding).subtitleText;
        activity.applyBackground(subtitleText, checked);
        TextView titleText = ((ItemCardBinding) activity.binding).titleText;
        activity.applyTextColor(titleText, checked);
        activity.adapter.setList(activity.items);
    }

    /**
     * Static bridge so the anonymous listener and lambdas can reach the instance styling method.
     */
    public static final void setTextColor(ItemSelectActivity activity, TextView view, boolean setPrimary) {
        activity.applyTextColor(view, setPrimary);
    }

    public static final ItemSelectAdapter getAdapter(ItemSelectActivity activity) {
        return activity.adapter;
    }

    public static final void onBackClicked(ItemSelectActivity activity, View view) {
        activity.finish();
    }

    public static final ViewBinding getBinding(ItemSelectActivity activity) {
        return activity.binding;
    }

    /**
     * Nothing happens when no item is selected, so the confirmation dialog is never shown for an
     * empty selection.
     */
    public static final void onDeleteClicked(ItemSelectActivity activity, View view) {
        LinkedHashSet<CleanItem> selected = activity.adapter.getSelectedItems();
        if (selected == null || selected.isEmpty()) {
            return;
        }
        // The selection is copied into a list for DeleteTask, while the set itself is still used
        // below to prune the displayed list.
        ArrayList<CleanItem> toDelete = new ArrayList<>(selected);
        // Après confirmation, supprime les éléments puis retire-les de la liste affichée
        new ConfirmDialog(activity, () -> {
            new DeleteTask(toDelete) {
                @Override
                public void onDeleted(long size) {
                    // For each deleted item, every equal entry is dropped. The loop does not stop
                    // at the first match, so duplicates are removed too. Iterator.remove keeps the
                    // scan valid while the list shrinks.
                    for (CleanItem item : selected) {
                        Iterator<CleanItem> iterator = getItems(activity).iterator();
                        while (iterator.hasNext()) {
                            if (Intrinsics.areEqual(iterator.next(), item)) {
                                iterator.remove();
                            }
                        }
                    }
                    // The adapter's selection is cleared before the list is reset, so no removed
                    // item stays counted as selected.
                    getAdapter(activity).clearSelected();
                    getAdapter(activity).setList(getItems(activity));
                    ToastDisplay toastDisplay = ToastDisplay.instance;
                    ToastDisplay.showDefault(activity, StringDecoder.decode(""), 0, 4, null);
                    TextView subtitleText = ((ItemCardBinding) getBinding(activity)).subtitleText;
                    // Nothing is selected after deletion, so the subtitle goes back to its
                    // unselected background.
                    setBackgroundState(activity, subtitleText, false);
                }
            };
            // The dialog callback is a Kotlin function, so the lambda has to return Unit.
            return Unit.INSTANCE;
        }).show();
    }

    public static final void setBackgroundState(ItemSelectActivity activity, TextView view, boolean selected) {
        activity.applyBackground(view, selected);
    }

    /**
     * Méthode de création de l'interface utilisateur de l'activité.
     * @param savedInstanceState L'état sauvegardé de l'activité.
     */
    @Override
    public void initView(final ItemCardBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        // The status bar is made translucent and put into light mode before the views are wired.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        binding.backButton.setOnClickListener(v -> onBackClicked(this, v));
        // The subtitle view doubles as the delete trigger.
        binding.subtitleText.setOnClickListener(v -> onDeleteClicked(this, v));
        binding.selectAllCheckBox.setOnClickListener(v -> onSelectAllClicked(binding, this, v));

        // The adapter must exist before the listener is set and before it is attached to the
        // RecyclerView below.
        this.adapter = new ItemSelectAdapter();
        adapter.setListener(new ItemSelectAdapter.SelectListener() {
            @Override
            public void onItemSelect(CleanItem item) {
                Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
                // Tapping an item opens the preview screen with that item and its current selected
                // flag.
                startActivity(VideoPreviewActivity2.Companion.newIntent(
                        ItemSelectActivity.this,
                        item,
                        item.isSelected()
                ));
            }

            @Override
            public void onSelectChanged(boolean isSelected) {
                // The adapter's selected count drives every state below. Example: with 4 items,
                // selecting the fourth gives a count of 4, which equals the list size, so
                // select-all gets ticked and the title takes its "true" color.
                int selectedCount = getAdapter(ItemSelectActivity.this).getSelectedItems().size();

                if (isSelected) {
                    ((ItemCardBinding) getBinding(ItemSelectActivity.this)).subtitleText.setSelected(true);
                    if (getItems(ItemSelectActivity.this).size() == selectedCount) {
                        ((ItemCardBinding) getBinding(ItemSelectActivity.this)).selectAllCheckBox.setChecked(true);
                        TextView titleText = ((ItemCardBinding) getBinding(ItemSelectActivity.this)).titleText;
                        Intrinsics.checkNotNullExpressionValue(titleText, StringDecoder.decode(""));
                        setTextColor(ItemSelectActivity.this, titleText, true);
                    }
                } else {
                    ((ItemCardBinding) getBinding(ItemSelectActivity.this)).selectAllCheckBox.setChecked(false);
                    TextView titleText = ((ItemCardBinding) getBinding(ItemSelectActivity.this)).titleText;
                    Intrinsics.checkNotNullExpressionValue(titleText, StringDecoder.decode(""));
                    setTextColor(ItemSelectActivity.this, titleText, false);
                }

                ((ItemCardBinding) getBinding(ItemSelectActivity.this)).subtitleText.setSelected(selectedCount > 0);
                TextView subtitleText = ((ItemCardBinding) getBinding(ItemSelectActivity.this)).subtitleText;
                Intrinsics.checkNotNullExpressionValue(subtitleText, StringDecoder.decode(""));
                setBackgroundState(ItemSelectActivity.this, subtitleText, selectedCount > 0);
            }
        });
        // Three items per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
        // The initial items are shown only after the adapter is attached.
        adapter.setList(items);
    }

    // Base activity method implementation
    @Override
    public ItemCardBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        // Inflated with no parent and attachToRoot set to false, so no parent layout params are
        // applied here.
        ItemCardBinding binding = ItemCardBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

    /**
     * True selects COLOR_ID_4 and false selects COLOR_ID_3. The title uses true only while every
     * item is selected.
     */
    public final void applyTextColor(TextView view, boolean setPrimary) {
        int colorRes;
        if (setPrimary) {
            colorRes = ColorIds.COLOR_ID_4;
        } else {
            colorRes = ColorIds.COLOR_ID_3;
        }
        view.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * True selects the DIMEN_01 drawable and false selects DIMEN_02, resolved through
     * ContextCompat against this activity's context.
     */
    public final void applyBackground(TextView view, boolean selected) {
        int backgroundRes;
        if (selected) {
            backgroundRes = DimenIds.DIMEN_01;
        } else {
            backgroundRes = DimenIds.DIMEN_02;
        }
        view.setBackground(ContextCompat.getDrawable(this, backgroundRes));
    }

}
