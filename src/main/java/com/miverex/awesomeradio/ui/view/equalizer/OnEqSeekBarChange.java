/*
 * Receives a band's gain in dB from EqSeekBarContainer on each progress change.
 */
package com.miverex.awesomeradio.ui.view.equalizer;

public interface OnEqSeekBarChange {
    void onProgressChanged(float lDb);
}
