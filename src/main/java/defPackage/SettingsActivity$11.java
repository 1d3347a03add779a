/*
 * RecyclerView adapter that renders SettingsActivity's item list. getItemCount and getItemViewType
 * read the list through SettingsActivity.getItems. onCreateViewHolder turns view type 1 into a
 * VersionViewHolder and view type 2 into a TextViewHolder. onBindViewHolder fills the holder from
 * the item at that position and attaches a click handler that runs the item's action. The list is
 * a final list built once, and no change notifications are sent.
 */
package defPackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.privacy.services.SettingsProvider;
import app.ui.binding4.CaptionRowBinding;
import app.ui.binding4.TwoTextRowBinding;

import com.qmuiteam.qmui.kotlin.ViewKtKt;

public final class SettingsActivity$11 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * The RecyclerView this adapter serves; its context is used for inflating rows, resolving labels
   * and running click actions.
   */
  public final RecyclerView $view;
  public final SettingsActivity this$0;

  public SettingsActivity$11(RecyclerView $view, SettingsActivity activity) {
    super();
    this.$view = $view;
    this.this$0 = activity;
  }

  @Override
  public int getItemCount() {
    // Six for the list that SettingsActivity builds.
    return SettingsActivity.getItems(this$0).size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
    SettingsActivity.MenuItem item =
        (SettingsActivity.MenuItem) SettingsActivity.getItems(this$0).get(position);

    // The holder type follows the item's view type, so position 0 (view type 2) arrives here as a
    // TextViewHolder and gets only a caption.
    if (holder instanceof SettingsActivity.TextViewHolder) {
      TextView labelView = ((SettingsActivity.TextViewHolder) holder).getBinding().caption;
      Function1<Context, String> labelProvider = item.getLabelProvider();
      Context context = this.$view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
      labelView.setText(labelProvider.invoke(context));
      RelativeLayout root = ((SettingsActivity.TextViewHolder) holder).getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(""));
      // A new handler is created on every bind, so a recycled holder runs the action of the item
      // it now shows; QMUI's onClick takes 200 ms as its wait argument.
      ViewKtKt.onClick(root, 200L,
          new SettingsActivity$11$1(item, this.$view));
    } else {
      // Any holder other than the two row types is rejected, with the holder in the exception
      // message.
      if (!(holder instanceof SettingsActivity.VersionViewHolder)) {
        throw new IllegalStateException((Intrinsics.stringPlus(StringDecoder
            .decode(""), holder)).toString());
      }
      TextView labelView = ((SettingsActivity.VersionViewHolder) holder).getBinding().text;
      Function1<Context, String> labelProvider = item.getLabelProvider();
      Context context = this.$view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
      labelView.setText(labelProvider.invoke(context));
      TextView versionView = ((SettingsActivity.VersionViewHolder) holder).getBinding().bookmark;
      SettingsProvider provider = SettingsProvider.LOCATOR.getInstance();
      Context versionContext = this.$view.getContext();
      Intrinsics.checkNotNullExpressionValue(versionContext, StringDecoder.decode(""));
      // The second text view shows the app version from SettingsProvider, next to the label from
      // the item's provider.
      versionView.setText(provider.getAppVersion(versionContext));
      RelativeLayout root = ((SettingsActivity.VersionViewHolder) holder).getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(""));
      ViewKtKt.onClick(root, 200L,
          new SettingsActivity$11$1_(item, this.$view));

    }
  }

  @Override
  public int getItemViewType(int position) {
    // Returns 1 for the version item at position 4 and 2 for every other position.
    return ((SettingsActivity.MenuItem) SettingsActivity.getItems(this$0).get(position))
        .getViewType();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
    // Inflation uses the RecyclerView's context and passes no parent; an unknown view type throws
    // IllegalStateException naming that type.
    switch (viewType) {
      case 1: {
        TwoTextRowBinding versionBinding =
            TwoTextRowBinding.inflate(LayoutInflater.from(($view).getContext()));
        Intrinsics.checkNotNullExpressionValue(versionBinding, StringDecoder.decode(""));
        holder = new SettingsActivity.VersionViewHolder(versionBinding);
        break;
      }
      case 2: {
        CaptionRowBinding captionBinding =
            CaptionRowBinding.inflate(LayoutInflater.from(($view).getContext()));
        Intrinsics.checkNotNullExpressionValue(captionBinding, StringDecoder.decode(""));
        holder = new SettingsActivity.TextViewHolder(captionBinding);
        break;
      }
      default: {
        throw new IllegalStateException(
            (Intrinsics.stringPlus(StringDecoder.decode(""), viewType))
                .toString());
      }
    }

    return holder;
  }

}
