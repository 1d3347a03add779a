/*
 * Drives a scrolling screen that shows a clamped temperature reading with a ten-point chart, a
 * heat/cool mode toggle, a row of app icons built from a running-process list, and a grid of cards
 * that start actions. Temperature values come from the temperature view model's LiveData into
 * updateTemperature, which clamps them and posts message 1 to TemperatureHandler. The handler
 * updates the text and chart on the main thread, then posts message 2 one second later, which
 * calls requestTemperature again. The process list reaches bindAppList through its own observer.
 * onBindingCreated must run first because it registers every observer and listener, and
 * onDestroyView empties the handler queue.
 */
package app.attribution;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import defPackage.ItemListActivity;
import defPackage.LauncherPageActivity;
import defPackage.MenuActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.ui.binding.ScrollContentBinding;
import app.ui.viewmodel.RunningProcessesViewModel;
import app.ui.viewmodel.TemperatureViewModel;

import app.applist.AppEntry;
import app.applist.NumberFormatter;

import app.common.StringDecoder;

import app.parcel.Frame;
import app.parcel.Index;
import app.parcel.Size2;

import app.privacy.services.CacheEntry;
import app.privacy.services.CleanCallbackService;
import app.privacy.services.EventReporter;
import app.privacy.services.Initializer;
import app.privacy.services.LifecycleHandler;
import app.privacy.services.MediaType;
import app.privacy.services.PermissionHelper;
import app.privacy.services.Preparer;
import app.privacy.services.ScheduleProvider;
import app.privacy.services.ResetHandler;
import app.ui.base.BaseFragment;

