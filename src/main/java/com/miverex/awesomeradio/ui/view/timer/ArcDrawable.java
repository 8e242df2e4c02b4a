/*
 * Strokes one arc inside its bounds, starting at the top and sweeping clockwise by the fraction of
 * a turn held in progress. setProgress invalidates through the drawable callback so the host
 * redraws, and draw rebuilds the inset rectangle from the current bounds each time.
 */
package com.miverex.awesomeradio.ui.view.timer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Drawable that draws the progress arc of {@link CircularProgressBar}.
 */

public final class ArcDrawable extends Drawable {

    /**
     * Defaults to half the stroke width because a stroke is centered on its path, and a smaller
     * inset would clip the outer edge of the arc at the bounds.
     */
    public float padding;
    private final RectF rectF;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int startAngle;
    private float progress;

    public ArcDrawable(int color, float thickness) {
        paint.setColor(color);
        paint.setStrokeWidth(thickness);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        this.rectF = new RectF();
        this.padding = thickness / 2f;
        // Canvas angles start at 3 o'clock and grow clockwise, so -90 puts the start at 12
        // o'clock.
        startAngle = -90;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        if (height > 0 && width > 0) {
            rectF.set(padding, padding, width-padding, height-padding);
            // progress holds a fraction of a full turn: 0.25 draws 90 degrees and 1 draws the
            // whole ring.
            canvas.drawArc(rectF, startAngle, progress *360, false, paint);
        }

        canvas.restore();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    public final void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }
}
