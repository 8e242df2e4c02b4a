/*
 * Provides the equalizer preset picker: a label plus a spinner icon that opens an EqPopup listing
 * the presets by localized name. init builds the name array once from EqualizerGenres and loads it
 * into the popup's adapter. A click on the spinner sizes the popup to fit the screen and shows it.
 * Selection handling is passed to the popup through setAdapterOnClickListener, and updateGenre
 * sets the label from a preset index. A configuration change closes an open popup.
 */
package com.miverex.awesomeradio.ui.component;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.EqualizerGenres;
import com.miverex.awesomeradio.databinding.AbsEqGenreBinding;
import com.miverex.awesomeradio.ui.view.equalizer.AbsEqAdapter;
import com.miverex.awesomeradio.ui.view.equalizer.EqPopup;
import com.miverex.awesomeradio.util.Screen;

public class EqualizerGenreView extends FrameLayout {

  private AbsEqGenreBinding mBind;

  private EqPopup mEqPopup;

  public EqualizerGenreView(@NonNull Context context) {
    super(context);
    init();
  }

  public EqualizerGenreView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public EqualizerGenreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public EqualizerGenreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    mBind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.abs_eq_genre, this, true);

    mEqPopup = new EqPopup(getContext());

    mBind.ivSpinner.setOnClickListener(v -> {
      // The popup is at most 600dp tall and is limited by the space between the spinner's parent
      // and the bottom of the screen, less the toolbar height. For example, a 1920 px screen with
      // the parent at y 1200 and a 168 px toolbar gives 552. If 600dp is 1800 px, the height
      // becomes 552.
      int height = Screen.dp(600);
      int maxHeight = (int) ((Screen.getHeight() - ((View) mBind.ivSpinner.getParent()).getY()) - Screen.getToolBarHeight());
      if (maxHeight <= height) {
        height = maxHeight;
      }
      mEqPopup.setWidth(mBind.ivSpinner.getWidth() + Screen.dp(48));
      // Spinner height and 4dp are taken off the chosen height, and the negative y offset moves
      // the popup up by the full height from its drop-down position.
      mEqPopup.setHeight(height - mBind.ivSpinner.getHeight() - Screen.dp(4));
      mEqPopup.showAsDropDown(mBind.ivSpinner, 0, -height);
    });

    String[] genreArray = generateGenreArray();
    // A null or empty array leaves the adapter untouched, so the popup opens with no entries.
    if (genreArray != null && genreArray.length > 0) {
      mEqPopup.adapter.addArray(genreArray);
    }
  }

  /**
   * Returns null when there are no presets. Otherwise it returns one localized name per preset
   * index, and an entry is null when its name has no case in getStrGenreByName.
   */
  private String[] generateGenreArray() {
    int count = EqualizerGenres.getPresetCount();
    if (count <= 0) {
      return null;
    }
    String[] array = new String[count];
    for (int i = 0; i < count; i++) {
      array[i] = getStrGenreByName(EqualizerGenres.getPresetName(i));
    }
    return array;
  }

  /**
   * Maps an equalizer preset name to a localized string, and unknown names yield null. name must
   * be non-null, since a switch on a null String throws NullPointerException.
   */
  private String getStrGenreByName(String name) {
    String rs;
    switch (name) {
      case "Club":
        rs = getContext().getString(R.string.presets_club);
        break;
      case "Dance":
        rs = getContext().getString(R.string.presets_dance);
        break;
      case "Full bass":
        rs = getContext().getString(R.string.presets_full_bass);
        break;
      case "Full bass and treble":
        rs = getContext().getString(R.string.presets_full_bass_and_treble);
        break;
      case "Full treble":
        rs = getContext().getString(R.string.presets_full_treble);
        break;
      case "Headphones":
        rs = getContext().getString(R.string.presets_headphones);
        break;
      case "Large Hall":
        rs = getContext().getString(R.string.presets_large_hall);
        break;
      case "Live":
        rs = getContext().getString(R.string.presets_live);
        break;
      case "Party":
        rs = getContext().getString(R.string.presets_party);
        break;
      case "Pop":
        rs = getContext().getString(R.string.presets_pop);
        break;
      case "Reggae":
        rs = getContext().getString(R.string.presets_reggae);
        break;
      case "Rock":
        rs = getContext().getString(R.string.presets_rock);
        break;
      case "Ska":
        rs = getContext().getString(R.string.presets_ska);
        break;
      case "Soft":
        rs = getContext().getString(R.string.presets_soft);
        break;
      case "Soft rock":
        rs = getContext().getString(R.string.presets_soft_rock);
        break;
      case "Techno":
        rs = getContext().getString(R.string.presets_techno);
        break;
      case "Flat":
        rs = getContext().getString(R.string.presets_flat);
        break;
      case "Classical":
        rs = getContext().getString(R.string.presets_classical);
        break;
      // The "Local" preset is shown with the presets_personal string.
      case "Local":
        rs = getContext().getString(R.string.presets_personal);
        break;
      default:
        rs = null;
    }
    return rs;
  }

  /**
   * The popup's size comes from the screen dimensions at click time, so it is dismissed rather
   * than left at a size that may no longer fit.
   */
  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (mEqPopup.isShowing()) {
      mEqPopup.dismiss();
    }
  }

  public void setAdapterOnClickListener(AbsEqAdapter.OnClickListener listener) {
    mEqPopup.onClickListener = listener;
  }

  /**
   * position must be a valid preset index. A name with no case in the switch sets the label to
   * null text.
   */
  public void updateGenre(int position) {
    mBind.tvSpinner.setText(getStrGenreByName(EqualizerGenres.getPresetName(position)));
  }

}
