/*
 * Lets the user pick a duration by dragging a thumb around a dial, one full turn per hour, up to
 * timerMaxHours turns. onTouchEvent turns each move into hours, minutes and a sweep angle and
 * reports the total in milliseconds to the listener, and setTimerMillis sets the same state from
 * code. onDraw paints the dial, the arc for the minutes of the current hour and the thumb. It also
 * updates one child ring per hour, which is shown, shrunk and faded as hours complete.
 */
package com.miverex.awesomeradio.ui.view.timer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.util.Screen;

import java.util.concurrent.TimeUnit;

/**
 * Timer picker drawn as a clock.
 *
 */
public class CircledTimerPicker extends FrameLayout {

    private static final DecelerateInterpolator DECELERATE_INTERPOLATOR
            = new DecelerateInterpolator();

    /**
     * Paint of the dial circle.
     */
    private final Paint paintBackground;
    /**
     * Paint of the progress arc.
     */
    private final Paint paintProgress;
    /**
     * Paint of the thumb.
     */
    private final Paint paintThumb;
    /**
     * The arc bounds.
     */
    private final RectF arcRect;
    /**
     * Center of the dial.
     */
    private final PointF center = new PointF();
    /**
     * The progress arc sweep angle.
     */
    private float sweepAngle;
    /**
     * The thumb bounds.
     */
    private final RectF rectThumb = new RectF();

    /**
     * Thumb stroke width.
     */
    private final float strokeWidthThumb;
    /**
     * Read from the style. The arc stroke width.
     */
    private final float widthProgressArc;
    /**
     * Radius of the dial.
     */
    private float radius;
    /**
     * Read from the style. The maximum selectable hours.
     */
    private final int timerMaxHours;
    /**
     * The gap kept at the ends of the dial.
     */
    private int edgeGap;
    private final int progressColor;
    private final int backgroundColor;
    private final int colorThumb;

    /**
     * There is one full-circle ring per selectable hour. arcHours[i] holds the hour value ring i
     * was last drawn with, so onDraw can tell when it changed and animate from the old look to the
     * new one.
     */
    private final View[] arcsViewArray;
    private final int[] arcHours;

    private TimerPickerListener timerPickerListener;
    //Track whether the end of the progress has been reached.
    private boolean isEndOfProgress;
    //The angle at which the end of the progress was reached.
    private float progressEndAngle;
    /**
     * Whole hours selected, kept within 0 to timerMaxHours. Together with currentMinutes it forms
     * the value sent to the listener.
     */
    private int currentHours;
    private int currentMinutes;

    public CircledTimerPicker(final Context context) {
        this(context, null);
    }

    public CircledTimerPicker(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircledTimerPicker(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircledTimerPicker, 0, 0);
        progressColor = a.getInt(R.styleable.CircledTimerPicker_timerProgressColor, Color.BLACK);
        backgroundColor = a.getInt(R.styleable.CircledTimerPicker_timerBackgroundColor, Color.LTGRAY);
        colorThumb = a.getInt(R.styleable.CircledTimerPicker_timerThumbColor, Color.BLACK);
        widthProgressArc = a.getDimension(R.styleable.CircledTimerPicker_timerProgressWidth, Screen.dp(4.0f));
        timerMaxHours = a.getInt(R.styleable.CircledTimerPicker_timerMaxHours, 1);
        // The thumb is 2.5 times as wide as the arc, and this size also sets how far the dial and
        // the hour rings are inset from the edges.
        strokeWidthThumb = widthProgressArc * 2.5f;
        a.recycle();

        paintBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBackground.setColor(backgroundColor);
        paintBackground.setStyle(Paint.Style.STROKE);
        paintBackground.setStrokeWidth(widthProgressArc);

        paintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintProgress.setColor(progressColor);
        paintProgress.setStyle(Paint.Style.STROKE);
        paintProgress.setStrokeWidth(widthProgressArc);

        paintThumb = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintThumb.setColor(colorThumb);
        paintThumb.setStyle(Paint.Style.FILL);
        paintThumb.setStrokeWidth(strokeWidthThumb);

        edgeGap = 3;
        arcRect = new RectF();

        arcsViewArray = new View[timerMaxHours];
        arcHours = new int[timerMaxHours];
        for (int i = 0; i < timerMaxHours; i++) {
            // Each ring is created at full progress, so it draws a complete circle, and it starts
            // hidden. Its padding matches arcRect's inset so the ring lies on the dial's own
            // circle.
            CircularProgressBar circularProgressBar = new CircularProgressBar(context, widthProgressArc, progressColor, 1f);
            circularProgressBar.setVisibility(View.INVISIBLE);
            circularProgressBar.setPadding(strokeWidthThumb / 2f);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(circularProgressBar, layoutParams);
            arcsViewArray[i] = circularProgressBar;
        }

        // Without this a FrameLayout skips onDraw, and the dial would not be painted.
        setWillNotDraw(false);
    }

