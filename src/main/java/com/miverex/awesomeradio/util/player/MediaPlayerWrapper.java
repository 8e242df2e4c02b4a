/*
 * Wraps one libVLC instance and its MediaPlayer. The constructor builds libVLC from fixed options,
 * registers dialog callbacks on it, then creates the player bound to it. createMedia turns URL
 * strings into media against that same libVLC, and setMedia hands the media to the player. Play,
 * stop, replay, volume and release are queued, and errors inside those tasks are logged rather
 * than thrown. setMedia, getCurrentMedia and setEventListener run synchronized on the caller's
 * thread, as does setEqualizer without the lock.
 */
package com.miverex.awesomeradio.util.player;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.miverex.awesomeradio.App;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.data.entity.EqualizerGenres;
import com.miverex.awesomeradio.util.Dog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.videolan.libvlc.Dialog;
import org.videolan.libvlc.FactoryManager;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.ILibVLCFactory;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IMediaFactory;

/**
 * Play, stop, replay, volume changes and release run on one executor shared by all instances, so
 * they run in submission order after the call returns.
 */
public class MediaPlayerWrapper {

    private final ILibVLC mLibVLC;
    private final MediaPlayer mMediaPlayer;
    /**
     * Static, so tasks from every wrapper share one thread; a release on one wrapper waits behind
     * play or stop calls queued by any other.
     */
    private final static ExecutorService executor = Executors.newSingleThreadExecutor();

    public MediaPlayerWrapper() {
        // The player and every media from createMedia are bound to this libVLC, so it has to exist
        // before either.
        mLibVLC = ((ILibVLCFactory) FactoryManager.getFactory(ILibVLCFactory.factoryId)).getFromOptions(App.getContext(), buildVLCParams());
        Dialog.setCallbacks(mLibVLC, new DialogCallbacksStub());
        mMediaPlayer = new MediaPlayer(mLibVLC);
    }

    private List<String> buildVLCParams() {
        List<String> params = new ArrayList<>();

        params.add("--http-reconnect");
        params.add("--no-gnutls-system-trust");

        return params;
    }

    public IMedia createMedia(String url) {
        // Trimming keeps leading or trailing whitespace in a stored URL out of the parsed Uri; a
        // null url throws NullPointerException here on the caller's thread.
        Uri uri = Uri.parse(url.trim());
        return ((IMediaFactory) FactoryManager.getFactory(IMediaFactory.factoryId)).getFromUri(mLibVLC, uri);
    }

    public synchronized IMedia getCurrentMedia() {
        return mMediaPlayer.getMedia();
    }

    public int getVolume() {
        return mMediaPlayer.getVolume();
    }

    public void play() {
        executor.execute(() -> {
            try {
                mMediaPlayer.play();
            } catch (Throwable t) {
                Dog.e("MediaPlayerPlay", t);
            }
        });
    }

    public void release(){
        executor.execute(() -> {
            try {
                // Queued like the rest, so a play or stop submitted before this call completes
                // before anything is released.
                mLibVLC.release();
                mMediaPlayer.release();
            } catch (Throwable t) {
                Dog.e("MediaPlayerRelease", t);
            }
        });
    }

    public void replay() {
        executor.execute(() -> {
            try {
                // Stop and play run in one task, so no other queued call can slip in between them.
                mMediaPlayer.stop();
                mMediaPlayer.play();
            } catch (Throwable t) {
                Dog.e("MediaPlayerReplay", t);
            }
        });
    }

    public void setEqualizer() {
        // When the equalizer preference is off, preset 0 is applied rather than clearing the
        // equalizer; unlike play or stop, this runs at once on the caller's thread.
        MediaPlayer.Equalizer equalizer = (Preferences.isEqualizerEnabled()) ? Preferences.getEqualizer() :
                EqualizerGenres.createFromPreset(0);

        mMediaPlayer.setEqualizer(equalizer);
    }

    public synchronized void setEventListener(MediaPlayer.EventListener listener) {
        mMediaPlayer.setEventListener(listener);
    }

    public synchronized void setMedia(@Nullable IMedia media) {
        // The media is released right after it is handed to the player, so the caller must not use
        // or release it again; null clears the player's media.
        mMediaPlayer.setMedia(media);
        if (media != null) {
            media.release();
        }
    }

    public void setVolume(int volume){
        executor.execute(() -> {
            try {
                // The volume is captured when setVolume is called, but the player only receives it
                // once earlier queued tasks have run.
                mMediaPlayer.setVolume(volume);
            } catch (Throwable t) {
                Dog.e("MediaPlayerVolume", t);
            }
        });
    }

    public void stop() {
        executor.execute(() -> {
            try {
                mMediaPlayer.stop();
            } catch (Throwable t) {
                Dog.e("MediaPlayerStop", t);
            }
        });
    }

}
