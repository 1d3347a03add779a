package defPackage;

import android.app.Activity;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.toolkit.common.ext.ViewExtKt;
import com.toolkit.common.util.StatusBarUtils;

import java.util.List;

import app.ui.base.BaseActivity;
import appcore.main.module.base.util.ToastUtils;
import appcore.main.module.common.StringCipher;
import appcore.main.module.config.RemoteConfigManager;
import appcore.main.module.stats.event.ClickEvent;
import appcore.main.module.stats.event.PageEvent;
import appcore.main.module.stats.event.PayEvent;
import appcore.main.module.ui.AppColors;
import appcore.main.module.ui.AppDrawables;
import appcore.main.module.ui.AppIds;
import appcore.main.module.ui.AppLinks;
import appcore.main.module.ui.AppStrings;
import app.ixdezo.helper.SoundPlayer;
import appcore.main.module.ui.databinding.ActivityVipBinding;
import appcore.main.module.ui.exit.ExitRules;
import appcore.main.module.ui.settings.VipPageConfig;
import appcore.main.module.ui.util.DisplayUtils;
import appcore.main.module.ui.vip.AgreementDialog;
import appcore.main.module.ui.vip.PayGuideDialog;
import appcore.main.module.ui.vip.PennyPurchaseDialog;
import appcore.main.module.ui.vip.RetainDialog;
import appcore.main.module.ui.vip.VipGoodsAdapter;
import trade.cleanup.matrices.ixdezo.ui.VipViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import storage.prefs.local.PrefsStore;
import trade.cleanup.matrices.ixdezo.api.VipGoods;

public final class VipPurchaseActivity extends BaseActivity<ActivityVipBinding> {