    private static float calculateScale(int hour) {
        // Each completed hour shrinks a ring by 11%: hour 0 gives 1, hour 1 gives 0.89 and hour 2
        // gives 0.78.
        return 1f - hour * 0.11f;
    }

    private static boolean isPastFortyFive(final int minutes) {
        return minutes > 45;
    }

    private static boolean isBeforeFifteen(final int minutes) {
        return minutes < 15;
    }

    private static long sumHoursAndMinutes(long hours, long minutes) {
        return TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < arcHours.length; i++) {
            View circularProgressBar = arcsViewArray[i];
            final int oldHour = arcHours[i];
            // Ring i shows how many hours beyond i are complete. With currentHours 2 and three
            // rings, ring 0 gets 2, ring 1 gets 1, and ring 2 gets -1 and is hidden.
            final int newHour = currentHours - i;

            if (newHour < 0) {
                //hide the bar, if the new hour is negative
                circularProgressBar.setVisibility(View.INVISIBLE);
            } else {
                // A ring that drops from a positive value to 0 stays visible so its fade to alpha
                // 0 can play out.
                if (oldHour > 0 || newHour > 0) {
                    //show the bar again
                    circularProgressBar.setVisibility(View.VISIBLE);
                }

                if (oldHour != newHour) {
                    //compare if the hour has changed, if so, animate the change
                    circularProgressBar.setScaleX(calculateScale(oldHour));
                    circularProgressBar.setScaleY(calculateScale(oldHour));
                    circularProgressBar.setAlpha(1f - oldHour * 0.3f);
                    circularProgressBar.animate().
                            scaleX(calculateScale(newHour)).
                            scaleY(calculateScale(newHour)).
                            alpha(newHour > 0 ? calculateScale(newHour) : 0f).
                            setInterpolator(DECELERATE_INTERPOLATOR).
                            start();
                }

                // Only non-negative values are stored, so a hidden ring keeps its last hour until
                // it is shown again.
                arcHours[i] = newHour;
            }
        }

        canvas.drawOval(arcRect, paintBackground);
        canvas.drawArc(arcRect, -90f, sweepAngle, false, paintProgress);

        // The thumb center is the point on the dial at the arc's end angle, with the -90 degrees
        // putting zero at the top.
        final double rCurrentAngle = Math.toRadians(sweepAngle - 0.05f - 90f);
        final float centerCircleX = (float) (center.x + Math.cos(rCurrentAngle) * radius);
        final float centerCircleY = (float) (center.y + Math.sin(rCurrentAngle) * radius);

        final float hW = strokeWidthThumb / 2f;
        rectThumb.set(centerCircleX - hW, centerCircleY - hW, centerCircleX + hW, centerCircleY + hW);
        canvas.drawOval(rectThumb, paintThumb);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int minh = View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int minw = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The view is forced square using the smaller of the two offered sizes, and the same exact
        // spec is passed on to the child rings.
        final int min = Math.min(minw, minh);
        final int spec = MeasureSpec.makeMeasureSpec(min, MeasureSpec.EXACTLY);

        super.onMeasure(spec, spec);

        center.set(min / 2, min / 2);
        // The radius and arcRect are inset by half the thumb width so the thumb stays inside the
        // view. For a 300 px square and a 10 px thumb, the center is (150, 150), the radius is 145
        // and arcRect spans 5 to 295.
        radius = min / 2 - strokeWidthThumb / 2;
        final float hW = strokeWidthThumb / 2;
        arcRect.set(hW, hW, min - hW, min - hW);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture clears the end-stop state, so the previous drag's stop point no
                // longer holds the thumb.
                isEndOfProgress = false;
                progressEndAngle = 0;

