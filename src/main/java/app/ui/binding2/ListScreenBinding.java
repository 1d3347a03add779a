/*
 * Binds the list_screen layout, whose LinearLayout root holds header, middle and bottom sections,
 * a RecyclerView, a content layout and a FrameLayout overlay. bind checks eleven ids in order. For
 * the included text pair, it passes the found subtree to TextPairBinding.bind, so the nested
 * binding is built and validated the same way. Both inflate overloads create the layout and funnel
 * into bind, so every instance has passed the same checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ui.layout.ResourceIdTableB;
import app.ui.layout.ResourceIdTableC;

public final class ListScreenBinding implements ViewBinding {
  public final LinearLayout rootLayout;
  public final ImageView imageView;
  public final TextPairBinding header;
  public final ImageView cleanButton;
  public final LinearLayout emptyView;
  public final FrameLayout progress;
  public final RelativeLayout headerLayout;
  public final LinearLayout middleLayout;
  public final RecyclerView recyclerView;
  /**
   * Field names map to other ids: cleanButton gets startIcon, emptyView gets contentLayout,
   * progress gets overlayLayout, and header gets the nested TextPairBinding. titleView,
   * bottomLayout and subtitleView are required by bind but not stored.
   */
  public ListScreenBinding(final LinearLayout rootLayout,
      final TextView titleView, final ImageView startIcon, final ImageView imageView,
      final TextPairBinding textPair, final RelativeLayout headerLayout,
      final LinearLayout middleLayout,final RelativeLayout bottomLayout,
      final RecyclerView recyclerView, final LinearLayout contentLayout,
      final FrameLayout overlayLayout, final TextView subtitleView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.header = textPair;
    this.cleanButton = startIcon;
    this.emptyView = contentLayout;
    this.progress = overlayLayout;
    this.headerLayout = headerLayout;
    this.middleLayout = middleLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
    id = ResourceIdTableB.titleView;
    final TextView titleView;
    titleView = rootView.findViewById(id);
    if (titleView == null) break missingId;
    id = ResourceIdTableB.startIcon;
    final ImageView startIcon;
    startIcon = rootView.findViewById(id);
    if (startIcon == null) break missingId;
    id = ResourceIdTableB.imageView;
    final ImageView imageView;
    imageView = rootView.findViewById(id);
    if (imageView == null) break missingId;
    id = ResourceIdTableB.textPairRoot;
    final View textPairRoot;
    // Only the existence of the included root is checked here; its own children are checked inside
    // TextPairBinding.bind.
    textPairRoot = rootView.findViewById(id);
    if (textPairRoot == null) break missingId;
    final TextPairBinding textPair;
    // If a child inside the text pair is missing, TextPairBinding.bind throws with that child's
    // resource name and the exception passes through this method, so the outer error path below is
    // not used for it.
    textPair = TextPairBinding.bind(textPairRoot);
    id = ResourceIdTableB.headerLayout;
    final RelativeLayout headerLayout;
    headerLayout = rootView.findViewById(id);
    if (headerLayout == null) break missingId;
    id = ResourceIdTableB.middleLayout;
    final LinearLayout middleLayout;
    middleLayout = rootView.findViewById(id);
    if (middleLayout == null) break missingId;
    id = ResourceIdTableB.bottomLayout;
    final RelativeLayout bottomLayout;
    bottomLayout = rootView.findViewById(id);
    if (bottomLayout == null) break missingId;
    id = ResourceIdTableB.recyclerView;
    final RecyclerView recyclerView;
    recyclerView = rootView.findViewById(id);
    if (recyclerView == null) break missingId;
    id = ResourceIdTableB.contentLayout;
    final LinearLayout contentLayout;
    contentLayout = rootView.findViewById(id);
    if (contentLayout == null) break missingId;
    id = ResourceIdTableB.overlayLayout;
    final FrameLayout overlayLayout;
    overlayLayout = rootView.findViewById(id);
    if (overlayLayout == null) break missingId;
    id = ResourceIdTableB.subtitleView;
    final TextView subtitleView;
    subtitleView = rootView.findViewById(id);
    if (subtitleView == null) break missingId;
    return new ListScreenBinding((LinearLayout) rootView, titleView, startIcon, imageView, textPair, headerLayout, middleLayout, bottomLayout, recyclerView, contentLayout, overlayLayout, subtitleView);
    }
    // If, for example, the overlayLayout lookup fails, id still holds
    // ResourceIdTableB.overlayLayout, and that resource name is appended to the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull final LayoutInflater inflater) {
    // Nothing is attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is inflated unattached so that root is the LinearLayout itself; addView then
    // attaches it only when asked, and this requires a non-null parent.
    final View root = inflater.inflate(ResourceIdTableC.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
