/*
 * Shows one snackbar at a time and, acting as its own callback, tracks which one is current so it
 * can be dismissed or shown again.
 */
package com.miverex.awesomeradio.ui.component;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.util.Objects;

public class CustomSnackBar extends Snackbar.Callback {
    private Snackbar mSnackBar;

    public void hide() {
        if (mSnackBar != null) {
            mSnackBar.dismiss();
        }
    }

    /**
     * A snackbar dismissed because another one replaced it stays referenced; any other dismissal
     * clears the reference, after which restoreSnackBar does nothing.
     */
    public void onDismissed(Snackbar snackbar, int event) {
        if (event != Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE) {
            mSnackBar = null;
        }
    }

    public void onShown(Snackbar snackbar) {
        mSnackBar = snackbar;
    }

    public void restoreSnackBar() {
        if (mSnackBar != null) {
            mSnackBar.show();
        }
    }

    public void show(View parent, String mess) {
        show(parent, mess, null, null, false);
    }

    public void show(View parent, String mess, View.OnClickListener listener, String btnText, boolean infinity) {
        if (Objects.isNotBlank(mess, parent)) {
            hide();

            // infinity keeps the bar until it is dismissed, instead of using the long timeout.
            mSnackBar = Snackbar.make(parent, mess, infinity ? BaseTransientBottomBar.LENGTH_INDEFINITE : BaseTransientBottomBar.LENGTH_LONG);
            mSnackBar.addCallback(this);

            TextView tv = mSnackBar.getView().findViewById(R.id.snackbar_text);
            tv.setMaxLines(4);
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            // The short form of show passes null text and a null listener, which leaves the bar
            // without an action button.
            mSnackBar.setAction(btnText, listener).show();

        }
    }
}
