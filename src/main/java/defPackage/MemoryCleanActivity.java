package defPackage;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import app.ui.base.BaseActivity;
import app.common.StringDecoder;
import app.init.AnimIds;
import app.init.DimenIds;
import app.init.DrawableIds;
import app.init.ResourceIds;
import app.init.StringIds;
import app.ui.layout2.ContentBinding;
import app.ui.dimens.ConfigReader;
import app.ui.dimens.CountdownTimer;
import app.ui.dimens.FileSizeFormatter;
import app.ui.dimens.RandomUtil;
import app.cleaner.main.ui.tools.Sdk;

import lib.kit.core.screen.BaseActivityHooks;
import app.core.SdkFacade;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class MemoryCleanActivity extends BaseActivity<ContentBinding> implements View.OnClickListener {
    public CountdownTimer countdownTimer;
    public ObjectAnimator spinnerAnimator;
    public int sourceId = 0;
    public final long kilobyte = 1024L;
    public final long gigabyte = 1024L * 1024L * 1024L;
    public int percent;
    public long usedMemory;

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            cancelSpinner();
            int progress = RandomUtil.randomInRange(10, 19);
            showStage(progress, 0);
        }
    };

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        Integer viewId = v == null ? null : v.getId();
        int i = DrawableIds.actionButtonId;
        if (viewId != null) {
            if (viewId.intValue() == i) {
                CountDownTimer timer = this.countdownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                this.countdownTimer = null;
                openVipPurchase();
            }
        }
    }

    @Override
    public ContentBinding inflateBinding(LayoutInflater inflater) {
        ContentBinding inflate = ContentBinding.inflate(inflater);
        return inflate;
    }

    public final long getAvailableMemory() {
        long available;
        try {
            Result.Companion bigFileCleaner = Result.Companion;
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            Object systemService = getSystemService(StringDecoder.decode(""));
            ((ActivityManager) systemService).getMemoryInfo(memoryInfo);
            available = memoryInfo.availMem;
        } catch (Throwable th) {
            Result.Companion bigFileCleaner2 = Result.Companion;
            ResultKt.createFailure(th);
            available = 2 * this.gigabyte;
        }
        return available;
    }

    public final void setClickListeners() {
        ((ContentBinding) binding).cancelButton.setOnClickListener(this);
        ((ContentBinding) binding).actionButton.setOnClickListener(this);
    }

    public final void setSystemUi(boolean lightStatusBar) {
        View decorView = getWindow().getDecorView();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 23) {
            int flags = 1280;
            if (lightStatusBar) {
                flags = 8192 | 1024;
            }
            decorView.setSystemUiVisibility(flags);
        } else if (sdkInt >= 19) {
            decorView.setSystemUiVisibility(1024);
        }
    }

    @Override
    public void onBindingCreated(ContentBinding contentBinding, Bundle bundle) {
        BaseActivityHooks.register(this);
        BaseActivityHooks.attach(this);
        setupContent();
        this.sourceId = getIntent().getIntExtra(StringDecoder.decode(""), 0);
    }

    public final void setupContent() {
        setSystemUi(true);
        overridePendingTransition(0, AnimIds.exitAnim);
        getIntent().getStringExtra(StringDecoder.decode(""));
        setClickListeners();
        int readInt = ConfigReader.readInt(SdkFacade.getContext(), StringDecoder.decode(""), 0);
        if (readInt != 0) {
            if (readInt != 1) {
                int progress = RandomUtil.randomInRange(80, 89);
                if (readInt == 2) {
                    showStage(progress, readInt);
                } else {
                    showStage(progress, 2);
                }
            } else {
                showStage(RandomUtil.randomInRange(50, 59), readInt);
            }
        } else {
            startSpinner();
            handler.sendEmptyMessageDelayed(0, 2000);
        }
        startCountdown();
    }

    public final void cancelSpinner() {
        ObjectAnimator objectAnimator = this.spinnerAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    public final void showStage(int progress, int stage) {
        ((ContentBinding) binding).loadingGroup.setVisibility(8);
        ((ContentBinding) binding).priceView.setVisibility(8);
        ((ContentBinding) binding).cancelButton.setVisibility(8);
        ((ContentBinding) binding).root.setVisibility(0);
        ((ContentBinding) binding).progressView.setVisibility(0);
        ((ContentBinding) binding).actionButton.setVisibility(0);
        ((ContentBinding) binding).progressAnimator.animateTo(progress, StringDecoder.decode(""));
        ((ContentBinding) binding).progressAnimator.setDuration(800);
        ((ContentBinding) binding).progressView.setProgress(progress, 600);
        if (stage != 0) {
            if (stage != 1) {
                if (stage == 2) {
                    ((ContentBinding) binding).cancelButton.setVisibility(8);
                    ((ContentBinding) binding).progressView.setProgressColorStart(ContextCompat.getColor(this, ResourceIds.resultColorStart));
                    ((ContentBinding) binding).progressView.setProgressColorEnd(ContextCompat.getColor(this, ResourceIds.resultColorEnd));
                    ((ContentBinding) binding).titleView.setText(getString(StringIds.resultTitle));
                    ((ContentBinding) binding).statusButton.setText(getString(StringIds.resultStatus));
                    ((ContentBinding) binding).statusButton.setBackground(ContextCompat.getDrawable(this, DimenIds.bgRed));
                    ((ContentBinding) binding).subtitleView.setText(getString(StringIds.resultSubtitle));
                    ((ContentBinding) binding).actionButton.setText(getString(StringIds.resultAction));
                }
            } else {
                ((ContentBinding) binding).progressView.setProgressColorStart(ContextCompat.getColor(this, ResourceIds.warningColorStart));
                ((ContentBinding) binding).progressView.setProgressColorEnd(ContextCompat.getColor(this, ResourceIds.warningColorEnd));
                ((ContentBinding) binding).titleView.setText(getString(StringIds.warningTitle));
                ((ContentBinding) binding).statusButton.setText(getString(StringIds.warningStatus));
                ((ContentBinding) binding).statusButton.setBackground(ContextCompat.getDrawable(this, DimenIds.bgOrange));
                ((ContentBinding) binding).subtitleView.setText(Html.fromHtml(getString(StringIds.warningSubtitle, RandomUtil.randomInRange(15, 30) + "%")));
            }
        } else {
            ((ContentBinding) binding).progressView.setProgressColorStart(ContextCompat.getColor(this, ResourceIds.normalColorStart));
            ((ContentBinding) binding).progressView.setProgressColorEnd(ContextCompat.getColor(this, ResourceIds.normalColorEnd));
            ((ContentBinding) binding).titleView.setText(getString(StringIds.normalTitle));
            ((ContentBinding) binding).statusButton.setText(getString(StringIds.normalStatus));
            ((ContentBinding) binding).statusButton.setBackground(ContextCompat.getDrawable(this, DimenIds.bgBlue));
            long totalMemory = getTotalMemory();
            int usedPercent = (int) (((totalMemory - getAvailableMemory()) * 100) / totalMemory);
            this.percent = usedPercent > 70 ? RangesKt.random(new IntRange(25, 35), Random.Default) : RangesKt.random(new IntRange(15, 25), Random.Default);
            this.usedMemory = totalMemory * this.percent / 100;
            String formatFileSize = FileSizeFormatter.format(this.usedMemory);
            TextView textView = ((ContentBinding) binding).subtitleView;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(StringIds.normalSubtitle, new Object[]{formatFileSize, this.percent + "%"}));
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))), StringsKt.indexOf((CharSequence) spannableStringBuilder, formatFileSize, 0, false), StringsKt.indexOf((CharSequence) spannableStringBuilder, formatFileSize, 0, false) + formatFileSize.length(), 34);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))), StringsKt.indexOf((CharSequence) spannableStringBuilder, this.percent + "%", 0, false), spannableStringBuilder.length(), 34);
            Unit unit = Unit.INSTANCE;
            textView.setText(spannableStringBuilder);
        }
    }

    public final synchronized long getTotalMemory() {
        try {
            Result.Companion bigFileCleaner = Result.Companion;
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            Object systemService = getSystemService(StringDecoder.decode(""));
            ((ActivityManager) systemService).getMemoryInfo(memoryInfo);
            if (memoryInfo.totalMem > 0) {
                return memoryInfo.totalMem;
            }
        } catch (Throwable th) {
            Result.Companion bigFileCleaner2 = Result.Companion;
            ResultKt.createFailure(th);
        }
        // Fallback: parse the total from the first line of a file
        try {
            Result.Companion bigFileCleaner3 = Result.Companion;
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(StringDecoder.decode(""))));
            long total;
            try {
                String line = bufferedReader.readLine();
                String upperCase = line.toUpperCase();
                total = Long.parseLong(StringsKt.trim(StringsKt.replace(StringsKt.replace(upperCase,
                        StringDecoder.decode(""), "", false),
                        StringDecoder.decode(""), "", false)).toString()) * 1024L;
            } catch (Throwable th) {
                CloseableKt.closeFinally(bufferedReader, th);
                throw th;
            }
            CloseableKt.closeFinally(bufferedReader, null);
            if (total > 0) {
                return total;
            }
        } catch (Throwable th) {
            Result.Companion bigFileCleaner4 = Result.Companion;
            ResultKt.createFailure(th);
        }
        return 4 * this.gigabyte;
    }

    public final void startSpinner() {
        ((ContentBinding) binding).loadingGroup.setVisibility(0);
        ((ContentBinding) binding).priceView.setVisibility(0);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(((ContentBinding) binding).loadingGroup, StringDecoder.decode(""), new float[]{0.0f, 360.0f});
        ofFloat.setDuration(600);
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.setRepeatCount(-1);
        ofFloat.start();
        Unit unit = Unit.INSTANCE;
        this.spinnerAnimator = ofFloat;
    }

    public final void startCountdown() {
        final class TickCallback extends Lambda implements Function1 {
            public TickCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke(((Number) obj).longValue());
                return Unit.INSTANCE;
            }

            public final void invoke(long remaining) {
                TextView textView = ((ContentBinding) binding).countdownText;
                if (textView != null) {
                    textView.setText(remaining + "");
                }
            }
        }
        final class FinishCallback extends Lambda implements Function0 {
            public FinishCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                onCountdownFinished();
                return Unit.INSTANCE;
            }

            public final void onCountdownFinished() {
                TextView textView = ((ContentBinding) binding).countdownText;
                if (textView != null) {
                    textView.setVisibility(8);
                }
                openVipPurchase();
            }
        }
        CountdownTimer timer = new CountdownTimer(6000L, 1000L, new TickCallback(), new FinishCallback());
        this.countdownTimer = timer;
        if (timer != null) {
            timer.start();
        }
    }

    public final void openVipPurchase() {
        Sdk.INSTANCE.clear();
        Intent intent = new Intent(this, VipPurchaseActivity.class);
        intent.putExtra(StringDecoder.decode(""), this.sourceId);
        startActivity(intent);
        ActivityCompat.finishAfterTransition(this);
    }
}
