package app.ui.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import defPackage.SquareView;
import defPackage.CircleProgressView;
import defPackage.AnimatedNumberView;

import com.selmelor.bjgjercts.R;
import app.common.StringDecoder;

public final class ContentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView cta;

  public final CircleProgressView progress;

  public final View ringBg;

  public final ConstraintLayout statusCard;

  public final TextView subtitle;

  public final TextView title;

  public final ImageView vipDot;

  public final TextView vipEnd;

  public final TextView vipState;

  public final TextView vipStatus;

  public final AnimatedNumberView vipTime;

  public ContentBinding(ConstraintLayout rootView, FrameLayout actionsSlot,
      TextView cta, CircleProgressView progress, View ringBg,
      SquareView shield, ConstraintLayout statusCard,
      TextView subtitle, TextView title, ImageView vipDot,
      TextView vipEnd, TextView vipState, TextView vipStatus,
      AnimatedNumberView vipTime, TextView vipTimeTag,
      TextView vipTimeValue) {
    this.rootView = rootView;
    this.cta = cta;
    this.progress = progress;
    this.ringBg = ringBg;
    this.statusCard = statusCard;
    this.subtitle = subtitle;
    this.title = title;
    this.vipDot = vipDot;
    this.vipEnd = vipEnd;
    this.vipState = vipState;
    this.vipStatus = vipStatus;
    this.vipTime = vipTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentBinding bind(View rootView) {
    // Looks up each child view; a missing one breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.actionsSlot;
      FrameLayout actionsSlot = rootView.findViewById(id);
      if (actionsSlot == null) {
        break missingId;
      }

      id = R.id.cta;
      TextView cta = rootView.findViewById(id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ringBg;
      View ringBg = rootView.findViewById(id);
      if (ringBg == null) {
        break missingId;
      }

      id = R.id.shield;
      SquareView shield = rootView.findViewById(id);
      if (shield == null) {
        break missingId;
      }

      id = R.id.statusCard;
      ConstraintLayout statusCard = rootView.findViewById(id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vipDot;
      ImageView vipDot = rootView.findViewById(id);
      if (vipDot == null) {
        break missingId;
      }

      id = R.id.vipEnd;
      TextView vipEnd = rootView.findViewById(id);
      if (vipEnd == null) {
        break missingId;
      }

      id = R.id.vipState;
      TextView vipState = rootView.findViewById(id);
      if (vipState == null) {
        break missingId;
      }

      id = R.id.vipStatus;
      TextView vipStatus = rootView.findViewById(id);
      if (vipStatus == null) {
        break missingId;
      }

      id = R.id.vipTime;
      AnimatedNumberView vipTime = rootView.findViewById(id);
      if (vipTime == null) {
        break missingId;
      }

      id = R.id.vipTimeTag;
      TextView vipTimeTag = rootView.findViewById(id);
      if (vipTimeTag == null) {
        break missingId;
      }

      id = R.id.vipTimeValue;
      TextView vipTimeValue = rootView.findViewById(id);
      if (vipTimeValue == null) {
        break missingId;
      }

      return new ContentBinding((ConstraintLayout) rootView, actionsSlot, cta, progress, ringBg,
          shield, statusCard, subtitle, title, vipDot, vipEnd, vipState, vipStatus, vipTime,
          vipTimeTag, vipTimeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
