/*
 * Draws the minute labels 0, 5, ... 55 around a circle like a clock face, with 0 at the top and
 * values increasing clockwise.
 */
package com.miverex.awesomeradio.ui.view.timer;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.util.Screen;

public class ClockFaceView extends View {

    private Paint paint;

    public ClockFaceView(Context context) {
        this(context, null);
    }

    public ClockFaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClockFaceView(Context context, AttributeSet attrs,
                         int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.text_secondary_dark));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Screen.dp(16f));
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final float hChart = getWidth() / 2;
        // drawText places text by its baseline, so lowering the baseline by about half the text
        // size centers each label on its point.
        float labelP = hChart + paint.getTextSize() * 0.45f;

        for (int i = 0; i < 60; i += 5) {
            // Label i sits at i/60 of a turn from 12 o'clock: 0 gives -90 degrees (the top) and 15
            // gives 0 degrees (the right).
            final double rAngle = Math.toRadians(i / 60f * 360f - 90f);
            // Half the width serves as both the center and the radius, with labels on 90% of it.
            // At width 200, label 15 lands at x = 190.
            final float x = (float) (hChart + Math.cos(rAngle) * hChart * 0.9f);
            final float y = (float) (labelP + Math.sin(rAngle) * hChart * 0.9f);
            canvas.drawText(String.valueOf(i), x, y, paint);
        }
    }
}
