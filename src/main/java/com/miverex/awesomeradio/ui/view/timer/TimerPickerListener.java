package com.miverex.awesomeradio.ui.view.timer;

/**
 * Listener for tracking changes in the timer picker.
 */
public interface TimerPickerListener {
    /**
     * Called when the user touches the view.
     */
    void onDown();

    /**
     * Called when the selected duration changes.
     * @param duration selected duration in milliseconds
     */
    void onMove(long duration);

    /**
     * Release touch on the view.
     */
    void onUp();

}