import com.lib.permission.ui.internal.PermissionManager;
import androidx.core.text.HtmlCompat;
import com.blankj.utilcode.util.SpanUtils;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class ThermostatFragment extends BaseFragment<ScrollContentBinding> {
    /**
     * Shared factory; newInstance is the only way this code builds the fragment, always with an
     * empty argument Bundle.
     */
    public static final Factory Factory = new Factory(null);
    /**
     * Range.clamp keeps both ends inclusive, so a reading of 72.5 becomes 60.0, 4.0 becomes 10.0
     * and 36.7 passes through unchanged.
     */
    public static final Range<Float> TEMPERATURE_RANGE = new Range<>(Float.valueOf(10.0f), Float.valueOf(60.0f));
    /**
     * Starts as HEAT and is changed only by onHeatClick and onCoolClick, each of which then
     * redraws the buttons through updateModeButtons.
     */
    public ThermostatMode mode = ThermostatMode.HEAT;
    /**
     * Single-entry permission list that hasPermissions checks before each gated card action.
     */
    public final String[] permissions = {StringDecoder.decode("")};
    /**
     * Rolling window of readings that TemperatureHandler keeps at ten entries or fewer and hands
     * whole to the chart; each entry is the clamped float truncated to an int.
     */
    public List<Integer> temperatureHistory = new ArrayList();
    /**
     * Belongs to the fragment rather than to one view, so it outlives a destroyed view;
     * onDestroyView clears its queue for that reason.
     */
    public final TemperatureHandler temperatureHandler = new TemperatureHandler(new WeakReference(this));
    /**
     * Uses this fragment's own ViewModelStore, so the view model lives as long as the fragment and
     * not the host activity; the null factory producer selects the default factory, and nothing is
     * created until temperatureViewModel() first reads the lazy.
     */
    public final Lazy temperatureViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TemperatureViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ThermostatFragment.this).getViewModelStore();
            return viewModelStore;
        }
    }, null);
    /**
     * Same fragment-scoped lazy as the temperature view model, here for the running-process list
     * that feeds bindAppList.
     */
    public final Lazy processesViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RunningProcessesViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ThermostatFragment.this).getViewModelStore();
            return viewModelStore;
        }
    }, null);
    /**
     * Three icon resources that setupObservers adds to iconLayout in this order.
     */
    public final Integer[] drawableIds = {CleanerInitializer.ICON_FAN, CleanerInitializer.ICON_HEAT, CleanerInitializer.ICON_COOL};

    /**
     * Opens the launcher page with a Frame built from CleanCallback values: two entries are colors
     * resolved against the current context and the other four wrap raw CleanCallback ids.
     * requireContext means this must run while attached, which holds for a tap on this fragment's
     * own status text.
     */
    public static final void onAttributionClick(ThermostatFragment thermostatFragment, View view) {
        LauncherPageActivity.Companion launcher = LauncherPageActivity.Companion;
        Context requireContext = thermostatFragment.requireContext();
        launcher.start(requireContext, new Frame(new Index(CleanCallback.ICON_LEFT), new Size2(ContextCompat.getColor(thermostatFragment.requireContext(), CleanCallback.ICON_WIDTH)), new Size2(ContextCompat.getColor(thermostatFragment.requireContext(), CleanCallback.TEXT_SELECTED)), new Index(CleanCallback.ICON_TOP), new Index(CleanCallback.ICON_BOTTOM), new Index(CleanCallback.ICON_RIGHT)));
    }

    /**
     * Observer for the process list. A non-empty list shows the count, makes the list area open
     * the item list screen, and rebuilds rowThree with one icon per entry; an empty list only
     * hides the count.
     */
    public static final void bindAppList(final ThermostatFragment thermostatFragment, List<AppEntry> list) {
        if (!list.isEmpty()) {
            View view = ((ScrollContentBinding) thermostatFragment.getBinding()).appCountText;
            // 0 is View.VISIBLE.
            view.setVisibility(0);
            // The styled text is the entry count followed by a decoded suffix, so a list of 7
            // entries starts the text with "7"; create() writes the result into appCountText.
            SpanUtils textStyler = SpanUtils.with(((ScrollContentBinding) thermostatFragment.getBinding()).appCountText);
            textStyler.append(String.valueOf(list.size()));
            textStyler.append(StringDecoder.decode(""));
            textStyler.create();
            ConstraintLayout constraintLayout = ((ScrollContentBinding) thermostatFragment.getBinding()).appListLayout;
            // The 200 ms value is passed as the click interval for this listener, which opens the
            // item list screen using the fragment's context.
            ViewKtKt.onClick(constraintLayout, 200L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view2) {
                    openItemList(view2);
                    return Unit.INSTANCE;
                }

                public final void openItemList(View view2) {
                    ItemListActivity.Companion companion = ItemListActivity.Companion;
                    Context requireContext = thermostatFragment.requireContext();
                    companion.start(requireContext);
                }
            });
            ((ScrollContentBinding) thermostatFragment.getBinding()).rowThree.removeAllViews();
            // rowThree was emptied just above, so each new list shows exactly one icon per entry
            // instead of adding onto the icons of the previous list.
            for (final AppEntry appEntry : list) {
                QMUIRoundLinearLayout qMUIRoundLinearLayout = ((ScrollContentBinding) thermostatFragment.getBinding()).rowThree;
                // addIconView runs this callback on a freshly made view before sizing it, so only
                // the entry's drawable is set here.
                thermostatFragment.addIconView(qMUIRoundLinearLayout, new Function1<RoundedImageView, Unit>() {
                    @Override
                    public Unit invoke(RoundedImageView roundedImageView) {
                        showIcon(roundedImageView);
                        return Unit.INSTANCE;
                    }

                    public final void showIcon(RoundedImageView roundedImageView) {
                        roundedImageView.setImageDrawable(appEntry.getIcon());
                    }
                });
            }
            return;
        }
        View view2 = ((ScrollContentBinding) thermostatFragment.getBinding()).appCountText;
        // 8 is View.GONE; on this path only the count text changes, while rowThree and the click
        // listener keep whatever an earlier list set.
        view2.setVisibility(8);
    }

    /**
     * Clamps the reading to 10..60 first, so the text, history and chart see only values inside
     * that range, and queues it as message 1 instead of touching views here, so the same handler
     * that writes the views also schedules the next tick.
     */
    public static final void updateTemperature(ThermostatFragment thermostatFragment, Float f) {
        Message obtainMessage = thermostatFragment.temperatureHandler.obtainMessage(1);
        obtainMessage.obj = TEMPERATURE_RANGE.clamp(f);
        obtainMessage.sendToTarget();
    }

    /**
     * Reached from message 2; asks for the next reading.
     */
    public static final void onTemperatureTick(ThermostatFragment thermostatFragment) {
        thermostatFragment.requestTemperature();
    }

    /**
     * Accessor used by TemperatureHandler to reach the rolling history.
     */
    public static final List getTemperatureHistory(ThermostatFragment thermostatFragment) {
        return thermostatFragment.temperatureHistory;
    }

    /**
     * Accessor used by TemperatureHandler to reach the current binding.
     */
    public static final ScrollContentBinding bindingOf(ThermostatFragment thermostatFragment) {
        return thermostatFragment.getBinding();
    }

    /**
     * Arrays.copyOf hands the permission call a copy of the field's array as its varargs, so the
     * callee cannot change the field. requireContext throws when the fragment is not attached.
     */
    public final boolean hasPermissions() {
        String[] strArr = this.permissions;
        return PermissionManager.hasPermission(requireContext(), Arrays.copyOf(strArr, strArr.length));
    }

    /**
     * The first call creates the view model through the lazy; every later call returns that same
     * instance.
     */
    public final TemperatureViewModel temperatureViewModel() {
        return (TemperatureViewModel) this.temperatureViewModelLazy.getValue();
    }

    /**
     * Same lazy access as temperatureViewModel, for the process view model.
     */
    public final RunningProcessesViewModel processesViewModel() {
        return (RunningProcessesViewModel) this.processesViewModelLazy.getValue();
    }

    /**
     * Both observers use the view lifecycle owner, so delivery stops when the view is destroyed
     * and a recreated view does not keep observers from the old one.
     */
    public final void setupObservers() {
        temperatureViewModel().getTemperature().observe(getViewLifecycleOwner(), given0 -> updateTemperature(this, given0));
        // This first request starts the temperature loop; every later request comes from a message
        // 2 tick.
        requestTemperature();
        processesViewModel().getProcesses().observe(getViewLifecycleOwner(), given0 -> bindAppList(this, given0));
        // Each boxed id is unboxed once and captured, so every icon callback sets its own
        // resource.
        for (final Integer num : this.drawableIds) {
            final int intValue = num.intValue();
            QMUIRoundLinearLayout qMUIRoundLinearLayout = ((ScrollContentBinding) getBinding()).iconLayout;
            addIconView(qMUIRoundLinearLayout, new Function1<RoundedImageView, Unit>() {
                @Override
                public Unit invoke(RoundedImageView roundedImageView) {
                    setIcon(roundedImageView);
                    return Unit.INSTANCE;
                }

                public final void setIcon(RoundedImageView roundedImageView) {
                    roundedImageView.setImageResource(intValue);
                }
            });
        }
    }

    /**
     * Called once from setupObservers and again on each message 2 tick.
     */
    public final void requestTemperature() {
        temperatureViewModel().updateTemperature();
    }

    /**
     * Redraws the heat and cool buttons and icons from mode; only the heat and cool click handlers
     * call it.
     */
    public final void updateModeButtons() {
        ((ScrollContentBinding) getBinding()).heatButton.setBackgroundResource(this.mode == ThermostatMode.HEAT ? CleanerInitializer.BG_SELECTED : CleanerInitializer.BG_NORMAL);
        TextView textView = ((ScrollContentBinding) getBinding()).heatButton;
        // The host activity supplies the context for resolving text colors, and requireActivity
        // throws when the fragment is detached.
        Context hostContext = requireActivity();
        ThermostatMode thermostatMode = this.mode;
        ThermostatMode thermostatMode2 = ThermostatMode.HEAT;
        // i starts as the selected color and is reset to the normal color unless mode is COOL, so
        // in HEAT mode the cool button text gets the normal color.
        int i = CleanCallback.TEXT_SELECTED;
        textView.setTextColor(ContextCompat.getColor(hostContext, thermostatMode == thermostatMode2 ? CleanCallback.TEXT_SELECTED : CleanCallback.TEXT_NORMAL));
        ((ScrollContentBinding) getBinding()).coolButton.setBackgroundResource(this.mode == ThermostatMode.COOL ? CleanerInitializer.BG_SELECTED : CleanerInitializer.BG_NORMAL);
        TextView textView2 = ((ScrollContentBinding) getBinding()).coolButton;
        Context hostContext2 = requireActivity();
        if (this.mode != ThermostatMode.COOL) {
            i = CleanCallback.TEXT_NORMAL;
        }
        textView2.setTextColor(ContextCompat.getColor(hostContext2, i));
        View view = ((ScrollContentBinding) getBinding()).heatIcon;
        // heatIcon is visible only in HEAT mode.
        view.setVisibility(this.mode == ThermostatMode.HEAT ? 0 : 8);
        View view2 = ((ScrollContentBinding) getBinding()).coolIcon;
        // coolIcon is visible for any mode other than HEAT, so exactly one of the two icons shows
        // at a time.
        view2.setVisibility(this.mode != ThermostatMode.HEAT ? 0 : 8);
    }

    /**
     * Each lambda forwards the tapped view and this fragment to a static handler; statusText and
     * cardThree skip the permission check, and every other wired view goes through it.
     */
    public final void setupClickListeners() {
        ((ScrollContentBinding) getBinding()).heatButton.setOnClickListener(given0 -> onHeatClick(this, given0));
        ((ScrollContentBinding) getBinding()).coolButton.setOnClickListener(given0 -> onCoolClick(this, given0));
        ((ScrollContentBinding) getBinding()).statusText.setOnClickListener(given0 -> onAttributionClick(this, given0));
        ((ScrollContentBinding) getBinding()).cardThree.setOnClickListener(given0 -> onMenuClick(this, given0));
        ((ScrollContentBinding) getBinding()).cardOne.setOnClickListener(given0 -> onSettingsClick(this, given0));
        ((ScrollContentBinding) getBinding()).cardSix.setOnClickListener(given0 -> onHumidityClick(this, given0));
        ((ScrollContentBinding) getBinding()).cardFour.setOnClickListener(given0 -> onFanClick(this, given0));
        ((ScrollContentBinding) getBinding()).cardTwo.setOnClickListener(given0 -> onEventClick(this, given0));
        ((ScrollContentBinding) getBinding()).cardFive.setOnClickListener(given0 -> onBoostClick(this, given0));
        ((ScrollContentBinding) getBinding()).rowOne.setOnClickListener(given0 -> onLightClick(this, given0));
        ((ScrollContentBinding) getBinding()).cardSeven.setOnClickListener(given0 -> onScheduleClick(this, given0));
        ((ScrollContentBinding) getBinding()).cardEight.setOnClickListener(given0 -> onCacheClick(this, given0));
        ((ScrollContentBinding) getBinding()).rowTwo.setOnClickListener(given0 -> onInitializeClick(this, given0));
        ((ScrollContentBinding) getBinding()).listLayout.setOnClickListener(given0 -> onMediaClick(this, given0));
    }

    /**
     * Sets the mode before redrawing, because updateModeButtons reads the field.
     */
    public static final void onHeatClick(ThermostatFragment thermostatFragment, View view) {
        thermostatFragment.mode = ThermostatMode.HEAT;
        thermostatFragment.updateModeButtons();
    }

    /**
     * Sets the mode before redrawing, because updateModeButtons reads the field.
     */
    public static final void onCoolClick(ThermostatFragment thermostatFragment, View view) {
        thermostatFragment.mode = ThermostatMode.COOL;
        thermostatFragment.updateModeButtons();
    }

    /**
     * Opens the menu screen straight away, with no permission check.
     */
    public static final void onMenuClick(ThermostatFragment thermostatFragment, View view) {
        MenuActivity.Companion companion = MenuActivity.Companion;
        Context requireContext = thermostatFragment.requireContext();
        companion.start(requireContext);
    }

    // Each card action runs at once when the permissions are granted, otherwise after requesting them.
    public static final void onSettingsClick(ThermostatFragment thermostatFragment, View view) {
        // The request itself uses requireContext, but the callback does not assume the fragment is
        // still attached: it reads the context again and skips the reset when that is null.
        if (!thermostatFragment.hasPermissions()) {
            PermissionHelper permissionHelper = PermissionHelper.Companion.get();
            Context requireContext = thermostatFragment.requireContext();
            permissionHelper.requestPermissions(requireContext, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    Context contextOrNull = thermostatFragment.getContextOrNull();
                    if (contextOrNull != null) {
                        ResetHandler.LOCATOR.getInstance().reset(contextOrNull);
                    }
                }
            });
            return;
        }
        // A null context here makes the click do nothing, where requireContext would throw.
        Context contextOrNull = thermostatFragment.getContextOrNull();
        if (contextOrNull == null) {
            return;
        }
        ResetHandler.LOCATOR.getInstance().reset(contextOrNull);
    }

    /**
     * Starts the clean callback service, gated the same way as onSettingsClick.
     */
    public static final void onHumidityClick(ThermostatFragment thermostatFragment, View view) {
        if (!thermostatFragment.hasPermissions()) {
            PermissionHelper permissionHelper = PermissionHelper.Companion.get();
            Context requireContext = thermostatFragment.requireContext();
            permissionHelper.requestPermissions(requireContext, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    Context contextOrNull = thermostatFragment.getContextOrNull();
                    if (contextOrNull != null) {
                        CleanCallbackService.Companion.get().start(contextOrNull);
                    }
                }
            });
            return;
        }
        Context contextOrNull = thermostatFragment.getContextOrNull();
        if (contextOrNull == null) {
            return;
        }
        CleanCallbackService.Companion.get().start(contextOrNull);
    }

    /**
     * Calls the lifecycle handler's onStart with the context, gated the same way as
     * onSettingsClick.
     */
    public static final void onFanClick(ThermostatFragment thermostatFragment, View view) {
        if (!thermostatFragment.hasPermissions()) {
            PermissionHelper permissionHelper = PermissionHelper.Companion.get();
            Context requireContext = thermostatFragment.requireContext();
            permissionHelper.requestPermissions(requireContext, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    Context contextOrNull = thermostatFragment.getContextOrNull();
                    if (contextOrNull != null) {
                        LifecycleHandler.LOCATOR.getInstance().onStart(contextOrNull);
                    }
                }
            });
            return;
        }
        Context contextOrNull = thermostatFragment.getContextOrNull();
        if (contextOrNull == null) {
            return;
        }
        LifecycleHandler.LOCATOR.getInstance().onStart(contextOrNull);
    }

    /**
     * Sets a decoded tag on the event reporter, gated the same way as onSettingsClick.
     */
    public static final void onEventClick(ThermostatFragment thermostatFragment, View view) {
        if (!thermostatFragment.hasPermissions()) {
            PermissionHelper permissionHelper = PermissionHelper.Companion.get();
            Context requireContext = thermostatFragment.requireContext();
            permissionHelper.requestPermissions(requireContext, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    Context contextOrNull = thermostatFragment.getContextOrNull();
                    if (contextOrNull != null) {
                        EventReporter.locator.resolve().setTag(contextOrNull, StringDecoder.decode(""));
                    }
                }
            });
            return;
        }
        Context contextOrNull = thermostatFragment.getContextOrNull();
        if (contextOrNull == null) {
            return;
        }
        EventReporter.locator.resolve().setTag(contextOrNull, StringDecoder.decode(""));
    }

    /**
     * Runs the preparer with the context, gated the same way as onSettingsClick.
     */
    public static final void onBoostClick(ThermostatFragment thermostatFragment, View view) {
        if (!thermostatFragment.hasPermissions()) {
            PermissionHelper permissionHelper = PermissionHelper.Companion.get();
            Context requireContext = thermostatFragment.requireContext();
            permissionHelper.requestPermissions(requireContext, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    Context contextOrNull = thermostatFragment.getContextOrNull();
                    if (contextOrNull != null) {
                        Preparer.locator.resolve().prepare(contextOrNull);
                    }
                }
            });
            return;
        }
        Context contextOrNull = thermostatFragment.getContextOrNull();
        if (contextOrNull == null) {
            return;
        }
        Preparer.locator.resolve().prepare(contextOrNull);
    }

    /**
     * Needs the host activity instead of a plain context, so it reads the activity once and both
     * paths pass that captured activity to the schedule provider.
     */
    public static final void onScheduleClick(final ThermostatFragment thermostatFragment, View view) {
        final FragmentActivity activity = thermostatFragment.getActivity();
        // With no host activity the method returns before any permission request is made.
        if (activity == null) {
            return;
        }
        if (!thermostatFragment.hasPermissions()) {
            PermissionHelper permissionHelper = PermissionHelper.Companion.get();
            Context requireContext = thermostatFragment.requireContext();
            permissionHelper.requestPermissions(requireContext, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    // The context check only confirms attachment; the call still receives the
                    // activity captured when the click happened.
                    if (thermostatFragment.getContextOrNull() != null) {
                        FragmentActivity fragmentActivity = activity;
                        ScheduleProvider scheduleProvider = ScheduleProvider.LOCATOR.getInstance();
                        scheduleProvider.initialize(fragmentActivity);
                    }
                }
            });
        } else if (thermostatFragment.getContextOrNull() == null) {
        } else {
            // Reached only when the permissions are granted and a context is present; granted with
            // no context does nothing.
            ScheduleProvider scheduleProvider = ScheduleProvider.LOCATOR.getInstance();
            scheduleProvider.initialize(activity);
        }
    }

    /**
     * Clears the cache entry, gated the same way as onSettingsClick.
     */
    public static final void onCacheClick(ThermostatFragment thermostatFragment, View view) {
        if (!thermostatFragment.hasPermissions()) {
            PermissionHelper permissionHelper = PermissionHelper.Companion.get();
            Context requireContext = thermostatFragment.requireContext();
            permissionHelper.requestPermissions(requireContext, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    Context contextOrNull = thermostatFragment.getContextOrNull();
                    if (contextOrNull != null) {
                        CacheEntry.INSTANCE.get().clear(contextOrNull);
                    }
                }
            });
            return;
        }
        Context contextOrNull = thermostatFragment.getContextOrNull();
        if (contextOrNull == null) {
            return;
        }
        CacheEntry.INSTANCE.get().clear(contextOrNull);
    }

    /**
     * Makes the same setTag call as onEventClick, with the same gate.
     */
    public static final void onLightClick(ThermostatFragment thermostatFragment, View view) {
        if (!thermostatFragment.hasPermissions()) {
            PermissionHelper permissionHelper = PermissionHelper.Companion.get();
            Context requireContext = thermostatFragment.requireContext();
            permissionHelper.requestPermissions(requireContext, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    Context contextOrNull = thermostatFragment.getContextOrNull();
                    if (contextOrNull != null) {
                        EventReporter.locator.resolve().setTag(contextOrNull, StringDecoder.decode(""));
                    }
                }
            });
            return;
        }
        Context contextOrNull = thermostatFragment.getContextOrNull();
        if (contextOrNull == null) {
            return;
        }
        EventReporter.locator.resolve().setTag(contextOrNull, StringDecoder.decode(""));
    }

    /**
     * Hands the context to the media type's activity call, gated the same way as onSettingsClick.
     */
    public static final void onMediaClick(ThermostatFragment thermostatFragment, View view) {
        if (!thermostatFragment.hasPermissions()) {
            PermissionHelper permissionHelper = PermissionHelper.Companion.get();
            Context requireContext = thermostatFragment.requireContext();
            permissionHelper.requestPermissions(requireContext, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    Context contextOrNull = thermostatFragment.getContextOrNull();
                    if (contextOrNull != null) {
                        MediaType.activity.get().activity(contextOrNull);
                    }
                }
            });
            return;
        }
        Context contextOrNull = thermostatFragment.getContextOrNull();
        if (contextOrNull == null) {
            return;
        }
        MediaType.activity.get().activity(contextOrNull);
    }

    /**
     * Runs the initializer with the context, gated the same way as onSettingsClick.
     */
    public static final void onInitializeClick(ThermostatFragment thermostatFragment, View view) {
        if (!thermostatFragment.hasPermissions()) {
            PermissionHelper permissionHelper = PermissionHelper.Companion.get();
            Context requireContext = thermostatFragment.requireContext();
            permissionHelper.requestPermissions(requireContext, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    Context contextOrNull = thermostatFragment.getContextOrNull();
                    if (contextOrNull != null) {
                        Initializer.locator.resolve().initialize(contextOrNull);
                    }
                }
            });
            return;
        }
        Context contextOrNull = thermostatFragment.getContextOrNull();
        if (contextOrNull == null) {
            return;
        }
        Initializer.locator.resolve().initialize(contextOrNull);
    }

    @Override
    public void onFirstLazyLoad() {
        // A null context skips the refresh; otherwise the process view model refreshes with it,
        // and whatever list its LiveData then holds reaches bindAppList.
        Context contextOrNull = getContextOrNull();
        if (contextOrNull == null) {
            return;
        }
        processesViewModel().updateRunningProcesses(contextOrNull);
    }

    @Override
    public ScrollContentBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The one-argument inflate leaves the container unused, so the layout is inflated without
        // attaching it to a parent.
        ScrollContentBinding inflate = ScrollContentBinding.inflate(layoutInflater);
        return inflate;
    }

    @Override
    public void onBindingCreated(ScrollContentBinding scrollContentBinding, Bundle bundle) {
        // Observers go first, which also starts the temperature loop, and listeners second; both
        // rely on the binding just created.
        setupObservers();
        setupClickListeners();
    }

    @Override
    public void onDestroyView() {
        ((ScrollContentBinding) getBinding()).animationView.cancelAnimation();
        // A null token removes every pending message of both kinds, which stops the one-second
        // loop so no queued update or tick runs against this destroyed view.
        this.temperatureHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Builds one rounded 54x54 dp icon, lets the callback fill it, and appends it to the given row
     * after a 10 dp left margin.
     */
    public final void addIconView(QMUIRoundLinearLayout qMUIRoundLinearLayout, Function1<? super RoundedImageView, Unit> function1) {
        RoundedImageView roundedImageView = new RoundedImageView(qMUIRoundLinearLayout.getContext());
        function1.invoke(roundedImageView);
        // dp2px converts density-independent sizes to pixels against the current context, so the
        // corner radius is 14 dp on every screen.
        roundedImageView.setCornerRadius(AutoSizeUtils.dp2px(requireContext(), 14.0f));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(requireContext(), 54.0f), AutoSizeUtils.dp2px(requireContext(), 54.0f));
        layoutParams.leftMargin = AutoSizeUtils.dp2px(requireContext(), 10.0f);
        // 16 is Gravity.CENTER_VERTICAL, which centers the icon vertically in the row.
        layoutParams.gravity = 16;
        qMUIRoundLinearLayout.addView(roundedImageView, layoutParams);
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Delegates to the no-argument constructor; the marker argument is ignored.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Attaches an empty Bundle, so the fragment reads no arguments.
         */
        public final ThermostatFragment newInstance() {
            Bundle bundle = new Bundle();
            ThermostatFragment thermostatFragment = new ThermostatFragment();
            thermostatFragment.setArguments(bundle);
            return thermostatFragment;
        }
    }

    /**
     * Runs the temperature loop on the main thread and holds the fragment only weakly, so queued
     * messages do not keep it alive.
     */
    public static final class TemperatureHandler extends Handler {
        public final WeakReference<ThermostatFragment> fragmentRef;

        public TemperatureHandler(WeakReference<ThermostatFragment> weakReference) {
            // The main looper makes handleMessage run on the UI thread, where the binding's views
            // may be changed.
            super(Looper.getMainLooper());
            this.fragmentRef = weakReference;
        }

        @Override
        public void handleMessage(Message message) {
            // A cleared reference means the fragment is gone, so the message is dropped and no
            // further tick is scheduled.
            ThermostatFragment thermostatFragment = this.fragmentRef.get();
            if (thermostatFragment == null) {
                return;
            }
            int i = message.what;
            // 1 carries a new temperature reading, 2 asks for the next one
            if (i != 1) {
                // Any what value other than 1 or 2 is ignored.
                if (i != 2) {
                    return;
                }
                ThermostatFragment.onTemperatureTick(thermostatFragment);
                return;
            }
            Object obj = message.obj;
            // updateTemperature is the only sender of message 1 here, so obj is always a clamped
            // Float.
            float floatValue = ((Float) obj).floatValue();
            // currentTemp receives decoded HTML text, while targetTemp shows the formatted
            // reading.
            ThermostatFragment.bindingOf(thermostatFragment).currentTemp.setText(HtmlCompat.fromHtml(StringDecoder.decode(""), HtmlCompat.FROM_HTML_MODE_LEGACY));
            ThermostatFragment.bindingOf(thermostatFragment).targetTemp.setText(NumberFormatter.format(floatValue));
            // Trimming before adding keeps at most ten entries: at size 10 the oldest is removed,
            // leaving 9, and the add brings it back to 10.
            if (ThermostatFragment.getTemperatureHistory(thermostatFragment).size() > 9) {
                ThermostatFragment.getTemperatureHistory(thermostatFragment).remove(0);
            }
            // The cast truncates, so 36.7 is stored as 36.
            ThermostatFragment.getTemperatureHistory(thermostatFragment).add(Integer.valueOf((int) floatValue));
            // The chart receives the live list, not a copy, on every reading.
            ThermostatFragment.bindingOf(thermostatFragment).chartView.setTemperatureList(ThermostatFragment.getTemperatureHistory(thermostatFragment));
            // Each reading schedules exactly one tick one second later, so the loop continues only
            // while requests keep producing readings.
            sendEmptyMessageDelayed(2, 1000L);
        }
    }
}
