/*
 * Scans media through a MediaSubscriber, flattens the returned junk groups into the clean items
 * that have a file path, and publishes that list to ItemStore. It also shows the first few items
 * as a drawable behind the main layout. initView wires the clicks, creates and registers the
 * preview drawable, and then starts the first scan. A result for request code 1014 clears the
 * store and scans again, and onDestroy clears the store. Each scan rebuilds selectedItems and
 * reuses picDrawable.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

import trade.cleanup.matrices.photocleaning.view.DynamicPicDrawable;

import app.ui.base.BaseActivity;
import app.ui.binding3.SummaryCardBinding;
import app.phone.cleaner.startup.finish.media.MediaSubscriber;
import app.main.feature.startup.store.ItemStore;
import app.common.StringDecoder;

import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

public final class PhotoPreViewActivity extends BaseActivity<SummaryCardBinding> {


    /**
     * Holds the flattened result of the latest scan. It is cleared and refilled on each
     * onDataLoaded, and the same list is handed to ItemStore.replace and to loadPreviews.
     */
    @NotNull
    public final ArrayList<CleanItem> selectedItems = new ArrayList<>();
    /**
     * Created in initView before the first scan starts, so loadPreviews normally finds it set.
     * loadPreviews still checks it for null.
     */
    public DynamicPicDrawable picDrawable;


    

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Rescans whenever a result comes back for this request code, whatever resultCode is. The
        // store is cleared first so the screen does not keep stale items until the new data
        // arrives.
        if (requestCode == 1014) {
            ItemStore.instance.clear3();
            startScan1();
        }
    }

    @Override
    public  void onDestroy() {
        super.onDestroy();
        // Clears the shared store so items from this screen do not outlive it.
        ItemStore.instance.clear3();
    }

    

    @Override
    public void  initView(@NotNull SummaryCardBinding binding,  Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));

        // The 200L argument is passed to the click helper along with the handler, which opens
        // ItemCleanupActivity with this activity as context.
        ViewKtKt.onClick(binding.layout, 200L, new Function1<View, Unit>() {
           @Override
            public Unit invoke(@NotNull View view) {
               Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));

               ItemCleanupActivity.launch(PhotoPreViewActivity.this);
               return Unit.INSTANCE;
           }
        });

        binding.backButton.setOnClickListener( it -> onBackClicked(PhotoPreViewActivity.this, it));
        picDrawable = new DynamicPicDrawable(PhotoPreViewActivity.this);

        // The drawable follows the lifecycle only when the layout's context is a LifecycleOwner.
        // The attach-state listener below is added in either case.
        if (this.binding.layout.getContext() instanceof LifecycleOwner){

          Lifecycle lifecycle = ((LifecycleOwner) this.binding.layout.getContext()).getLifecycle();
          lifecycle.addObserver(picDrawable);
        }



        this.binding.layout.addOnAttachStateChangeListener(picDrawable);
        // Runs after picDrawable exists, so the scan callback can set its files.
        startScan1();

    }

    public static final void  onBackClicked( PhotoPreViewActivity activity,  View view) {
       Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));

        activity.finish();
    }


    /**
     * Launches the scan with launchWhenCreated, so it waits until the lifecycle is at least
     * CREATED.
     */
    public final void startScan1() {
        final class ScanCoroutine extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            ScanCoroutine(Continuation<? super Unit> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend( Object result) {
                 IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Only state 0 exists: it subscribes and returns Unit at once without suspending.
                // The results arrive later through the callback, not as the coroutine's value, and
                // any other label throws.
                switch(this.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                         MediaSubscriber callback = new MediaSubscriber() {
                            @Override
                            public void onDataLoaded( ArrayList<JunkItem> junkItems) {
                                // Clearing first keeps repeated scans from piling up. If junkItems
                                // is null, an empty list is still stored and previewed.
                                PhotoPreViewActivity.this.selectedItems.clear();
                                if (junkItems != null) {
                                    for (JunkItem item : junkItems) {
                                        item.getSelectedSize();
                                        Iterable<CleanItem> items = item.getItems();
                                        if (items == null) {
                                            continue;
                                        }

                                        for (CleanItem item2 : items) {
                                            // An item without a path is left out, but its children
                                            // are still walked. Only two levels are read (items
                                            // and their children), and duplicates are not
                                            // filtered.
                                            if (item2.getPath() != null) {
                                                PhotoPreViewActivity.this.selectedItems.add(item2);
                                            }

                                            Iterable<CleanItem> children = item2.getChildren();
                                            if (children == null) {
                                                continue;
                                            }

                                            for (CleanItem item3 : children) {
                                                if (item3.getPath() != null) {
                                                    PhotoPreViewActivity.this.selectedItems.add(item3);
                                                }
                                            }
                                        }
                                    }

                                }

                                ItemStore.instance.replace(PhotoPreViewActivity.this.selectedItems);
                                PhotoPreViewActivity.this.loadPreviews(PhotoPreViewActivity.this.selectedItems);
                            }

                            @Override
                            public void onFileFound( String message, long code) {
                                 Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
                            }

                            @Override
                            public void onConnected() {
                            }
                        };
                        callback.subscribe();
                        return Unit.INSTANCE;
                    default:
                        throw new IllegalStateException(StringDecoder.decode(""));
                }
            }

            @NotNull
            @Override
            public final Continuation<Unit> create(Object value, @NotNull Continuation<?> completion) {
                 // Each create builds a fresh coroutine with label 0. invoke uses it to start the
                 // body straight away.
                 return (Continuation<Unit>) (Continuation) new ScanCoroutine((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((ScanCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new ScanCoroutine(null));
    }


    @NotNull
    @Override
    public  SummaryCardBinding inflateBinding(@NotNull LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        // Inflated with no parent and without attaching, so the caller decides where the root view
        // goes.
        SummaryCardBinding inflated = SummaryCardBinding.inflate(inflater, (ViewGroup)null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, StringDecoder.decode(""));
        return inflated;
    }



    // Opens the photo preview page (the swipe-to-clean entry of the photo cleaning page).
    public static void start(Context context) {
        context.startActivity(new Intent(context, PhotoPreViewActivity.class));
    }

    /**
     * Turns up to eight items into files and sets them on picDrawable, which then becomes the
     * layout background.
     */
    public final void loadPreviews( List<CleanItem> items) {
        Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));

        try{
            // at most the first eight items are shown in the preview
            List<CleanItem> safeList = items.subList(0, Math.min(8, items.size()));

            ArrayList<File> fileList = new ArrayList<>();
            for (CleanItem item : safeList) {
                String path = item.getPath();
                if (path != null) {
                    File f = new File(path);
                    fileList.add(f);
                }
            }
            if (picDrawable != null) {
                picDrawable.setFiles(fileList);
                binding.layout.setBackground(picDrawable);
            }
        }
        catch (Exception e){
            // Any failure while building or setting the preview is printed and swallowed, so the
            // activity keeps running without the background.
            e.printStackTrace();
        }
    }


}
