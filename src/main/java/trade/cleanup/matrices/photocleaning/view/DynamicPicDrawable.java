/*
 * Draws a rounded white card in which two rows of square image tiles, tilted by 15 degrees, scroll
 * to the left without end under a vertical gradient overlay. The tiles are first built from eight
 * copies of a placeholder bitmap. Once setFiles supplies files, a background thread decodes up to
 * eight of them, and the main thread copies the new bitmaps onto the existing tiles without
 * disturbing their scroll positions. A ValueAnimator drives the scroll: each frame moves the
 * tiles, adds a follow-up tile behind the last tile of a row, and hands tiles that have left the
 * card to a TilePool for reuse. Animation only starts when the bounds are not empty and the host
 * view is attached, and it stops on lifecycle ON_STOP or when the view detaches.
 */
package trade.cleanup.matrices.photocleaning.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.core.SdkFacade;

import app.common.StringDecoder;
import app.startup.DimenResources;

public class DynamicPicDrawable extends Drawable implements Animatable, LifecycleObserver, View.OnAttachStateChangeListener {

    public final Paint bitmapPaint;
    public final Paint gradientPaint;

    public final ArrayList<File> files = new ArrayList<>();
    public final TilePool pool = new TilePool();
    /**
     * Set while a worker thread builds tiles and cleared by the main-thread merge task, so
     * loadTiles runs at most one build at a time.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Tiles are square, so this pixel size is used as both their width and their height.
     */
    public final int tileWidth;
    public final int tileGap;
    /**
     * Main-thread handler. Worker results and deferred loadTiles calls are posted here, and stop()
     * drops whatever is still pending.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Path clipPath = new Path();
    public final Rect area = new Rect();

    public ValueAnimator animator;
    public Bitmap placeholder;
    public BitmapSource placeholderLoader, fileLoader;
    public boolean attached = false;

    public DynamicPicDrawable(Context context) {
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bitmapPaint.setFilterBitmap(true);
        this.bitmapPaint.setDither(true);
        this.gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The placeholder loader exists only when this resource decodes to a BitmapDrawable;
        // otherwise loadTiles finds no loader while columns is empty and builds nothing.
        Drawable drawable = context.getResources().getDrawable(DimenResources.placeholderRes);
        if (drawable instanceof BitmapDrawable) {
            this.placeholder = ((BitmapDrawable) drawable).getBitmap();
            this.placeholderLoader = (tileWidth, tileHeight) -> {
                ArrayList<Bitmap> bitmaps = new ArrayList<>();
                for (int i = 0; i < 8; i++) bitmaps.add(placeholder);
                return bitmaps;
            };
        }
        this.tileWidth = toPx(context, 108);
        this.tileGap = toPx(context, 10);
    }

    public static int toPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 108 dp at density 2.625
        // is 283.5, plus 0.5 gives 284.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    @Override
    public void draw(Canvas canvas) {
        // Everything, including the rotated tiles, is clipped to the rounded rect built in
        // onBoundsChange.
        canvas.clipPath(clipPath);
        canvas.drawColor(Color.WHITE);
        Rect bounds = getBounds();
        // Tiles are laid out in unrotated coordinates, and rotating the canvas around the centre
        // tilts both rows together. The rotation is undone before the gradient so that the overlay
        // covers the card squarely.
        canvas.rotate(-15, bounds.centerX(), bounds.centerY());
        for (ArrayList<Tile> column : columns) {
            for (Tile tile : column) {
                // Recycled tiles sit in the pool and are skipped. A null srcRect makes Canvas draw
                // the whole bitmap scaled into the tile bounds.
                if (!tile.recycled) canvas.drawBitmap(tile.bitmap, tile.srcRect, tile.bounds, bitmapPaint);
            }
        }
        canvas.rotate(15, bounds.centerX(), bounds.centerY());
        canvas.drawRect(area, gradientPaint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onActivityStart() {
        start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onActivityStop() {
        stop();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // loadTiles reads getBounds(), which super.onBoundsChange has already updated, so the
        // build uses the new size.
        loadTiles();
        clipPath.reset();
        clipPath.addRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, toPx(SdkFacade.getContext(), 4), toPx(SdkFacade.getContext(), 4), Path.Direction.CCW);
        area.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        LinearGradient shader = new LinearGradient(0, area.top, 0, area.bottom, new int[]{Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode(""))}, null, Shader.TileMode.CLAMP);
        gradientPaint.setShader(shader);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        attached = true;
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        attached = false;
        stop();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public void start() {
        if (animator == null && !getBounds().isEmpty() && attached) {
            // One cycle scrolls by the full drawable width over 10 seconds, so a 1000 px wide card
            // moves at 100 px per second.
            animator = ValueAnimator.ofInt(0, -getBounds().width());
            animator.setDuration(10000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                public int lastValue;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    // the animated value jumps back to 0 when the animation repeats
                    if (value > lastValue) lastValue = 0;
                    int dx = value - lastValue;
                    lastValue = value;
                    for (ArrayList<Tile> tiles : columns) {
                        int size = tiles.size();
                        for (int i = 0; i < size; i++) {
                            Tile tile = tiles.get(i);
                            // Stops once a tile appends a follow-up. Only the last tile can do
                            // that, and size was taken before the append, so the new tile is not
                            // moved this frame.
                            if (tile.advance(dx, tiles, tileGap, pool, i == size - 1)) break;
                        }
                        for (Iterator<Tile> iterator = tiles.iterator(); iterator.hasNext(); ) {
                            Tile tile = iterator.next();
                            // Expired tiles are removed in a second pass, so the advance loop's
                            // indices stay valid, and each one is given to the pool for reuse.
                            if (Tile.isExpired(tile)) {
                                iterator.remove();
                                pool.release(tile);
                            }
                        }
                    }
                    invalidateSelf();
                }
            });
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Pooled tiles are dropped, and all pending posts, including deferred loadTiles calls and
        // tile merges, are removed.
        pool.clear();
        handler.removeCallbacksAndMessages(null);
    }

    public final Bitmap decodeTile(File file, int tileWidth, int tileHeight) {
        if (file == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // Sample size is the smaller of the two shrink ratios, so the decoded image stays at least
        // as large as the tile on one axis. For a 4000x3000 photo and 216 px tiles the ratios are
        // 19 and 14, giving 14, which BitmapFactory rounds down to a power of two, 8.
        int xSampleSize = (int) Math.ceil(options.outWidth * 1F / tileWidth);
        int ySampleSize = (int) Math.ceil(options.outHeight * 1F / tileHeight);
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inSampleSize = Math.max(1, Math.min(xSampleSize, ySampleSize));
        Bitmap original = BitmapFactory.decodeFile(file.getAbsolutePath(), options2);
        if (original == null) return null;
        Bitmap bitmap = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The image is stretched into the tile minus a 3 px border on each side, without keeping
        // its aspect ratio.
        rect.inset(3, 3);
        Paint paint = new Paint();
        canvas.drawBitmap(original, null, rect, paint);
        return bitmap;
    }

    /**
     * Null entries are skipped and at most eight files are kept; a null list throws
     * NullPointerException in the for-each.
     */
    public void setFiles(List<File> files) {
        this.files.clear();
        for (File file : files) {
            if (file == null) continue;
            this.files.add(file);
            if (this.files.size() >= 8) break;
        }
        // The loader reads this.files when it runs on the worker thread, and files that fail to
        // decode are left out, so it may return fewer than eight bitmaps.
        this.fileLoader = (tileWidth, tileHeight) -> {
            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            for (int i = 0, size = this.files.size(); i < size; i++) {
                Bitmap bitmap = decodeTile(this.files.get(i), tileWidth, tileHeight);
                if (bitmap != null) bitmaps.add(bitmap);
            }
            return bitmaps;
        };
        // Posted rather than called, so the load happens after the current main-thread work.
        handler.post(this::loadTiles);
    }

