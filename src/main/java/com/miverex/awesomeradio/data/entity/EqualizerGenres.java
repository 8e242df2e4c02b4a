/*
 * Builds a preset list for libvlc's equalizer with one extra leading entry. Position 0 is the
 * Local label, and every later position maps to libvlc preset position minus one. The string
 * constants hold genre names as plain display text.
 */
package com.miverex.awesomeradio.data.entity;

import org.videolan.libvlc.MediaPlayer;

public class EqualizerGenres {

    public static final String Flat               = "Flat";
    public static final String Classical          = "Classical";
    public static final String Club               = "Club";
    public static final String Dance              = "Dance";
    public static final String Full_bass          = "Full bass";
    public static final String Full_bass_and_treble  = "Full bass and treble";
    public static final String Headphones          = "Headphones";
    public static final String Large_Hall          = "Large Hall";
    public static final String Live                = "Live";
    public static final String Party               = "Party";
    public static final String Pop                 = "Pop";
    public static final String Reggae               = "Reggae";
    public static final String Rock                 = "Rock";
    public static final String Ska                  = "Ska";
    public static final String Soft                 = "Soft";
    public static final String Soft_rock            = "Soft rock";
    public static final String Techno               = "Techno";
    public static final String Full_treble  = "Full treble";
    public static final String Local = "Local";

    /**
     * One more than libvlc reports, which leaves room for the Local entry at position 0; for
     * example, 18 libvlc presets give 19 positions.
     */
    public static int getPresetCount() {
        return MediaPlayer.Equalizer.getPresetCount() + 1;
    }

    /**
     * Position 3 returns the name of libvlc preset 2, while position 0 never reaches libvlc.
     */
    public static String getPresetName(int position) {
        if(position == 0)
            return Local;
        else
            return MediaPlayer.Equalizer.getPresetName(position - 1);
    }


    public static MediaPlayer.Equalizer createFromPreset(int index) {
        // Index 0 also builds libvlc preset 0, so indexes 0 and 1 give the same band values.
        if(index == 0) {
            return MediaPlayer.Equalizer.createFromPreset(0);
        }
        else {
            return MediaPlayer.Equalizer.createFromPreset(index - 1);
        }
    }
}
