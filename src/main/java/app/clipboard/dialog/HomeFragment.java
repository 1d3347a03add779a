/*
 * Builds an entry screen with a header that opens settings, a status area whose buttons depend on
 * a duration tracker, a grid of feature cards and a vertical list of actions. The constructor
 * fixes both lists once. menuItems holds eight cards, plus a leading one when StringProvider
 * reports visibility, and actionItems pairs a TextView binder with a click handler for each of six
 * rows. createBinding inflates a DetailScrollBinding, the type onBindingCreated fills in.
 * onBindingCreated wires the header, picks one of three button states, then attaches a grid
 * adapter that reads menuItems directly and an ItemAdapter that is handed this fragment. The same
 * visibility check that adds the leading card also gives the grid a wide first card and custom
 * spacing.
 */
package app.clipboard.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import defPackage.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import lib.divider.core.DividerDecoration;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.cleaner.ui.base.BarStyle;
import app.ui.base.BaseFragment;
import app.ui.base.ProviderOwner;
import app.ui.base.StatusBarUtils;
import app.clipboard.core.dialog.*;
import app.files.opener.DateHelper;
import app.files.opener.SpaceItemDecoration;
import app.ui.binding4.DetailScrollBinding;
import app.ui.binding4.RoundCardItemBinding;
import app.ui.binding4.SingleTextBinding;
import app.params.AppParams;
import app.params.RequestParams;
import app.privacy.services.DurationTracker;
import app.privacy.services.StringProvider;
import app.common.StringDecoder;

/**
 * 入口页
 */
public final class HomeFragment extends BaseFragment<DetailScrollBinding> implements ProviderOwner {
    
    /**
     * Static holder whose newInstance creates the fragment with an empty argument Bundle.
     */
    public static final Companion Companion = new Companion(null);
    
    /**
     * Cards for the top grid, in display order; the grid adapter reads both its size and each
     * position from this list.
     */
    public final List<MenuItem> menuItems;
    /**
     * Rows for the bottom list, in display order; this file exposes it only through the static
     * accessor below.
     */
    public final List<ActionItem> actionItems;

    /**
     * One grid card: a drawable id plus two functions that produce the title and subtitle from a
     * Context when the card is bound, so the text comes from the binding context's resources.
     */
    public static final class MenuItem {
        public final int imageRes;
        public final kotlin.jvm.functions.Function1<Context, String> titleProvider;
        public final kotlin.jvm.functions.Function1<Context, String> subtitleProvider;

