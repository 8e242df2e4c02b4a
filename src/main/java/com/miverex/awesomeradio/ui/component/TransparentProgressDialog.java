/*
 * Shows a busy indicator in one of two ways: a non-cancelable modal progress dialog that blocks
 * the whole screen, or a full-size overlay with a centered spinner, added to a given container,
 * that leaves the rest of the UI usable. start hides the soft keyboard and picks the mode; stop
 * removes whichever is present. The context must be an AbsActivity because start casts it for the
 * keyboard call.
 */
package com.miverex.awesomeradio.ui.component;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.databinding.DialogProgressBinding;
import com.miverex.awesomeradio.ui.AbsActivity;
import com.miverex.awesomeradio.util.Keyboard;

public class TransparentProgressDialog
{
    /**
     * Modal dialog from the locking mode; null when none is shown.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Overlay from the non-locking mode; null when none is shown.
     */
    private FrameLayout mProgressBarContainer;
    private Context mContext;

    public TransparentProgressDialog(Context context)
    {
        mContext = context;
    }

    private void startLockUiProgress()
    {
        // A dialog left from an earlier start is dismissed so only one is shown.
        if (mProgressDialog != null)
        {
            mProgressDialog.dismiss();
        }

        mProgressDialog = new ProgressDialog(mContext, R.style.Dialog_Progress);
        // The dialog is shown before its content is replaced with the inflated layout, whose
        // spinner is tinted with the accent color.
        mProgressDialog.show();
        DialogProgressBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_progress, null, false);
        dialogBinding.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        mProgressDialog.setContentView(dialogBinding.getRoot());
        // Back presses and outside taps do not close it; only stop does.
        mProgressDialog.setCancelable(false);
    }

    private void startNoLockUiProgress(ViewGroup viewGroup)
    {
        // Only one overlay is kept, so a previous one is removed first.
        if (mProgressBarContainer != null)
        {
            ((ViewGroup) mProgressBarContainer.getParent()).removeView(mProgressBarContainer);
        }

        ProgressBar progressBar = new ProgressBar(mContext);
        progressBar.setIndeterminate(true);

        mProgressBarContainer = new FrameLayout(mContext);
        // MATCH_PARENT makes the overlay cover the container, with the spinner centered inside it.
        mProgressBarContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mProgressBarContainer.addView(progressBar, layoutParams);
        viewGroup.addView(mProgressBarContainer);
    }

    public void start(ViewGroup container, boolean lockUi)
    {
        Keyboard.hideSoftKeyboard((AbsActivity) mContext);

        if (lockUi)
        {
            startLockUiProgress();
        }
        else
        {
            startNoLockUiProgress(container);
        }
    }

    public void stop(ViewGroup container)
    {
        // With nothing shown, both checks are skipped and the call has no effect.
        if (mProgressDialog != null)
        {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        if (mProgressBarContainer != null)
        {
            // The overlay is removed through the given container, so this must be the container
            // passed to start.
            container.removeView(mProgressBarContainer);
            mProgressBarContainer = null;
        }
    }
}
