/*
 * Shows a launch page styled from a Frame read out of the starting Intent, reveals three status
 * rows one after another, and then passes the same Frame on to PageTransitionActivity. initView
 * adds the rows with addRow and chains startChildAnimation calls, so that each row's start
 * callback begins the next row. The third callback finishes this activity and opens the next page.
 * The lifecycle overrides keep the Lottie view in step with the activity, and Companion.start
 * packs the Frame into the Intent extras.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;


import app.ui.base.BaseActivity;
import app.ui.base.StatusBarUtils;
import app.ui.binding.NestedScrollLottieBinding;
import app.ui.binding.RelativeTextBinding;
import app.parcel.Bundles;
import app.parcel.Element;
import app.parcel.Frame;
import app.parcel.Index;
import app.parcel.Offset;
import app.parcel.Size2;
import app.common.StringDecoder;

public final class LauncherPageActivity extends BaseActivity<NestedScrollLottieBinding> {
  public static final Companion Companion = new Companion(null);

  @Override
  public void onDestroy() {
    // Cancel the Lottie animation so it stops once the activity is being destroyed.
    getBinding().lottieView.cancelAnimation();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    getBinding().lottieView.pauseAnimation();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Resumes the Lottie animation that onPause paused, whenever the activity becomes visible
    // again.
    getBinding().lottieView.resumeAnimation();
  }

  @Override
  public NestedScrollLottieBinding inflateBinding(LayoutInflater inflater) {
    NestedScrollLottieBinding binding = NestedScrollLottieBinding.inflate(inflater);
    return binding;
  }

  @Override
  public void initView(NestedScrollLottieBinding binding, Bundle bundle) {
    Intent intent = getIntent();
    final Frame frame = Bundles.fromIntent(intent);
    FrameLayout frameLayout = binding.getRoot();
    Element element = frame.getTop();
    Drawable drawable;
    // The top element picks the background: a Size2 value is used directly as a color int, an
    // Index value is resolved as a color resource, and an Offset value as a drawable resource. Any
    // other Element subtype throws NoWhenBranchMatchedException.
    if (element instanceof Size2) {
      drawable = new ColorDrawable(((Size2) element).getValue());
    } else if (element instanceof Index) {
      drawable = new ColorDrawable(ContextCompat.getColor(this, ((Index) element).getValue()));
    } else {
      if (!(element instanceof Offset)) {
        throw new NoWhenBranchMatchedException();
      }
      drawable = AppCompatResources.getDrawable(this, ((Offset) element).getValue());
    }
    frameLayout.setBackground(drawable);
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    StatusBarUtils.applyStatusBarPadding(binding);
    FrameLayout container = binding.frameLayout;
    // Tapping the container finishes the page. The last step of the row chain then sees
    // isFinishing() and does not open the next page.
    ViewKtKt.onClick(container, 200L, new Function1<View, Unit>() {
          @Override
          public Unit invoke(View view) {
            LauncherPageActivity.this.finish();
            return Unit.INSTANCE;
          }
        });
    final QMUIRoundLinearLayout card = binding.roundLayout;
    Drawable cardBackground = card.getBackground();
    ((QMUIRoundButtonDrawable) cardBackground).setColor(ColorStateList.valueOf(frame.getWidth().getValue()));
    // Rows are appended in order, so the indices 0, 1 and 2 used below address these three rows.
    addRow(card, StringDecoder.decode(""), frame);
    addRow(card, StringDecoder.decode(""), frame);
    addRow(card, StringDecoder.decode(""), frame);
    // Reveals the rows one after another, then opens the next page.
    startChildAnimation(card, 0, new Function0<Unit>() {
          @Override
          public Unit invoke() {
            startChildAnimation(card, 1, new Function0<Unit>() {
                  @Override
                  public Unit invoke() {
                    startChildAnimation(card, 2, new Function0<Unit>() {
                          @Override
                          public Unit invoke() {
                            // Keeps a page that was tapped away or destroyed from launching the
                            // next page when the last row's animation starts late.
                            if (!LauncherPageActivity.this.isDestroyed() && !LauncherPageActivity.this.isFinishing()) {
                              LauncherPageActivity.this.finish();
                              PageTransitionActivity.Companion.start(LauncherPageActivity.this, frame);
                            }
                            return Unit.INSTANCE;
                          }
                        });
                    return Unit.INSTANCE;
                  }
                });
            return Unit.INSTANCE;
          }
        });
  }

  /**
   * Shows the row at index, arranges for callback to run when its status image reports onStart,
   * and plays the animation after a random delay. Because the next row is only started from this
   * callback, each row waits 1000 to 2999 ms after the previous one starts.
   */
  public final void startChildAnimation(LinearLayout layout, int index, final Function0<Unit> callback) {
    RelativeTextBinding relativeTextBinding = RelativeTextBinding.bind(layout.getChildAt(index));
    relativeTextBinding.statusImage.setVisibility(0);
    final StatusImageView statusImageView = relativeTextBinding.statusImage;
    statusImageView.setStateChangedListener(new StatusImageView.StateChangedListener() {
          @Override
          public void onStart() {
            callback.invoke();
          }

          @Override
          public void onStop() {}
        });
    statusImageView.prepare();
    // nextLong excludes its upper bound, so the delay ranges from 1000 to 2999 ms.
    long delay = Random.Default.nextLong(1000L, 3000L);
    statusImageView.postDelayed(new Runnable() {
          @Override
          public final void run() {
            statusImageView.playAnimation(true);
          }
        }, delay);
  }

  /**
   * Inflates one row and colors both its text and its status image with the frame's height value
   * used as a color int. The row is added with WRAP_CONTENT width and height (-2).
   */
  public final void addRow(LinearLayout layout, CharSequence text, Frame frame) {
    RelativeTextBinding relativeTextBinding = RelativeTextBinding.inflate(getLayoutInflater());
    relativeTextBinding.textView.setText(text);
    relativeTextBinding.textView.setTextColor(frame.getHeight().getValue());
    // INVISIBLE keeps the image's space in the layout, so making it visible later does not shift
    // the text.
    relativeTextBinding.statusImage.setVisibility(4);
    relativeTextBinding.statusImage.setColor(frame.getHeight().getValue());
    layout.addView(relativeTextBinding.getRoot(), new LinearLayout.LayoutParams(-2, -2));
  }

  public static final class Companion {
    public Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final void start(Context context, Frame frame) {
      Intent intent = new Intent(context, LauncherPageActivity.class);
      // The launch flag is added only when the caller is not an Activity.
      if (!(context instanceof Activity))
        intent.addFlags(268435456);
      Bundle bundle = new Bundle();
      // Stores the frame so that initView can read it back with Bundles.fromIntent.
      Bundles.put(bundle, frame);
      intent.putExtras(bundle);
      context.startActivity(intent);
    }
  }
}