    public final Lazy viewModelLazy = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(VipViewModel.class),
            new Function0<ViewModelStore>() {
                @Override
                public ViewModelStore invoke() {
                    ViewModelStore store = getViewModelStore();
                    Intrinsics.checkExpressionValueIsNotNull(store,
                            StringCipher.decode(""));
                    return store;
                }
            },
            new Function0<ViewModelProvider.Factory>() {
                @Override
                public ViewModelProvider.Factory invoke() {
                    ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                    Intrinsics.checkExpressionValueIsNotNull(factory,
                            StringCipher.decode(""));
                    return factory;
                }
            }
    );

    public final Lazy adapterLazy = LazyKt.lazy(
            new Function0<VipGoodsAdapter>() {
                @Override
                public VipGoodsAdapter invoke() {
                    return new VipGoodsAdapter(0, 1, null);
                }
            }
    );

    public final Lazy soundPlayerLazy = LazyKt.lazy(
            new Function0<SoundPlayer>() {
                @Override
                public SoundPlayer invoke() {
                    return new SoundPlayer();
                }
            }
    );

    public AudioManager audioManager;
    public final boolean hornEnabled = RemoteConfigManager.INSTANCE.getConfig().shouldShowHornAudio();
    public int launchMode;
    public String sourceId = StringCipher.decode("");
    public VipGoods selectedGoods;
    // True while the user has paused the horn audio by tapping its layout.
    public boolean sheetVisible;
    public final int streamType = 3;

    @Override
    public ActivityVipBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(
                inflater, StringCipher.decode(""));
        ActivityVipBinding binding = ActivityVipBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(
                binding, StringCipher.decode(""));
        return binding;
    }

    @Override
    public void initViews(ActivityVipBinding binding,
                        Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding,
                StringCipher.decode(""));
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
        launchMode = getIntent().getIntExtra(StringCipher.decode(""), 0);
        Object systemService = getSystemService(StringCipher.decode(""));
        if (systemService == null) {
            throw new NullPointerException(StringCipher.decode(""));
        }
        audioManager = (AudioManager) systemService;
        if (audioManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode(""));
            throw null;
        }
        audioManager.requestAudioFocus(null, streamType, 1);
        binding.actionButton.setText(getResources().getString(AppStrings.vip_link_text));
        binding.buyButton.setText(VipPageConfig.INSTANCE.getButtonText());
        binding.buyButton.setOnClickListener(v -> onGoodsClick(VipPurchaseActivity.this, binding, v));
        binding.closeButton.setOnClickListener(v -> onCloseClick(VipPurchaseActivity.this, v));
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> onGroupChecked(VipPurchaseActivity.this, group, checkedId));
        binding.actionButton.setOnClickListener(v -> onPrivacyClick(VipPurchaseActivity.this, v));
        binding.agreementCheck.setSelected(true);
        binding.agreementCheck.setOnClickListener(v -> onSelectionToggle(binding, v));
        
        if (!VipPageConfig.INSTANCE.isAgreementEnabled()) {
            binding.agreementCheck.setVisibility(View.GONE);
            binding.priceView.setVisibility(View.GONE);
            binding.actionButton.setVisibility(View.GONE);
        }

        boolean selected = VipPageConfig.INSTANCE.isAgreementChecked();
        binding.agreementCheck.setSelected(selected);
        applyTheme();
        observeViewModel();
        loadData();
        PageEvent pageEvent = new PageEvent();
        pageEvent.setPage(StringCipher.decode(""));
        pageEvent.build().report();
    }

    public static final void onGoodsClick(VipPurchaseActivity activity,
                                     ActivityVipBinding binding,
                                     View view) {
        Intrinsics.checkNotNullParameter(activity,
                StringCipher.decode(""));
        Intrinsics.checkNotNullParameter(binding,
                StringCipher.decode(""));
        
        VipGoods goods = activity.selectedGoods;
        if (goods != null) {
            if (binding.agreementCheck.isSelected()) {
                activity.chooseGoods(goods);
            } else {
                // The agreement must be accepted before buying.
                new AgreementDialog(activity, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                onAgreed();
                                return Unit.INSTANCE;
                            }

                            public final void onAgreed() {
                                binding.agreementCheck.setSelected(true);
                                proceedWith(activity, goods);
                            }
                        }).show();
            }
        }
    }

    public static final void proceedWith(VipPurchaseActivity activity, VipGoods goods) {
        activity.chooseGoods(goods);
    }

    public static final void continueWithGoods(VipPurchaseActivity activity, boolean isVip, VipGoods goods) {
        activity.proceedWithGoods(isVip, goods);
    }

    public static final void onSelectionToggle(
            ActivityVipBinding binding,
            View view) {
        Intrinsics.checkNotNullParameter(binding,
                StringCipher.decode(""));
        ImageView iv = binding.agreementCheck;
        iv.setSelected(!iv.isSelected());
    }

    public static final void onCloseClick(VipPurchaseActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity,
                StringCipher.decode(""));
        ClickEvent analytics = new ClickEvent();
        analytics.setPage(StringCipher.decode(""));
        analytics.setElement(StringCipher.decode(""));
        analytics.setSource(activity.getSourceIdValue());
        analytics.build().report();
        if (ExitRules.INSTANCE.closeDirectly()) {
            finishWithDefault(activity, false, 1, null);
        } else {
            activity.handleBack();
        }
    }

    public static final void onPrivacyClick(VipPurchaseActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity,
                StringCipher.decode(""));
        String url = AppLinks.INSTANCE.getPrivacyUrl();
        WebViewActivity.Companion.start$default(WebViewActivity.Companion, activity, url, false, 4, null);
    }

    // Default-argument bridge: bit 0 of the mask replaces the flag with true.
    public static void finishWithDefault(VipPurchaseActivity activity, boolean b, int i, Object o) {
        if ((i & 1) != 0) {
            b = true;
        }
        activity.finishWithResult(b);
    }

    public static final void onGroupChecked(VipPurchaseActivity activity, RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullParameter(activity,
                StringCipher.decode(""));
        if (checkedId == AppIds.radio_one) {
            activity.sourceId = StringCipher.decode("");
        } else {
            int checkedButton = AppIds.radio_two;
            if (checkedId != checkedButton) {
                return;
            }
            activity.sourceId = StringCipher.decode("");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hornEnabled) {
            ((ActivityVipBinding) binding).guideLayout.setVisibility(View.VISIBLE);
            ((ActivityVipBinding) binding).animationView.pauseAnimation();
            getSoundPlayer().pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hornEnabled && !getSoundPlayer().isPlaying()) {
            ((ActivityVipBinding) binding).guideLayout.setVisibility(View.GONE);
            ((ActivityVipBinding) binding).animationView.playAnimation();
            getSoundPlayer().resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ActivityVipBinding) binding).animationView.cancelAnimation();
        getSoundPlayer().release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (audioManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode(""));
                throw null;
            }
            audioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_RAISE, 0);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (audioManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode(""));
                throw null;
            }
            audioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_LOWER, 0);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            ClickEvent analytics = new ClickEvent();
            analytics.setPage(StringCipher.decode(""));
            analytics.setElement(StringCipher.decode(""));
            analytics.setSource(getSourceIdValue());
            analytics.build().report();
            if (ExitRules.INSTANCE.closeDirectly()) {
                finishWithDefault(this, false, 1, null);
            } else {
                handleBack();
            }
        }
        return true;
    }

    public final void chooseGoods(VipGoods goods) {
        boolean isVip = getViewModel().isVipGoods(goods.getGoodsId());
        if (isVip) {
            proceedWithGoods(isVip, goods);
        } else {
            getViewModel().pay(this, Integer.parseInt(sourceId), goods.getGoodsId());
        }
        ClickEvent analytics = new ClickEvent();
        analytics.setPage(StringCipher.decode(""));
        analytics.setElement(StringCipher.decode(""));
        analytics.setSource(getSourceIdValue());
        analytics.build().report();
        int i = launchMode;
        if (i == 0) {
            PayEvent tracker = new PayEvent();
            tracker.setEventName(StringCipher.decode(""));
            tracker.setGoodsId(StringCipher.decode(""));
            tracker.setFrom(getSourceIdValue());
            tracker.build().report();
        } else if (i == 1) {
            PayEvent tracker = new PayEvent();
            tracker.setEventName(StringCipher.decode(""));
            tracker.setGoodsId(StringCipher.decode(""));
            tracker.setFrom(getSourceIdValue());
            tracker.build().report();
        }
    }

    public final String getSourceIdValue() {
        return StringCipher.decode(Intrinsics.areEqual(sourceId, StringCipher.decode("")) ? "" : "");
    }

    public final void proceedWithGoods(boolean isVip, VipGoods goods) {
        int campaign = PrefsStore.INSTANCE.getInt(StringCipher.decode(""), 0);
        if (campaign == 1) {
            if (goods != null) {
                showGuideDialog(isVip, goods);
            }
        } else if (goods != null) {
            String goodsId = goods.getGoodsId();
            if (goodsId != null) {
                getViewModel().pay(this, Integer.parseInt(StringCipher.decode("")), goodsId);
            }
        }
    }

    public final void showGuideDialog(boolean isVip, VipGoods goods) {
        new PayGuideDialog(this, goods, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        onConfirmed();
                        return Unit.INSTANCE;
                    }

                    public final void onConfirmed() {
                        if (isVip) {
                            VipViewModel viewModel = getViewModelOf(VipPurchaseActivity.this);
                            VipPurchaseActivity activity = VipPurchaseActivity.this;
                            viewModel.pay(activity, Integer.parseInt(StringCipher.decode("Vl8=")), goods.getGoodsId());
                        } else {
                            VipViewModel viewModel = getViewModelOf(VipPurchaseActivity.this);
                            VipPurchaseActivity activity = VipPurchaseActivity.this;
                            viewModel.pay(activity, Integer.parseInt(getSourceId(activity)), goods.getGoodsId());
                        }
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        onDismissed();
                        return Unit.INSTANCE;
                    }

                    public final void onDismissed() {
                    }
                }).show();
    }

    public static final VipViewModel getViewModelOf(VipPurchaseActivity activity) {
        return activity.getViewModel();
    }

    public static final String getSourceId(VipPurchaseActivity activity) {
        return activity.sourceId;
    }

    public static final void setSheetVisible(VipPurchaseActivity activity, boolean b) {
        activity.sheetVisible = b;
    }

    public static final boolean isSheetVisible(VipPurchaseActivity activity) {
        return activity.sheetVisible;
    }

    public static final ViewBinding getBinding(VipPurchaseActivity activity) {
        return activity.binding;
    }

    public static final SoundPlayer getSoundPlayerOf(VipPurchaseActivity activity) {
        return activity.getSoundPlayer();
    }

    public final VipGoodsAdapter getAdapter() {
        return (VipGoodsAdapter) adapterLazy.getValue();
    }

    public final void applyTheme() {
        int titleColorInt = ContextCompat.getColor(this, AppColors.vip_title_themed);
        int subTitleColorInt = ContextCompat.getColor(this, AppColors.vip_subtitle_themed);
        int radioTextColor = ContextCompat.getColor(this, AppColors.vip_radio_bg_themed);
        int priceTextColor = ContextCompat.getColor(this, AppColors.vip_agreement_themed);

        String theme = VipPageConfig.INSTANCE.getThemeStyle();
        switch (theme.hashCode()) {
            case 50:
                if (theme.equals(StringCipher.decode(""))) {
                    ((ActivityVipBinding) binding).iconView
                            .setImageResource(AppDrawables.vip_icon_first);
                }
                break;
            case 51:
                if (theme.equals(StringCipher.decode(""))) {
                    ((ActivityVipBinding) binding).iconView
                            .setImageResource(AppDrawables.vip_icon_second);
                }
                break;
            case 52:
                if (theme.equals(StringCipher.decode(""))) {
                    ((ActivityVipBinding) binding).iconView
                            .setImageResource(AppDrawables.vip_icon_third);
                }
                break;
            case 53:
                if (theme.equals(StringCipher.decode(""))) {
                    ((ActivityVipBinding) binding).iconView
                            .setImageResource(AppDrawables.vip_icon_fourth);
                }
                break;
        }

        if (!Intrinsics.areEqual(theme, StringCipher.decode(""))) {
            ((ActivityVipBinding) binding).backgroundView
                    .setBackgroundResource(AppDrawables.vip_bg_themed);
            ((ActivityVipBinding) binding).titleView
                    .setTextColor(titleColorInt);
            ((ActivityVipBinding) binding).subtitleView
                    .setTextColor(subTitleColorInt);
            ((ActivityVipBinding) binding).radioOne
                    .setTextColor(titleColorInt);
            ((ActivityVipBinding) binding).radioTwo
                    .setTextColor(titleColorInt);
            ((ActivityVipBinding) binding).radioBackground
                    .setBackgroundColor(radioTextColor);
            ((ActivityVipBinding) binding).radioOne
                    .setButtonDrawable(AppDrawables.vip_radio_button_themed);
            ((ActivityVipBinding) binding).radioTwo
                    .setButtonDrawable(AppDrawables.vip_radio_button_themed);
            ((ActivityVipBinding) binding).priceView
                    .setTextColor(priceTextColor);
            ((ActivityVipBinding) binding).actionButton
                    .setTextColor(priceTextColor);
            getAdapter().setThemed(true);
        }

        applyTextSize();

        ((ActivityVipBinding) binding).recyclerView
                .setLayoutManager(new LinearLayoutManager(this, 0, false));
        ((ActivityVipBinding) binding).recyclerView
                .setAdapter(getAdapter());
        getAdapter().setOnItemClickListener(
                (adapter, view, position) -> onItemSelected(VipPurchaseActivity.this, adapter, view, position));

        if (hornEnabled) {
            ((ActivityVipBinding) binding).animationView
                    .post(() -> startAnimation(VipPurchaseActivity.this));
            ((ActivityVipBinding) binding).contentLayout
                    .setVisibility(View.VISIBLE);
            ConstraintLayout contentLayout = ((ActivityVipBinding) binding).contentLayout;
            Intrinsics.checkNotNullExpressionValue(contentLayout,
                    StringCipher.decode(""));
            // Tapping the horn layout toggles between paused and playing.
            ViewExtKt.onSingleClick$default(contentLayout, 0L, new Function1() {
                @Override
                public Object invoke(Object o) {
                    onLayoutClick((View) o);
                    return Unit.INSTANCE;
                }

                public final void onLayoutClick(View v) {
                    Intrinsics.checkNotNullParameter(v,
                            StringCipher.decode(""));
                    boolean paused = false;
                    if (isSheetVisible(VipPurchaseActivity.this)) {
                        ((ActivityVipBinding) getBinding(VipPurchaseActivity.this)).guideLayout
                                .setVisibility(View.GONE);
                        getSoundPlayerOf(VipPurchaseActivity.this).resume();
                        ((ActivityVipBinding) getBinding(VipPurchaseActivity.this)).animationView
                                .playAnimation();
                        VipPurchaseActivity activity = VipPurchaseActivity.this;
                        setSheetVisible(activity, paused);
                        return;
                    }

                    ((ActivityVipBinding) getBinding(VipPurchaseActivity.this)).guideLayout
                            .setVisibility(View.VISIBLE);
                    getSoundPlayerOf(VipPurchaseActivity.this).pause();
                    ((ActivityVipBinding) getBinding(VipPurchaseActivity.this)).animationView
                            .pauseAnimation();
                    paused = true;
                    setSheetVisible(VipPurchaseActivity.this, paused);
                }
            }, 1, null);
            getSoundPlayer().start();
        } else {
            ((ActivityVipBinding) binding).contentLayout
                    .setVisibility(View.GONE);
        }
    }

    public final void applyTextSize() {
        int size = VipPageConfig.INSTANCE.getAgreementTextSize();
        TextView view = ((ActivityVipBinding) binding).priceView;
        float f = size;
        view.setTextSize(1, f);
        ((ActivityVipBinding) binding).actionButton
                .setTextSize(1, f);
        ((ActivityVipBinding) binding).priceView
                .setText(VipPageConfig.INSTANCE.getAgreementText());
    }

    public final SoundPlayer getSoundPlayer() {
        return (SoundPlayer) soundPlayerLazy.getValue();
    }

    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect,
                                     View view,
                                     RecyclerView parent,
                                     RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect,
                        StringCipher.decode(""));
                Intrinsics.checkNotNullParameter(view,
                        StringCipher.decode(""));
                Intrinsics.checkNotNullParameter(parent,
                        StringCipher.decode(""));
                Intrinsics.checkNotNullParameter(state,
                        StringCipher.decode(""));
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.right = DisplayUtils.dp2px(20);
                } else if (position == 1) {
                    outRect.left = DisplayUtils.dp2px(20);
                }
            }
        };
    }

    public final void handleBack() {
        if (RemoteConfigManager.INSTANCE.getConfig().shouldShowPennyPurchaseDialog()) {
            VipGoods goods = getViewModel().getPennyGoods();
            if (goods == null) {
                finish();
                return;
            }
            new PennyPurchaseDialog(this,
                    goods,
                    new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String o) {
                            payWith(o);
                            return Unit.INSTANCE;
                        }

                        public final void payWith(String id) {
                            Intrinsics.checkNotNullParameter(id,
                                    StringCipher.decode(""));
                            VipPurchaseActivity vipPurchaseActivity = VipPurchaseActivity.this;
                            getViewModelOf(vipPurchaseActivity)
                                    .pay(vipPurchaseActivity, Integer.parseInt(id), goods.getGoodsId());
                        }
                    },
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            onGiveUp();
                            return Unit.INSTANCE;
                        }

                        public final void onGiveUp() {
                            finishActivity(VipPurchaseActivity.this, false);
                        }
                    },
                    launchMode
            ).show();
        } else {
            VipGoods goods = getViewModel().getRetainGoods();
            if (goods == null) {
                finish();
                return;
            }
            new RetainDialog(this,
                    goods,
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            onContinue();
                            return Unit.INSTANCE;
                        }

                        public final void onContinue() {
                            boolean isVip = getViewModelOf(VipPurchaseActivity.this)
                                    .isVipGoods(goods.getGoodsId());
                            ((ActivityVipBinding) getBinding(VipPurchaseActivity.this)).agreementCheck.setSelected(true);
                            continueWithGoods(VipPurchaseActivity.this, isVip, goods);
                        }
                    },
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            onGiveUp();
                            return Unit.INSTANCE;
                        }

                        public final void onGiveUp() {
                            finishActivity(VipPurchaseActivity.this, false);
                        }
                    }).show();
        }
    }

    public static final void finishActivity(VipPurchaseActivity activity, boolean b) {
        activity.finishWithResult(b);
    }

    public final void finishWithResult(boolean success) {
        setResult(success ? Activity.RESULT_OK : 10000);
        finish();
    }

    public final void loadData() {
        getViewModel().loadGoods();
    }

    public final VipViewModel getViewModel() {
        return (VipViewModel) viewModelLazy.getValue();
    }

    public final void observeViewModel() {
        getViewModel().getGoodsList().observe(this, list -> onGoodsListLoaded(VipPurchaseActivity.this, list));
        getViewModel().getPaySuccess().observe(this, success -> onPurchaseDone(VipPurchaseActivity.this, success));
        getViewModel().getPayPending().observe(this, pending -> onLoadingShown(VipPurchaseActivity.this, pending));
        getViewModel().getPayFailed().observe(this, reason -> trackEvent(VipPurchaseActivity.this, reason));
        getViewModel().getPayCancelled().observe(this, cancelled -> onTrackingChanged(VipPurchaseActivity.this, cancelled));
    }

    public static final void onGoodsListLoaded(VipPurchaseActivity activity, List list) {
        Intrinsics.checkNotNullParameter(activity,
                StringCipher.decode(""));
        List data = (List) list;
        if (!(data == null || data.isEmpty())) {
            PageEvent pageEvent = new PageEvent();
            pageEvent.setPage(StringCipher.decode(""));
            pageEvent.build().report();
            if (data.size() == 2) {
                ((ActivityVipBinding) activity.binding).recyclerView
                        .addItemDecoration(activity.createItemDecoration());
            }
            Intrinsics.checkNotNullExpressionValue(data,
                    StringCipher.decode(""));
            activity.selectedGoods = (VipGoods) CollectionsKt.first(data);
            activity.getAdapter().setList(data);
            activity.getAdapter().setSelectedPosition(0);
            activity.updateSelectionUi();
        }
    }

    public final void updateSelectionUi() {
        VipViewModel viewModel = getViewModel();
        VipGoods goods = selectedGoods;
        String goodsId = "";
        if (goods != null) {
            String id = goods.getGoodsId();
            if (id != null) {
                goodsId = id;
            }
        }
        boolean isVip = viewModel.isVipGoods(goodsId);
        if (isVip) {
            ((ActivityVipBinding) binding).radioTwo
                    .setVisibility(View.GONE);
            ((ActivityVipBinding) binding).radioOne
                    .setChecked(true);
        } else {
            ((ActivityVipBinding) binding).radioTwo
                    .setVisibility(View.VISIBLE);
        }
    }

    public static final void onItemSelected(VipPurchaseActivity activity, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(activity,
                StringCipher.decode(""));
        Intrinsics.checkNotNullParameter(adapter,
                StringCipher.decode(""));
        Intrinsics.checkNotNullParameter(view,
                StringCipher.decode(""));
        Object item = adapter.getData().get(position);
        boolean isGoods = item instanceof VipGoods;
        VipGoodsAdapter goodsAdapter = null;
        activity.selectedGoods = isGoods ? (VipGoods) item : null;
        ClickEvent analytics = new ClickEvent();
        analytics.setPage(StringCipher.decode(""));
        analytics.setElement(StringCipher.decode(""));
        analytics.setSource(activity.getSourceIdValue());
        analytics.build().report();
        if (adapter instanceof VipGoodsAdapter) {
            goodsAdapter = (VipGoodsAdapter) adapter;
        }
        if (goodsAdapter != null) {
            goodsAdapter.setSelectedPosition(position);
        }
        activity.updateSelectionUi();
    }

    public static final void onPurchaseDone(VipPurchaseActivity activity, Boolean b) {
        Intrinsics.checkNotNullParameter(activity,
                StringCipher.decode(""));
        Intrinsics.checkNotNullExpressionValue(b, StringCipher.decode(""));
        if (b) {
            ToastUtils kit = ToastUtils.INSTANCE;
            ToastUtils.show$default(activity, StringCipher.decode(""), 0, 4, null);
            finishWithDefault(activity, false, 1, null);
        }
    }

    public static final void onLoadingShown(VipPurchaseActivity activity, Boolean b) {
        Intrinsics.checkNotNullParameter(activity,
                StringCipher.decode(""));
        Intrinsics.checkNotNullExpressionValue(b, StringCipher.decode(""));
        if (b) {
            ToastUtils kit = ToastUtils.INSTANCE;
            ToastUtils.show$default(activity, StringCipher.decode(""), 0, 4, null);
        }
    }

    public static final void trackEvent(VipPurchaseActivity activity, String event) {
        Intrinsics.checkNotNullParameter(activity,
                StringCipher.decode(""));
        PayEvent tracker = new PayEvent();
        tracker.setEventName(StringCipher.decode(""));
        tracker.setSource(activity.getSourceIdValue());
        VipGoods goods = activity.selectedGoods;
        String id = "";
        if (goods != null) {
            String goodsId = goods.getGoodsId();
            if (goodsId != null) {
                id = goodsId;
            }
        }
        tracker.setGoodsId(id);
        if (event == null) {
            event = "";
        }
        tracker.setReason(event);
        tracker.build().report();
    }

    public static final void onTrackingChanged(VipPurchaseActivity activity, Boolean unused) {
        Intrinsics.checkNotNullParameter(activity,
                StringCipher.decode(""));
        PayEvent tracker = new PayEvent();
        tracker.setEventName(StringCipher.decode(""));
        tracker.setSource(activity.getSourceIdValue());
        VipGoods goods = activity.selectedGoods;
        String id = "";
        if (goods != null) {
            String goodsId = goods.getGoodsId();
            if (goodsId != null) {
                id = goodsId;
            }
        }
        tracker.setGoodsId(id);
        tracker.build().report();
    }

    public static final void startAnimation(VipPurchaseActivity activity) {
        Intrinsics.checkNotNullParameter(activity,
                StringCipher.decode(""));
        ((ActivityVipBinding) activity.binding).animationView
                .setAnimation(StringCipher.decode(""));
        ((ActivityVipBinding) activity.binding).animationView
                .loop(true);
        ((ActivityVipBinding) activity.binding).animationView
                .playAnimation();
    }
}
