/*
 * Plays a shatter effect over another view. shatter captures the target into a bitmap, takes its
 * on-screen rectangle, and hands both to a ShatterAnimator that draws into this full-screen
 * overlay. When the animation starts, the overlay is added to the activity's content frame and the
 * target fades out. When it ends, the overlay is removed and the target fades back in. The
 * caller's listener receives each event before that work, and the context must be an Activity
 * because the callbacks cast it to one.
 */
package app.video.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class ShatterView extends View {
    /**
     * A single Canvas is shared by every ShatterView, so captureBitmap locks on it while drawing.
     */
    public static final Canvas bitmapCanvas = new Canvas();
    
    public ShatterAnimator animator;
    
    public ShatterView(Context context) {
        super(context);
    }

    public static void attachToActivity(ShatterView view, Activity activity) {
        view.addToActivity(activity);
    }

    public static void detachFromActivity(ShatterView view, Activity activity) {
        view.removeFromActivity(activity);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // animator must be set before this view draws. shatter assigns it before the start
        // callback attaches the view.
        animator.drawShards(canvas);
    }
    
    public final void removeFromActivity(Activity activity){
        ViewGroup parent = (ViewGroup)activity.findViewById(android.R.id.content);
        parent.removeView(this);
    }
    
    public final void addToActivity(Activity activity){
        ((ViewGroup)activity.findViewById(android.R.id.content)).addView(
            this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    
    public final Bitmap captureBitmap(View target){
        // The target must have a nonzero width and height, because Bitmap.createBitmap rejects
        // zero dimensions.
        Bitmap bitmap = Bitmap.createBitmap(target.getWidth(), target.getHeight(),
                Bitmap.Config.ARGB_8888);
        if (bitmap != null){
            synchronized (bitmapCanvas) {
                bitmapCanvas.setBitmap(bitmap);
                target.draw(bitmapCanvas);
                // Detaching the bitmap leaves the shared canvas holding no reference to it once
                // the lock is released.
                bitmapCanvas.setBitmap(null);
            }
        }
        
        return bitmap;
    }
    
    public void shatter(final View target, boolean accountForStatusBar, AnimatorListenerAdapter listener) {
        Rect bounds = new Rect();
        // This is the target's visible rectangle in window coordinates, which the shards use as
        // their spawn area.
        target.getGlobalVisibleRect(bounds);
        if (accountForStatusBar){
            // Shifts the rectangle up by the status bar height, for layouts where the overlay's
            // origin sits below the status bar.
            int adjustment = -QMUIStatusBarHelper.getStatusbarHeight(target.getContext());
            bounds.offset(0, adjustment);
        }
        
        Bitmap bitmap = captureBitmap(target);
        final AnimatorListenerAdapter listener2 = listener;
        animator = new ShatterAnimator(this, bitmap, bounds);
        animator.addListener(new Animator.AnimatorListener() {
            
            
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener2 != null){
                    listener2.onAnimationStart(animation);
                }
                // The overlay is attached only once the animation starts, so it exists on screen
                // just for the effect's duration.
                addToActivity((Activity)getContext());
                // The 150 ms fade hides the real view quickly, while the 1.5 s shard animation
                // plays over its place.
                target.animate().alpha(0f).setDuration(150).start();
                
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (listener2 != null){
                    listener2.onAnimationRepeat(animation);
                }
            }
            
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener2 != null){
                    listener2.onAnimationEnd(animation);
                }
                // Removing the overlay here also covers a cancelled run, because
                // ValueAnimator.cancel calls onAnimationEnd after onAnimationCancel.
                removeFromActivity((Activity)getContext());
                target.animate().alpha(1f).setDuration(150).start();
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
                if (listener2 != null){
                    listener2.onAnimationCancel(animation);
                }
            }
        });
        
        animator.start();
    }
}
