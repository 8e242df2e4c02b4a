/*
 * Builds one vertical slider per band of the libvlc equalizer and reports slider changes by band
 * index. At inflation, init reads the band count and frequencies, seeds each slider from a freshly
 * created Equalizer, and adds the sliders with equal weight. The child order therefore matches the
 * band index, and both updateViews and the captured index in each slider listener depend on it.
 * setEnabled passes the enabled state down to every slider.
 */
package com.miverex.awesomeradio.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.databinding.AbsEqBarsBinding;
import com.miverex.awesomeradio.ui.view.equalizer.EqSeekBarContainer;

import org.videolan.libvlc.MediaPlayer.Equalizer;

public class EqualizerBarsView extends FrameLayout {

  public interface OnEqSeekBarChangeListener {
    void onChange(int position, float value);
  }

  private AbsEqBarsBinding mBind;

  private OnEqSeekBarChangeListener mSeekBarChangeListener;

  public EqualizerBarsView(@NonNull Context context) {
    super(context);
    init();
  }

  public EqualizerBarsView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public EqualizerBarsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public EqualizerBarsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    mBind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.abs_eq_bars, this, true);

    // This Equalizer is created only to read starting amplitudes. Later values come in through
    // updateViews.
    Equalizer equalizer = Equalizer.create();
    int count = Equalizer.getBandCount();
    for (int i = 0; i < count; i++) {

      EqSeekBarContainer sbContainer = new EqSeekBarContainer(getContext(), Equalizer.getBandFrequency(i));
      sbContainer.setValue(equalizer.getAmp(i));
      // The loop variable is copied into an effectively-final local so each listener reports its
      // own band index.
      int finalI = i;
      sbContainer.setListener(value -> {
        if (null != mSeekBarChangeListener) {
          mSeekBarChangeListener.onChange(finalI, value);
        }
      });
      mBind.layoutEqs.addView(sbContainer);
      // Width WRAP_CONTENT with weight 1 splits the row's spare width equally among the bands.
      sbContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    // The children are set too, because a disabled parent does not by itself disable its child
    // views.
    super.setEnabled(enabled);

    for (int i = 0; i < mBind.layoutEqs.getChildCount(); i++) {
      mBind.layoutEqs.getChildAt(i).setEnabled(enabled);
    }
  }

  public void setSeekBarChangeListener(OnEqSeekBarChangeListener seekBarChangeListener) {
    mSeekBarChangeListener = seekBarChangeListener;
  }

  /**
   * Uses child i for band i. A missing child, where getChildAt returns null, is skipped rather
   * than failing.
   */
  public void updateViews(Equalizer equalizer) {
    int count = Equalizer.getBandCount();
    for (int i = 0; i < count; i++) {
      EqSeekBarContainer sbContainer = (EqSeekBarContainer) mBind.layoutEqs.getChildAt(i);
      if (null != sbContainer) {
        sbContainer.setValue(equalizer.getAmp(i));
      }
    }
  }

}
