/*
 * Shows a screen with a vertical list of three fixed menu entries, each holding an icon, a title
 * and an action. The entries are built lazily from string and icon resources the first time the
 * adapter or a click handler asks for them. Each row's click handler looks its entry up by
 * position in that same list. initView sets up the status bar, a frame tap that finishes the
 * activity, the rounded section decoration and the adapter, and Companion.start launches the
 * screen from any Context.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import me.jessyan.autosize.utils.AutoSizeUtils;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.ui.base.BaseActivity;
import app.ui.base.StatusBarUtils;
import app.common.StringDecoder;
import app.attribution.AnimResourceIds;
import app.attribution.DimenResourceIds;
import app.attribution.PrimaryResourceIds;
import app.ui.binding.RecyclerFrameBinding;
import app.ui.binding.RoundImageBinding;
import lib.widget.decoration.SectionDecoration;

public final class MenuActivity extends BaseActivity<RecyclerFrameBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Created in the constructor but filled only on the first getValue, so getString runs after
     * the activity has a context instead of during construction.
     */
    public final Lazy items;

    public MenuActivity() {
        // Builds the three menu entries once, on first access.
        final class ItemListFactory extends Lambda<List<? extends MenuItem>>
                implements Function0<List<? extends MenuItem>> {
            public ItemListFactory() {
                super(0);
            }

            @Override
            public final List<MenuItem> invoke() {
                // Array order is row order: index 0 becomes adapter position 0 and runs
                // OpenFirstAction, and index 2 runs OpenThirdAction.
                MenuItem[] menuItems = new MenuItem[3];
                int firstIcon = DimenResourceIds.RES_2;
                String firstTitle = MenuActivity.this.getString(PrimaryResourceIds.RES_2);
                // Asserts the looked-up title is not null before it goes into the non-null
                // MenuItem title.
                Intrinsics.checkNotNullExpressionValue(firstTitle, StringDecoder.decode(""));
                menuItems[0] = new MenuItem(firstIcon, firstTitle, new OpenFirstAction(MenuActivity.this));
                int secondIcon = DimenResourceIds.RES_3;
                String secondTitle = MenuActivity.this.getString(PrimaryResourceIds.RES_3);
                Intrinsics.checkNotNullExpressionValue(secondTitle, StringDecoder.decode(""));
                menuItems[1] = new MenuItem(secondIcon, secondTitle, new OpenSecondAction(MenuActivity.this));
                int thirdIcon = DimenResourceIds.RES_4;
                String thirdTitle = MenuActivity.this.getString(PrimaryResourceIds.RES_4);
                Intrinsics.checkNotNullExpressionValue(thirdTitle, StringDecoder.decode(""));
                menuItems[2] = new MenuItem(thirdIcon, thirdTitle, new OpenThirdAction(MenuActivity.this));
                // Nothing later adds or removes entries, so the count stays three and each
                // position keeps its entry for the activity's lifetime.
                return CollectionsKt.listOf(menuItems);
            }
        }
        this.items = LazyKt.lazy(new ItemListFactory());
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the image and caption views directly.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final RoundImageBinding binding;

        public ItemViewHolder(RoundImageBinding roundImageBinding) {
            super(roundImageBinding.getRoot());
            Intrinsics.checkNotNullParameter(roundImageBinding, StringDecoder.decode(""));
            this.binding = roundImageBinding;
        }

        public final RoundImageBinding getBinding() {
            return this.binding;
        }
    }

    public final List<MenuItem> getItemList() {
        // Reading the value builds the list on the first call and returns that same list
        // afterwards.
        return (List) this.items.getValue();
    }

    /** Gives the adapter and the click actions access to the lazily built entries. */
    public static final List getItems(MenuActivity activity) {
        return activity.getItemList();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK (268435456) when the context is not an Activity, such as an
         * application context, because Android then needs a new task to start the screen.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intent intent = new Intent(context, MenuActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
        }
    }

    /**
     * One menu entry: a drawable id, the caption text and the action run on tap.
     */
    public static final class MenuItem {
        public final int iconRes;
        public final CharSequence title;
        public final Function0<Unit> action;

        public MenuItem(int i, CharSequence charSequence, Function0<Unit> function0) {
            Intrinsics.checkNotNullParameter(charSequence, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(function0, StringDecoder.decode(""));
            this.iconRes = i;
            this.title = charSequence;
            this.action = function0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MenuItem)) {
                return false;
            }
            MenuItem menuItem = (MenuItem) obj;
            if (this.iconRes != menuItem.iconRes) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, menuItem.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.action, menuItem.action)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the three fields in order with multiplier 31; for example, icon 1, title
            // hash 2 and action hash 3 give (1*31+2)*31+3 = 1026.
            return (((this.iconRes * 31) + this.title.hashCode()) * 31) + this.action.hashCode();
        }

        @Override
        public String toString() {
            // Joins decoded labels with the three field values and a closing parenthesis.
            return StringDecoder.decode("") + this.iconRes + StringDecoder.decode("") + this.title + StringDecoder.decode("") + this.action + ")";
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final Function0<Unit> getAction() {
            return this.action;
        }

        public final CharSequence getTitle() {
            return this.title;
        }
    }

    @Override
    public RecyclerFrameBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        RecyclerFrameBinding inflate = RecyclerFrameBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void initView(RecyclerFrameBinding recyclerFrameBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(recyclerFrameBinding, StringDecoder.decode(""));
        // Makes the status bar translucent and puts it in light status bar mode; content can then
        // extend under the bar, which the padding call that follows accounts for.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        StatusBarUtils.applyStatusBarPadding(recyclerFrameBinding);
        FrameLayout frameLayout = recyclerFrameBinding.frameLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, StringDecoder.decode(""));
        // Tapping the title bar closes the screen.
        final class BackClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            public BackClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                MenuActivity.this.finish();
            }
        }
        ViewKtKt.onClick(frameLayout, 200L, new BackClickAction());
        RecyclerView recyclerView = recyclerFrameBinding.recyclerView;
        // Builds the row decoration with a 12 dp corner radius, converted to pixels for this
        // screen, and a border color taken from resources.
        SectionDecoration.Builder builder = new SectionDecoration.Builder(recyclerView.getContext());
        builder.setRadius(AutoSizeUtils.dp2px(this, 12.0f));
        builder.setBorderColor(ContextCompat.getColor(recyclerView.getContext(), AnimResourceIds.RES_2));
        recyclerView.addItemDecoration(builder.build());
        // Orientation 1 is vertical and false keeps normal order, so entry 0 sits at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        // The adapter keeps no copy of the entries and reads them through getItems on every call.
        recyclerView.setAdapter(new RecyclerView.Adapter<ItemViewHolder>() {
            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
                // Fills the row from the entry at this position: the icon resource goes into the
                // image and the title into the caption.
                holder.getBinding().imageView
                        .setImageResource(((MenuItem) MenuActivity.getItems(MenuActivity.this).get(position)).getIconRes());
                holder.getBinding().captionView
                        .setText(((MenuItem) MenuActivity.getItems(MenuActivity.this).get(position)).getTitle());
                QMUIRoundRelativeLayout root = holder.getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(""));
                // The tap handler is set on every bind, so a recycled holder runs the entry for
                // its current position rather than the one it was first bound to.
                ViewKtKt.onClick(root, 200L, new ItemClickAction(MenuActivity.this, position));
            }

            @Override
            public int getItemCount() {
                // This may be the first access and so build the list; the count is three.
                return MenuActivity.getItems(MenuActivity.this).size();
            }

            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
                Intrinsics.checkNotNullParameter(group, StringDecoder.decode(""));
                // Inflates one row using the parent's context; the holder keeps the binding for
                // later binds.
                RoundImageBinding itemBinding = RoundImageBinding.inflate(LayoutInflater.from(group.getContext()));
                Intrinsics.checkNotNullExpressionValue(itemBinding, StringDecoder.decode(""));
                return new ItemViewHolder(itemBinding);
            }
        });
    }
}
