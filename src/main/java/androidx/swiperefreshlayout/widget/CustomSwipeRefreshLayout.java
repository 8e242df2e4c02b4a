/*
 * Adds nothing to SwipeRefreshLayout: both constructors hand the context, and the XML attributes
 * when inflated from a layout, straight to the parent.
 */
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's pull-to-refresh container, kept in the library's package; the layouts and bindings
 * name it there. It behaves as SwipeRefreshLayout.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
