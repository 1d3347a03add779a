/*
 * Takes the scanned items for the media-selection screen, sorts each into the activity's per-type
 * lists, and then builds the tabbed pager over those lists. When items arrive, onItems groups them
 * by file type, saves the passed string in preferences through SPUtils, installs a
 * TabPagerAdapter, and dismisses and clears the activity's loading dialog. Last, it wires the
 * radio group so that checking a button moves the pager through onRadioChecked. The five lists
 * belong to the activity, and this class adds to them rather than replacing them.
 */
package defPackage;

import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import com.blankj.utilcode.util.SPUtils;

import app.ui.dialog4.FixedSizeDialog;
import app.ui.picker.dialog.LoadingDialog;
import app.common.StringDecoder;
import app.attribution.shim.AttributionSession;
import app.attribution.shim.ImageIds;
import app.ui.tabs.adapter.TabPagerAdapter;
import app.ui.databinding.MainBinding;

public final class FileLoadCallback extends AttributionSession {
    public final MainBinding binding;
    /**
     * The string from the activity's intent extra, which may be null. In this class it is only
     * written to preferences once items arrive.
     */
    public final String extraValue;
    public final MediaSelectActivity activity;

    /**
     * The activity and scan type go to the superclass, and the string, activity and binding are
     * kept for onItems.
     */
    public FileLoadCallback(String s, MediaSelectActivity bigFileActivity,  MainBinding binding, ScanType type) {
        super(bigFileActivity, type);
        this.extraValue = s;
        this.activity = bigFileActivity;
        this.binding = binding;
    }

    @Override
    public void onSize(long l) {
    }

    @Override
    public void onItems(ArrayList<CleanItem> items) {
        // A null list skips the grouping, but the pager, dialog and radio wiring below still run,
        // so the pages show whatever the lists already hold.
        if (items != null) {
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                CleanItem item = (CleanItem) iterator.next();
                // Items are appended to the activity's lists. A file type matching none of these
                // cases is not added anywhere, while UN_KNOW items go to the unknown list.
                switch (item.getFileType()) {
                    case IMAGE:
                        MediaSelectActivity.getImageItems(this.activity).add(item);
                        break;
                    case VIDEO:
                        MediaSelectActivity.getVideoItems(this.activity).add(item);
                        break;
                    case AUDIO:
                        MediaSelectActivity.getAudioItems(this.activity).add(item);
                        break;
                    case DOCUMENT:
                        MediaSelectActivity.getDocumentItems(this.activity).add(item);
                        break;
                    case UN_KNOW:
                        MediaSelectActivity.getUnknownItems(this.activity).add(item);
                }
            }
        }

        SPUtils.getInstance().put(StringDecoder.decode(""), this.extraValue);
        FragmentManager pageManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(pageManager, StringDecoder.decode(""));
        // The five lists are passed in image, video, audio, document, unknown order.
        TabPagerAdapter adapter = new TabPagerAdapter(pageManager, MediaSelectActivity.getImageItems(this.activity), MediaSelectActivity.getVideoItems(this.activity), MediaSelectActivity.getAudioItems(this.activity), MediaSelectActivity.getDocumentItems(this.activity), MediaSelectActivity.getUnknownItems(this.activity));
        this.binding.viewPager.setAdapter(adapter);
        // Setting the limit to the page count keeps every page's fragment alive off screen, so the
        // activity can still find each category's fragment through the fragment manager when it
        // sorts.
        this.binding.viewPager.setOffscreenPageLimit(adapter.getCount());
        FixedSizeDialog dialog = MediaSelectActivity.getProgressDialog(this.activity);
        if (dialog != null) {
            dialog.dismiss();
        }

        // Nulling the field after dismissing means onDestroy finds no dialog left to dismiss.
        MediaSelectActivity.setProgressDialog(this.activity, (LoadingDialog)null);
        // The position of each id in this array is the page index it selects.
        final Integer[] radioIds = new Integer[]{ImageIds.radioButton4, ImageIds.radioButton5, ImageIds.radioButton1, ImageIds.radioButton3, ImageIds.radioButton2};
        final MainBinding currentBinding = this.binding;
        // The lambda captures this array and binding, so every later check change is resolved
        // against the same ids and pager.
        currentBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRadioChecked(radioIds, currentBinding, group, checkedId));
    }

    // Turns the checked radio button into the index of the page to show.
    public static final void onRadioChecked(Integer[] radioIds, MainBinding binding, RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullParameter(radioIds, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        int page;
        // For example, a checkedId equal to radioIds[2] selects page 2, and an id matching none of
        // the five returns without moving the pager.
        if (checkedId == radioIds[0].intValue()) {
            page = 0;
        } else if (checkedId == radioIds[1].intValue()) {
            page = 1;
        } else if (checkedId == radioIds[2].intValue()) {
            page = 2;
        } else if (checkedId == radioIds[3].intValue()) {
            page = 3;
        } else {
            if (checkedId != radioIds[4].intValue()) {
                return;
            }

            page = 4;
        }

        binding.viewPager.setCurrentItem(page);
    }
}
