/*
 * Holds the audio-clean entries shown on screen and drops them once cleaned. loadItems converts
 * raw clean items into beans and posts them to the LiveData that getItems exposes. clean converts
 * the selected beans back and passes them to AppContextHolder.sortList with a callback. On
 * onProgress, beans whose item matches one that was sent are removed and the list is republished.
 * The optional action then runs and a toast is shown.
 */
package app.obtadex.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.clean.result.CleanItem;
import app.clean.AppContextHolder;
import app.scan.model.ScanCallback;
import app.core.SdkFacade;
import app.files.opener.ToastDisplay;
import app.common.StringDecoder;
import app.ui.common.ObtaDexConverter;

public final class ObtaDexViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<AudioCleanItemBean>> items = new MutableLiveData<>();

    public final LiveData<ArrayList<AudioCleanItemBean>> getItems() {
        return this.items;
    }

    public final void loadItems(final ArrayList<CleanItem> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        // postValue may be called from any thread; observers get the value later on the main
        // thread.
        this.items.postValue(ObtaDexConverter.INSTANCE.toCleanItems(list));
    }

    public final void clean(final ArrayList<AudioCleanItemBean> list, final Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        // This local list shadows the field and is what onProgress compares against.
        final ArrayList<CleanItem> items = ObtaDexConverter.INSTANCE.toItems(list);
        AppContextHolder.sortList(items, (ScanCallback)new ScanCallback() {

            @Override
            public void onProgress(final long n, final boolean b) {
                final ArrayList arrayList = (ArrayList<AudioCleanItemBean>)ObtaDexViewModel.this.items.getValue();
                if (arrayList != null) {
                    final Iterator iterator = arrayList.iterator();
                    Intrinsics.checkNotNullExpressionValue((Object)iterator, StringDecoder.decode(""));
                    while (iterator.hasNext()) {
                        final Object next = iterator.next();
                        Intrinsics.checkNotNullExpressionValue(next, StringDecoder.decode(""));
                        final AudioCleanItemBean obtaDexItemBean = (AudioCleanItemBean) next;
                        final Iterator<CleanItem> iterator2 = items.iterator();
                        while (iterator2.hasNext()) {
                            // A bean is removed when its item equals any item that was sent;
                            // iterator.remove drops the current bean in place.
                            if (Intrinsics.areEqual(obtaDexItemBean.getItem(), iterator2.next())) {
                                iterator.remove();
                            }
                        }
                    }
                }
                // Runs even when the list was null, publishing null again; unlike postValue,
                // setValue must run on the main thread and notifies observers at once.
                ObtaDexViewModel.this.items.setValue(arrayList);
                if (function0 != null) {
                    function0.invoke();
                }
                final ToastDisplay instance = ToastDisplay.instance;
                final Context context = SdkFacade.getContext();
                Intrinsics.checkNotNullExpressionValue((Object)context, StringDecoder.decode(""));
                ToastDisplay.showDefault(context, StringDecoder.decode(""), 0, 4, null);
            }

            @Override
            public void onPathsFound(final List<String> list, final long n) {
                Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
            }
        });
    }

    static {
        StringDecoder.decode("");
    }
}
