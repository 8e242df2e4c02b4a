/*
 * Snapshots a libvlc equalizer's preamp and band amplitudes into plain floats, and can rebuild an
 * equalizer from them.
 */
package com.miverex.awesomeradio.data.entity;

import org.videolan.libvlc.MediaPlayer;

public class PrefEqualizerHolder {
    private float preAmp;
    /**
     * Sized by libvlc's band count when the holder is created; both from and getEqualizer walk
     * this length.
     */
    private float[] arrAmp = new float[MediaPlayer.Equalizer.getBandCount()];

    /**
     * Returns null when given a null equalizer.
     */
    public static PrefEqualizerHolder from(MediaPlayer.Equalizer equalizer){
        if(equalizer != null){
            PrefEqualizerHolder p = new PrefEqualizerHolder();
            p.preAmp = equalizer.getPreAmp();
            for (int i = 0; i < p.arrAmp.length; i++) {
                p.arrAmp[i] = equalizer.getAmp(i);
            }
            return p;
        }
        return null;
    }

    public MediaPlayer.Equalizer getEqualizer(){
        // Creates a new equalizer on each call and applies the stored values to it.
        MediaPlayer.Equalizer equalizer = MediaPlayer.Equalizer.create();
            equalizer.setPreAmp(preAmp);
            for (int i = 0; i < arrAmp.length; i++) {
                equalizer.setAmp(i, arrAmp[i]);
            }
        return equalizer;

    }

}
