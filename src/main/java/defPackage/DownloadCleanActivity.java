/*
 * Shows the details of one clean item that arrives as JSON in the launching intent, and lets the
 * user either back out or confirm cleaning it. Companion.createIntent builds that intent, initView
 * parses it back into cleanItem and keepSelected, and the check box, cancel view and confirm view
 * are wired to the static handlers. Cancel and confirm both call sendResult, which sets a result
 * intent carrying the item's JSON, the keepSelected flag and a boolean, and then the activity
 * finishes. Confirm goes through a dialog built on first use whose action hands the item to
 * ScheduleProvider and, in the completion callback, posts a DownCleanItemBean on the default
 * EventBus.
 */
package defPackage;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import app.clean.result.CleanItem;

import com.bumptech.glide.Glide;


import app.ui.base.BaseActivity;
import app.base.main.ui.databinding.AttributionContext;
import app.ui.dialog4.FileItem;
import app.ui.dialog4.FixedSizeDialog;
import app.privacy.services.ScheduleProvider;
import app.cleanup.ui.DownCleanFragment2;
import app.ui.tabs.util.JsonUtils;
import app.ui.tabs.util.SizeDateFormatter;
import app.files.opener.FileSizeKt;
import app.common.StringDecoder;
import trade.cleanup.matrices.videocleaning.bean.DownCleanItemBean;
import org.greenrobot.eventbus.EventBus;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * The AttributionContext binding is the inflated layout, and initView fills its text, image and
 * click views.
 */
public final class DownloadCleanActivity extends BaseActivity<AttributionContext> {

    public static final Companion Companion = new Companion(null);
    /**
     * Ended and cleared in onDestroy so a running animation does not outlive the activity.
     */
    public AnimatorSet animatorSet;
    /**
     * Parsed from the launch intent. It stays null if the extra is missing or does not parse, and
     * then sendResult sets no result and confirm schedules nothing.
     */
    public CleanItem cleanItem;
    /**
     * Created on the first confirm click and reused on later clicks. It is dismissed in the
     * scheduling callback and dismissed and nulled in onDestroy.
     */
    public FileItem confirmDialog;
    /**
     * Starts from the launch intent's boolean extra, which defaults to false. The check box then
     * updates it, and sendResult echoes it back to the caller.
     */
    public boolean keepSelected;

    public static final void onCancelClick(DownloadCleanActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // Reports the item back before finishing. With no item, the activity finishes without a
        // result being set here.
        sendResultDefault(activity, false, 1, null);
        activity.finish();
    }

