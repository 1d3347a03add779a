/*
 * Shows files found by a scan and the total size selected for cleaning. initView styles the status
 * bar, makes the root layout open ItemSelectActivity and the close button finish the screen, then
 * launches a lifecycle coroutine that calls startScan. startScan shows a LoadingDialog and runs an
 * ItemLoader whose callbacks update the dialog with a running size total. When data arrives, the
 * callbacks flatten every group's items and their children into selectedItems, show a short
 * preview in the RecyclerView and hand the full list to SelectionStore. The shared SelectionStore
 * is cleared when a result with request code 2 arrives (which also triggers a rescan) and in
 * onDestroy.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import me.drakeet.multitype.MultiTypeAdapter;
import app.ui.base.BaseActivity;
import app.files.opener.FileSizeKt;
import app.common.StringDecoder;
import app.ui.adapter4.ImageItemDelegate;
import app.ui.adapter5.ItemNestedBinding;
import app.ui.picker.dialog.LoadingDialog;
import app.ui.presenter.ItemLoader;
import app.ui.state.SelectionStore;

public final class VideoCleanActivity extends BaseActivity<ItemNestedBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Flat list of every item and child from the most recent onDataLoaded; it is cleared at the
     * start of each load, so a rescan replaces its contents instead of appending.
     */
    public final ArrayList<CleanItem> selectedItems = new ArrayList<>();
    /**
     * Running sum of the sizes reported by onFileFound, shown in the loading dialog; startScan
     * does not zero it before scanning.
     */
    public long totalSize;

    public VideoCleanActivity() {
        StringDecoder.decode("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 triggers the store reset and rescan; other codes just reach the
        // superclass.
        if (requestCode == 2) {
            SelectionStore.INSTANCE.clear();
            // One-shot suspend body that reruns the scan against the activity's current binding.
            @DebugMetadata(c = "trade.cleanup.matrices.videocleaning.ui.VideoCleanActivity$onActivityResult$1", f = "VideoCleanActivity.kt", l = {}, m = "invokeSuspend")
            final class ResultScanLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                public int label;

                ResultScanLambda(Continuation<? super ResultScanLambda> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                    // Each launch gets a fresh instance so its label starts at 0.
                    return (Continuation<Unit>) (Continuation) new ResultScanLambda((Continuation) completion);
                }

                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                    return ((ResultScanLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    // The body never suspends, so label stays 0 and the scan runs exactly once;
                    // resuming with any other label throws.
                    if (this.label == 0) {
                        // Rethrows if the coroutine was resumed with a failure result instead of
                        // running the scan.
                        ResultKt.throwOnFailure(obj);
                        VideoCleanActivity.this.startScan((ItemNestedBinding) VideoCleanActivity.this.binding);
                        return Unit.INSTANCE;
                    }
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
            }

            // launchWhenCreated holds the block until the lifecycle is at least CREATED, and the
            // lifecycle scope cancels it when the activity is destroyed.
            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new ResultScanLambda(null));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the published selection so it does not outlive this screen.
        SelectionStore.INSTANCE.clear();
    }

    /**
     * Click handler for the root layout; the untyped invoke casts its argument to View and always
     * returns Unit.
     */
    public static final class SelectClickAction extends Lambda implements Function1 {
        final VideoCleanActivity activity;

        SelectClickAction(VideoCleanActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            invoke((View) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(View view) {
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
            ItemSelectActivity.companion.start(this.activity);
        }
    }

    public final void setupLayout(ItemNestedBinding itemNestedBinding) {
        ConstraintLayout constraintLayout = itemNestedBinding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, StringDecoder.decode(""));
        // The whole root layout acts as the button that opens the item selection screen.
        ViewKtKt.onClick(constraintLayout, 200L, new SelectClickAction(this));
    }

    public static final class Companion {
        /**
         * Delegates to the no-argument constructor; the marker parameter is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            // Starts the screen with a plain intent carrying no extras and no request code.
            context.startActivity(new Intent(context, VideoCleanActivity.class));
        }
    }

    @Override
    public ItemNestedBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        // Inflated without a parent and not attached.
        ItemNestedBinding inflate = ItemNestedBinding.inflate(layoutInflater, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    public final void startScan(ItemNestedBinding itemNestedBinding) {
        LoadingDialog progressDialog = new LoadingDialog(this, null, false, 6, null);
        progressDialog.show();
        // Anonymous loader whose callbacks capture progressDialog and the binding; the startScan
        // call at the end begins the load.
        new ItemLoader() {
            @Override
            public void onFileFound(String str, long size) {
                Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
                // Accumulates sizes, e.g. reports of 100 and 250 bytes make the dialog show 350
                // after the second.
                totalSize = totalSize + size;
                progressDialog.setInfo(str, totalSize);
            }

            @Override
            @SuppressLint("")
            public void onDataLoaded(ArrayList<JunkItem> arrayList) {
                // Clears earlier results so a repeated load does not duplicate items.
                selectedItems.clear();
                long totalSelected = 0L;
                // A null result leaves the count at 0 and the list empty; the empty list is still
                // shown, published and the dialog dismissed.
                if (arrayList != null) {
                    for (JunkItem junkItem : arrayList) {
                        // The header total is the sum of each group's own selected size, not a sum
                        // over the collected items.
                        totalSelected += junkItem.getSelectedSize();
                        Iterable items = junkItem.getItems();
                        if (items == null) {
                            continue;
                        }
                        // Each item is added, followed by its direct children, flattening one
                        // level: a group with A (children A1, A2) and B yields A, A1, A2, B.
                        for (CleanItem fileItem : (Iterable<CleanItem>) items) {
                            selectedItems.add(fileItem);
                            ArrayList<CleanItem> children = fileItem.getChildren();
                            if (children == null) {
                                continue;
                            }
                            selectedItems.addAll(children);
                        }
                    }
                }
                itemNestedBinding.sizeText.setText(FileSizeKt.formatSize(totalSelected));
                TextView textView = itemNestedBinding.footerText;
                // The count is taken from the full flat list, not from the preview shown below.
                textView.setText("(" + selectedItems.size() + StringDecoder.decode(""));
                List<CleanItem> shownItems;
                // More than 6 items shows only the first 5 (subList's end index is exclusive): 7
                // items show indices 0 to 4, while exactly 6 show all 6.
                if (selectedItems.size() > 6) {
                    // subList returns a view backed by selectedItems, not a separate copy.
                    shownItems = selectedItems.subList(0, 5);
                    Intrinsics.checkNotNullExpressionValue(shownItems, StringDecoder.decode(""));
                } else {
                    shownItems = selectedItems;
                }
                updateList(shownItems);
                // Other screens receive the full list, not the preview.
                SelectionStore.INSTANCE.setItems(selectedItems);
                // The dialog is dismissed here and again in onFinished, so either callback closes
                // it.
                progressDialog.dismiss();
            }

            @Override
            public void onFinished() {
                progressDialog.dismiss();
            }
        }.startScan();
    }

    @Override
    public void initView(ItemNestedBinding itemNestedBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(itemNestedBinding, StringDecoder.decode(""));
        // Draws under a translucent status bar and uses dark status bar icons suited to a light
        // background.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setupLayout(itemNestedBinding);
        itemNestedBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                VideoCleanActivity.onContentViewCreated$lambda0(VideoCleanActivity.this, view);
            }
        });
        // Same one-shot pattern as the result rescan, but it holds the activity and binding as
        // fields instead of reading them from the enclosing instance.
        @DebugMetadata(c = "trade.cleanup.matrices.videocleaning.ui.VideoCleanActivity$onContentViewCreated$2", f = "VideoCleanActivity.kt", l = {}, m = "invokeSuspend")
        final class StartScanLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            final ItemNestedBinding viewBinding;
            public int label;
            final VideoCleanActivity activity;

            StartScanLambda(VideoCleanActivity activity, ItemNestedBinding itemNestedBinding, Continuation<? super StartScanLambda> continuation) {
                super(2, (Continuation) continuation);
                this.activity = activity;
                this.viewBinding = itemNestedBinding;
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new StartScanLambda(this.activity, this.viewBinding, (Continuation) completion);
            }

            @Override // kotlin.jvm.functions.Function2
            public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                return ((StartScanLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label == 0) {
                    ResultKt.throwOnFailure(obj);
                    this.activity.startScan(this.viewBinding);
                    return Unit.INSTANCE;
                }
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        }

        // The first scan starts once the lifecycle reaches CREATED.
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new StartScanLambda(this, itemNestedBinding, null));
    }

    /**
     * Target of the close button's listener; it simply finishes the activity.
     */
    public static final void onContentViewCreated$lambda0(VideoCleanActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.finish();
    }

    public final void updateList(List<CleanItem> list) {
        // A new adapter is built on each call and replaces the previous one.
        MultiTypeAdapter adapter = new MultiTypeAdapter(list);
        // CleanItem rows are bound by ImageItemDelegate, which is given the number of shown items.
        adapter.register(CleanItem.class, new ImageItemDelegate(list.size()));
        ((ItemNestedBinding) this.binding).recyclerView.setAdapter(adapter);
    }
}
