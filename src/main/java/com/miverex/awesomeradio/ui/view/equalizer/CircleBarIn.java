/*
 * Renders a rotary knob by drawing one of two bitmaps, chosen by mode, rotated by degree about the
 * view centre. A drag around that centre turns it. onSizeChanged and setBmp both refresh the
 * bitmap size and centre in updateGeometry, which onDraw and onTouchEvent then read. Each move
 * adds the change in touch angle to degree, clamps the result to 50–310 and calls the listener,
 * which can read the value through getDegree.
 */
package com.miverex.awesomeradio.ui.view.equalizer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;

public class CircleBarIn extends View {

    private OnChangeListener listener;

    public static int MODE_ON = 2;
    public static int MODE_OFF = 1;

    public interface OnChangeListener {
        void onDegreeChanged();
    }

    /**
     * Starts at 0, for which no bitmap is measured or drawn until setBmp is given MODE_ON or
     * MODE_OFF.
     */
    private int mode;

    private float viewWidth, viewHeight;
    private float centerX, centerY;
    private float touchX, touchY;

    /**
     * Angle of the previous touch point, in degrees; each move's delta is taken from it.
     */
    private float lastAngle;

    private double radius;

    private Paint paint = new Paint();

    private float degree = 0;

    private Bitmap bmpOn;
    private Bitmap bmpOff;
    private float bmpWidth, bmpHeight;

    private boolean enabled = true;

    /**
     * Returns the direction from (x, y) to (x1, y1) in degrees, from 0 up to 360, growing from +x
     * toward +y, which is clockwise on screen. For example, centre (100, 100) and touch (150, 50)
     * give x2 = 50, y2 = -50 and tg = 1, so 2π − π/4 yields 315. A point straight below gives 90,
     * but a point straight above, or the centre itself, gives -90 rather than 270.
     */
    private static float angle(float x, float y, float x1, float y1) {

        float x2 = x1 - x;
        float y2 = y1 - y;

        double result;

        if (x2 != 0) {

            float tg = Math.abs(y2 / x2);

            if (x2 > 0) {
                if (y2 >= 0) {
                    result = Math.atan(tg);
                } else {
                    result = Math.PI * 2 - Math.atan(tg);
                }
            } else {
                if (y2 >= 0) {
                    result = Math.PI - Math.atan(tg);
                } else {
                    result = Math.PI + Math.atan(tg);
                }
            }

        } else {

            if (y2 > 0) {
                result = Math.PI / 2;
            } else {
                result = -Math.PI / 2;
            }

        }

        return (float) (result * 180 / Math.PI);
    }

    private void updateGeometry() {

        if (mode == MODE_OFF) {
            bmpWidth = bmpOff.getWidth();
            bmpHeight = bmpOff.getHeight();
        } else if (mode == MODE_ON) {
            bmpWidth = bmpOn.getWidth();
            bmpHeight = bmpOn.getHeight();
        }

        if (viewWidth < bmpWidth) {
            radius = Math.sqrt((viewWidth * viewWidth) + (viewHeight * viewHeight));
        } else if (viewHeight < bmpHeight) {
            radius = Math.sqrt((viewWidth * viewWidth) + (viewHeight * viewHeight));
        } else {
            radius = Math.sqrt((bmpWidth * bmpWidth) + (bmpHeight * bmpHeight));
        }

        // Turns pivot on the view centre, the point onDraw rotates the bitmap around.
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;

    }