        public MenuItem(int imageRes,
                        kotlin.jvm.functions.Function1<? super Context, String> titleProvider,
                        kotlin.jvm.functions.Function1<? super Context, String> subtitleProvider) {
            // Both providers must be non-null; Intrinsics throws before any field is set, so
            // hashCode can call them without null checks.
            Intrinsics.checkNotNullParameter(titleProvider, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(subtitleProvider, StringDecoder.decode(""));
            this.imageRes = imageRes;
            // The cast narrows the wildcard type, and a function that accepts any supertype of
            // Context also accepts a Context.
            this.titleProvider = (kotlin.jvm.functions.Function1<Context, String>) titleProvider;
            this.subtitleProvider = (kotlin.jvm.functions.Function1<Context, String>) subtitleProvider;
        }

        public final int getIconRes() { return imageRes; }

        public final kotlin.jvm.functions.Function1<Context, String> getTitleProvider(){ return titleProvider; }

        public final kotlin.jvm.functions.Function1<Context, String> getSubtitleProvider(){ return subtitleProvider; }

        /**
         * Value equality means the same drawable id and equal provider objects; the constructor
         * passes singleton INSTANCE objects, so two cards built from the same ones compare equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof MenuItem)) return false;
            MenuItem o = (MenuItem) other;
            if (imageRes != o.imageRes) return false;
            if (!Intrinsics.areEqual(titleProvider, o.titleProvider)) return false;
            if (!Intrinsics.areEqual(subtitleProvider, o.subtitleProvider)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields with the 31 multiplier, e.g. imageRes 1 with provider hashes 2
            // and 3 gives (1*31+2)*31+3 = 1026.
            int i = imageRes;
            i = i * 31 + titleProvider.hashCode();
            i = i * 31 + subtitleProvider.hashCode();
            return i;
        }

        @Override
        public String toString() {
            // Joins StringDecoder output with each field value and a closing parenthesis.
            return StringDecoder.decode("") + imageRes +
                StringDecoder.decode("") + titleProvider +
                StringDecoder.decode("") + subtitleProvider + ")";
        }
    }

    /**
     * One row of the bottom list: viewBinder receives the row's TextView, and clickListener
     * receives a Context when the row is tapped; both return Unit.
     */
    public static final class ActionItem {
        public final kotlin.jvm.functions.Function1<TextView, Unit> viewBinder;
        public final kotlin.jvm.functions.Function1<Context, Unit> clickListener;

        public ActionItem(kotlin.jvm.functions.Function1<? super TextView, Unit> viewBinder,
                        kotlin.jvm.functions.Function1<? super Context, Unit> clickListener) {
            // The non-null checks run before assignment, so equals and hashCode never see null
            // fields.
            Intrinsics.checkNotNullParameter(viewBinder, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(clickListener, StringDecoder.decode(""));
            this.viewBinder = (kotlin.jvm.functions.Function1<TextView, Unit>) viewBinder;
            this.clickListener = (kotlin.jvm.functions.Function1<Context, Unit>) clickListener;
        }

        public final kotlin.jvm.functions.Function1<TextView, Unit> getViewBinder(){ return viewBinder; }
        public final kotlin.jvm.functions.Function1<Context, Unit> getClickListener(){ return clickListener; }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ActionItem)) return false;
            ActionItem o = (ActionItem) other;
            if (!Intrinsics.areEqual(viewBinder, o.viewBinder)) return false;
            if (!Intrinsics.areEqual(clickListener, o.clickListener)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same 31-based mix as MenuItem, over the two functions only.
            int i = viewBinder.hashCode();
            i = i * 31 + clickListener.hashCode();
            return i;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + viewBinder +
                StringDecoder.decode("") + clickListener + ")";
        }
    }

