/*
 * Draws a wedge of a foreground bitmap. The bitmap becomes a paint shader, so drawArc reveals only
 * the slice it sweeps. init places the shader and the arc bounds for the current size and is
 * called from onSizeChanged; before that, arcRect is empty. setDegree sets the sweep, clamped to
 * 50–310.
 */
package com.miverex.awesomeradio.ui.view.equalizer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.miverex.awesomeradio.R;

public class CircleBarOut extends View {

    private Paint paint;
    private float degree = 0;
    private float viewWidth, viewHeight;
    /**
     * Static, so every instance shares one decoded bitmap; the constructor decodes it only while
     * it is still null.
     */
    private static Bitmap fgBitmap;
    private RectF arcRect = new RectF();

    public CircleBarOut(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        if (fgBitmap == null) {
            fgBitmap = BitmapFactory.decodeResource
                    (getResources(), R.drawable.eq_cb_out_fg);
        }
    }

    /**
     * Uses the same fit-or-centre placement as CircleBarIn but without rotation. mapRect then
     * yields the bitmap's on-screen bounds, so the arc's circle lines up with the image.
     */
    public final void init() {

        Matrix matrix = new Matrix();

        float bmpWidth = fgBitmap.getWidth();
        float bmpHeight = fgBitmap.getHeight();

        RectF src = new RectF(0, 0, bmpWidth, bmpHeight);

        if (viewWidth < bmpWidth || viewHeight < bmpHeight) {

            matrix.setRectToRect(src, new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);

        } else {

            matrix.setRectToRect(src, new RectF(0, 0, bmpWidth, bmpHeight), Matrix.ScaleToFit.CENTER);
            matrix.postTranslate((viewWidth - bmpWidth) / 2, (viewHeight - bmpHeight) / 2);

        }

        BitmapShader shader = new BitmapShader(fgBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);

        paint.setShader(shader);

        matrix.mapRect(arcRect, src);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Starts at 90°, which is straight down because Android angles run clockwise from three
        // o'clock, and sweeps degree clockwise as a pie wedge. Degree is 0 until setDegree runs,
        // so nothing is drawn before then.
        canvas.drawArc(arcRect, 90, degree, true, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Uses the spec of the smaller side for both axes, so the view is measured square. An
        // unspecified side sets no bound.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                && MeasureSpec.getSize(widthMeasureSpec) < MeasureSpec.getSize(heightMeasureSpec)) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        init();

    }

    /**
     * @param degree degree, clamped to 50-310
     */
    public void setDegree(float degree) {
        this.degree = degree;

        if (degree > 310) {
            this.degree = 310;
        }
        if (this.degree < 50) {
            this.degree = 50;
        }

        this.invalidate();
    }
}
