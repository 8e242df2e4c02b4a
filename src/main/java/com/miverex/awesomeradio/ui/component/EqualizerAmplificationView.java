/*
 * Provides a rotary amplification knob that converts between knob angles and a -20..20
 * amplification value. An inner CircleBarIn takes the user's rotation and mirrors it onto an outer
 * CircleBarOut. The outer bar is hidden and the inner one uses its off bitmap until
 * setEnable(true) is called. Rotations go out through the optional OnDegreeChangeListener, and
 * updateDegree applies the reverse mapping to place both bars at a given value.
 */
package com.miverex.awesomeradio.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.databinding.AbsEqAmpBinding;
import com.miverex.awesomeradio.ui.view.equalizer.CircleBarIn;

public class EqualizerAmplificationView extends FrameLayout {

  private AbsEqAmpBinding mBind;

  private OnDegreeChangeListener mOnDegreeChangeListener;

  public EqualizerAmplificationView(@NonNull Context context) {
    super(context);
    init();
  }

  public EqualizerAmplificationView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public EqualizerAmplificationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public EqualizerAmplificationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    mBind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.abs_eq_amp, this, true);

    mBind.cbOut.init();
    mBind.cbOut.invalidate();
    mBind.cbOut.setVisibility(View.INVISIBLE);

    mBind.cbIn.setBmp(CircleBarIn.MODE_OFF);
    mBind.cbIn.setOnChangeListener(() -> {
      float rotation = mBind.cbIn.getDegree();
      mBind.cbOut.setDegree(rotation);
      // map the knob angle to the -20..20 amplification range
      int value = (int) (((rotation - 50) * 40 / 260) - 20);
      if (mOnDegreeChangeListener != null) {
        mOnDegreeChangeListener.onChange(value);
      }
    });
  }

  public interface OnDegreeChangeListener {
    /**
     * The value is declared float, but the knob only passes whole numbers from the int conversion
     * above.
     */
    void onChange(float value);
  }

  /**
   * Toggles the outer bar's visibility, the inner bar's bitmap mode and its enabled state
   * together.
   */
  public void setEnable(boolean isEnable) {
    if (isEnable) {
      mBind.cbOut.setVisibility(View.VISIBLE);
      mBind.cbIn.setBmp(CircleBarIn.MODE_ON);
    } else {
      mBind.cbOut.setVisibility(View.INVISIBLE);
      mBind.cbIn.setBmp(CircleBarIn.MODE_OFF);
    }
    mBind.cbIn.setEnable(isEnable);
  }

  public void setOnDegreeChangeListener(OnDegreeChangeListener listener) {
    mOnDegreeChangeListener = listener;
  }

  public void updateDegree(float value) {
    // This is the reverse of the knob mapping. Value 0 gives (20 * 260 / 40) + 50 = 180, and value
    // -20 gives 50. The result is truncated to a whole angle before it is stored as a float.
    float degree =  (int) ((value + 20) * 260 / 40 + 50);
    mBind.cbOut.setDegree(degree);
    mBind.cbIn.setDegree(degree);
  }

}