    /**
     * Builds both lists eagerly, before the fragment is attached; only the click handlers, which
     * run later, touch the activity.
     */
    public HomeFragment() {
        List<MenuItem> items = new ArrayList<>();
        // When the StringProvider instance reports visible for the application context, an extra
        // card goes first; the grid decoration and card widths in onBindingCreated use the same
        // check to treat position 0 specially.
        if (StringProvider.LOCATOR.getInstance()
                .isVisible(Utils.getApp())) {
            items.add(new MenuItem(
                    DimenIds.iconPrivacy,
                    ClipboardDialog$11.INSTANCE,
                    ClipboardDialog$2.INSTANCE
            ));
        }
        // Eight fixed cards follow, so the list ends up with eight or nine entries.
        items.addAll(ArraysKt.asList(new MenuItem[]{
                new MenuItem(
                        DimenIds.iconCache,
                        StringLoader26.INSTANCE,
                        StringLoader33.INSTANCE
                ),
                new MenuItem(
                        DimenIds.iconApps,
                        ClipboardDialog$16.INSTANCE,
                        StringLoader31.INSTANCE
                ),
                new MenuItem(
                        DimenIds.iconLarge,
                        StringLoader30.INSTANCE,
                        ClipboardDialog$14.INSTANCE
                ),
                new MenuItem(
                        DimenIds.iconFile,
                        StringLoader34.INSTANCE,
                        SubtitleLoader.INSTANCE
                ),
                new MenuItem(
                        DimenIds.iconMedia,
                        StringLoader27.INSTANCE,
                        StringLoader3.INSTANCE
                ),
                new MenuItem(
                        DimenIds.dimenMargin,
                        TitleLoader.INSTANCE,
                        ClipboardDialog$1.INSTANCE
                ),
                new MenuItem(
                        DimenIds.iconScan,
                        StringLoader32.INSTANCE,
                        ClipboardDialog$22.INSTANCE
                ),
                new MenuItem(
                        DimenIds.iconDownload,
                        StringLoader35.INSTANCE,
                        StringLoader29.INSTANCE
                )
        }));
        // Keeps a list built from items, so later changes to the local ArrayList do not reach the
        // adapter.
        this.menuItems = CollectionsKt.toList(items);

        // Six rows; ArraysKt.asList wraps the array in a fixed-size list, so adding or removing
        // rows later would throw.
        List<ActionItem> actionItems = ArraysKt.asList(new ActionItem[]{
                new ActionItem(
                        TextViewStyleAction.INSTANCE,
                        ClipboardDialog$15.INSTANCE
                ),
                new ActionItem(
                        HeaderStyler.INSTANCE,
                        new kotlin.jvm.functions.Function1() {
                            @Override
                            public Object invoke(Object object) {
                                invoke((Context) object);
                                return Unit.INSTANCE;
                            }
                            // Shows CopyCodeDialog only while the fragment has an activity,
                            // because requireActivity throws IllegalStateException otherwise; the
                            // AppParams event is logged either way.
                            public final void invoke(@NotNull Context context) {
                                Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
                                if (getActivity() != null) {
                                    FragmentActivity activity = requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(activity, StringDecoder.decode(""));
                                    new CopyCodeDialog(activity).show();
                                }
                                AppParams params = new AppParams();
                                params.setName(StringDecoder.decode(""));
                                params.toAction().log();
                            }
                        }
                ),
                new ActionItem(
                        ClipboardDialog$19.INSTANCE
                        ,
                        new kotlin.jvm.functions.Function1() {
                            @Override
                            public Object invoke(Object object) {
                                invoke((Context) object);
                                return Unit.INSTANCE;
                            }
                            // Follows the previous row's handler: the dialog when attached, then
                            // its own AppParams event logged regardless.
                            public final void invoke(@NotNull Context context) {
                                Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
                                if (getActivity() != null) {
                                    FragmentActivity activity = requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(activity, StringDecoder.decode(""));
                                    new CopyCodeDialog(activity).show();
                                }
                                AppParams params = new AppParams();
                                params.setName(StringDecoder.decode(""));
                                params.toAction().log();
                            }
                        }
                ),
                new ActionItem(
                        ClipboardDialog$23.INSTANCE,
                        ClipboardDialog$20.INSTANCE
                ),
                new ActionItem(
                        ClipboardDialog$17.INSTANCE,
                        ClipboardDialog$18.INSTANCE
                ),
                new ActionItem(ButtonStyler.INSTANCE,
                        new kotlin.jvm.functions.Function1() {
                            @Override
                            public Object invoke(Object object) {
                                invoke((Context) object);
                                return Unit.INSTANCE;
                            }
                            // Like the other dialog handlers, but it logs no event.
                            public final void invoke(@NotNull Context context) {
                                Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
                                if (getActivity() != null) {
                                    FragmentActivity activity = requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(activity, StringDecoder.decode(""));
                                    new CopyCodeDialog(activity).show();
                                }
                            }
                        })
        });
        this.actionItems = actionItems;
    }

    /**
     * Static accessor that returns the given fragment's action list as it is.
     */
    public static final List access$getActionItems$p(HomeFragment fragment) {
        return fragment.actionItems;
    }

    /**
     * Static accessor that returns the given fragment's card list as it is.
     */
    public static final List access$getMenuItems$p(HomeFragment fragment) {
        return fragment.menuItems;
    }

    /**
     * Returns what DurationTracker.DefaultImpls.checkElapsed reports for the resolved tracker;
     * onBindingCreated tests this before isPrivacyEnabled, so the timed-out state wins even while
     * the tracker is running.
     */
    public final boolean isTimedOut() {
        return DurationTracker.DefaultImpls.checkElapsed(
                DurationTracker.locator.resolve(), 0L, 1, null);
    }

