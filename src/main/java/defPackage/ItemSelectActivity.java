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

import common.ui.task.util.TaskScheduler;
import app.clean.result.CleanItem;

import app.common.StringDecoder;
import app.ui.dialog3.ConfirmDialog;
import app.cleaner.core.ui.dialog.DeleteTask;
import app.cleaner.core.ui.adapter.MediaAdapter;
import app.ui.state.SelectionStore;
import app.ui.picker.dialog2.DimenIds;
import app.cleaner.core.ui.ColorIds;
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
    public final List<CleanItem> items;
    public MediaAdapter adapter;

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
            Intrinsics.checkNotNullParameter(activity, StringDecoder.cachedInfo(""));
            activity.startActivityForResult(new Intent(activity, ItemSelectActivity.class), 2);
        }
    }

    /**
     * Constructeur de l'activité `ItemSelectActivity`.
     * Initialise la liste des éléments à partir de la sélection courante.
     */
    public ItemSelectActivity() {
        this.items = CollectionsKt.toMutableList(SelectionStore.INSTANCE.getSelectedItems());
        StringDecoder.cachedInfo("");
    }

    public static final List<CleanItem> getItems(ItemSelectActivity activity) {
        return activity.items;
    }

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
        activity.adapter.refreshItems(activity.items);
    }

    public static final void setTextColor(ItemSelectActivity activity, TextView view, boolean setPrimary) {
        activity.applyTextColor(view, setPrimary);
    }

    public static final MediaAdapter getAdapter(ItemSelectActivity activity) {
        return activity.adapter;
    }

    public static final void onBackClicked(ItemSelectActivity activity, View view) {
        activity.finish();
    }

    public static final ViewBinding getBinding(ItemSelectActivity activity) {
        return activity.binding;
    }

    public static final void onDeleteClicked(ItemSelectActivity activity, View view) {
        LinkedHashSet<CleanItem> selected = activity.adapter.getSelected();
        if (selected == null || selected.isEmpty()) {
            return;
        }
        ArrayList<CleanItem> toDelete = new ArrayList<>(selected);
        // Après confirmation, supprime les éléments puis retire-les de la liste affichée
        new ConfirmDialog(activity, () -> {
            new DeleteTask(toDelete) {
                @Override
                public void onDeleted(long size) {
                    for (CleanItem item : selected) {
                        Iterator<CleanItem> iterator = getItems(activity).iterator();
                        while (iterator.hasNext()) {
                            if (Intrinsics.areEqual(iterator.next(), item)) {
                                iterator.remove();
                            }
                        }
                    }
                    getAdapter(activity).clearSelection();
                    getAdapter(activity).refreshItems(getItems(activity));
                    ToastDisplay toastDisplay = ToastDisplay.INSTANCE;
                    ToastDisplay.showToast$default(activity, StringDecoder.cachedInfo(""), 0, 4, null);
                    TextView subtitleText = ((ItemCardBinding) getBinding(activity)).subtitleText;
                    setBackgroundState(activity, subtitleText, false);
                }
            };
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
    public void onBindingCreated(final ItemCardBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.cachedInfo(""));
        TaskScheduler.register(this);
        TaskScheduler.observe(this);

        binding.backButton.setOnClickListener(v -> onBackClicked(this, v));
        binding.subtitleText.setOnClickListener(v -> onDeleteClicked(this, v));
        binding.selectAllCheckBox.setOnClickListener(v -> onSelectAllClicked(binding, this, v));

        this.adapter = new MediaAdapter();
        adapter.setListener(new MediaAdapter.Listener() {
            @Override
            public void onItemClicked(CleanItem item) {
                Intrinsics.checkNotNullParameter(item, StringDecoder.cachedInfo(""));
                startActivity(VideoPreviewActivity2.companion.start(
                        ItemSelectActivity.this,
                        item,
                        item.getPath()
                ));
            }

            @Override
            public void onSelectionChanged(boolean isSelected) {
                int selectedCount = getAdapter(ItemSelectActivity.this).getSelected().size();

                if (isSelected) {
                    ((ItemCardBinding) getBinding(ItemSelectActivity.this)).subtitleText.setSelected(true);
                    if (getItems(ItemSelectActivity.this).size() == selectedCount) {
                        ((ItemCardBinding) getBinding(ItemSelectActivity.this)).selectAllCheckBox.setChecked(true);
                        TextView titleText = ((ItemCardBinding) getBinding(ItemSelectActivity.this)).titleText;
                        Intrinsics.checkNotNullExpressionValue(titleText, StringDecoder.cachedInfo(""));
                        setTextColor(ItemSelectActivity.this, titleText, true);
                    }
                } else {
                    ((ItemCardBinding) getBinding(ItemSelectActivity.this)).selectAllCheckBox.setChecked(false);
                    TextView titleText = ((ItemCardBinding) getBinding(ItemSelectActivity.this)).titleText;
                    Intrinsics.checkNotNullExpressionValue(titleText, StringDecoder.cachedInfo(""));
                    setTextColor(ItemSelectActivity.this, titleText, false);
                }

                ((ItemCardBinding) getBinding(ItemSelectActivity.this)).subtitleText.setSelected(selectedCount > 0);
                TextView subtitleText = ((ItemCardBinding) getBinding(ItemSelectActivity.this)).subtitleText;
                Intrinsics.checkNotNullExpressionValue(subtitleText, StringDecoder.cachedInfo(""));
                setBackgroundState(ItemSelectActivity.this, subtitleText, selectedCount > 0);
            }
        });

        Unit unit = Unit.INSTANCE;
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
        adapter.setItems(items);
    }

    // Base activity method implementation
    @Override
    public ItemCardBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.cachedInfo(""));
        ItemCardBinding binding = ItemCardBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.cachedInfo(""));
        return binding;
    }

    public final void applyTextColor(TextView view, boolean setPrimary) {
        int colorRes;
        if (setPrimary) {
            colorRes = ColorIds.PRIMARY;
        } else {
            colorRes = ColorIds.SECONDARY;
        }
        view.setTextColor(getResources().getColor(colorRes));
    }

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
