/*
 * Shows a permission guide as two system overlay windows pinned to the bottom end of the screen: a
 * full-width panel (rootView, which holds a GuideView) and a small wrap-content view with a
 * settings button (guideContentView). Tapping the close icon runs hideAnimator, which shrinks and
 * fades the guide, attaches or resizes the small view, then collapses the panel window to 0x0.
 * Tapping the settings icon runs showAnimator, which does the reverse and then reloads
 * permissionItem into the guide. The animating flag blocks clicks while either runs, and release()
 * cancels everything and detaches both windows.
 */
package app.permission.guide.page;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.permission.PermissionLogger;
import app.permission.RomDetector;
import com.lib.permission.ui.internal.DrawableRes;
import com.lib.permission.ui.internal.PermissionItem;
import com.lib.permission.ui.internal.PermissionManager;
import com.lib.permission.ui.internal.ViewIds;
import com.tbu.lib.permission.ui.internal.view.GuideView;
import app.core.SdkFacade;

public final class GuideWindowController implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {
	/**
	 * Callers assign guideView, rootView and permissionItem; rootView must be set before any
	 * layout or click callback, since those paths use it without a null check.
	 */
	public GuideView guideView;
	public View rootView, guideContentView;
	public PermissionItem permissionItem;
	/**
	 * Each animator is built on the first click of its button and reused after that, so its
	 * listeners are attached only once.
	 */
	public ValueAnimator showAnimator, hideAnimator;
	/**
	 * Not final because release() sets it to null, which leaves the controller unusable
	 * afterwards.
	 */
	public WindowManager.LayoutParams showParams = new WindowManager.LayoutParams();
	public final WindowManager.LayoutParams closeParams = new WindowManager.LayoutParams();
	public final Handler handler = new MainThreadHandler();
	public WindowManager windowManager = (WindowManager) SdkFacade.getContext().getSystemService(Context.WINDOW_SERVICE);
	/**
	 * Set in onAnimationStart and cleared on end or cancel; while it is true, onClick ignores
	 * every tap.
	 */
	public boolean animating;

	public GuideWindowController() {
		showParams.type = getOverlayType();
		showParams.format = PixelFormat.TRANSLUCENT;
		showParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

		showParams.gravity = Gravity.END | Gravity.BOTTOM;

		showParams.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;

		showParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		showParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		// The small window takes the panel's type, flags, gravity and UI flags, so it also sits at
		// the bottom end but is sized to its content.
		closeParams.copyFrom(showParams);
		closeParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		closeParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
	}

