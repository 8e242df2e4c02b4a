/*
 * Draws five rounded vertical bars whose heights pulse in a staggered wave. One repeating animator
 * per bar writes its value into that bar's scaleYFloats slot and requests a redraw, and draw reads
 * the slots to scale each bar about the vertical center.
 */
package com.miverex.awesomeradio.ui.view.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Loading effect : LineScaleIndicator
 *
 */

public class LineScaleIndicator extends Indicator {

    //scale x ,y
    public static final float SCALE = 1.0f;

    //scale y
    float[] scaleYFloats = new float[]{SCALE, SCALE, SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float itemWidth = getWidth() / 11;
        float itemHeight = getHeight() / 2;

        for (int i = 0; i < 5; i++) {
            canvas.save();
            // Bar i is centered at (2i + 1.5) item widths, so the five bars span slots 1 to 10 of
            // 11, leaving one slot of margin at each side. save and restore keep each bar's
            // transform from carrying into the next bar.
            canvas.translate(2 * itemWidth * i + itemWidth * 2 - itemWidth / 2, itemHeight);
            canvas.scale(SCALE, scaleYFloats[i]);
            canvas.drawRoundRect(new RectF(-itemWidth / 2, -getHeight() / 2.5f, itemWidth / 2, getHeight() / 2.5f), 5, 5, paint);
            canvas.restore();
        }

    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        long[] delays = new long[]{100, 200, 300, 400, 500};
        for (int i = 0; i < 5; i++) {
            final int index = i;

            ValueAnimator scaleAnim = ValueAnimator.ofFloat(SCALE, 0.4f, SCALE);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            // Delays of 100 to 500 ms make the bars dip to 0.4 one after another, from left to
            // right.
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleYFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });

            animators.add(scaleAnim);
        }
        return animators;
    }

}
