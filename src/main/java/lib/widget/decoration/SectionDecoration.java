/*
 * Paints one rounded card behind whatever rows are currently laid out. It draws in onDraw, so the
 * card sits under the rows. Builder collects the radius and colours, and the constructor copies
 * them into two paints. Each draw recomputes bounds from the children, then fills the card and
 * strokes its outline.
 */
package lib.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the shown items of a list as one card: a rounded rectangle behind them, filled with the
 * background colour and outlined with the border colour (a colour of 0 draws nothing).
 */
public final class SectionDecoration extends RecyclerView.ItemDecoration {
    public final float radius;
    public final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public SectionDecoration(Builder builder) {
        radius = builder.radius;
        fill.setColor(builder.backgroundColor);
        border.setStyle(Paint.Style.STROKE);
        // The stroke is one density-independent pixel wide, so on a screen with density 3 it is 3
        // pixels.
        border.setStrokeWidth(builder.context.getResources().getDisplayMetrics().density);
        border.setColor(builder.borderColor);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // Top starts at the largest float and bottom at the smallest, so the first child sets
        // both. Left and right stay fixed at the paddings. The same RectF is reused on every draw.
        bounds.set(parent.getPaddingLeft(), Float.MAX_VALUE, parent.getWidth() - parent.getPaddingRight(), -Float.MAX_VALUE);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Translation is added so the card follows rows while they animate.
            bounds.top = Math.min(bounds.top, child.getTop() + child.getTranslationY());
            bounds.bottom = Math.max(bounds.bottom, child.getBottom() + child.getTranslationY());
        }
        // Builder colours default to 0, so a colour that was never set skips its pass.
        if (fill.getColor() != 0) {
            canvas.drawRoundRect(bounds, radius, radius, fill);
        }
        if (border.getColor() != 0) {
            canvas.drawRoundRect(bounds, radius, radius, border);
        }
    }

    public static final class Builder {
        public final Context context;
        /**
         * Left at 0, the corners are square.
         */
        public float radius;
        public int backgroundColor;
        public int borderColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setBorderColor(int color) {
            this.borderColor = color;
            return this;
        }

        public SectionDecoration build() {
            return new SectionDecoration(this);
        }
    }
}
