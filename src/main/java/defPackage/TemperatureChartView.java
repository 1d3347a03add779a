/*
 * Draws a line chart of integer readings inside a rounded rectangle, with a gradient-filled area
 * under the line. setTemperatureList turns the readings into pixel points, using the measured size
 * and the range found by computeRange, then asks for a redraw. onDraw clips to the rounded path
 * built in onSizeChanged, paints the background and calls drawChart, which rebuilds both paths
 * from the stored points. Before the first measure the width and height are 0, so every point
 * lands at x 0.
 */
package defPackage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import me.jessyan.autosize.utils.AutoSizeUtils;
import app.geometry.PointKey;
import app.common.StringDecoder;

public final class TemperatureChartView extends View {
    public Path clipPath;
    public int padding;
    /**
     * Pixel positions paired with their readings; setTemperatureList fills this list and drawChart
     * reads it.
     */
    public ArrayList<PointKey> points;
    public int maxValue;
    public int minValue;
    public int backgroundColor;
    public Path linePath;
    public Path fillPath;
    public Paint linePaint;
    public Paint fillPaint;

    static {
        StringDecoder.decode("");
    }

    public TemperatureChartView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    }

    public TemperatureChartView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.clipPath = new Path();
        this.linePath = new Path();
        this.fillPath = new Path();
        this.linePaint = new Paint();
        this.fillPaint = new Paint();
        this.backgroundColor = Color.parseColor(StringDecoder.decode(""));
        this.points = new ArrayList<>();
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, StringDecoder.decode(""));
        super.onDraw(canvas);
        canvas.clipPath(clipPath);
        canvas.drawColor(backgroundColor);
        drawChart(canvas);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The eight values give an x and a y radius of 50 px for each of the four corners.
        float[] radii = new float[]{50.0f, 50.0f, 50.0f, 50.0f, 50.0f, 50.0f, 50.0f, 50.0f};
        this.clipPath.addRoundRect(new RectF(0.0f, 0.0f, (float)width, (float)height), radii, Path.Direction.CW);
        // The vertical gradient ends 50 px below the bottom edge, so its final color is never
        // fully reached inside the view.
        this.fillPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, (float)height + 50.0f, Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Shader.TileMode.MIRROR));
    }

    public final void setTemperatureList(List<Integer> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        // An empty list goes straight to invalidate. A single reading returns without clearing or
        // redrawing, so the previous points stay.
        if (!list.isEmpty()) {
            if (list.size() == 1) {
                return;
            }
            this.points.clear();
            this.computeRange(list);
            int width = this.getMeasuredWidth();
            int height = this.getMeasuredHeight();
            // The step is an integer: a width of 1000 with 6 readings gives 200 px between points,
            // and any remainder is left empty on the right.
            int stepX = width / (list.size() - 1);
            int range = this.maxValue - this.minValue;
            // Equal readings would give a range of zero and a division by zero below, so 1 is used
            // instead.
            if (range == 0) {
                range = 1;
            }
            // With height 300, padding 30 and readings from 10 to 19, the range is 9 and stepY is
            // 270 / 9 = 30. So 15 maps to y = 300 - 30 * 5 - 30 = 120, and 19 maps to y = 0.
            int stepY = (height - this.padding) / range;
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + range + StringDecoder.decode("") + stepX + StringDecoder.decode("") + stepY);
            int index = 0;
            for (Integer item : list) {
                int nextIndex = index + 1;
                // The counter turns negative only if it wraps past Integer.MAX_VALUE, and in that
                // case this throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                int value = item.intValue();
                int x = stepX * index;
                // The lowest value is drawn one padding above the bottom edge.
                int y = value - this.minValue == 0 ? height - this.padding : height - stepY * (value - this.minValue) - this.padding;
                this.points.add(new PointKey(new Point(x, y), value));
                index = nextIndex;
            }
        }
        this.invalidate();
    }

    public final void computeRange(List<Integer> list) {
        int min = Integer.MAX_VALUE;
        int max = -2147483647;
        // The loop compares against the local bounds, not the fields, so values from an earlier
        // list do not affect this pass.
        for (Number number : list) {
            int value = number.intValue();
            if (value > max) {
                this.maxValue = value;
                max = value;
            }
            if (value >= min) continue;
            this.minValue = value;
            min = value;
        }
    }

    public final void init() {
        CornerPathEffect cornerPathEffect = new CornerPathEffect(30.0f);
        // Keeps 10 dp below the lowest point, converted to pixels for the current screen.
        this.padding = AutoSizeUtils.dp2px(this.getContext(), 10.0f);
        // -1 is opaque white. The corner effect rounds each bend of the line with a 30 px radius.
        this.linePaint.setColor(-1);
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setPathEffect(cornerPathEffect);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint.setStrokeWidth(13.0f);
        // Replaces the paint made in the constructor with an anti-aliased one; onSizeChanged later
        // sets its shader on this new instance.
        this.fillPaint = new Paint(1);
        this.fillPaint.setStrokeWidth(1.0f);
        this.fillPaint.setStyle(Paint.Style.FILL);
    }

    public final void drawChart(Canvas canvas) {
        // Both paths are rebuilt on every draw so that segments do not pile up from frame to
        // frame.
        this.linePath.reset();
        this.fillPath.reset();
        int size = this.points.size();
        for (int i = 0; i < size; ++i) {
            Point point = this.points.get(i).getPoint();
            if (i == 0) {
                this.linePath.moveTo((float)point.x, (float)point.y);
                this.fillPath.moveTo((float)point.x, (float)point.y);
            }
            if (i == 0) continue;
            Point previous = this.points.get(i - 1).getPoint();
            if (i == 1) {
                this.linePath.lineTo((float)point.x, (float)point.y);
                this.fillPath.lineTo((float)point.x, (float)point.y);
                continue;
            }
            // Each relative move by the difference from the previous point lands on the same
            // absolute position that lineTo would reach.
            this.linePath.rLineTo((float)(point.x - previous.x), (float)(point.y - previous.y));
            this.fillPath.rLineTo((float)(point.x - previous.x), (float)(point.y - previous.y));
        }
        if (!this.points.isEmpty()) {
            Point first = this.points.get(0).getPoint();
            // Close the fill area along the bottom edge back to the first point.
            this.fillPath.lineTo((float)this.getMeasuredWidth(), (float)this.getMeasuredHeight());
            this.fillPath.lineTo(0.0f, (float)this.getMeasuredHeight());
            this.fillPath.lineTo((float)first.x, (float)first.y);
            // The fill is drawn after the line, so it paints over the line where the two overlap.
            canvas.drawPath(this.linePath, this.linePaint);
            canvas.drawPath(this.fillPath, this.fillPaint);
        }
    }
}
