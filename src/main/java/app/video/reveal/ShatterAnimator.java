/*
 * Runs a 0-to-1 float animation over 1.5 s. On each frame the host view draws, it advances and
 * paints a grid of Shard dots whose colours are sampled from a bitmap. The host must call
 * drawShards from its onDraw. drawShards then invalidates the host again, so frames keep coming
 * while the animator is started.
 */
package app.video.reveal;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class ShatterAnimator extends ValueAnimator {

    public final Paint paint;
    public final View targetView;
    public final Shard[][] shards;

    public ShatterAnimator(View targetView, Bitmap bitmap, Rect area){
        
        setFloatValues(0f, 1f);
        setDuration(1500);
        
        paint = new Paint();
        this.targetView = targetView;
        this.shards = buildShards(bitmap, area);
    }
    
        @Override
    public void start() {
        super.start();
        // Forces the first onDraw, which starts the self-invalidating draw loop in drawShards.
        targetView.invalidate();
    }
    
        public void drawShards(Canvas canvas){
        if (!isStarted()){
            return;
        }
        
        for (Shard[] shardColumn: shards){
            for (Shard shard: shardColumn) {
                // The absolute animated fraction is passed, not a per-frame delta, so each frame's
                // displacement grows as the animation runs. One Paint is reused and recoloured for
                // every shard.
                shard.advance((Float)getAnimatedValue());
                paint.setColor(shard.color);
                paint.setAlpha((int) (shard.alpha * Color.alpha(shard.color)));
                canvas.drawCircle(shard.x, shard.y, shard.radius, paint);
            }
        }
        targetView.invalidate();
    }
    
        // Samples one bitmap pixel per SIZE-sized cell of the area and makes a shard of it.
        public final Shard[][] buildShards(Bitmap bitmap, Rect area){
        // Math.max keeps at least one cell when the area is smaller than SIZE.
        final int width = Math.max(1, area.width() / Shard.SIZE);
        final int height = Math.max(1, area.height() / Shard.SIZE);
        // This is the pixel stride between samples. A 300 px bitmap over 30 cells gives 10, so
        // column 29 reads x = 290. If there are more cells than pixels, the stride is 0 and every
        // sample in that direction reads pixel 0.
        final int widthWalk = bitmap.getWidth() / width;
        final int heightWalk = bitmap.getHeight() / height;
        
        final Shard[][] shards =  new Shard[height][width];
        for (int y = 0; y < height; y++){
            for (int x = 0; x < width; x++){
                int color = bitmap.getPixel(x * widthWalk, y * heightWalk);
                Point point = new Point(x, y);
                shards[y][x] = new Shard(color, area, point);
            }
        }
        
        return shards;
    }
}
