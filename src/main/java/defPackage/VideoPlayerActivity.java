/*
 * Shows one cleanable video for preview and reports back whether it should be deleted. The
 * Companion builds the launch Intent by clearing three fields of the item and passing it as JSON
 * along with a checked flag. initView reads the JSON back, fills the text views, sets the video
 * source and wires the checkbox, cancel and delete handlers. Cancel and confirmed delete both call
 * finishWithResult and then finish; a confirmed delete also posts the item on the EventBus.
 * onDestroy ends the animation, releases the player, clears the cleaner selection and dismisses
 * the dialog.
 */
package defPackage;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import app.ui.base.BaseActivity;
import app.ui.dialog4.FixedSizeDialog;
import app.ui.dialog4.FileItem;
import app.files.opener.FileSizeKt;
import app.video.ui.VideoControllerView;
import app.base.main.ui.databinding.ChildSectionAdapter;
import app.core.main.cleanup.ui.AbstractCleaner;
import app.ui.tabs.util.JsonUtils;
import app.ui.tabs.util.SizeDateFormatter;
import app.common.StringDecoder;
import app.clean.result.CleanItem;
import trade.cleanup.matrices.videocleaning.bean.DownCleanItemBean;
import org.greenrobot.eventbus.EventBus;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoPlayerActivity extends BaseActivity<ChildSectionAdapter> {
    /**
     * Single shared instance that holds the factory method callers use to build the launch Intent.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Built on the first delete click and reused on later clicks; dismissed and cleared in
     * onDestroy.
     */
    public FileItem confirmDialog;
    public CleanItem cleanItem;
    /**
     * Latest checkbox state, copied into the result Intent by finishWithResult.
     */
    public boolean checked;
    /**
     * Ended and set to null in onDestroy so no animation keeps running after the screen is gone.
     */
    public AnimatorSet animatorSet;

    public static final class Companion {
        /**
         * The marker argument is ignored; this overload just calls the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Mutates the caller's item: thumbnail, label and source are set to null on that same
         * object before it is serialized, so the caller sees them cleared afterwards.
         */
        public final Intent createIntent(Context context, CleanItem item, boolean checked) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
            item.setThumbnail(null);
            item.setLabel(null);
            item.setSource(null);
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            String json = JsonUtils.toJson(item);
            intent.putExtra(StringDecoder.decode(""), json);
            intent.putExtra(StringDecoder.decode(""), checked);
            return intent;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.end();
        }
        // Cleared after ending so a second destroy path cannot end the same set again.
        this.animatorSet = null;
        ((ChildSectionAdapter) this.binding).videoView.release();
        ((ChildSectionAdapter) this.binding).videoView.detachContext();
        // Passing null resets the cleaner's shared selection when this screen closes.
        AbstractCleaner.companion.onSelected(null);
        FixedSizeDialog confirmDialog = this.confirmDialog;
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        this.confirmDialog = null;
    }

    @Override
    public ChildSectionAdapter inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        ChildSectionAdapter item = ChildSectionAdapter.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(item, StringDecoder.decode(""));
        return item;
    }

    @Override
    public void initView(ChildSectionAdapter item, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Everything that fills the screen depends on this parse; if it yields null, the texts and
        // video source stay unset, but the listeners below are still attached.
        this.cleanItem = JsonUtils.fromJson(getIntent().getStringExtra(StringDecoder.decode("")),
                CleanItem.class);
        CleanItem cleanItem = this.cleanItem;
        if (cleanItem != null) {
            item.text2.setText(cleanItem.getTitle());
            item.text3.setText(String.valueOf(FileSizeKt.formatSize(cleanItem.getSize())));
            item.text4.setText(cleanItem.getPath());
            item.text5.setText(SizeDateFormatter.formatSize(cleanItem.getDate()));
            VideoControllerView controllerView = new VideoControllerView(this);
            controllerView.setAudio(true);
            item.videoView.setMediaController(controllerView);
            // A stored URI string takes priority; the file path is used only when no URI is
            // present.
            if (cleanItem.getUri() != null) {
                item.videoView.setVideoURI(Uri.parse(cleanItem.getUri()));
            } else {
                item.videoView.setVideoPath(cleanItem.getPath());
            }
            // The duration goes through its string form to become an int; only a positive value is
            // written to the controller, so zero or a negative value leaves its default text.
            String strValueOf = String.valueOf(cleanItem.getDuration());
            Intrinsics.checkNotNullExpressionValue(strValueOf, StringDecoder.decode(""));
            int i = Integer.parseInt(strValueOf);
            if (i > 0) {
                controllerView.setDurationText(i);
            }
        }
        // All three callbacks are empty, so prepare, state-change and open-error events cause no
        // action here.
        item.videoView.setOpenFailErrorCallback(new VideoPlayerView.PlaybackCallback() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void notifyStateChanged(boolean isPlaying, boolean isLooping) {
            }

            @Override
            public void onError() {
            }
        });
        ((ChildSectionAdapter) this.binding).checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(this, buttonView, isChecked));
        item.subtitleView.setOnClickListener(view -> onCancelClick(this, view));
        item.text6.setOnClickListener(view -> onDeleteClick(this, view));
    }

    public static final void onCheckedChanged(VideoPlayerActivity this$0, CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        // Only the field changes; nothing is sent until finishWithResult runs.
        this$0.checked = z;
    }

    public static final void onCancelClick(VideoPlayerActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        // The result is set before finish so the caller receives it; a mask of 1 forces the flag
        // to false.
        finishWithResult$default(this$0, false, 1, null);
        this$0.finish();
    }

    public static final void onDeleteClick(VideoPlayerActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        // Creates the dialog only once; the confirm action captures this activity to reach its
        // item and result.
        if (this$0.confirmDialog == null) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            String message = StringDecoder.decode("");

            // Runs when the deletion is confirmed: posts the item, returns the result and closes.
            final class ConfirmAction extends Lambda implements Function0 {
                public ConfirmAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    confirm();
                    return Unit.INSTANCE;
                }

                /**
                 * Order matters: post the item, set the OK result, finish, then dismiss the dialog
                 * so it is not left attached to a finishing window.
                 */
                public final void confirm() {
                    CleanItem cleanItem = this$0.cleanItem;
                    if (cleanItem != null) {
                        EventBus.getDefault().post(new DownCleanItemBean(cleanItem, 0));
                    }
                    this$0.finishWithResult(true);
                    this$0.finish();
                    FixedSizeDialog confirmDialog = this$0.confirmDialog;
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                    }
                }
            }

            ConfirmAction action = new ConfirmAction();
            // 28 marks the three null arguments as defaults
            this$0.confirmDialog = new FileItem(context, message,
                    null, null, null, action, 28, null);
        }
        // Shown on every click, whether the dialog was just created or reused.
        FileItem confirmDialog = this$0.confirmDialog;
        if (confirmDialog != null) {
            confirmDialog.show();
        }
    }

    /**
     * Bit 0 of the mask replaces the flag with false; for example mask 1 with true still gives
     * false, while mask 0 keeps the given value. The last argument is unused.
     */
    public static void finishWithResult$default(VideoPlayerActivity videoPlayerActivity, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        videoPlayerActivity.finishWithResult(z);
    }

    /**
     * Returns without calling setResult when there is no item, so the caller then gets whatever
     * result was set before, by default canceled.
     */
    public final void finishWithResult(boolean success) {
        Intent intent = new Intent();
        CleanItem cleanItem2 = this.cleanItem;
        if (cleanItem2 == null) {
            return;
        }
        String json = JsonUtils.toJson(cleanItem2);
        // The extras carry the checkbox state, the item JSON and whether deletion was confirmed.
        intent.putExtra(StringDecoder.decode(""), this.checked);
        intent.putExtra(StringDecoder.decode(""), json);
        intent.putExtra(StringDecoder.decode(""), success);
        // -1 is Activity.RESULT_OK, so even the cancel path reports OK and tells the two cases
        // apart only through the success extra.
        setResult(-1, intent);
    }
}
