/*
 * Shows the equalizer screen and keeps its controls in step with the equalizer settings stored in
 * Preferences. Each user action (the on/off switch, choosing a preset, turning the pre-amp dial or
 * moving a band bar) first writes to Preferences and then calls PlayerController.updateEqualizer,
 * so the player always reads the saved state. updateAllViews redraws every control from
 * Preferences. It runs on creation and after the switch or preset changes. Dial and bar changes
 * skip it because those controls already show the new value.
 */
package com.miverex.awesomeradio.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.miverex.awesomeradio.PlayerController;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.databinding.FragmentEqualizerBinding;

import org.videolan.libvlc.MediaPlayer;

public class TabFourFragment extends AbsFragment {
    private FragmentEqualizerBinding mBind;

    /**
     * Each bar move reads the saved equalizer, sets only the band at position to level, saves it
     * and pushes it to the player. This read-modify-save keeps the other bands and the pre-amp as
     * they were stored.
     */
    private void initSeekBarChangeListener(){
        mBind.eqBars.setSeekBarChangeListener((position, level) -> {
            MediaPlayer.Equalizer equalizer = Preferences.getEqualizer();
            equalizer.setAmp(position, level);
            Preferences.saveEqualizer(equalizer);
            PlayerController.get().updateEqualizer();
        });
    }

    private void updateAllViews() {
        mBind.toolbar.eqSwitch.setImageResource(Preferences.isEqualizerEnabled() ? R.drawable.eq_on : R.drawable.eq_off);
        mBind.toolbar.eqSwitch.setVisibility(View.VISIBLE);
        mBind.eqGenre.updateGenre(Preferences.getEqualizerPreset());
        mBind.eqAmp.updateDegree(Preferences.getEqualizer().getPreAmp());
        // The listener is detached while the bars are set from stored values. Any change callbacks
        // fired by updateViews therefore do not save the equalizer or update the player again. It
        // is reattached afterwards.
        mBind.eqBars.setSeekBarChangeListener(null);
        mBind.eqBars.updateViews(Preferences.getEqualizer());
        initSeekBarChangeListener();
        // manual adjustment is only allowed when no preset is selected
        if (Preferences.getEqualizerPreset() != 0){
            mBind.eqAmp.setEnable(false);
            mBind.eqBars.setEnabled(false);
        }else {
            mBind.eqAmp.setEnable(true);
            mBind.eqBars.setEnabled(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_equalizer, container, false);
        mBind.toolbar.bar.setTitle(R.string.title_equalizer);

        updateAllViews();

        mBind.toolbar.eqSwitch.setOnClickListener(view -> {
            Preferences.setEqualizerEnabled(!Preferences.isEqualizerEnabled());
            updateAllViews();
            PlayerController.get().updateEqualizer();
        });

        mBind.eqGenre.setAdapterOnClickListener(position -> {
            Preferences.setEqualizerPreset(position);
            updateAllViews();
            PlayerController.get().updateEqualizer();
        });

        mBind.eqAmp.setOnDegreeChangeListener(degree -> {
            MediaPlayer.Equalizer equalizer = Preferences.getEqualizer();
            equalizer.setPreAmp(degree);
            Preferences.saveEqualizer(equalizer);
            PlayerController.get().updateEqualizer();
        });

        return mBind.getRoot();
    }
}
