/*
 * Settings screen that lists six menu rows in a RecyclerView. Each MenuItem holds a view type, a
 * label provider and a click action, and the label provider and the action both take a Context.
 * The adapter SettingsActivity$11 picks the row layout from the view type, shows the label and
 * runs the action on tap. initView receives the RecyclerLayoutBinding and sets up the status bar,
 * a back tap area and the list; other code opens the screen through LAUNCHER.launch.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;
import app.ui.base.BaseActivity;
import app.ui.binding4.CaptionRowBinding;
import app.ui.binding4.RecyclerLayoutBinding;
import app.ui.binding4.TwoTextRowBinding;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public final class SettingsActivity extends BaseActivity<RecyclerLayoutBinding> {
  /**
   * Shared launcher, built with the marker constructor, which only delegates to the no-argument
   * one.
   */
  public static final Launcher LAUNCHER =
      new Launcher(null);

  // View type 1 is the version row, view type 2 is a plain label row.
  public final List<MenuItem> items =
      CollectionsKt.listOf(new MenuItem[]{
          new MenuItem(2, SettingsActivity$3.INSTANCE, SettingsActivity$1.INSTANCE),
          new MenuItem(2, SettingsActivity$9.INSTANCE, SettingsActivity$4.INSTANCE),
          new MenuItem(2, SettingsActivity$10.INSTANCE,
              SettingsActivity$14.INSTANCE),
          new MenuItem(2, SettingsActivity$8.INSTANCE, SettingsActivity$2.INSTANCE),
          new MenuItem(1, SettingsActivity$6.INSTANCE, SettingsActivity$7.INSTANCE),
          new MenuItem(2, SettingsActivity$5.INSTANCE, SettingsActivity$12.INSTANCE)
      });

  /**
   * Static accessor the adapter uses to read the item list; it returns the field itself, not a
   * copy.
   */
  public static final List getItems(SettingsActivity activity) {
    return activity.items;
  }

  @Override
  public RecyclerLayoutBinding inflateBinding(LayoutInflater inflater) {
    Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
    RecyclerLayoutBinding binding =
        RecyclerLayoutBinding.inflate(inflater);
    Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
    return binding;
  }

  @Override
  public void initView(RecyclerLayoutBinding binding,
      Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
    // Makes the status bar translucent with dark icons, so content can draw behind it; the padding
    // step below compensates.
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    final LinearLayout rootLayout = binding.getRoot();
    // Adds the status bar height to the root's existing top padding so content starts below the
    // status bar; for example, 16 px of padding and a 63 px status bar give 79 px.
    rootLayout.setPadding(
        rootLayout.getPaddingLeft(),
        rootLayout.getPaddingTop() + QMUIStatusBarHelper.getStatusbarHeight(rootLayout.getContext()),
        rootLayout.getPaddingRight(),
        rootLayout.getPaddingBottom()
    );

    FrameLayout frame = binding.container;
    Intrinsics.checkNotNullExpressionValue(frame, StringDecoder.decode(""));
    // Local click handler for the container frame; tapping the frame finishes the activity, acting
    // as a back button.
    final class BackAction extends Lambda implements Function1 {
      public BackAction() {
        super(1);
      }

      @Override
      public Object invoke(Object o) {
        onClick((View) o);
        return Unit.INSTANCE;
      }

      public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        finish();
      }
    }
    // Registered through QMUI's onClick with 200 ms as the wait argument, the same as the
    // adapter's rows.
    ViewKtKt.onClick(frame, 200L, new BackAction());

    RecyclerView view = binding.recyclerView;
    // Vertical and not reversed, so rows appear top to bottom in list order.
    view.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
    // The adapter keeps this activity to read the items and keeps the RecyclerView for its
    // context.
    view.setAdapter(new SettingsActivity$11(view, this));
  }

  public static final class Launcher {
    public Launcher() {
      super();
    }

    public Launcher(DefaultConstructorMarker marker) {
      this();
    }

    public final void launch(Context context) {
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
      Intent intent = new Intent(context, SettingsActivity.class);
      if (!(context instanceof Activity)) {
        // 1 << 28 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000); Android requires this flag when
        // startActivity is called from a context that is not an Activity.
        intent.addFlags(1 << 28);
      }
      context.startActivity(intent);
    }
  }

  /**
   * Immutable description of one row; the label provider receives the RecyclerView's context when
   * the row is bound, and the action receives it when the row is tapped.
   */
  public static final class MenuItem {

    public final int viewType;
    public final Function1<Context, String> label;
    public final Function1<Context, Unit> action;

    public MenuItem(int viewType, Function1<? super Context, String> labelProvider,
        Function1<? super Context, Unit> action) {
      super();
      // Both functions must be non-null; the casts narrow the wildcard types so the getters can
      // return Function1 of Context.
      Intrinsics.checkNotNullParameter(labelProvider, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(action, StringDecoder.decode(""));
      this.viewType = viewType;
      this.label = (Function1<Context, String>) labelProvider;
      this.action = (Function1<Context, Unit>) action;
    }

    @Override
    public boolean equals(Object other) {
      // Value equality: the view types must match, and the label and action functions must be
      // equal under Intrinsics.areEqual.
      if (this == other) {
        return true;
      } else if (!(other instanceof MenuItem)) {
        return false;
      } else {
        MenuItem otherItem = (MenuItem) other;
        if (this.viewType != otherItem.viewType) {
          return false;
        } else if (!Intrinsics.areEqual(this.label, otherItem.label)) {
          return false;
        } else if (!Intrinsics.areEqual(this.action, otherItem.action)) {
          return false;
        } else {
          return true;
        }
      }
    }

    @Override
    public int hashCode() {
      // Combines the three fields with multiplier 31, and int overflow wraps; for view type 2 the
      // result is 1922 + 31 * label hash + action hash.
      return (this.viewType * 31 + this.label.hashCode()) * 31 + this.action.hashCode();
    }

    @Override
    public String toString() {
      // Puts viewType, label and action between prefixes from StringDecoder and ends with a
      // closing parenthesis.
      return StringDecoder.decode("") + this.viewType + StringDecoder.decode("") + this.label
          + StringDecoder.decode("") + this.action + ")";
    }

    public final Function1<Context, String> getLabelProvider() {
      return this.label;
    }

    public final int getViewType() {
      return this.viewType;
    }

    public final Function1<Context, Unit> getAction() {
      return this.action;
    }
  }

  /**
   * Holder for view type 2 rows; it keeps the CaptionRowBinding so onBindViewHolder can reach the
   * caption view.
   */
  public static final class TextViewHolder extends RecyclerView.ViewHolder {

    public final CaptionRowBinding binding;

    public TextViewHolder(CaptionRowBinding captionBinding) {
      // super must run first, so a null binding fails in getRoot before the null check runs.
      super(captionBinding.getRoot());
      Intrinsics.checkNotNullParameter(captionBinding, StringDecoder.decode(""));
      this.binding = captionBinding;
    }

    public final CaptionRowBinding getBinding() {
      return this.binding;
    }
  }

  /**
   * Holder for the view type 1 row; its binding's text view shows the label, and its bookmark view
   * shows the app version.
   */
  public static final class VersionViewHolder extends RecyclerView.ViewHolder {

    public final TwoTextRowBinding binding;

    public VersionViewHolder(TwoTextRowBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
      this.binding = binding;
    }

    public final TwoTextRowBinding getBinding() {
      return this.binding;
    }
  }
}