    public static final void showConfirmDialog(final DownloadCleanActivity activity, View anchor) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // The dialog is built once, so later clicks show the same dialog again. The confirm action
        // reads activity.cleanItem when it fires, not when the dialog is built.
        if (activity.confirmDialog == null) {
            Context context = anchor.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            String message = StringDecoder.decode("");

            // Runs when the dialog is confirmed: schedules the item for cleaning.
            final class ConfirmAction extends Lambda<Unit> implements Function0<Unit> {
                public ConfirmAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                public final void invoke2() {
                    final CleanItem cleanItem2 = activity.cleanItem;
                    // With no item, nothing is scheduled and the screen stays open.
                    if (cleanItem2 != null) {
                        final DownloadCleanActivity downloadCleanActivity = activity;
                        // The scheduler takes a list, so the single item is wrapped in a
                        // one-element list.
                        ArrayList<CleanItem> arrayList = new ArrayList<>();
                        arrayList.add(cleanItem2);

                        // Runs once scheduling is done: posts the item and closes the screen.
                        final class ScheduledAction extends Lambda<Unit> implements Function0<Unit> {
                            public ScheduledAction() {
                                super(0);
                            }

                            @Override
                            public Unit invoke() {
                                invoke2();
                                return Unit.INSTANCE;
                            }

                            public final void invoke2() {
                                // The event and the result are issued before finish so listeners
                                // and the caller get the item. Dismissing the dialog here keeps it
                                // from outliving the finishing activity.
                                EventBus.getDefault().post(new DownCleanItemBean(cleanItem2, 0));
                                downloadCleanActivity.sendResult(true);
                                downloadCleanActivity.finish();
                                FixedSizeDialog confirmDialog = downloadCleanActivity.confirmDialog;
                                if (confirmDialog != null) {
                                    confirmDialog.dismiss();
                                }
                            }
                        }

                        // The id comes from the same shared instance that does the scheduling, and
                        // ScheduledAction is passed as the completion callback.
                        ScheduleProvider.LOCATOR.getInstance().schedule(downloadCleanActivity, ScheduleProvider.LOCATOR.getInstance().getId(), arrayList, new ScheduledAction());
                    }
                }
            }

            // The mask 28 is 4 + 8 + 16, which sets bits 2 to 4. In Kotlin's default-argument
            // form, that makes the three null arguments take their defaults. ConfirmAction becomes
            // the dialog's confirm callback.
            activity.confirmDialog = new FileItem(context, message, null, null, null, new ConfirmAction(), 28, null);
        }
        FileItem fileItem = activity.confirmDialog;
        if (fileItem != null) {
            fileItem.show();
        }
    }

    public static final void onCheckChanged(DownloadCleanActivity activity, CompoundButton compoundButton, boolean checked) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // Only records the choice. It reaches the caller when sendResult runs.
        activity.keepSelected = checked;
    }

    public final void sendResult(boolean isCanceled) {
        Intent intent = new Intent();
        CleanItem fileItem = this.cleanItem;
        // Without an item, nothing is put in the intent and setResult is skipped.
        if (fileItem == null) {
            return;
        }
        String json = JsonUtils.toJson(fileItem);
        intent.putExtra(StringDecoder.decode(""), this.keepSelected);
        intent.putExtra(StringDecoder.decode(""), json);
        intent.putExtra(StringDecoder.decode(""), isCanceled);
        // -1 is Activity.RESULT_OK, which is used for both cancel and confirm. The boolean extra
        // is what tells the two apart.
        setResult(-1, intent);
    }

    // Uses false for isCanceled when bit 0 of the mask is set.
    public static void sendResultDefault(DownloadCleanActivity downloadCleanActivity, boolean z, int i, Object obj) {
        // For example, sendResultDefault(a, true, 1, null) still sends false, while a mask of 0
        // passes z through unchanged.
        if ((i & 1) != 0) {
            z = false;
        }
        downloadCleanActivity.sendResult(z);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.end();
        }
        // Nulling the field drops the reference once the animation has been ended.
        this.animatorSet = null;
        DownCleanFragment2.Companion.consume(null);
        FixedSizeDialog fileItem = this.confirmDialog;
        if (fileItem != null) {
            fileItem.dismiss();
        }
        // Dropping the reference keeps the dialog and its captured callbacks from being held by
        // this instance after destroy.
        this.confirmDialog = null;
    }

    @Override
    public AttributionContext inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        // Inflates with the activity's own inflater, not the layoutInflater parameter.
        AttributionContext inflate = AttributionContext.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void initView(AttributionContext binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        String stringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
        // When the extra is absent or parses to null, the views keep their layout defaults, but
        // the listeners below are still attached.
        if (stringExtra != null) {
            CleanItem cleanItem = (CleanItem) JsonUtils.fromJson(stringExtra, CleanItem.class);
            this.cleanItem = cleanItem;
            if (cleanItem != null) {
                this.keepSelected = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
                binding.text2.setText(cleanItem.getTitle());
                binding.text3.setText(String.valueOf(FileSizeKt.formatSize(cleanItem.getSize())));
                binding.text4.setText(cleanItem.getPath());
                binding.text5.setText(SizeDateFormatter.formatDate(cleanItem.getDate()));
                // Glide loads the preview straight from the item's file path, and its request is
                // tied to this activity's lifecycle.
                Glide.with(this).load(cleanItem.getPath()).into(binding.image2);
            }
        }
        ((AttributionContext) this.binding).checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                DownloadCleanActivity.onCheckChanged(DownloadCleanActivity.this, compoundButton, checked);
            }
        });
        ((AttributionContext) this.binding).subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DownloadCleanActivity.onCancelClick(DownloadCleanActivity.this, view);
            }
        });
        binding.text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DownloadCleanActivity.showConfirmDialog(DownloadCleanActivity.this, view);
            }
        });
    }

    /**
     * A static holder for the launch helper, reached through the Companion field.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Clears three fields of the item before it is serialized into the intent.
        public final Intent createIntent(Context context, CleanItem item, boolean keepSelected) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
            // These setters change the caller's own item and are never undone, so the caller sees
            // those fields cleared after this call.
            item.setThumbnail(null);
            item.setLabel(null);
            item.setSource(null);
            Intent intent = new Intent(context, DownloadCleanActivity.class);
            // The serialized JSON and the keepSelected flag are the two values that initView reads
            // back.
            String json = JsonUtils.toJson(item);
            intent.putExtra(StringDecoder.decode(""), json);
            intent.putExtra(StringDecoder.decode(""), keepSelected);
            return intent;
        }
    }
}
