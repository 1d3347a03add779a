/*
 * Shows a full-screen preview of one cleanup item that arrives as JSON in the launching Intent: it
 * fills labels with name, path and sizes, and plays the item's video through a controller view.
 * The companion builds that Intent, and initView decodes it into the shared cleanItem and checked
 * fields. Clicks are routed to static handlers: confirm shows a lazily built dialog whose accept
 * action posts the item on EventBus, while cancel returns at once. Both return paths hand back the
 * item JSON, the current checked state and a boolean flag, and onDestroy releases the player,
 * animator and dialog.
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
import app.common.StringDecoder;
import app.ui.databinding.DetailBinding;
import app.cleanup.ui.CleanListFragment;
import app.ui.tabs.util.JsonUtils;
import app.ui.tabs.util.SizeDateFormatter;
import app.clean.result.CleanItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import trade.cleanup.matrices.videocleaning.bean.DownCleanItemBean;
import org.greenrobot.eventbus.EventBus;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public final class VideoPreviewActivity extends BaseActivity<DetailBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until initView decodes the extra, and stays null if the extra is missing or decodes to
     * null; setResultIntent then sets no result at all.
     */
    public CleanItem cleanItem;
    /**
     * Seeded from the Intent extra (default false), overwritten by every check box change, and
     * copied into whichever result is returned.
     */
    public boolean checked;

    /**
     * Ended and cleared only in onDestroy, when set.
     */
    public AnimatorSet animatorSet;
    /**
     * Built on the first confirm click and reused for later clicks, so repeated taps do not stack
     * dialogs.
     */
    public FileItem confirmDialog;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Pairs with initView: the JSON extra and the boolean extra written here are the two
         * values read back there.
         */
        public final Intent createIntent(Context context, CleanItem cleanItem, boolean checked) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(cleanItem, StringDecoder.decode(""));
            // Mutates the caller's object, so after this call the caller's thumbnail, label and
            // source are null as well as those in the serialised copy.
            cleanItem.setThumbnail(null);
            cleanItem.setLabel(null);
            cleanItem.setSource(null);
            Intent intent = new Intent(context, VideoPreviewActivity.class);
            intent.putExtra(StringDecoder.decode(""), JsonUtils.toJson(cleanItem));
            intent.putExtra(StringDecoder.decode(""), checked);
            return intent;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released before its context is detached; the dialog is dismissed last so
        // no window outlives the activity.
        binding.videoView.release();
        binding.videoView.detachContext();
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.end();
        }
        this.animatorSet = null;
        // Runs on every destroy, whether the user confirmed, cancelled or left some other way.
        CleanListFragment.companion.notifyItemClick(null);
        FixedSizeDialog baseDialog = this.confirmDialog;
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        this.confirmDialog = null;
    }

    @Override
    public DetailBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        // Inflates with the activity's own inflater; the passed inflater is only null-checked.
        DetailBinding inflate = DetailBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }
    @Override
    public void initView(final DetailBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // When the extra is absent, labels and video stay unset, but the listeners below are still
        // installed.
        final String getStringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
        if (getStringExtra != null) {
            final CleanItem cleanItem = JsonUtils.fromJson(getStringExtra, CleanItem.class);
            this.cleanItem = cleanItem;
            if (cleanItem != null) {
                this.checked = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
                // Fails fast when the path is null, because the thumbnail and the path-based
                // playback below both rely on it.
                Intrinsics.checkNotNull((Object)cleanItem.getPath());
                binding.label1.setText((CharSequence)cleanItem.getName());
                binding.label3.setText((CharSequence)String.valueOf(FileSizeKt.formatSize(cleanItem.getSize())));
                binding.label2.setText((CharSequence)cleanItem.getPath());
                binding.label4.setText((CharSequence)SizeDateFormatter.formatSize(cleanItem.getTotalSize()));
                final VideoControllerView videoControllerView = new VideoControllerView((Context)this);
                videoControllerView.loadThumbnail(cleanItem.getPath());
                videoControllerView.setAudio(false);
                binding.videoView.setMediaController(videoControllerView);
                // A stored URI takes precedence over the file path.
                if (cleanItem.getUri() != null) {
                    binding.videoView.setVideoURI(Uri.parse(cleanItem.getUri()));
                }
                else {
                    binding.videoView.setVideoPath(cleanItem.getPath());
                }
                // The duration is round-tripped through text: a duration of 95 becomes "95" and
                // then 95. Only positive values set the controller's text, so 0 leaves it unset.
                final String durationString = String.valueOf(cleanItem.getDuration());
                Intrinsics.checkNotNullExpressionValue((Object)durationString, StringDecoder.decode(""));
                final int duration = Integer.parseInt(durationString);
                if (duration > 0) {
                    videoControllerView.setDurationText(duration);
                }
            }
        }
        // label5 confirms, the check box tracks selection, and imageView cancels.
        this.binding.label5.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onConfirm(VideoPreviewActivity.this, view);
            }
        });
        this.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onCheckedChange(VideoPreviewActivity.this, compoundButton, b);
            }
        });
        this.binding.imageView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onCancel(VideoPreviewActivity.this, view);
            }
        });
        // All three callbacks are empty, so preparation, open errors and state changes get no
        // handling in this activity.
        binding.videoView.setOpenFailErrorCallback((VideoPlayerView.PlaybackCallback)new VideoPlayerView.PlaybackCallback() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void onError() {
            }

            @Override
            public void notifyStateChanged(boolean b, boolean b2) {
            }
        });
    }

    /**
     * Follows the default-argument pattern: when bit 0 of n is set, b is replaced by its default
     * false before delegating.
     */
    public static void setResultIntentDefault(VideoPreviewActivity videoPreviewActivity, boolean b, int n, Object o) {
        if ((n & 0x1) != 0x0) {
            b = false;
        }
        videoPreviewActivity.setResultIntent(b);
    }

    public static final void onCheckedChange(final VideoPreviewActivity videoPreviewActivity, final CompoundButton compoundButton, final boolean checked) {
        Intrinsics.checkNotNullParameter(videoPreviewActivity, StringDecoder.decode(""));
        videoPreviewActivity.checked = checked;
    }

    /**
     * Only the first click creates the dialog. Its accept action posts a DownCleanItemBean when an
     * item exists, returns a result with the flag true, finishes and dismisses the dialog.
     */
    public static final void onConfirm(final VideoPreviewActivity videoPreviewActivity, final View view) {
        Intrinsics.checkNotNullParameter(videoPreviewActivity, StringDecoder.decode(""));
        if (videoPreviewActivity.confirmDialog == null) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue((Object)context, StringDecoder.decode(""));
            videoPreviewActivity.confirmDialog = new FileItem(context, StringDecoder.decode(""), (String)null, (String)null, (String)null, (Function0)new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    final CleanItem item = videoPreviewActivity.cleanItem;
                    if (item != null) {
                        EventBus.getDefault().post(new DownCleanItemBean(item, 0));
                    }
                    // The result is set before finish() so that it is already in place when the
                    // activity closes.
                    videoPreviewActivity.setResultIntent(true);
                    videoPreviewActivity.finish();
                    final FixedSizeDialog dialog = videoPreviewActivity.confirmDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            }, 28, null);
        }
        final FileItem dialog = videoPreviewActivity.confirmDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Passing mask 1 forces the flag to false, so a cancel still returns the item and its checked
     * state, just without the confirm flag.
     */
    public static final void onCancel(final VideoPreviewActivity videoPreviewActivity, final View view) {
        Intrinsics.checkNotNullParameter(videoPreviewActivity, StringDecoder.decode(""));
        setResultIntentDefault(videoPreviewActivity, false, 1, null);
        videoPreviewActivity.finish();
    }

    /**
     * Without a decoded item it returns early, so the caller receives no result Intent from this
     * method.
     */
    public final void setResultIntent(boolean b) {
        final Intent intent = new Intent();
        final CleanItem cleanItem = this.cleanItem;
        if (cleanItem == null) {
            return;
        }
        final String json = JsonUtils.toJson((Object)cleanItem);
        intent.putExtra(StringDecoder.decode(""), this.checked);
        intent.putExtra(StringDecoder.decode(""), json);
        intent.putExtra(StringDecoder.decode(""), b);
        // -1 equals Activity.RESULT_OK, so a result is reported as OK whether the flag is true or
        // false.
        setResult(-1, intent);
    }
}