    /**
     * Fills the layout in a fixed order: header and logging, the three-way button state, then the
     * top grid and the bottom list. Each run creates new adapters and decorations for the binding
     * it receives.
     */
    @Override
    public void onBindingCreated(@NotNull DetailScrollBinding binding, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));

        StatusBarUtils.applyStatusBarPadding(binding);

        FrameLayout container = binding.frame;
        Intrinsics.checkNotNullExpressionValue(container, StringDecoder.decode(""));
        // Tapping the frame opens SettingsActivity through its launcher; 200L is the wait argument
        // passed to ViewKtKt.onClick.
        ViewKtKt.onClick(
                container,
                200L,
                new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object object) {
                invoke((View) object);
                return Unit.INSTANCE;
            }
            /**
             * 跳转到设置页面
             */
            public final void invoke(@NotNull View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                SettingsActivity.Launcher launcher = SettingsActivity.LAUNCHER;
                Context context = HomeFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                launcher.launch(context);
            }
        });

        // Logs a request event each time this method runs.
        RequestParams requestParams = new RequestParams();
        requestParams.setAction(StringDecoder.decode(""));
        requestParams.toAction().log();

        binding.imageLeft.setImageResource(DimenIds.dimenSmall);
        // 隐藏状态行
        View actionRow = binding.actionRow;
        Intrinsics.checkNotNullExpressionValue(actionRow, StringDecoder.decode(""));
        // Hides actionRow and shows titleView in every state, so the header always shows the hint
        // text.
        actionRow.setVisibility(View.GONE);
        TextView titleView = binding.titleView;
        Intrinsics.checkNotNullExpressionValue(titleView, StringDecoder.decode(""));
        titleView.setVisibility(View.VISIBLE);

        CharSequence hint = DurationTracker.locator.resolve()
                .getTrackerId();
        // A null or empty tracker id takes the fixed text; any other id is appended after a
        // prefix.
        boolean isHintNullOrEmpty = hint == null || hint.length() == 0;
        String hintText = isHintNullOrEmpty ? StringDecoder.decode("")
                : Intrinsics.stringPlus(StringDecoder.decode(""), hint);
        binding.titleView.setText(hintText);

        // Formats STRING_17 with the application name from AppUtils.
        binding.subtitle.setText(getString(
                Strings2.STRING_17, AppUtils.getAppName()));

        // Only one layout shows: the primary and back buttons, or the secondary button alone. A
        // timed-out tracker comes first, then a running one, and otherwise the default buttons.
        if (isTimedOut()) {
            binding.buttonSecondary.setText(StringDecoder.decode(""));
            binding.button.setVisibility(View.GONE);
            binding.backButton.setVisibility(View.GONE);
            binding.buttonSecondary.setVisibility(View.VISIBLE);
        } else if (isPrivacyEnabled()) {
            binding.button.setVisibility(View.GONE);
            binding.backButton.setVisibility(View.GONE);
            binding.buttonSecondary.setVisibility(View.VISIBLE);
            // Turns the elapsed time into a String before DateHelper.formatMillisString receives
            // it, e.g. 90000 is passed as "90000".
            String format = DateHelper.formatMillisString(String.valueOf((DurationTracker.locator.resolve()
                    .getElapsedTime())));
            binding.buttonSecondary.setText(Intrinsics.stringPlus(StringDecoder.decode(""), format));
        } else {
            binding.button.setVisibility(View.VISIBLE);
            binding.backButton.setVisibility(View.VISIBLE);
            binding.buttonSecondary.setVisibility(View.GONE);

            // Builds the back button's text from three appended segments coloured COLOR_3, COLOR_4
            // and COLOR_3, each sized 13 with the dp flag set. Each colour and size call applies
            // to the segment appended just before it, and create() writes the result into the
            // button, so it must stay last.
            SpanUtils sheet = SpanUtils.with(binding.backButton);

            sheet.append(StringDecoder.decode(""));
            sheet.setForegroundColor(
                    ContextCompat.getColor(
                            requireContext(),
                            ChildSectionAdapter.COLOR_3
                    )
            );
            sheet.setFontSize(13, true);
            sheet.append(StringDecoder.decode(""));
            sheet.setForegroundColor(
                    ContextCompat.getColor(
                            requireContext(),
                            ChildSectionAdapter.COLOR_4
                    )
            );
            sheet.setFontSize(13, true);
            sheet.append(StringDecoder.decode(""));
            sheet.setForegroundColor(
                    ContextCompat.getColor(
                            requireContext(),
                            ChildSectionAdapter.COLOR_3
                    )
            );
            sheet.setFontSize(13, true);
            sheet.create();

            // The primary button gets STRING_30 and a click handled by ClipboardDialog$13 with the
            // same 200L wait.
            binding.button.setText(getString(Strings2.STRING_30));
            Button primaryButton = binding.button;
            Intrinsics.checkNotNullExpressionValue(primaryButton, StringDecoder.decode(""));
            ViewKtKt.onClick(
                    primaryButton,
                    200L,
                    ClipboardDialog$13.INSTANCE);
        }

        // Both branches lay out two columns and differ only in the span lookup and the spacing.
        RecyclerView recyclerView = binding.listTop;
        if (StringProvider.LOCATOR.getInstance()
                .isVisible(Utils.getApp())) {
            GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
            layoutManager.setSpanSizeLookup(new ClipboardDialog$10());
            recyclerView.setLayoutManager(layoutManager);
            // With the extra card, position 0 gets no offsets and the other cards split a 4dp gap
            // between neighbours.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
                    Intrinsics.checkNotNullParameter(out, StringDecoder.decode(""));
                    Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                    Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
                    Intrinsics.checkNotNullParameter(state, StringDecoder.decode(""));
                    // A view being removed can report -1 (NO_POSITION); then col is 0, left is 0,
                    // right is the full spacing and top stays as it was.
                    int pos = parent.getChildAdapterPosition(view);
                    // The first item gets no offsets; the rest are spaced as a two-column grid.
                    if (pos == 0) {
                        out.right = 0;
                        out.left = out.right;
                        out.top = 0;
                        return;
                    }
                    int spacing =
                            AutoSizeUtils.dp2px(requireContext(), 4);
                    int top =
                            AutoSizeUtils.dp2px(requireContext(), 4);
                    // With spacing 8 px, pos 1 gives col 0, left 0 and right 8-4=4, while pos 2
                    // gives col 1, left 4 and right 8-8=0, so neighbours share an 8 px gap. For an
                    // odd 7 px, pos 1 gets right 4 and pos 2 gets left 3, which still sums to 7.
                    // Since pos+1>=2 holds for every pos above 0, each card after the first gets
                    // the top gap.
                    int col = (pos + 1) % 2;
                    out.left = col * spacing / 2;
                    out.right = spacing - (col + 1) * spacing / 2;
                    if (pos + 1 >= 2) {
                        out.top = top;
                    }
                }
            });
        } else {
            // Without the extra card, spacing comes from SpaceItemDecoration, given 2 and two 4dp
            // values.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
            recyclerView.addItemDecoration(new SpaceItemDecoration(2,
                    AutoSizeUtils.dp2px(requireContext(), 4.0F),
                    AutoSizeUtils.dp2px(requireContext(), 4.0F)
            ));
        }

        // The adapter indexes menuItems by position and takes its count from it; every card uses
        // one view type.
        recyclerView.setAdapter(new RecyclerView.Adapter<CardViewHolder>() {
            @NotNull
            @Override
            public CardViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
                Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
                // Inflates without a parent view.
                RoundCardItemBinding itemBinding = RoundCardItemBinding.inflate(LayoutInflater.from(parent.getContext()));
                Intrinsics.checkNotNullExpressionValue(itemBinding, StringDecoder.decode(""));
                return new CardViewHolder(itemBinding);
            }
            @Override
            public void onBindViewHolder(@NotNull CardViewHolder holder, int position) {
                Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
                Context context = holder.getBinding().getRoot().getContext();
                MenuItem item = menuItems.get(position);
                // When the extra card is shown, the width is set in code: 336dp at position 0 and
                // 166dp elsewhere, converted to px with the card's context.
                if (StringProvider.LOCATOR.getInstance()
                        .isVisible(Utils.getApp())) {
                    View root = holder.getBinding().rootView;
                    Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(""));

                    // The card view's params must be non-null FrameLayout params; null throws
                    // NullPointerException, and any other params type fails at the cast.
                    ViewGroup.LayoutParams lp = root.getLayoutParams();
                    if (lp == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }

                    FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) lp;
                    int folderWidth = position == 0 ? 336 : 166;
                    fl.width = AutoSizeUtils.dp2px(context, folderWidth);
                    root.setLayoutParams(fl);
                }
                holder.getBinding().icon.setImageResource(item.getIconRes());
                TextView titleView = holder.getBinding().title;
                kotlin.jvm.functions.Function1<? super Context, String> titleProvider = item.getTitleProvider();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                // The providers run on every bind, so a recycled holder always gets the text for
                // its new position.
                titleView.setText((CharSequence)titleProvider.invoke(context));
                holder.getBinding().subtitle.setText((CharSequence)item.getSubtitleProvider().invoke(context));
            }
            @Override
            public int getItemCount() {
                return menuItems.size();
            }
        });

        RecyclerView listView = binding.listBottom;
        // The bottom list is vertical and not reversed, with 0.5dp dividers in COLOR_4.
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext(), RecyclerView.VERTICAL, false));
        DividerDecoration.Builder dividerBuilder = new DividerDecoration.Builder(listView.getContext());
        dividerBuilder.setDividerHeight(AutoSizeUtils.dp2px(requireContext(), 0.5F));
        dividerBuilder.setColor(ContextCompat.getColor(
                listView.getContext(),
                ChildSectionAdapter.COLOR_4
        ));
        listView.addItemDecoration(dividerBuilder.build());
        // ItemAdapter receives the list view and this fragment, whose actionItems can be read
        // through the static accessor above.
        listView.setAdapter(new ItemAdapter(listView, this));
    }

    @NotNull
    @Override
    public BarStyle getBarStyle() {
        return BarStyle.DEFAULT;
    }

    @NotNull
    @Override
    public DetailScrollBinding createBinding(@NotNull LayoutInflater inflater, @Nullable ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        DetailScrollBinding binding = DetailScrollBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

    /**
     * True while the resolved duration tracker reports that it is running; onBindingCreated checks
     * this only after isTimedOut.
     */
    public final boolean isPrivacyEnabled() {
        return DurationTracker.locator.resolve()
                .isRunning();
    }

    /**
     * Holder for the top-grid cards; it keeps the binding, so onBindViewHolder reaches icon,
     * title, subtitle and rootView directly.
     */
    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        private final RoundCardItemBinding binding;

        public CardViewHolder(@NotNull RoundCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NotNull
        public final RoundCardItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * Holder that wraps a SingleTextBinding, whose root becomes the item view.
     */
    public static final class TileViewHolder extends RecyclerView.ViewHolder {
        private final SingleTextBinding binding;

        public TileViewHolder(@NotNull SingleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NotNull
        public final SingleTextBinding getBinding() {
            return binding;
        }
    }

    public static final class Companion {
        public Companion() {
        }
        /**
         * This overload only delegates to the no-argument constructor, which lets the static field
         * above be created with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        @NotNull
        public final HomeFragment newInstance() {
            Bundle args = new Bundle();
            HomeFragment fragment = new HomeFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
