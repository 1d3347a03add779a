/*
 * Shows one video, described by a CleanItem passed in as JSON, in a video view with its title,
 * size, path and date, and lets the user keep or delete it. Companion.newIntent builds the launch
 * intent, and initView reads it back, fills the views and wires the delete, checkbox and cancel
 * handlers. Delete asks for confirmation through a dialog first; confirming posts a
 * DownCleanItemBean on the EventBus. Both confirm and cancel return the item's JSON, the fromScan
 * flag and a delete flag through putResult before finishing. onDestroy releases the player and
 * drops the dialog and the animator.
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

import trade.cleanup.matrices.videocleaning.bean.DownCleanItemBean;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import app.clean.result.CleanItem;
import app.ui.tabs.util.JsonUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.ui.adapter5.ArticleItemBinding;
import app.image2.DateFormatter;
import app.common.StringDecoder;
import app.ui.base.BaseActivity;
import app.ui.dialog4.FileItem;
import app.ui.dialog4.FixedSizeDialog;
import app.files.opener.FileSizeKt;
import app.video.ui.VideoControllerView;

public final class VideoPreviewActivity2 extends BaseActivity<ArticleItemBinding> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Built on the first delete click, reused on later clicks, and dismissed and cleared in
     * onDestroy.
     */
    public FileItem dialog;
    /**
     * Stays null when the intent lacks the JSON extra or it fails to parse; putResult then sets no
     * result.
     */
    public CleanItem cleanItem;
    /**
     * Starts from the intent's boolean extra, is overwritten whenever the checkbox toggles, and is
     * echoed back in the result.
     */
    public boolean fromScan;
    public AnimatorSet animator;

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ArticleItemBinding) this.binding).videoView.release();
        ((ArticleItemBinding) this.binding).videoView.detachContext();
        // Ends any running animation and dismisses an open dialog before dropping the references,
        // so neither outlives the destroyed activity.
        AnimatorSet animatorSet = this.animator;
        if (animatorSet != null) {
            animatorSet.end();
        }
        this.animator = null;
        FixedSizeDialog fileType = this.dialog;
        if (fileType != null) {
            fileType.dismiss();
        }
        this.dialog = null;
    }

    @Override
    public ArticleItemBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        // Uses the activity's own inflater; the parameter is only null-checked.
        ArticleItemBinding inflater2 = ArticleItemBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflater2, StringDecoder.decode(""));
        return inflater2;
    }

    @Override
    public void initView(ArticleItemBinding articleItemBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(articleItemBinding, StringDecoder.decode(""));
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Views are filled only when the extra is present and parses; the listeners below are
        // wired in every case.
        String stringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
        if (stringExtra != null) {
            CleanItem cleanItem = JsonUtils.fromJson(stringExtra, CleanItem.class);
            this.cleanItem = cleanItem;
            if (cleanItem != null) {
                this.fromScan = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
                String path = cleanItem.getPath();
                // A null path throws a NullPointerException here, before any view is filled.
                Intrinsics.checkNotNull(path);
                articleItemBinding.titleText.setText(cleanItem.getTitle());
                articleItemBinding.subtitleText.setText(String.valueOf(FileSizeKt.formatSize(cleanItem.getSize())));
                articleItemBinding.pathText.setText(cleanItem.getPath());
                articleItemBinding.dateText.setText(DateFormatter.format4(cleanItem.getDate()));
                VideoControllerView videoControllerView = new VideoControllerView(this);
                videoControllerView.loadThumbnail(cleanItem.getPath());
                videoControllerView.setAudio(false);
                articleItemBinding.videoView.setMediaController(videoControllerView);
                // A content URI takes precedence; the file path is the fallback when no URI is
                // stored.
                if (cleanItem.getUri() != null) {
                    articleItemBinding.videoView.setVideoURI(Uri.parse(cleanItem.getUri()));
                } else {
                    articleItemBinding.videoView.setVideoPath(cleanItem.getPath());
                }
                // The duration is truncated to int, and the label is set only for positive values,
                // so a stored 0 leaves the controller's default text.
                int duration = (int) cleanItem.getDuration();
                if (duration > 0) {
                    videoControllerView.setDurationText(duration);
                }
            }
        }
        ((ArticleItemBinding) this.binding).deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoPreviewActivity2.onDeleteClick(VideoPreviewActivity2.this, view);
            }
        });
        ((ArticleItemBinding) this.binding).checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                VideoPreviewActivity2.onCheckedChanged(VideoPreviewActivity2.this, compoundButton, z);
            }
        });
        ((ArticleItemBinding) this.binding).cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoPreviewActivity2.onCancel(VideoPreviewActivity2.this, view);
            }
        });
        articleItemBinding.videoView.setOpenFailErrorCallback(new VideoPlayerView.PlaybackCallback() {
            @Override
            public void onError() {
            }

            @Override
            public void notifyStateChanged(boolean z, boolean z2) {
            }

            @Override
            public void onPrepared() {
            }
        });
    }

    /**
     * Static handler that receives the activity explicitly, so it reaches its fields without an
     * enclosing instance.
     */
    public static final void onDeleteClick(VideoPreviewActivity2 videoPreviewActivity2, View view) {
        Intrinsics.checkNotNullParameter(videoPreviewActivity2, StringDecoder.decode(""));
        if (videoPreviewActivity2.dialog == null) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            String decode = StringDecoder.decode("");
            // 28 is the mask of defaulted constructor arguments, the last argument the constructor marker
            videoPreviewActivity2.dialog = new FileItem(context, decode, null, null, null, () -> {
                // Runs when the user confirms: notify subscribers, hand back a result with the
                // delete flag true, then close the activity.
                CleanItem cleanItem = videoPreviewActivity2.cleanItem;
                if (cleanItem != null) {
                    EventBus.getDefault().post(new DownCleanItemBean(cleanItem, 0));
                }
                // The result is set before finish so the caller receives it.
                videoPreviewActivity2.putResult(true);
                videoPreviewActivity2.finish();
                FixedSizeDialog fileType = videoPreviewActivity2.dialog;
                if (fileType != null) {
                    fileType.dismiss();
                }
                return Unit.INSTANCE;
            }, 28, null);
        }
        // Shows the dialog on every click, whether it was just built or reused.
        FileItem fileItem = videoPreviewActivity2.dialog;
        if (fileItem != null) {
            fileItem.show();
        }
    }

    public static final void onCheckedChanged(VideoPreviewActivity2 videoPreviewActivity2, CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(videoPreviewActivity2, StringDecoder.decode(""));
        // The checkbox state replaces whatever value came from the intent.
        videoPreviewActivity2.fromScan = z;
    }

    public static final void onCancel(VideoPreviewActivity2 videoPreviewActivity2, View view) {
        Intrinsics.checkNotNullParameter(videoPreviewActivity2, StringDecoder.decode(""));
        // Cancelling returns the item with the delete flag false.
        videoPreviewActivity2.putResult(false);
        videoPreviewActivity2.finish();
    }

    /**
     * Puts the fromScan flag, the item's JSON and the delete flag z into the result under
     * RESULT_OK (-1). With a null cleanItem nothing is set, and the caller gets the activity's
     * default result, RESULT_CANCELED.
     */
    public final void putResult(boolean z) {
        Intent intent = new Intent();
        CleanItem cleanItem = this.cleanItem;
        if (cleanItem != null) {
            String json = JsonUtils.toJson(cleanItem);
            intent.putExtra(StringDecoder.decode(""), this.fromScan);
            intent.putExtra(StringDecoder.decode(""), json);
            intent.putExtra(StringDecoder.decode(""), z);
            setResult(-1, intent);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Intent newIntent(Context context, CleanItem cleanItem, boolean z) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(cleanItem, StringDecoder.decode(""));
            // Mutates the caller's item: thumbnail, label and source are nulled before
            // serialization, so they are left out of the JSON and remain null on the caller's
            // object afterwards.
            cleanItem.setThumbnail(null);
            cleanItem.setLabel(null);
            cleanItem.setSource(null);
            Intent intent = new Intent(context, VideoPreviewActivity2.class);
            // These two extras are what initView reads back as the item JSON and the initial
            // fromScan value.
            String json = JsonUtils.toJson(cleanItem);
            intent.putExtra(StringDecoder.decode(""), json);
            intent.putExtra(StringDecoder.decode(""), z);
            return intent;
        }
    }
}
