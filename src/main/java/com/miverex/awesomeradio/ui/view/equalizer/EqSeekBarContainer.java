/*
 * Builds one equalizer band: a vertical seek bar with a gain label and a frequency label. Progress
 * 0–400 maps to (p − 200) / 10 dB, giving −20 to +20 in 0.1 steps, with 200 as flat. Every
 * progress change, from a drag or from setValue, updates the label and reaches the listener.
 */
package com.miverex.awesomeradio.ui.view.equalizer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.miverex.awesomeradio.R;

@SuppressLint("ViewConstructor")
public final class EqSeekBarContainer extends LinearLayout {

    private TextView textViewDb;
    private TextView textViewHZ;

    private EqVerticalSeekBar eqVerticalSeekBar;

    private OnEqSeekBarChange listener;

    final public void setListener(OnEqSeekBarChange listener) {
        this.listener = listener;
    }

    public EqSeekBarContainer(Context context, float hz) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.eq_layout_vertical, this, true);

        final String db = " Db";

        textViewDb = findViewById(R.id.tvEqDb);

        eqVerticalSeekBar = findViewById(R.id.eqSb);
        eqVerticalSeekBar.setMax(400);
        // Set before the change listener is attached, so it raises no callback.
        eqVerticalSeekBar.setProgress(200);
        eqVerticalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                float lD = i;
                lD = (lD - 200) / 10;

                textViewDb.setText(lD + db);

                if (listener != null) {
                    listener.onProgressChanged(lD);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        textViewHZ = findViewById(R.id.tvEqHz);

        final String khZ = " kHz";

        // Below 999.5 the value is rounded to whole Hz, so 60.4 shows as 60 Hz. Above that it is
        // rounded to whole kHz, so 3600 shows as 4 kHz and 999.7 shows as 1 kHz rather than 1000
        // Hz.
        if (hz < 999.5f) {
            textViewHZ.setText((int) (hz + 0.5f) + " Hz");
        } else {
            textViewHZ.setText((int) ((hz / 1000f) + 0.5f) + khZ);
        }

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Passes the state on because the seek bar ignores touches while disabled.
        eqVerticalSeekBar.setEnabled(enabled);

    }

    public final void setValue(float value) {

        // Inverts the label formula, truncating toward zero: 1.25 dB gives 212.5, stored as 212,
        // which reads back as 1.2 dB.
        int val = (int) (200 + (value * 10));

        eqVerticalSeekBar.setProgress(val);

    }

}
