/*
 * Keeps LineScaleIndicator's five-bar drawing and shared scale slots but builds its own animators,
 * so the pulse starts in the middle and spreads outward.
 */
package com.miverex.awesomeradio.ui.view.indicator;

import android.animation.ValueAnimator;

import java.util.ArrayList;

/**
 * Loading effect : line scale pulsing outwards from the center
 *
 */

public class LineScalePulseOutRapidIndicator extends LineScaleIndicator {

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // The center bar starts at once, its neighbors after 200 ms and the outer pair after 400
        // ms, so mirrored bars move together.
        long[] delays = new long[]{400, 200, 0, 200, 400};
        for (int i = 0; i < 5; i++) {
            final int index = i;

            ValueAnimator scaleAnim = ValueAnimator.ofFloat(SCALE, 0.4f, SCALE);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, animation -> {
                scaleYFloats[index] = (float) animation.getAnimatedValue();
                postInvalidate();
            });

            animators.add(scaleAnim);
        }
        return animators;
    }

}
