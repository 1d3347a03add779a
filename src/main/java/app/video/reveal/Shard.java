/*
 * Holds one dot of a shatter effect: a coloured circle placed on a SIZE-sized grid cell inside
 * bounds. Each advance call rewrites its position, radius and opacity using a Random that every
 * Shard shares.
 */
package app.video.reveal;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Random;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class Shard {
    public static final int SIZE = QMUIDisplayHelper.dpToPx((int) 5.0F);
    
    public float radius;
    public float alpha;
    public float x;
    public float y;
    public int color;
    
    public Rect bounds;
    
    public static Random random = new Random();
    
    public Shard(int color, Rect bounds, Point walk) {
        int xStep = walk.x;
        int yStep = walk.y;
        
        this.bounds = bounds;
        this.color = color;
        this.alpha = 1f;
        this.radius = SIZE;
        // The grid step is scaled by SIZE. With step (3, 2) and a SIZE of 10 px, the dot starts at
        // bounds.left + 30 and bounds.top + 20.
        this.x = bounds.left + xStep * SIZE;
        this.y = bounds.top + yStep * SIZE;     
    }
    
    // Scatters the shard sideways and downwards while it shrinks and fades out.
    public void advance(float change) {
        // Random.nextInt rejects a zero bound, so bounds must be at least 1 px wide and 2 px tall.
        x += random.nextInt(bounds.width()) * change * (random.nextFloat() - 0.5f);
        y += random.nextInt(bounds.height() / 2) * change;
        // nextInt(2) yields 0 or 1, so each call shrinks the radius by either nothing or change.
        radius -= random.nextInt(2) * change;
        alpha = (1f - change) * (random.nextFloat() + 1);
    }
    
}
