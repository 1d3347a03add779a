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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.selmelor.bjgjercts.R;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import app.ui.base.BaseActivity;
import app.common.StringDecoder;
import app.init.AnimIds;
import app.init.DimenIds;
import app.init.ResourceIds;
import app.init.StringIds;
import app.ui.layout2.ContentBinding;
import app.prefs2.PrefStore;
import app.ui.dimens.CountdownTimer;
import app.ui.picker.dialog.format.FileSizeFormatter;
import app.ui.state.SelectionStore;

import app.core.SdkFacade;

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
            int progress = RangesKt.random(new IntRange(10, 19), Random.Default);
            showStage(progress, 0);
        }
    };

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        Integer viewId = v == null ? null : v.getId();
        int i = R.id.cta;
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
            Result.Companion companion = Result.Companion;
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            Object systemService = getSystemService(StringDecoder.decode(""));
            ((ActivityManager) systemService).getMemoryInfo(memoryInfo);
            available = memoryInfo.availMem;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            ResultKt.createFailure(th);
            available = 2 * this.gigabyte;
        }
        return available;
    }

    public final void setClickListeners() {
        ((ContentBinding) binding).vipEnd.setOnClickListener(this);
        ((ContentBinding) binding).cta.setOnClickListener(this);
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
    public void initView(ContentBinding contentBinding, Bundle bundle) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setupContent();
        this.sourceId = getIntent().getIntExtra(StringDecoder.decode(""), 0);
    }

    public final void setupContent() {
        setSystemUi(true);
        overridePendingTransition(0, AnimIds.ANIM_1);
        getIntent().getStringExtra(StringDecoder.decode(""));
        setClickListeners();
        int readInt = PrefStore.getInt(SdkFacade.getContext(), StringDecoder.decode(""), 0);
        if (readInt != 0) {
            if (readInt != 1) {
                int progress = RangesKt.random(new IntRange(80, 89), Random.Default);
                if (readInt == 2) {
                    showStage(progress, readInt);
                } else {
                    showStage(progress, 2);
                }
            } else {
                showStage(RangesKt.random(new IntRange(50, 59), Random.Default), readInt);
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
        ((ContentBinding) binding).ringBg.setVisibility(8);
        ((ContentBinding) binding).vipDot.setVisibility(8);
        ((ContentBinding) binding).vipEnd.setVisibility(8);
        ((ContentBinding) binding).statusCard.setVisibility(0);
        ((ContentBinding) binding).progress.setVisibility(0);
        ((ContentBinding) binding).cta.setVisibility(0);
        ((ContentBinding) binding).vipTime.animateTo(progress, StringDecoder.decode(""));
        ((ContentBinding) binding).vipTime.setDuration(800);
        ((ContentBinding) binding).progress.animateProgress(progress, 600);
        if (stage != 0) {
            if (stage != 1) {
                if (stage == 2) {
                    ((ContentBinding) binding).vipEnd.setVisibility(8);
                    ((ContentBinding) binding).progress.setProgressColorStart(ContextCompat.getColor(this, ResourceIds.resourceId09));
                    ((ContentBinding) binding).progress.setProgressColorEnd(ContextCompat.getColor(this, ResourceIds.resourceId06));
                    ((ContentBinding) binding).title.setText(getString(StringIds.STRING_6));
                    ((ContentBinding) binding).vipStatus.setText(getString(StringIds.STRING_13));
                    ((ContentBinding) binding).vipStatus.setBackground(ContextCompat.getDrawable(this, DimenIds.DIMEN_16));
                    ((ContentBinding) binding).subtitle.setText(getString(StringIds.STRING_9));
                    ((ContentBinding) binding).cta.setText(getString(StringIds.STRING_12));
                }
            } else {
                ((ContentBinding) binding).progress.setProgressColorStart(ContextCompat.getColor(this, ResourceIds.resourceId08));
                ((ContentBinding) binding).progress.setProgressColorEnd(ContextCompat.getColor(this, ResourceIds.resourceId07));
                ((ContentBinding) binding).title.setText(getString(StringIds.STRING_3));
                ((ContentBinding) binding).vipStatus.setText(getString(StringIds.STRING_5));
                ((ContentBinding) binding).vipStatus.setBackground(ContextCompat.getDrawable(this, DimenIds.DIMEN_15));
                ((ContentBinding) binding).subtitle.setText(Html.fromHtml(getString(StringIds.STRING_11, RangesKt.random(new IntRange(15, 30), Random.Default) + "%")));
            }
        } else {
            ((ContentBinding) binding).progress.setProgressColorStart(ContextCompat.getColor(this, ResourceIds.resourceId05));
            ((ContentBinding) binding).progress.setProgressColorEnd(ContextCompat.getColor(this, ResourceIds.resourceId04));
            ((ContentBinding) binding).title.setText(getString(StringIds.STRING_10));
            ((ContentBinding) binding).vipStatus.setText(getString(StringIds.STRING_2));
            ((ContentBinding) binding).vipStatus.setBackground(ContextCompat.getDrawable(this, DimenIds.DIMEN_17));
            long totalMemory = getTotalMemory();
            int usedPercent = (int) (((totalMemory - getAvailableMemory()) * 100) / totalMemory);
            this.percent = usedPercent > 70 ? RangesKt.random(new IntRange(25, 35), Random.Default) : RangesKt.random(new IntRange(15, 25), Random.Default);
            this.usedMemory = totalMemory * this.percent / 100;
            String formatFileSize = FileSizeFormatter.format(this.usedMemory);
            TextView textView = ((ContentBinding) binding).subtitle;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(StringIds.STRING_14, new Object[]{formatFileSize, this.percent + "%"}));
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))), StringsKt.indexOf((CharSequence) spannableStringBuilder, formatFileSize, 0, false), StringsKt.indexOf((CharSequence) spannableStringBuilder, formatFileSize, 0, false) + formatFileSize.length(), 34);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))), StringsKt.indexOf((CharSequence) spannableStringBuilder, this.percent + "%", 0, false), spannableStringBuilder.length(), 34);
            Unit unit = Unit.INSTANCE;
            textView.setText(spannableStringBuilder);
        }
    }

    public final synchronized long getTotalMemory() {
        try {
            Result.Companion companion = Result.Companion;
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            Object systemService = getSystemService(StringDecoder.decode(""));
            ((ActivityManager) systemService).getMemoryInfo(memoryInfo);
            if (memoryInfo.totalMem > 0) {
                return memoryInfo.totalMem;
            }
            Unit.INSTANCE.toString();
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            ResultKt.createFailure(th);
        }
        // Fallback: parse the total from the first line of a file
        try {
            Result.Companion companion3 = Result.Companion;
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(StringDecoder.decode(""))));
            long total;
            try {
                String line = bufferedReader.readLine();
                String upperCase = line.toUpperCase();
                total = Long.parseLong(StringsKt.trim((CharSequence) StringsKt.replace(StringsKt.replace(upperCase,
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
            Unit.INSTANCE.toString();
        } catch (Throwable th) {
            Result.Companion companion4 = Result.Companion;
            ResultKt.createFailure(th);
        }
        return 4 * this.gigabyte;
    }

    public final void startSpinner() {
        ((ContentBinding) binding).ringBg.setVisibility(0);
        ((ContentBinding) binding).vipDot.setVisibility(0);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(((ContentBinding) binding).ringBg, StringDecoder.decode(""), new float[]{0.0f, 360.0f});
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
                TextView textView = ((ContentBinding) binding).vipState;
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
                TextView textView = ((ContentBinding) binding).vipState;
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
        SelectionStore.INSTANCE.clear();
        Intent intent = new Intent(this, VipPurchaseActivity.class);
        intent.putExtra(StringDecoder.decode(""), this.sourceId);
        startActivity(intent);
        ActivityCompat.finishAfterTransition(this);
    }
}
