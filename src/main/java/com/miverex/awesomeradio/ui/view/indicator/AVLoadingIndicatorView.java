/*
 * Creates the Indicator drawable named in the layout by reflection, sets this view as its
 * callback, and starts or stops it whenever attachment or visibility changes. The indicator is
 * sized to the content area and drawn offset by the padding.
 */
package com.miverex.awesomeradio.ui.view.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.miverex.awesomeradio.R;

/**
 * Shows an Indicator, animated while the view is attached and visible. The layout names the
 * indicator class (app:indicatorName, a simple name is taken from this package) and its colour
 * (app:indicatorColor).
 */
public class AVLoadingIndicatorView extends View {

    private Indicator mIndicator;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AVLoadingIndicatorView, defStyleAttr, 0);
        String indicatorName = a.getString(R.styleable.AVLoadingIndicatorView_indicatorName);
        // With no colour attribute the indicator is opaque white, the same as Indicator's own
        // default.
        int color = a.getColor(R.styleable.AVLoadingIndicatorView_indicatorColor, 0xFFFFFFFF);
        a.recycle();
        setIndicator(indicatorName == null ? LineScaleIndicator.class.getName() : indicatorName);
        mIndicator.setColor(color);
    }

    private void setIndicator(String indicatorName) {
        // A name without a dot gets this class's package prefixed, so a simple class name resolves
        // within this package; a name with a dot is taken as a full class name.
        String className = indicatorName.contains(".") ? indicatorName : getClass().getPackage().getName() + "." + indicatorName;
        try {
            // The class needs a no-argument constructor; any lookup or creation failure becomes an
            // IllegalArgumentException, so a bad name fails when the view is inflated.
            mIndicator = (Indicator) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No indicator " + indicatorName, e);
        }
        // With this view as callback, invalidateSelf in the indicator reaches this view, and
        // verifyDrawable accepts it.
        mIndicator.setCallback(this);
    }

    private void updateAnimation() {
        if (mIndicator == null) {
            // onVisibilityChanged can come while the View constructor applies the XML attributes
            return;
        }
        // Checks this view's own visibility flag, not whether its parents are shown.
        if (isAttachedToWindow() && getVisibility() == VISIBLE) {
            mIndicator.start();
        } else {
            mIndicator.stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        updateAnimation();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds cover only the content area: a 100 px wide view with 10 px padding on each side
        // gives a width of 80.
        mIndicator.setBounds(0, 0, w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        return who == mIndicator || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int saveCount = canvas.save();
        // Moving the origin by the padding puts the padding-free bounds inside the view;
        // restoreToCount undoes the move.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        mIndicator.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
