/*
 * Shows one list of APK items in a RecyclerView, and sums all their sizes into a header. The
 * LoadCallback fills the selected list and writes the selected size into text2. Tapping text2
 * opens a confirmation for the selection. When ListenerBase calls refresh, the chosen items are
 * removed from ScanActivity's list and the adapter is redrawn. Finally, ScanActivity's
 * scanFinished observer is told so other tabs can update.
 */
package app.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import me.drakeet.multitype.MultiTypeAdapter;

import app.attribution.shim.ListenerBase;
import app.clean.result.CleanItem;
import app.core.main.cleanup.list.LoadCallback;
import app.prompt3.SelectCallback;
import app.ui.base.BaseFragment;
import app.ui.databinding.RecyclerListBinding;
import app.ui.tabs.util.SizeDateFormatter;
import defPackage.ScanActivity;

/**
 * One tab of the APK cleaner (written: TabPagerAdapter creates it through `Companion.newInstance`,
 * the tree lacks it): the installed apps' packages or the other packages ScanActivity found, each
 * with its size; the chosen ones are deleted after a confirmation and the tab titles are refreshed.
 */
public final class ApkListFragment extends BaseFragment<RecyclerListBinding> {
    public static final Companion Companion = new Companion();
    /**
     * Shared between the item binder, which checks items into it, and the delete flow, which reads
     * it and then clears it.
     */
    public final ArrayList<CleanItem> selected = new ArrayList<>();
    public MultiTypeAdapter adapter;

    public static final class Companion {
        /**
         * The "installed" argument decides which of ScanActivity's two lists getItems returns.
         */
        public final ApkListFragment newInstance(boolean installed) {
            Bundle args = new Bundle();
            args.putBoolean("installed", installed);
            ApkListFragment fragment = new ApkListFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /** Bit 0 of the mask stands for the default: the installed apps' tab. */
        public static ApkListFragment newInstance$default(Companion companion, boolean installed, int mask, Object marker) {
            // With mask 1 the result is always the installed tab. With mask 0 the caller's value
            // decides.
            return companion.newInstance((mask & 1) != 0 || installed);
        }
    }

    /**
     * This is read from ScanActivity on every call, so removals in refresh act on that shared
     * list.
     */
    public final ArrayList<CleanItem> getItems() {
        return requireArguments().getBoolean("installed")
                ? ScanActivity.Companion.getAppItems() : ScanActivity.Companion.getOtherItems();
    }

    @Override
    public RecyclerListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return RecyclerListBinding.inflate(inflater, container, false);
    }

    @Override
    public void onBindingCreated(RecyclerListBinding binding, Bundle bundle) {
        adapter = new MultiTypeAdapter(getItems());
        // Both callbacks put the selected-size text into the clean button.
        adapter.register(CleanItem.class, new LoadCallback(selected, 5) {
            @Override
            public void onItemChecked(CleanItem item, boolean checked) {
            }

            @Override
            public void onSuccess(String selectedSize) {
                binding.text2.setText(selectedSize);
            }

            @Override
            public void onError(String selectedSize) {
                binding.text2.setText(selectedSize);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // This total is computed once, when the binding is created.
        long total = 0;
        for (CleanItem item : getItems()) {
            total += item.getSize();
        }
        binding.text1.setText(SizeDateFormatter.formatSize(total));
        binding.text2.setOnClickListener(v -> {
            // An empty selection opens no dialog.
            if (selected.isEmpty()) return;
            new SelectCallback(requireActivity(), selected.size()) {
                @Override
                public void onConfirm() {
                    // The dialog is captured here because inside the ListenerBase subclass, this
                    // refers to that object.
                    SelectCallback dialog = this;
                    // ListenerBase gets a copy, so clearing selected in refresh does not empty the
                    // list it was given.
                    new ListenerBase(new ArrayList<>(selected)) {
                        @Override
                        public void refresh() {
                            // removeAll must run before clear, because cleared first there would
                            // be nothing to remove.
                            getItems().removeAll(selected);
                            selected.clear();
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                            // The observer is optional, so it is called only when one is set.
                            if (ScanActivity.Companion.getScanFinished() != null) {
                                ScanActivity.Companion.getScanFinished().onChanged(true);
                            }
                        }
                    };
                }
            }.show();
        });
    }
}
