/*
 * Turns a seek bar on its side so progress runs from 0 at the bottom to max at the top. Measuring
 * and sizing swap width and height, so the base class lays out a track as long as the view is
 * tall, and onDraw rotates the canvas to show it upright. A press counts only near the thumb, and
 * moves then set progress from the Y position.
 */
package com.miverex.awesomeradio.ui.view.equalizer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.miverex.awesomeradio.util.Screen;

public class EqVerticalSeekBar extends AppCompatSeekBar {

    public EqVerticalSeekBar(Context context) {
        super(context);
    }

    public EqVerticalSeekBar(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);

    }

    public EqVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onDraw(Canvas c) {
        // After the −90° turn the x axis points up, and shifting by −height puts the track's start
        // at the bottom edge.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    /**
     * if returns false - touch event skip event, if true - we handle event
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                // Thumb Y in view pixels, which requires max above zero. For example, height 400,
                // max 400 and progress 300 give 100, so a press is accepted between 100 − dp(24)
                // and 100 + dp(24).
                int thumbY = getHeight() - getProgress() * getHeight() / getMax();

                int boundTop = thumbY + Screen.dp(24.0F);
                int boundBot = thumbY - Screen.dp(24.0F);

                if (boundTop >= event.getY() && boundBot <= event.getY()) {
                    // Stops the parent from taking the following moves. A press away from the
                    // thumb returns false and leaves the gesture to the parent.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    return false;
                }
            }

        }

        if (event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_MOVE ||
                event.getAction() == MotionEvent.ACTION_UP) {

            // The top edge gives max. On a 400 px bar with max 400, y = 100 gives 300, and touches
            // past either end are clamped by the base class.
            setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
            onSizeChanged(getWidth(), getHeight(), 0, 0);

            if (event.getAction() == MotionEvent.ACTION_UP) {
                getParent().requestDisallowInterceptTouchEvent(false);

            }

        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        return true;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-runs the swapped size pass through super so the thumb is placed for the new progress
        // in the rotated layout.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

}