	public static final class MainThreadHandler extends Handler {
		public MainThreadHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message code 1001 restores full scale and opacity on the View passed in obj; other
			// codes and non-View objects are ignored.
			if (msg.what == 1001) {
				Object o = msg.obj;
				if (o instanceof View) {
					View view = (View) o;
					view.setScaleX(1f);
					view.setScaleY(1f);
					view.setAlpha(1f);
				}
			}
		}
	}

	/**
	 * Picks a window type code by API level and ROM. For example, API 24 on MIUI gets 2003, API 24
	 * on Vivo falls to the last branch and gets 2005, and API 23 on any other ROM keeps the
	 * default 2003.
	 */
	private static int getOverlayType() {
		int windowType = 2003;
		if (Build.VERSION.SDK_INT >= 26) {
			windowType = 2038;
		} else if (Build.VERSION.SDK_INT >= 25) {
			windowType = 2003;
		} else if (Build.VERSION.SDK_INT == 24 && RomDetector.isMiui()) {
			windowType = 2003;
		} else if (Build.VERSION.SDK_INT >= 19 && (RomDetector.isVivo() || RomDetector.isMiui())) {
			windowType = 2005;
		}

		return windowType;
	}

	public static int getPivotOffset() {
		float scale = SdkFacade.getContext().getResources().getDisplayMetrics().density;
		// Half of 45 dp in pixels, rounded: at density 2.0 this gives 45 * 2 / 2 + 0.5 = 45.5,
		// which truncates to 45 px.
		return (int) (45 * scale / 2 + 0.5f);
	}

	@Override
	public void onGlobalLayout() {
		final View guideView = rootView.findViewById(DrawableRes.PageImage);
		// Puts the pivot near the bottom-right corner, inset by the offset, so the scale
		// animations shrink and grow the guide toward that point; width and height are only valid
		// once layout has run.
		guideView.setPivotX(guideView.getWidth() - getPivotOffset());
		guideView.setPivotY(guideView.getHeight() - getPivotOffset());
		ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
		if (viewTreeObserver != null) {
			// Removing itself means the pivot is set once, after the first layout pass.
			viewTreeObserver.removeOnGlobalLayoutListener(this);
		}
	}

	@Override
	public void onClick(final View v) {
		if (animating) {
			return;
		}

		if (v.getId() == DrawableRes.CloseIcon) {
			if (hideAnimator == null) {
				hideAnimator = ObjectAnimator.ofFloat(1f, 0f);
				hideAnimator.setDuration(300);
				hideAnimator.setInterpolator(new LinearInterpolator());
				hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animator) {
						Float value = (Float) animator.getAnimatedValue();
						guideView.setScaleX(value);
						guideView.setScaleY(value);
						guideView.setAlpha(value);
						if (showAnimator != null) {
							guideContentView.setAlpha(1 - value);
						}
					}
				});

				hideAnimator.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						animating = false;
						// Collapsing to 0x0 instead of removing keeps rootView attached, so the
						// show path can simply update its layout.
						showParams.width = 0;
						showParams.height = 0;
						try {
							windowManager.updateViewLayout(rootView, showParams);
						} catch (Exception e) {
							PermissionLogger.log("guide_window_error", "update-closeView");
						}
					}

					@Override
					public void onAnimationCancel(Animator animation) {
						super.onAnimationCancel(animation);
						animating = false;
					}

					@Override
					public void onAnimationStart(Animator animation) {
						animating = true;
						if (guideContentView == null) {
							final LayoutInflater layoutInflater = LayoutInflater.from(SdkFacade.getContext());
							guideContentView = layoutInflater.inflate(ViewIds.ContentView, null);
							final View openButton = guideContentView.findViewById(DrawableRes.SettingsIcon);
							final GradientDrawable bg = (GradientDrawable) openButton.getBackground();
							bg.setColor(PermissionManager.getConfig().getBackgroundColor());
							openButton.setBackground(bg);
							openButton.setOnClickListener(GuideWindowController.this);
							final ImageView turnPageIcon = guideContentView.findViewById(DrawableRes.TurnPageIcon);
							turnPageIcon.setImageResource(PermissionManager.getConfig().getTurnPageIconRes());
						}
						// The show path's end leaves these at 0, so they must be restored before
						// the small view is shown again.
						closeParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
						closeParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
						try {
							// Adds the view the first time; after that it is already attached and
							// only resized.
							if (guideContentView.getParent() != null) {
								windowManager.updateViewLayout(guideContentView, closeParams);
							} else {
								windowManager.addView(guideContentView, closeParams);
							}
						} catch (Exception e2) {
							PermissionLogger.log("guide_window_error", "update-closeView");
						}

						// Runs at the start of the hide animation, while the guide is still being
						// scaled.
						guideView.recycle();
					}
				});
			}

			hideAnimator.start();
		} else if (v.getId() == DrawableRes.SettingsIcon) {
			if (showAnimator == null) {
				// Animates 1 to 0 like hideAnimator: the guide scale and alpha use 1 - value (0 to
				// 1) and the small view's alpha uses value (1 to 0). In the hide path, the small
				// view's alpha follows 1 - value only after this animator exists.
				showAnimator = ObjectAnimator.ofFloat(1f, 0f);
				showAnimator.setDuration(300);
				showAnimator.setInterpolator(new LinearInterpolator());
				showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animator) {
						Float value = (Float) animator.getAnimatedValue();
						guideView.setScaleX(1 - value);
						guideView.setScaleY(1 - value);
						guideView.setAlpha(1 - value);
						guideContentView.setAlpha(value);
					}
				});

				showAnimator.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						animating = false;
						// Shrinks the small window to 0x0 but leaves it attached for the next
						// hide.
						closeParams.width = 0;
						closeParams.height = 0;
						if (guideContentView.getParent() != null) {
							try {
								windowManager.updateViewLayout(guideContentView, closeParams);
							} catch (Exception e2) {
								PermissionLogger.log("guide_window_error", "update-openView");
							}
						}

						// Loads the item only after the guide is fully visible again.
						guideView.setPermissionItem(permissionItem);
					}

					@Override
					public void onAnimationCancel(Animator animation) {
						super.onAnimationCancel(animation);
						animating = false;
					}

					@Override
					public void onAnimationStart(Animator animation) {
						animating = true;
						// Restores the full-width size that the hide path zeroed, then adds
						// rootView if it is not attached.
						showParams.width = WindowManager.LayoutParams.MATCH_PARENT;
						showParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
						try {
							if (rootView.getParent() != null) {
								windowManager.updateViewLayout(rootView, showParams);
							} else {
								windowManager.addView(rootView, showParams);
							}
						} catch (Exception e) {
							PermissionLogger.log("guide_window_error", "update-openView");
						}
					}
				});
			}

			showAnimator.start();
		}
	}

	public void release() {
		if (guideView != null) {
			guideView.recycle();
		}

		if (hideAnimator != null) {
			hideAnimator.cancel();
		}

		if (showAnimator != null) {
			showAnimator.cancel();
		}

		// removeViewImmediate is called only for attached views.
		if (rootView != null && rootView.getParent() != null) {
			windowManager.removeViewImmediate(rootView);
		}

		if (guideContentView != null && guideContentView.getParent() != null) {
			windowManager.removeViewImmediate(guideContentView);
		}

		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}

		// Drops the click listener and clears the GuideView found inside rootView, separate from
		// the recycle call on the guideView field above.
		if (rootView != null) {
			rootView.findViewById(DrawableRes.CloseIcon).setOnClickListener(null);
			final GuideView guideView = rootView.findViewById(DrawableRes.PageImage);
			guideView.clear();
			rootView = null;
		}

		if (guideContentView != null) {
			guideContentView = null;
		}

		permissionItem = null;
		// After this point, onClick and release cannot run again without failing on these null
		// fields.
		showParams = null;
		windowManager = null;
	}
}