    // Builds the two rows of tiles on a background thread, then merges them on the main thread.
    public final void loadTiles() {
        if (getBounds().isEmpty()) return;
        // An empty column list means nothing has been shown yet, so placeholders come first.
        // Afterwards the file loader supplies the real images.
        BitmapSource loader = columns.isEmpty() ? placeholderLoader : fileLoader;
        if (loader == null) return;
        if (!loading.get()) {
            loading.set(true);
            new Thread() {
                @Override
                public void run() {
                    Rect bounds = getBounds();
                    int cy = bounds.centerY();
                    ArrayList<ArrayList<Tile>> columns = new ArrayList<>();
                    ArrayList<Tile> tiles = new ArrayList<>();
                    List<Bitmap> bitmaps = loader.loadBitmaps(tileWidth, tileWidth);
                    int x = 0;
                    int row = 0;
                    int numTile = 0;
                    for (int i = 0; i < bitmaps.size(); i++) {
                        Bitmap bitmap = bitmaps.get(i);
                        // Bitmaps 0 to 3 form the top row, placed above the vertical centre with
                        // half a gap between rows. Bitmaps 4 to 7 form the bottom row below it.
                        // Each row's x restarts at 0 and steps by tileWidth plus tileGap, e.g. 0,
                        // 236, 472, 708 for 216 px tiles and a 20 px gap.
                        if (i % 4 == 0) {
                            columns.add(tiles);
                            x = 0;
                            numTile = 0;
                        }
                        Rect rect;
                        if (i < 4) {
                            rect = new Rect(x, cy - tileGap / 2 - tileWidth, x + tileWidth, cy - tileGap / 2);
                        } else {
                            rect = new Rect(x, cy + tileGap / 2, x + tileWidth, cy + tileGap / 2 + tileWidth);
                        }
                        x += rect.width() + tileGap;
                        // The row index is passed as the tile's column, which the pool later
                        // matches on, and the drawable width becomes the tile's limit.
                        tiles.add(new Tile(bitmap, rect, row, bounds.width()));
                        numTile++;
                        if (numTile % 4 == 0) {
                            row++;
                            tiles = new ArrayList<>();
                            // With fewer than eight bitmaps the last list is shorter; with fewer
                            // than five only one row is produced.
                            if (row >= 2) break;
                        }
                    }
                    handler.post(() -> {
                        boolean b = DynamicPicDrawable.this.columns.isEmpty();
                        if (b) {
                            DynamicPicDrawable.this.columns.addAll(columns);
                        } else {
                            int size = columns.size();
                            for (int i = 0; i < size; i++) {
                                ArrayList<Tile> temp = columns.get(i);
                                ArrayList<Tile> existing = DynamicPicDrawable.this.columns.get(i);
                                int tempIndex = 0;
                                for (int j = 0; j < existing.size(); j++) {
                                    // Only bitmap and vertical extent are copied, so the scrolling
                                    // tiles keep their x positions. New tiles cycle over the fresh
                                    // ones: the top row wraps around when both rows exist, while
                                    // other rows stop after one pass.
                                    existing.get(j).syncVertical(temp.get(tempIndex));
                                    if (++tempIndex == temp.size()) {
                                        if (i == 0 && columns.size() > 1) {
                                            tempIndex = 0;
                                            continue;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        DynamicPicDrawable.this.start();
                        DynamicPicDrawable.this.loading.set(false);
                        // After the first placeholder build, this immediately starts a second
                        // build from the file loader when files have already been set.
                        if (b && fileLoader != null) loadTiles();
                    });
                }
            }.start();
        }
    }

    static {
        StringDecoder.decode("");
    }

    /**
     * Rows of tiles in left-to-right order, read and changed on the main thread by the merge task,
     * the animator and draw.
     */
    public final ArrayList<ArrayList<Tile>> columns = new ArrayList<>();

    /**
     * Called on a worker thread with the tile size in pixels; the result order sets the order of
     * tiles in the rows.
     */
    public interface BitmapSource {

        public List<Bitmap> loadBitmaps(int tileWidth, int tileHeight);
    }

    public static class Tile {

        public Bitmap bitmap;
        public final Rect bounds = new Rect();
        public Rect srcRect;
        /**
         * Holds the row index (0 top, 1 bottom), not a horizontal position; TilePool.obtain
         * matches on it.
         */
        public int column;
        /**
         * Right edge the tile must cross, leftward, before it appends a follow-up; it is the
         * drawable width.
         */
        public int limit;
        /**
         * True while the tile's right edge lies beyond limit, meaning no follow-up tile has been
         * appended for it yet.
         */
        public boolean overflowed;
        public boolean expired;
        public boolean recycled;

        public Tile(Bitmap bitmap, Rect bounds, int column, int limit) {
            this.bitmap = bitmap;
            this.bounds.set(bounds);
            this.column = column;
            this.limit = limit;
            this.overflowed = bounds.right > limit;
        }

        public Tile(Tile tile, int left) {
            this(tile.bitmap, tile.bounds, tile.column, tile.limit);
            this.bounds.offsetTo(left, this.bounds.top);
            this.overflowed = this.bounds.right > limit;
        }

        public final void reuse(Tile tile, int left) {
            bitmap = tile.bitmap;
            bounds.set(tile.bounds);
            column = tile.column;
            limit = tile.limit;
            bounds.offsetTo(left, bounds.top);
            overflowed = bounds.right > limit;
        }

        @Override
        public String toString() {
            return super.toString();
        }

        // Moves the tile; when the last tile fully enters the visible area a follow-up tile is appended.
        public boolean advance(int dx, ArrayList<Tile> tiles, int tileGap, TilePool pool, boolean isLast) {
            if (recycled || expired) return false;
            bounds.offset(dx, 0);
            if (isLast && overflowed && bounds.right < limit) {
                overflowed = false;
                // The follow-up reuses the bitmap of the row's first tile, so images repeat in
                // order. If that tile is recycled, the last live tile with a different bitmap is
                // used instead.
                Tile referTile = tiles.get(0);
                if (referTile.recycled) {
                    for (Tile tile : tiles) {
                        if (!tile.recycled && tile.bitmap != bitmap) referTile = tile;
                    }
                }
                Tile newTile = pool.obtain(column);
                if (newTile != null) {
                    // The new tile copies referTile's vertical position and starts one gap to the
                    // right of this tile. It is overflowed itself, so it appends the next tile
                    // when its own turn comes.
                    newTile.reuse(referTile, bounds.right + tileGap);
                } else {
                    newTile = new Tile(referTile, bounds.right + tileGap);
                }
                tiles.add(newTile);
                return true;
            } else if (bounds.right < -tileGap) {
                expired = true;
            }
            return false;
        }

        public static boolean setExpired(Tile tile, boolean expired) {
            // Returns the value just assigned.
            return tile.expired = expired;
        }

        public static boolean isExpired(Tile tile) {
            return tile.expired;
        }

        public void syncVertical(Tile tile) {
            this.bitmap = tile.bitmap;
            this.bounds.top = tile.bounds.top;
            this.bounds.bottom = tile.bounds.bottom;
        }
    }

    public static class TilePool {

        public final ArrayList<Tile> tiles = new ArrayList<>();

        public void release(Tile tile) {
            // Recycled tiles are skipped by draw and advance until obtain hands them out again;
            // expired is reset so that a reused tile is not removed again at once.
            tile.recycled = true;
            Tile.setExpired(tile, false);
            tiles.add(tile);
        }

        public Tile obtain(int column) {
            if (tiles.isEmpty()) return null;
            for (Tile tile : tiles) {
                if (tile.column == column) {
                    // Removing inside the for-each is followed straight away by a return, so
                    // iteration never continues after the list changes.
                    tiles.remove(tile);
                    tile.recycled = false;
                    return tile;
                }
            }
            return null;
        }

        public void clear() {
            tiles.clear();
        }
    }
}
