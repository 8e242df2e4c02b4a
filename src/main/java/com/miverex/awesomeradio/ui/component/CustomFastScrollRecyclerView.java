/*
 * A FastScrollRecyclerView whose constructors each prepare an anti-aliased paint with a fixed
 * color and a dot radius of 3 dp, converted to pixels by Screen.dp; drawing itself is left to the
 * base class.
 */
package com.miverex.awesomeradio.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.miverex.awesomeradio.util.Screen;

public class CustomFastScrollRecyclerView extends FastScrollRecyclerView {
    private final Paint circlePaint;
    private final int dotRadius;

    /**
     * The three constructors match creation from code, from XML, and from XML with a default
     * style; each sets the final fields before init.
     */
    public CustomFastScrollRecyclerView(Context context) {
        super(context);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotRadius = Screen.dp(3);
        init();
    }

    public CustomFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotRadius = Screen.dp(3);
        init();
    }

    public CustomFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotRadius = Screen.dp(3);
        init();
    }

    private void init() {
        circlePaint.setColor(0xfffdbe3c);
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
    }
}
