/*
 * Draws an optional background ring and, on top of it, the arc held by an ArcDrawable. Both sit
 * inside a square at the top-left corner whose side is the smaller measured dimension. onMeasure
 * sizes the drawable and onDraw draws the ring, then the arc. The drawable's callback lets
 * setProgress redraw this view.
 */
package com.miverex.awesomeradio.ui.view.timer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.miverex.awesomeradio.R;

/**
 * Circular progress view that draws an optional background ring and a progress arc
 * through an {@link ArcDrawable}.
 */
public class CircularProgressBar extends View {

    /**
     * A hand-written attribute set for obtainStyledAttributes. The index constants below must
     * match the positions in this array, because the values come back in the same order.
     */
    public static final int[] CircularProgressBar =
            new int[]{R.attr.min, R.attr.max, R.attr.progress, R.attr.progressbarColor, R.attr.progressbarBackgroundColor, R.attr.progressBarThickness};
    public static final int CircularProgressBar_min = 0;
    public static final int CircularProgressBar_max = 1;
    public static final int CircularProgressBar_progress = 2;
    public static final int CircularProgressBar_progressbarColor = 3;
    public static final int CircularProgressBar_progressbarBackgroundColor = 4;
    public static final int CircularProgressBar_progressBarThickness = 5;

    private Paint paint;
    private float padding;
    private RectF rectF;
    private ArcDrawable arcDrawable;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated views default to zero thickness, color 0 and zero progress unless the
        // attributes set them.
        init(context, attrs, 0, 0, 0);
    }

    public CircularProgressBar(Context context, float progressBarWidth, int progressColor, float progress) {
        super(context);
        init(context, null, progressBarWidth, progressColor, progress);
    }

    private void init(Context context, AttributeSet attrs, float defaultProgressBarWidth, int defaultProgressColor, float defaultProgress) {
        this.rectF = new RectF();
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, CircularProgressBar, 0, 0);

        float thickness = typedArray.getDimension(CircularProgressBar_progressBarThickness, defaultProgressBarWidth);
        int progressbarColor = typedArray.getInt(CircularProgressBar_progressbarColor, defaultProgressColor);

        // Defaults to 0, fully transparent, which onDraw treats as having no background ring.
        int progressbarBackgroundColor = typedArray.getInt(CircularProgressBar_progressbarBackgroundColor, 0x00000000);

        typedArray.recycle();

        this.arcDrawable = new ArcDrawable(progressbarColor, thickness);
        arcDrawable.setProgress(defaultProgress);
        // With the callback set, the drawable's invalidateSelf reaches this view. verifyDrawable
        // must also accept the drawable for that invalidation to cause a redraw.
        arcDrawable.setCallback(this);

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(progressbarBackgroundColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thickness);

        this.padding = thickness / 2f;
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Lets the framework apply view alpha, which CircledTimerPicker animates, directly to each
        // draw call instead of using an offscreen layer.
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // if there is a color for the arc background
        if (paint.getColor() != 0) {
            // The ring uses the drawable's square bounds rather than the view size, so it lines up
            // with the arc.
            rectF.set(padding, padding, arcDrawable.getBounds().width() - padding, arcDrawable.getBounds().height() - padding);
            canvas.drawOval(rectF, paint);
        }

        arcDrawable.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int min = Math.min(getMeasuredWidth(), getMeasuredHeight());
        this.arcDrawable.setBounds(0, 0, min, min);
    }

    public void setPadding(float padding) {
        this.padding = padding;
        // Ring and arc insets change together. CircledTimerPicker passes half its thumb width so
        // this ring sits on the dial's circle.
        this.arcDrawable.padding = padding;
    }

    public void setProgress(float progress) {
        arcDrawable.setProgress(progress);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == arcDrawable || super.verifyDrawable(who);
    }
}
