/*
 * Shows one audio item passed in as a JSON extra, lets the user preview it and toggle its
 * selection, and hands the item back to the caller as an activity result. Companion.multiply
 * serializes the bean and starts the screen for result with request code 101. initView then runs
 * bindData, which parses the bean, fills the name, date, path and size texts and points the player
 * at the item's Uri or path, and after that bindListeners wires the buttons. The bean and
 * initialChose are shared state: checkbox changes write into the bean, while close, back and the
 * confirm dialog compare against it or send it through sendResult with result code 202.
 */
package defPackage;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.base.BaseActivity;
import app.ui.dialog4.FileItem;
import app.files.opener.FileSizeKt;
import app.files.opener.ToastDisplay;
import app.video.ui.VideoControllerView;
import app.common.StringDecoder;
import app.ads.internal.SizeIds;
import app.ui.binding6.ObtaDexDetailBinding;
import app.ui.tabs.util.JsonUtils;
import app.clean.result.CleanItem;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 音频清理详情页。
 *
 * 展示单个音频的名称、大小、路径和时间，预览播放音频，
 * 并允许用户切换选中状态，同时处理 Activity 间的数据传递。
 */
public final class ObtaDexDetailActivity
        extends BaseActivity<ObtaDexDetailBinding> {

    /**
     * 启动入口。
     */
    public static final Companion companion = new Companion(null);
    /**
     * Parsed from the launch intent in bindData; stays null when the extra is missing, empty or
     * cannot be parsed, and then sendResult sends nothing.
     */
    public AudioCleanItemBean bean;
    /**
     * Selection state at entry, kept so close and back return a result only when the user changed
     * it.
     */
    public boolean initialChose;
    /**
     * Created on the first confirm click and reused on later clicks; dismissed and cleared in
     * onDestroy.
     */
    public FileItem dialog;
    /**
     * Ended and cleared in onDestroy if it was ever set.
     */
    public AnimatorSet animatorSet;

    /**
     * 点击确认按钮时弹出确认对话框，确认后回传结果并关闭页面。
     */
    public static final void onConfirmClick(ObtaDexDetailActivity obtaDexDetailActivity, View view) {
        Intrinsics.checkNotNullParameter(obtaDexDetailActivity, StringDecoder.decode(""));
        // The dialog is built only once, so repeated clicks show the same instance instead of
        // stacking new ones.
        if (obtaDexDetailActivity.dialog == null) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            obtaDexDetailActivity.dialog = new FileItem(context, StringDecoder.decode(""), null, null, null, new Function0<Unit>() {
                public final void onConfirmed() {
                    // Sends the bean with confirmed set to true, then finishes the activity and
                    // dismisses the dialog.
                    obtaDexDetailActivity.sendResult(true);
                    obtaDexDetailActivity.finish();
                    FileItem fileItem = obtaDexDetailActivity.dialog;
                    if (fileItem != null) {
                        fileItem.dismiss();
                    }
                }

                @Override
                public Unit invoke() {
                    onConfirmed();
                    return Unit.INSTANCE;
                }
            }, 28, null);
        }
        FileItem fileItem = obtaDexDetailActivity.dialog;
        if (fileItem != null) {
            fileItem.show();
        }
    }

    /**
     * 选中状态与进入页面时不同则回传结果，然后关闭页面。
     */
    public static final void onCloseClick(ObtaDexDetailActivity obtaDexDetailActivity, View view) {
        Intrinsics.checkNotNullParameter(obtaDexDetailActivity, StringDecoder.decode(""));
        Boolean initial = obtaDexDetailActivity.initialChose;
        AudioCleanItemBean obtaDexItemBean = obtaDexDetailActivity.bean;
        // Both sides are boxed, so a null bean compares as changed; sendResult then returns early,
        // so nothing is set and only finish runs.
        if (!Intrinsics.areEqual(initial, obtaDexItemBean == null ? null : Boolean.valueOf(obtaDexItemBean.getChose()))) {
            sendResult$default(obtaDexDetailActivity, false, 1, null);
        }
        obtaDexDetailActivity.finish();
    }

    /**
     * 将复选框的状态同步到当前 bean。
     */
    public static final void onCheckedChange(ObtaDexDetailActivity obtaDexDetailActivity, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(obtaDexDetailActivity, StringDecoder.decode(""));
        AudioCleanItemBean obtaDexItemBean = obtaDexDetailActivity.bean;
        // Writes only when the box differs from the bean; with a null bean the sides differ, but
        // the second null check leaves everything untouched.
        if (!Intrinsics.areEqual(obtaDexItemBean == null ? null : Boolean.valueOf(obtaDexItemBean.getChose()), Boolean.valueOf(isChecked))) {
            AudioCleanItemBean obtaDexItemBean2 = obtaDexDetailActivity.bean;
            if (obtaDexItemBean2 != null) {
                obtaDexItemBean2.setChose(isChecked);
            }
        }
    }

    /**
     * Static bridge that hands the dialog field to callers holding only the activity reference.
     */
    public static final FileItem access$getDialog(ObtaDexDetailActivity obtaDexDetailActivity) {
        return obtaDexDetailActivity.dialog;
    }

    /**
     * Static bridge to sendResult, passing confirmed through unchanged.
     */
    public static final void access$sendResult(ObtaDexDetailActivity obtaDexDetailActivity, boolean confirmed) {
        obtaDexDetailActivity.sendResult(confirmed);
    }

    @Override
    public void onBackPressed() {
        // Same changed-selection check as onCloseClick, done before super so the result is set
        // before the activity finishes and can still reach the caller.
        Boolean initial = this.initialChose;
        AudioCleanItemBean obtaDexItemBean = this.bean;
        if (!Intrinsics.areEqual(initial, obtaDexItemBean == null ? null : Boolean.valueOf(obtaDexItemBean.getChose()))) {
            sendResult$default(this, false, 1, null);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown ends any animation, releases the player and detaches its context, then
        // dismisses the dialog so it does not outlive the activity window.
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.end();
        }
        this.animatorSet = null;
        binding.videoView.release();
        binding.videoView.detachContext();
        FileItem fileItem = this.dialog;
        if (fileItem != null) {
            fileItem.dismiss();
        }
        this.dialog = null;
    }

    @Override
    public void initView(ObtaDexDetailBinding obtaDexDetailBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(obtaDexDetailBinding, StringDecoder.decode(""));
        // The status bar is made translucent with light-mode styling before any content is bound.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // bindData runs before bindListeners, so its setChecked on the checkbox happens before the
        // change listener exists and does not write back into the bean.
        bindData();
        bindListeners();
    }

    /**
     * 设置播放失败回调以及各按钮的点击事件。
     */
    public final void bindListeners() {
        // Only a failed open is handled, with a short toast; state changes and prepared events are
        // ignored.
        binding.videoView.setOpenFailErrorCallback(new VideoPlayerView.PlaybackCallback() {
            @Override
            public void onError() {
                ToastDisplay toastHelper = ToastDisplay.instance;
                ToastDisplay.showDefault(ObtaDexDetailActivity.this, StringDecoder.decode(""), 0, 4, null);
            }

            @Override
            public void notifyStateChanged(boolean oldState, boolean newState) {
            }

            @Override
            public void onPrepared() {
            }
        });
        binding.confirmButton.setOnClickListener(view -> ObtaDexDetailActivity.onConfirmClick(ObtaDexDetailActivity.this, view));
        binding.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> ObtaDexDetailActivity.onCheckedChange(ObtaDexDetailActivity.this, compoundButton, isChecked));
        binding.closeButton.setOnClickListener(view -> ObtaDexDetailActivity.onCloseClick(ObtaDexDetailActivity.this, view));
    }

    @Override
    public ObtaDexDetailBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        ObtaDexDetailBinding viewBinding = ObtaDexDetailBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(viewBinding, StringDecoder.decode(""));
        return viewBinding;
    }

    /**
     * 将上一页传递的 {@link AudioCleanItemBean} 反序列化并展示基础信息，同时配置播放器。
     */
    public final void bindData() {
        // A missing extra becomes empty and returns early, leaving bean null and every view at its
        // layout default.
        String stringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
        String fileName = "";
        if (stringExtra == null) {
            stringExtra = "";
        }
        if (TextUtils.isEmpty(stringExtra)) {
            return;
        }
        AudioCleanItemBean obtaDexItemBean = JsonUtils.fromJson(stringExtra, AudioCleanItemBean.class);
        // The parse result is stored even when null, so the later null checks see it.
        this.bean = obtaDexItemBean;
        if (obtaDexItemBean == null) {
            return;
        }
        int duration = 0;
        // Recorded before the checkbox is set so that close and back can detect a change made by
        // the user.
        this.initialChose = obtaDexItemBean == null ? false : obtaDexItemBean.getChose();
        binding.checkBox.setChecked(this.initialChose);
        binding.badgeView.setImageResource(SizeIds.sizeIdOne);
        Long durationValue = null;

        // 文件名取路径中最后一个分隔符之后的部分
        AudioCleanItemBean nameBean = this.bean;
        CleanItem nameItem = nameBean == null ? null : nameBean.getItem();
        String namePath = nameItem == null ? null : nameItem.getPath();
        // lastIndexOf searches backward from the end. If the separator is at index 13, the name
        // starts at index 14; with no separator it returns -1, so substring(0) keeps the whole
        // path. A null path gives 0 but also skips the substring, so the name stays empty.
        int separatorIndex = namePath == null ? 0 : StringsKt.lastIndexOf(namePath, StringDecoder.decode(""), StringsKt.getLastIndex(namePath), false);
        AudioCleanItemBean fullPathBean = this.bean;
        CleanItem fullPathItem = fullPathBean == null ? null : fullPathBean.getItem();
        String fullPath = fullPathItem == null ? null : fullPathItem.getPath();
        if (fullPath != null) {
            fileName = fullPath.substring(separatorIndex + 1);
        }
        binding.nameText.setText(fileName);

        TextView statusText = binding.statusText;
        String timePrefix = StringDecoder.decode("");
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
        AudioCleanItemBean timeBean = this.bean;
        CleanItem timeItem = timeBean == null ? null : timeBean.getItem();
        Long timestamp = timeItem == null ? null : timeItem.getDate();
        // The item's date is formatted with the decoded pattern and shown after the decoded label.
        statusText.setText(Intrinsics.stringPlus(timePrefix, format.format(timestamp)));

        TextView pathText = binding.pathText;
        String pathPrefix = StringDecoder.decode("");
        AudioCleanItemBean pathBean = this.bean;
        CleanItem pathItem = pathBean == null ? null : pathBean.getItem();
        pathText.setText(Intrinsics.stringPlus(pathPrefix, pathItem == null ? null : pathItem.getPath()));

        TextView textView = binding.sizeText;
        AudioCleanItemBean obtaDexItemBean2 = this.bean;
        CleanItem clearItem2 = obtaDexItemBean2 == null ? null : obtaDexItemBean2.getItem();
        // A missing item is shown as size 0.
        textView.setText(FileSizeKt.formatSize(clearItem2 == null ? 0L : clearItem2.getSize()));

        // The controller is put in audio mode and attached before the source is set.
        VideoControllerView videoControllerView = new VideoControllerView(this);
        videoControllerView.setAudio(true);
        binding.videoView.setMediaController(videoControllerView);

        // 有 Uri 时按 Uri 播放，否则按文件路径播放
        AudioCleanItemBean uriBean = this.bean;
        CleanItem uriItem = uriBean == null ? null : uriBean.getItem();
        // A stored Uri string takes priority; the file path is used only when there is no Uri.
        if ((uriItem == null ? null : uriItem.getUri()) != null) {
            VideoPlayerView videoPlayerView = binding.videoView;
            AudioCleanItemBean sourceBean = this.bean;
            CleanItem sourceItem = sourceBean == null ? null : sourceBean.getItem();
            videoPlayerView.setVideoURI(Uri.parse(sourceItem == null ? null : sourceItem.getUri()));
        } else {
            VideoPlayerView videoPlayerView = binding.videoView;
            AudioCleanItemBean sourceBean = this.bean;
            CleanItem sourceItem = sourceBean == null ? null : sourceBean.getItem();
            videoPlayerView.setVideoPath(sourceItem == null ? null : sourceItem.getPath());
        }

        AudioCleanItemBean durationBean = this.bean;
        if (durationBean != null) {
            CleanItem durationItem = durationBean.getItem();
            if (durationItem != null) {
                durationValue = durationItem.getDuration();
            }
        }
        if (durationValue != null) {
            // The Long duration is narrowed to int. For 185000 the controller gets 185000, while
            // zero, a negative value or a missing duration leaves the duration text untouched.
            duration = (int) durationValue.longValue();
        }
        if (duration > 0) {
            videoControllerView.setDurationText(duration);
        }
    }

    /**
     * 带默认参数的 {@link #sendResult(boolean)} 调用。
     */
    public static void sendResult$default(ObtaDexDetailActivity obtaDexDetailActivity, boolean confirmed, int mask, Object marker) {
        // Bit 1 of the mask means confirmed was omitted, so it becomes false. Every shown caller
        // passes mask 1, which gives false.
        if ((mask & 1) != 0) {
            confirmed = false;
        }
        obtaDexDetailActivity.sendResult(confirmed);
    }

    /**
     * 将当前 bean 回传给上一页。
     *
     * @param confirmed 是否经确认对话框确认
     */
    public final void sendResult(boolean confirmed) {
        Intent intent = new Intent();
        AudioCleanItemBean obtaDexItemBean = this.bean;
        // With no bean, no result is set, so the caller receives the activity's default result.
        if (obtaDexItemBean == null) {
            return;
        }
        intent.putExtra(StringDecoder.decode(""), JsonUtils.toJson(this.bean));
        intent.putExtra(StringDecoder.decode(""), confirmed);
        // Result code 202 carries the JSON bean and the confirmed flag. Each shown caller finishes
        // the activity right after this call, which delivers the result.
        setResult(202, intent);
    }

    /**
     * 启动入口，构造详情页所需的 Extra。
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker overload only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * 启动详情页并传递当前列表项数据。
         *
         * @param activity           启动来源
         * @param obtaDexItemBean 要展示的音频信息
         */
        public final void multiply(Activity activity, AudioCleanItemBean obtaDexItemBean) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(obtaDexItemBean, StringDecoder.decode(""));
            Intent intent2 = new Intent(activity, ObtaDexDetailActivity.class);
            // The bean travels as JSON text, which bindData parses back. Request code 101 lets the
            // launching activity recognize this screen's result when it returns.
            String str = JsonUtils.toJson(obtaDexItemBean);
            intent2.putExtra(StringDecoder.decode(""), str);
            activity.startActivityForResult(intent2, 101);
        }
    }

}