                if (timerPickerListener != null) {
                    timerPickerListener.onDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                final float x = event.getX();
                final float y = event.getY();
                final float cX = center.x;
                final float cY = center.y - radius;
                float r;

                double dL = Math.hypot(x - center.x, y - center.y);

                // project the touch point onto the dial circle
                float eX = (float) (center.x + radius * ((x - center.x) / dL));
                float eY = (float) ((y - center.y) / dL * radius + center.y);

                double rAngle = Math.atan2(eY - cY, eX - cX);
                // (cX, cY) is the 12 o'clock point. A chord from it to a point on the circle makes
                // half the central angle, so doubling gives the clockwise angle from 12 o'clock,
                // from 0 to 360. At 3 o'clock the chord is (R, R), which is 45 degrees and gives
                // 90, or minute 15 at six degrees per minute.
                float currentMinuteSweepAngle = (float) Math.toDegrees(rAngle) * 2;

                int newMinutes = (int) (currentMinuteSweepAngle / 6);
                int newHours = currentHours;

                // A jump from above 45 to below 15 minutes means the thumb passed 12 o'clock
                // clockwise, so an hour is added, and the reverse jump removes one.
                if (isPastFortyFive(currentMinutes) && isBeforeFifteen(newMinutes)) {
                    newHours++;

                } else if (isBeforeFifteen(currentMinutes) && isPastFortyFive(newMinutes)) {
                    newHours--;
                }

                //start gradually increasing the angle by hours
                r = newHours * 360f + currentMinuteSweepAngle;

                // check that the touch does not exceed the maximum or minimum and stop touching before scrolling backward
                // dead zone
                if (r <= 3 + edgeGap ||
                        r >= timerMaxHours * 360 - edgeGap ||
                        isEndOfProgress && (Math.abs(progressEndAngle - r) >= 180)) {
                    // The dead zone covers a total angle r near either end or, once stopped, r
                    // half a turn or more from the stop point. The first move into it snaps the
                    // sweep to 6 or 357 degrees, depending on which half the old sweep was in. It
                    // sets minutes to 1 or 59, leaves hours as they are and reports once. Later
                    // moves are swallowed until the finger comes back within 180 degrees.
                    if (!isEndOfProgress) {
                        if (sweepAngle < 180f) {
                            sweepAngle = 3f + edgeGap;
                        } else {
                            sweepAngle = 360f - edgeGap;
                        }
                        currentMinutes = (int) (sweepAngle / 6);
                        //call listener only at the end of the stop
                        if (timerPickerListener != null) {
                            timerPickerListener.onMove(sumHoursAndMinutes(currentHours, currentMinutes));
                        }
                        isEndOfProgress = true;
                        // With one hour allowed and a stop near 357, dragging on past 12 to minute
                        // 20 gives hours 0 and r = 120. That is over 180 degrees from the stop, so
                        // the thumb stays put.
                        progressEndAngle = r;
                        postInvalidateOnAnimation();
                    }
                    return true;
                }

                isEndOfProgress = false;
                sweepAngle = currentMinuteSweepAngle;
                newHours = Math.max(0, Math.min(timerMaxHours, newHours));

                currentHours = newHours;
                currentMinutes = newMinutes;

                if (timerPickerListener != null) {
                    timerPickerListener.onMove(sumHoursAndMinutes(newHours, newMinutes));
                }

                postInvalidateOnAnimation();
                break;
            case MotionEvent.ACTION_UP:
                if (timerPickerListener != null) {
                    timerPickerListener.onUp();
                }
                break;
        }

        // Every event is consumed so the view keeps receiving the moves and the release of the
        // gesture.
        return true;
    }

    public void setTimerMillis(long millis) {
        currentHours = (int) TimeUnit.MILLISECONDS.toHours(millis);
        // Minutes are what remains after whole hours, so 90 minutes gives 1 hour and 30 minutes.
        // Out-of-range values throw.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(currentHours);
        if (currentHours < 0 || currentHours > timerMaxHours || minutes < 0 || minutes >= 60) {
            throw new IllegalArgumentException();
        }
        currentMinutes = (int) minutes;
        // The sweep is the share of the current hour in whole seconds times 360. 1 h 30 min is
        // 5400 s, which is 1800 s into the hour, so half a turn or 180 degrees.
        sweepAngle = (float) (TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.HOURS.toSeconds(1)) /
                TimeUnit.HOURS.toSeconds(1) * 360f;
        postInvalidateOnAnimation();

        if (timerPickerListener != null) {
            timerPickerListener.onMove(millis);
        }
    }

    public void setTimerPickerListener(final TimerPickerListener timerPickerListener) {
        this.timerPickerListener = timerPickerListener;
    }

}
