/*
 * Drives a membership purchase screen. It inflates the MediaType binding, shows goods from
 * VipViewModel in a horizontal RecyclerView, and turns taps into purchase calls on that view
 * model. Control runs initView → applyTheme (styling, adapter, optional looping audio and
 * animation) → observeViewModel → loadData, and the LiveData callbacks then fill the list, select
 * the first item and finish after a successful purchase. selectedGoods, sourceId and launchMode
 * are shared state read by the click handlers, the dialogs and every analytics event. Leaving
 * through close or back either finishes with RESULT_OK or opens a retention dialog chosen by
 * remote config.
 */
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
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.blankj.utilcode.util.SPUtils;
import com.selmelor.bjgjercts.R;

import java.util.List;

import app.ui.base.BaseActivity;
import app.files.opener.ToastDisplay;
import app.common.StringDecoder;
import appcore.main.module.config.RemoteConfigManager;
import app.params.AppParams;
import app.params.RequestParams;
import app.params.AnalyticsParams;
import app.init.DrawableIds;
import app.init.LocalStrings;
import app.ixdezo.helper.SoundPlayer;
import app.main.common.init.layout2.MediaType;
import app.prefs.AppPrefs;
import app.ui.units.DpConverter;
import trade.cleanup.matrices.paidguide.ui.PlugEvent;
import trade.cleanup.matrices.ixdezo.ui.VipGoodsDialog;
import trade.cleanup.matrices.ixdezo.ui.IxdeZoDialog;
import trade.cleanup.matrices.ixdezo.ui.CellEncoder;
import trade.cleanup.matrices.ixdezo.ui.VipViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import trade.cleanup.matrices.ixdezo.api.VipGoods;

public final class VipPurchaseActivity extends BaseActivity<MediaType> {