    public float getDegree() {
        return degree;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Matrix matrix = new Matrix();

        RectF src = new RectF(0, 0, bmpWidth, bmpHeight);

        // A bitmap larger than the view is scaled to fit and spun about the view centre. Otherwise
        // it keeps its own size, spins about its own centre and is then shifted to sit centred in
        // the view.
        if (viewWidth < bmpWidth || viewHeight < bmpHeight) {

            matrix.setRectToRect(src, new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
            matrix.postTranslate(-viewWidth / 2, -viewHeight / 2);
            matrix.postRotate(degree);
            matrix.postTranslate(viewWidth / 2, viewHeight / 2);

        } else {

            matrix.setRectToRect(src, new RectF(0, 0, bmpWidth, bmpHeight), Matrix.ScaleToFit.CENTER);
            matrix.postTranslate(-bmpWidth / 2, -bmpHeight / 2);
            matrix.postRotate(degree);
            matrix.postTranslate(bmpWidth / 2, bmpHeight / 2);
            matrix.postTranslate((viewWidth - bmpWidth) / 2, (viewHeight - bmpHeight) / 2);

        }

        // Sets antialiasing and bitmap filtering for the rotated draw, which smooths its edges.
        canvas.setDrawFilter(new PaintFlagsDrawFilter((0), (Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG)));

        if (mode == MODE_OFF) {
            canvas.drawBitmap(bmpOff, matrix, paint);
        } else if (mode == MODE_ON) {
            canvas.drawBitmap(bmpOn, matrix, paint);
        }
        super.onDraw(canvas);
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

        updateGeometry();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A disabled knob declines the event, so it goes to the parent instead.
        if (!enabled) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                touchX = event.getX();
                touchY = event.getY();

                lastAngle = angle(centerX, centerY, touchX, touchY);

                break;
            case MotionEvent.ACTION_MOVE:

                touchX = event.getX();
                touchY = event.getY();

                float currentAngle = angle(centerX, centerY, touchX, touchY);
                float deltaAngle = currentAngle - lastAngle;
                // Crossing the 0/360 seam gives a near-full-turn jump, so a delta beyond ±270 is
                // taken the short way round. For example, lastAngle 350 to currentAngle 10 gives
                // −340, which is corrected to +20.
                if (deltaAngle < -270.0F) {
                    deltaAngle = deltaAngle + 360.0F;
                } else {
                    if (deltaAngle > 270.0F) {
                        deltaAngle = deltaAngle - 360.0F;
                    }
                }

                degree = degree + deltaAngle;

                // The listener fires even when the clamp leaves degree unchanged.
                if (degree > 310) {
                    degree = 310;
                }
                if (degree < 50) {
                    degree = 50;
                }

                if (listener != null) {
                    listener.onDegreeChanged();
                }

                // Updated even when degree was clamped, so dragging back starts turning at once
                // instead of first undoing the overshoot.
                lastAngle = currentAngle;

                postInvalidate();

                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        // Consuming every event, DOWN included, keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Re-measures because the two bitmaps may differ in size. Any value other than MODE_ON or
     * MODE_OFF keeps the old size and draws nothing.
     */
    public void setBmp(int mode) {

        this.mode = mode;

        updateGeometry();
        postInvalidate();

    }

    /**
     * @param degree degree, clamped to 50-310
     */
    public void setDegree(float degree) {
        // Unlike a drag, setting the value here does not call the listener.
        this.degree = degree;

        if (degree > 310) {
            this.degree = 310;
        }
        if (this.degree < 50) {
            this.degree = 50;
        }

        postInvalidate();
    }

    public void setEnable(boolean enable) {
        enabled = enable;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Decodes both bitmaps for each instance, picking the light or dark variant from
     * Preferences.isCurrentThemeLight at construction.
     */
    public CircleBarIn(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (bmpOff == null) {
            bmpOff = BitmapFactory.decodeResource
                    (getResources(), Preferences.isCurrentThemeLight(context) ?
                            R.drawable.eq_cb_in_off : R.drawable.eq_cb_in_off_black);
        }
        if (bmpOn == null) {
            bmpOn = BitmapFactory.decodeResource
                    (getResources(), Preferences.isCurrentThemeLight(context) ?
                            R.drawable.eq_cb_in_on : R.drawable.eq_cb_in_on_black);
        }

    }
}