    /**
     * The view model is created on the first getViewModel() call, scoped to this activity's
     * ViewModelStore and built with its default factory, so it lives as long as the activity's
     * store does.
     */
    public final Lazy viewModelLazy = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(VipViewModel.class),
            new Function0<ViewModelStore>() {
                @Override
                public ViewModelStore invoke() {
                    ViewModelStore store = getViewModelStore();
                    Intrinsics.checkExpressionValueIsNotNull(store,
                            StringDecoder.decode(""));
                    return store;
                }
            },
            new Function0<ViewModelProvider.Factory>() {
                @Override
                public ViewModelProvider.Factory invoke() {
                    ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                    Intrinsics.checkExpressionValueIsNotNull(factory,
                            StringDecoder.decode(""));
                    return factory;
                }
            }
    );

    /**
     * A single CellEncoder adapter, created on the first getAdapter() call; applyTheme attaches it
     * to the RecyclerView, and the list callbacks feed and select items in it.
     */
    public final Lazy adapterLazy = LazyKt.lazy(
            new Function0<CellEncoder>() {
                @Override
                public CellEncoder invoke() {
                    return new CellEncoder(0, 1, null);
                }
            }
    );

    /**
     * One SoundPlayer for this activity. applyTheme starts it only when hornEnabled, the lifecycle
     * methods pause and resume it, and onDestroy releases it.
     */
    public final Lazy soundPlayerLazy = LazyKt.lazy(
            new Function0<SoundPlayer>() {
                @Override
                public SoundPlayer invoke() {
                    return new SoundPlayer();
                }
            }
    );

    /**
     * Assigned in initView before any key event can arrive; the null checks in onKeyDown throw if
     * it were read before that.
     */
    public AudioManager audioManager;
    /**
     * Read once when the activity object is constructed, so a remote config change affects only
     * later instances of this screen.
     */
    public final boolean hornEnabled = RemoteConfigManager.INSTANCE.getConfig().shouldShowHornAudio();
    /**
     * Intent extra that defaults to 0. chooseGoods logs an extra event only for 0 or 1, and
     * handleBack passes it on to IxdeZoDialog.
     */
    public int launchMode;
    /**
     * Payment source passed to buy(). The radio group changes it, and chooseGoods and the guide
     * dialog parse it with Integer.parseInt, so it must hold a numeric string whenever a purchase
     * starts.
     */
    public String sourceId = StringDecoder.decode("");
    /**
     * Null until the goods list arrives; onGoodsClick does nothing while it is null, and
     * onItemSelected sets it back to null when the tapped item is not a VipGoods.
     */
    public VipGoods selectedGoods;
    // True while the user has paused the horn audio by tapping its layout.
    public boolean sheetVisible;
    /**
     * The same stream is used for the audio focus request and for the volume-key adjustments, so
     * the keys change the volume of the stream that holds focus.
     */
    public final int streamType = 3;

    @Override
    public MediaType inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(
                inflater, StringDecoder.decode(""));
        MediaType binding = MediaType.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(
                binding, StringDecoder.decode(""));
        return binding;
    }

    @Override
    public void initView(MediaType binding,
                        Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding,
                StringDecoder.decode(""));
        // Makes the status bar translucent and switches it to light mode before any content is set
        // up.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        launchMode = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        // The service is looked up by a decoded name and cast; a null result throws here rather
        // than failing later in onKeyDown.
        Object systemService = getSystemService(StringDecoder.decode(""));
        if (systemService == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        audioManager = (AudioManager) systemService;
        if (audioManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        // Focus is requested with a null listener, so this screen is not told when another app
        // takes focus away.
        audioManager.requestAudioFocus(null, streamType, 1);
        binding.text6.setText(getResources().getString(R.string.vip_link_text));
        // text4 shows the stored token and also acts as the buy button through onGoodsClick.
        binding.text4.setText(AppPrefs.instance.getToken());
        binding.text4.setOnClickListener(v -> onGoodsClick(VipPurchaseActivity.this, binding, v));
        binding.image2.setOnClickListener(v -> onCloseClick(VipPurchaseActivity.this, v));
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> onGroupChecked(VipPurchaseActivity.this, group, checkedId));
        binding.text6.setOnClickListener(v -> onPrivacyClick(VipPurchaseActivity.this, v));
        binding.image4.setSelected(true);
        binding.image4.setOnClickListener(v -> onSelectionToggle(binding, v));
        
        // When isFlagOne is false, the agreement tick and its two texts are hidden, but the tick's
        // selected state still decides the path in onGoodsClick.
        if (!AppPrefs.instance.isFlagOne()) {
            binding.image4.setVisibility(View.GONE);
            binding.text5.setVisibility(View.GONE);
            binding.text6.setVisibility(View.GONE);
        }

        // This overwrites the selection set above, so the tick's initial state comes only from
        // isFlagTwo, even when the tick is hidden.
        boolean selected = AppPrefs.instance.isFlagTwo();
        binding.image4.setSelected(selected);
        // Order matters: applyTheme attaches the adapter and its click listener before
        // observeViewModel and loadData run, so the goods list callback finds the adapter already
        // on the RecyclerView.
        applyTheme();
        observeViewModel();
        loadData();
        // One page-view event is logged for each initView call.
        RequestParams pageEvent = new RequestParams();
        pageEvent.setAction(StringDecoder.decode(""));
        pageEvent.toAction().log();
    }

    /**
     * Purchase entry point from text4. With goods selected and the tick on, chooseGoods runs at
     * once. With the tick off, a PlugEvent dialog opens, and only its callback ticks the box and
     * continues through proceedWith. The goods passed on is the one captured at tap time, so
     * changing the item afterwards does not affect a pending dialog.
     */
    public static final void onGoodsClick(VipPurchaseActivity activity,
                                     MediaType binding,
                                     View view) {
        Intrinsics.checkNotNullParameter(activity,
                StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(binding,
                StringDecoder.decode(""));
        
        VipGoods goods = activity.selectedGoods;
        if (goods != null) {
            if (binding.image4.isSelected()) {
                activity.chooseGoods(goods);
            } else {
                // The agreement must be accepted before buying.
                new PlugEvent(activity, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                onAgreed();
                                return Unit.INSTANCE;
                            }

                            public final void onAgreed() {
                                binding.image4.setSelected(true);
                                proceedWith(activity, goods);
                            }
                        }).show();
            }
        }
    }

    /**
     * Static bridge that lets the anonymous agreement callback reach chooseGoods.
     */
    public static final void proceedWith(VipPurchaseActivity activity, VipGoods goods) {
        activity.chooseGoods(goods);
    }

    /**
     * Static bridge that lets the VipGoodsDialog callback in handleBack reach proceedWithGoods.
     */
    public static final void continueWithGoods(VipPurchaseActivity activity, boolean isVip, VipGoods goods) {
        activity.proceedWithGoods(isVip, goods);
    }

    /**
     * Flips the agreement tick. The state is kept only in the ImageView's selected flag, which
     * onGoodsClick reads.
     */
    public static final void onSelectionToggle(
            MediaType binding,
            View view) {
        Intrinsics.checkNotNullParameter(binding,
                StringDecoder.decode(""));
        ImageView iv = binding.image4;
        iv.setSelected(!iv.isSelected());
    }

    /**
     * Handled the same way as the back key in onKeyDown: log, then finish at once when isFlagThree
     * is set, otherwise go through handleBack's retention dialogs. Example:
     * finishWithDefault(activity, false, 1, null) has bit 0 set, so the flag becomes true and the
     * result is RESULT_OK.
     */
    public static final void onCloseClick(VipPurchaseActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity,
                StringDecoder.decode(""));
        AppParams analytics = new AppParams();
        analytics.setName(StringDecoder.decode(""));
        analytics.setLabel(StringDecoder.decode(""));
        analytics.setOwner(activity.getSourceIdValue());
        analytics.toAction().log();
        if (AppPrefs.instance.isFlagThree()) {
            finishWithDefault(activity, false, 1, null);
        } else {
            activity.handleBack();
        }
    }

    /**
     * Opens the agreement text taken from LocalStrings in WebPageActivity.
     */
    public static final void onPrivacyClick(VipPurchaseActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity,
                StringDecoder.decode(""));
        String url = LocalStrings.INSTANCE.getText10();
        WebPageActivity.Launcher.startDefault(WebPageActivity.LAUNCHER, activity, url, false, 4, null);
    }

    // Default-argument bridge: bit 0 of the mask replaces the flag with true.
    public static void finishWithDefault(VipPurchaseActivity activity, boolean b, int i, Object o) {
        // Only bit 0 is checked; the other bits of i and the Object argument are ignored.
        if ((i & 1) != 0) {
            b = true;
        }
        activity.finishWithResult(b);
    }

    /**
     * Each of the two radio buttons maps to its own decoded sourceId. Any other id returns early
     * and leaves sourceId as it was.
     */
    public static final void onGroupChecked(VipPurchaseActivity activity, RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullParameter(activity,
                StringDecoder.decode(""));
        if (checkedId == DrawableIds.radioButton1) {
            activity.sourceId = StringDecoder.decode("");
        } else {
            int checkedButton = DrawableIds.radioButton2;
            if (checkedId != checkedButton) {
                return;
            }
            activity.sourceId = StringDecoder.decode("");
        }
    }

    /**
     * With horn audio on, leaving the screen shows the scrollView overlay and pauses both the
     * animation and the sound, the same look as a user pause; sheetVisible is not changed here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (hornEnabled) {
            ((MediaType) binding).scrollView.setVisibility(View.VISIBLE);
            ((MediaType) binding).animation.pauseAnimation();
            getSoundPlayer().pause();
        }
    }

    /**
     * Restores playback and animation and hides the overlay whenever the player reports it is not
     * playing; sheetVisible is not read here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hornEnabled && !getSoundPlayer().isPlaying()) {
            ((MediaType) binding).scrollView.setVisibility(View.GONE);
            ((MediaType) binding).animation.playAnimation();
            getSoundPlayer().resume();
        }
    }

    /**
     * The animation loop started by startAnimation is cancelled, and the player is released and
     * not used again by this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MediaType) binding).animation.cancelAnimation();
        getSoundPlayer().release();
    }

    /**
     * Volume keys adjust the focused stream with flags 0, so no system volume panel is shown, and
     * the event is consumed. Every key code returns true, so no key reaches the superclass
     * handling. Back runs the same logging and exit logic as onCloseClick.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (audioManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            audioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_RAISE, 0);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (audioManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            audioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_LOWER, 0);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppParams analytics = new AppParams();
            analytics.setName(StringDecoder.decode(""));
            analytics.setLabel(StringDecoder.decode(""));
            analytics.setOwner(getSourceIdValue());
            analytics.toAction().log();
            if (AppPrefs.instance.isFlagThree()) {
                finishWithDefault(this, false, 1, null);
            } else {
                handleBack();
            }
        }
        return true;
    }

    /**
     * Decides how to buy the chosen goods. If the view model reports it as payable,
     * proceedWithGoods takes over (guide dialog or fixed payment source); otherwise buy() runs
     * with the radio-selected sourceId. The click event is logged after either branch, plus one
     * extra tracker event when launchMode is 0 or 1.
     */
    public final void chooseGoods(VipGoods goods) {
        boolean isVip = getViewModel().isPayable(goods.getGoodsId());
        if (isVip) {
            proceedWithGoods(isVip, goods);
        } else {
            getViewModel().buy(this, Integer.parseInt(sourceId), goods.getGoodsId());
        }
        AppParams analytics = new AppParams();
        analytics.setName(StringDecoder.decode(""));
        analytics.setLabel(StringDecoder.decode(""));
        analytics.setOwner(getSourceIdValue());
        analytics.toAction().log();
        int i = launchMode;
        if (i == 0) {
            AnalyticsParams tracker = new AnalyticsParams();
            tracker.setName(StringDecoder.decode(""));
            tracker.setLabel(StringDecoder.decode(""));
            tracker.setOwner(getSourceIdValue());
            tracker.toAction().log();
        } else if (i == 1) {
            AnalyticsParams tracker = new AnalyticsParams();
            tracker.setName(StringDecoder.decode(""));
            tracker.setLabel(StringDecoder.decode(""));
            tracker.setOwner(getSourceIdValue());
            tracker.toAction().log();
        }
    }

    /**
     * Maps sourceId to one of two decoded labels by comparing it with a decoded constant. The
     * result is the owner of every analytics event on this screen.
     */
    public final String getSourceIdValue() {
        return StringDecoder.decode(Intrinsics.areEqual(sourceId, StringDecoder.decode("")) ? "" : "");
    }

    /**
     * A stored int flag, 0 when absent, picks the path: 1 shows the guide dialog, and any other
     * value buys at once with a fixed decoded payment source. A null goods or goods id skips the
     * purchase without notice; isVip matters only to the dialog.
     */
    public final void proceedWithGoods(boolean isVip, VipGoods goods) {
        int campaign = SPUtils.getInstance().getInt(StringDecoder.decode(""), 0);
        if (campaign == 1) {
            if (goods != null) {
                showGuideDialog(isVip, goods);
            }
        } else if (goods != null) {
            String goodsId = goods.getGoodsId();
            if (goodsId != null) {
                getViewModel().buy(this, Integer.parseInt(StringDecoder.decode("")), goodsId);
            }
        }
    }

    /**
     * The confirm callback picks the payment source: a fixed encoded value when isVip, otherwise
     * sourceId as read at confirm time, so a radio change made while the dialog is open is used.
     * Dismissing does nothing and leaves the screen open.
     */
    public final void showGuideDialog(boolean isVip, VipGoods goods) {
        new VipGoodsDialog(this, goods, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        onConfirmed();
                        return Unit.INSTANCE;
                    }

                    public final void onConfirmed() {
                        if (isVip) {
                            VipViewModel viewModel = getViewModelOf(VipPurchaseActivity.this);
                            VipPurchaseActivity activity = VipPurchaseActivity.this;
                            viewModel.buy(activity, Integer.parseInt(StringDecoder.decode("Vl8=")), goods.getGoodsId());
                        } else {
                            VipViewModel viewModel = getViewModelOf(VipPurchaseActivity.this);
                            VipPurchaseActivity activity = VipPurchaseActivity.this;
                            viewModel.buy(activity, Integer.parseInt(getSourceId(activity)), goods.getGoodsId());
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

    /**
     * These static accessors let the anonymous callback classes reach activity state and helpers.
     */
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

    public final CellEncoder getAdapter() {
        return (CellEncoder) adapterLazy.getValue();
    }

    /**
     * Styles the screen from the stored theme key and wires the adapter. With horn audio on, it
     * also sets up the looping animation, tap-to-pause and the start of playback.
     */
    public final void applyTheme() {
        int titleColorInt = ContextCompat.getColor(this, R.color.vip_title_themed);
        int subTitleColorInt = ContextCompat.getColor(this, R.color.vip_subtitle_themed);
        int radioTextColor = ContextCompat.getColor(this, R.color.vip_radio_bg_themed);
        int priceTextColor = ContextCompat.getColor(this, R.color.vip_agreement_themed);

        String theme = AppPrefs.instance.getAlt();
        // The hash-code switch is confirmed by equals, so a colliding key falls through without
        // change. A key that matches none of the four cases leaves image3 as the layout set it.
        switch (theme.hashCode()) {
            case 50:
                if (theme.equals(StringDecoder.decode(""))) {
                    ((MediaType) binding).image3
                            .setImageResource(R.drawable.vip_icon_first);
                }
                break;
            case 51:
                if (theme.equals(StringDecoder.decode(""))) {
                    ((MediaType) binding).image3
                            .setImageResource(R.drawable.vip_icon_second);
                }
                break;
            case 52:
                if (theme.equals(StringDecoder.decode(""))) {
                    ((MediaType) binding).image3
                            .setImageResource(R.drawable.vip_icon_third);
                }
                break;
            case 53:
                if (theme.equals(StringDecoder.decode(""))) {
                    ((MediaType) binding).image3
                            .setImageResource(R.drawable.vip_icon_fourth);
                }
                break;
        }

        // Any theme other than the decoded default gets the themed background, colours and radio
        // drawables, and the adapter is put into check mode.
        if (!Intrinsics.areEqual(theme, StringDecoder.decode(""))) {
            ((MediaType) binding).image1
                    .setBackgroundResource(R.drawable.vip_bg_themed);
            ((MediaType) binding).text1
                    .setTextColor(titleColorInt);
            ((MediaType) binding).text2
                    .setTextColor(subTitleColorInt);
            ((MediaType) binding).radioButton1
                    .setTextColor(titleColorInt);
            ((MediaType) binding).radioButton2
                    .setTextColor(titleColorInt);
            ((MediaType) binding).rootLayout
                    .setBackgroundColor(radioTextColor);
            ((MediaType) binding).radioButton1
                    .setButtonDrawable(R.drawable.vip_radio_button_themed);
            ((MediaType) binding).radioButton2
                    .setButtonDrawable(R.drawable.vip_radio_button_themed);
            ((MediaType) binding).text5
                    .setTextColor(priceTextColor);
            ((MediaType) binding).text6
                    .setTextColor(priceTextColor);
            getAdapter().setCheckMode(true);
        }

        applyTextSize();

        ((MediaType) binding).recyclerView
                .setLayoutManager(new LinearLayoutManager(this, 0, false));
        ((MediaType) binding).recyclerView
                .setAdapter(getAdapter());
        // The list uses a horizontal LinearLayoutManager (orientation 0). Item taps go through
        // onItemSelected, which updates selectedGoods and the radio buttons.
        getAdapter().setOnItemClickListener(
                (adapter, view, position) -> onItemSelected(VipPurchaseActivity.this, adapter, view, position));

        // post queues startAnimation on the view's message queue, so it runs after the current
        // initView work has returned.
        if (hornEnabled) {
            ((MediaType) binding).animation
                    .post(() -> startAnimation(VipPurchaseActivity.this));
            ((MediaType) binding).contentLayout
                    .setVisibility(View.VISIBLE);
            ConstraintLayout contentLayout = ((MediaType) binding).contentLayout;
            Intrinsics.checkNotNullExpressionValue(contentLayout,
                    StringDecoder.decode(""));
            // Tapping the horn layout toggles between paused and playing.
            ViewKtKt.onClick(contentLayout, 200L, new Function1() {
                @Override
                public Object invoke(Object o) {
                    onLayoutClick((View) o);
                    return Unit.INSTANCE;
                }

                // Both branches keep the overlay, player, animation and sheetVisible in step. The
                // early return stops the pause branch from running right after a resume.
                public final void onLayoutClick(View v) {
                    Intrinsics.checkNotNullParameter(v,
                            StringDecoder.decode(""));
                    boolean paused = false;
                    if (isSheetVisible(VipPurchaseActivity.this)) {
                        ((MediaType) getBinding(VipPurchaseActivity.this)).scrollView
                                .setVisibility(View.GONE);
                        getSoundPlayerOf(VipPurchaseActivity.this).resume();
                        ((MediaType) getBinding(VipPurchaseActivity.this)).animation
                                .playAnimation();
                        VipPurchaseActivity activity = VipPurchaseActivity.this;
                        setSheetVisible(activity, paused);
                        return;
                    }

                    ((MediaType) getBinding(VipPurchaseActivity.this)).scrollView
                            .setVisibility(View.VISIBLE);
                    getSoundPlayerOf(VipPurchaseActivity.this).pause();
                    ((MediaType) getBinding(VipPurchaseActivity.this)).animation
                            .pauseAnimation();
                    paused = true;
                    setSheetVisible(VipPurchaseActivity.this, paused);
                }
            });
            // Sound starts here, while the theme is applied. The animation starts only when the
            // posted runnable runs.
            getSoundPlayer().start();
        } else {
            ((MediaType) binding).contentLayout
                    .setVisibility(View.GONE);
        }
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the stored count is a size in dp applied to both
     * agreement texts; text5 also gets the stored name.
     */
    public final void applyTextSize() {
        int size = AppPrefs.instance.getCount();
        TextView view = ((MediaType) binding).text5;
        float f = size;
        view.setTextSize(1, f);
        ((MediaType) binding).text6
                .setTextSize(1, f);
        ((MediaType) binding).text5
                .setText(AppPrefs.instance.getName());
    }

    public final SoundPlayer getSoundPlayer() {
        return (SoundPlayer) soundPlayerLazy.getValue();
    }

    /**
     * Adds 20 dp to the right of the first item and 20 dp to the left of the second, giving 40 dp
     * between a pair. Later positions get no offset. onGoodsListLoaded adds this decoration only
     * for a list of exactly two items.
     */
    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect,
                                     View view,
                                     RecyclerView parent,
                                     RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect,
                        StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(view,
                        StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(parent,
                        StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(state,
                        StringDecoder.decode(""));
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.right = DpConverter.dpToPx(20);
                } else if (position == 1) {
                    outRect.left = DpConverter.dpToPx(20);
                }
            }
        };
    }

    /**
     * Retention step for close or back. With the remote flag on, IxdeZoDialog offers the goods
     * from pickGoodsToPurchase and returns a payment id as a string; otherwise VipGoodsDialog
     * offers findPrimaryGoods. When there are no goods, the activity calls finish() without
     * setResult; giving up finishes with the 10000 result.
     */
    public final void handleBack() {
        if (RemoteConfigManager.INSTANCE.getConfig().shouldShowPennyPurchaseDialog()) {
            VipGoods goods = getViewModel().pickGoodsToPurchase();
            if (goods == null) {
                finish();
                return;
            }
            new IxdeZoDialog(this,
                    goods,
                    new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String o) {
                            payWith(o);
                            return Unit.INSTANCE;
                        }

                        // The id string from the dialog goes through Integer.parseInt, so it must
                        // be numeric.
                        public final void payWith(String id) {
                            Intrinsics.checkNotNullParameter(id,
                                    StringDecoder.decode(""));
                            VipPurchaseActivity vipPurchaseActivity = VipPurchaseActivity.this;
                            getViewModelOf(vipPurchaseActivity)
                                    .buy(vipPurchaseActivity, Integer.parseInt(id), goods.getGoodsId());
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
            VipGoods goods = getViewModel().findPrimaryGoods();
            if (goods == null) {
                finish();
                return;
            }
            new VipGoodsDialog(this,
                    goods,
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            onContinue();
                            return Unit.INSTANCE;
                        }

                        // Accepting the offer also ticks the agreement box before continuing, in
                        // line with onGoodsClick's rule that buying needs the tick.
                        public final void onContinue() {
                            boolean isVip = getViewModelOf(VipPurchaseActivity.this)
                                    .isPayable(goods.getGoodsId());
                            ((MediaType) getBinding(VipPurchaseActivity.this)).image4.setSelected(true);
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

    /**
     * Success maps to RESULT_OK. Failure or giving up uses the custom code 10000, which differs
     * from both RESULT_OK and RESULT_CANCELED.
     */
    public final void finishWithResult(boolean success) {
        setResult(success ? Activity.RESULT_OK : 10000);
        finish();
    }

    public final void loadData() {
        getViewModel().loadGoodsList();
    }

    public final VipViewModel getViewModel() {
        return (VipViewModel) viewModelLazy.getValue();
    }

    /**
     * Five streams, all bound to this activity's lifecycle: goods list, purchase result, loading
     * flag, pay result reason and rights change. The last two only feed analytics.
     */
    public final void observeViewModel() {
        getViewModel().getGoodsListLiveData().observe(this, list -> onGoodsListLoaded(VipPurchaseActivity.this, list));
        getViewModel().getPurchasedLiveData().observe(this, success -> onPurchaseDone(VipPurchaseActivity.this, success));
        getViewModel().getLoadingLiveData().observe(this, pending -> onLoadingShown(VipPurchaseActivity.this, pending));
        getViewModel().getPayResultLiveData().observe(this, reason -> trackEvent(VipPurchaseActivity.this, reason));
        getViewModel().getRightsLiveData().observe(this, cancelled -> onTrackingChanged(VipPurchaseActivity.this, cancelled));
    }

    /**
     * A null or empty list is ignored, leaving selectedGoods and the adapter unchanged. Otherwise
     * the first item becomes the selection, both in selectedGoods and at adapter position 0,
     * before updateSelectionUi adjusts the radio buttons.
     */
    public static final void onGoodsListLoaded(VipPurchaseActivity activity, List list) {
        Intrinsics.checkNotNullParameter(activity,
                StringDecoder.decode(""));
        List data = (List) list;
        if (!(data == null || data.isEmpty())) {
            RequestParams pageEvent = new RequestParams();
            pageEvent.setAction(StringDecoder.decode(""));
            pageEvent.toAction().log();
            // This decoration is added each time a two-item list arrives.
            if (data.size() == 2) {
                ((MediaType) activity.binding).recyclerView
                        .addItemDecoration(activity.createItemDecoration());
            }
            Intrinsics.checkNotNullExpressionValue(data,
                    StringDecoder.decode(""));
            // first() cannot throw here, because empty lists have already returned above.
            activity.selectedGoods = (VipGoods) CollectionsKt.first(data);
            activity.getAdapter().setList(data);
            activity.getAdapter().setSelectedPosition(0);
            activity.updateSelectionUi();
        }
    }

    /**
     * For payable goods, the second payment option is hidden and the first is checked. If it was
     * not already checked, that fires onGroupChecked and sets sourceId to the first option's
     * value. Otherwise the second option is shown again and the current check is kept.
     */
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
        boolean isVip = viewModel.isPayable(goodsId);
        if (isVip) {
            ((MediaType) binding).radioButton2
                    .setVisibility(View.GONE);
            ((MediaType) binding).radioButton1
                    .setChecked(true);
        } else {
            ((MediaType) binding).radioButton2
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * position indexes adapter.getData() directly. A tap on a non-VipGoods item clears
     * selectedGoods, which makes onGoodsClick do nothing. The highlight moves only when the
     * adapter is a CellEncoder.
     */
    public static final void onItemSelected(VipPurchaseActivity activity, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(activity,
                StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adapter,
                StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(view,
                StringDecoder.decode(""));
        Object item = adapter.getData().get(position);
        boolean isGoods = item instanceof VipGoods;
        CellEncoder goodsAdapter = null;
        activity.selectedGoods = isGoods ? (VipGoods) item : null;
        AppParams analytics = new AppParams();
        analytics.setName(StringDecoder.decode(""));
        analytics.setLabel(StringDecoder.decode(""));
        analytics.setOwner(activity.getSourceIdValue());
        analytics.toAction().log();
        if (adapter instanceof CellEncoder) {
            goodsAdapter = (CellEncoder) adapter;
        }
        if (goodsAdapter != null) {
            goodsAdapter.setSelectedPosition(position);
        }
        activity.updateSelectionUi();
    }

    /**
     * The Intrinsics check throws NullPointerException for a null value before it is unboxed. On
     * true, a toast is shown and the activity finishes with RESULT_OK through the default-argument
     * bridge; false leaves the screen open.
     */
    public static final void onPurchaseDone(VipPurchaseActivity activity, Boolean b) {
        Intrinsics.checkNotNullParameter(activity,
                StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(b, StringDecoder.decode(""));
        if (b) {
            ToastDisplay.showDefault(activity, StringDecoder.decode(""), 0, 4, null);
            finishWithDefault(activity, false, 1, null);
        }
    }

    /**
     * Only true shows a toast; false does nothing here.
     */
    public static final void onLoadingShown(VipPurchaseActivity activity, Boolean b) {
        Intrinsics.checkNotNullParameter(activity,
                StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(b, StringDecoder.decode(""));
        if (b) {
            ToastDisplay.showDefault(activity, StringDecoder.decode(""), 0, 4, null);
        }
    }

    /**
     * Logs the pay result. The label is the selected goods id, or "" when there is none, and a
     * null reason is logged as "".
     */
    public static final void trackEvent(VipPurchaseActivity activity, String event) {
        Intrinsics.checkNotNullParameter(activity,
                StringDecoder.decode(""));
        AnalyticsParams tracker = new AnalyticsParams();
        tracker.setName(StringDecoder.decode(""));
        tracker.setOwner(activity.getSourceIdValue());
        VipGoods goods = activity.selectedGoods;
        String id = "";
        if (goods != null) {
            String goodsId = goods.getGoodsId();
            if (goodsId != null) {
                id = goodsId;
            }
        }
        tracker.setLabel(id);
        if (event == null) {
            event = "";
        }
        tracker.setExtra(event);
        tracker.toAction().log();
    }

    /**
     * The Boolean is not read; each emission logs one event labelled with the selected goods id.
     */
    public static final void onTrackingChanged(VipPurchaseActivity activity, Boolean unused) {
        Intrinsics.checkNotNullParameter(activity,
                StringDecoder.decode(""));
        AnalyticsParams tracker = new AnalyticsParams();
        tracker.setName(StringDecoder.decode(""));
        tracker.setOwner(activity.getSourceIdValue());
        VipGoods goods = activity.selectedGoods;
        String id = "";
        if (goods != null) {
            String goodsId = goods.getGoodsId();
            if (goodsId != null) {
                id = goodsId;
            }
        }
        tracker.setLabel(id);
        tracker.toAction().log();
    }

    /**
     * Loads a decoded animation asset, sets it to loop and plays it; applyTheme reaches this
     * through its posted runnable.
     */
    public static final void startAnimation(VipPurchaseActivity activity) {
        Intrinsics.checkNotNullParameter(activity,
                StringDecoder.decode(""));
        ((MediaType) activity.binding).animation
                .setAnimation(StringDecoder.decode(""));
        ((MediaType) activity.binding).animation
                .loop(true);
        ((MediaType) activity.binding).animation
                .playAnimation();
    }
}
