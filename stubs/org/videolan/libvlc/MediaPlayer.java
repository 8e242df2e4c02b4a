// Stand-in for libVLC's Java API (org.videolan.android:libvlc-all): the native player cannot be
// loaded on the JVM. It decodes and outputs no audio, but opens the media's http(s) URL on a
// background thread (asking for ICY metadata) and reports what libVLC reports, with libVLC's
// event ids: Buffering, then Playing and PositionChanged/TimeChanged ticks while bytes arrive,
// EncounteredError when the URL cannot be opened or answers an error status, EndReached when the
// stream ends, Stopped on stop(). Each ICY StreamTitle becomes the media's NowPlaying meta.
// Events reach the listener through a Handler on the main Looper (see VLCObject). play() and
// stop() on a released player throw IllegalStateException, as libVLC's native calls do.
package org.videolan.libvlc;

import org.videolan.libvlc.interfaces.AbstractVLCEvent;
import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class MediaPlayer extends VLCObject<MediaPlayer.Event> {
    // libVLC's player states (libvlc_state_t)
    private static final int STATE_NOTHING_SPECIAL = 0;
    private static final int STATE_OPENING = 1;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_STOPPED = 5;
    private static final int STATE_ENDED = 6;
    private static final int STATE_ERROR = 7;

    // libVLC's default TCP connection timeout (--ipv4-timeout)
    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static final long TICK_MS = 500;

    private IMedia mMedia;
    private Stream mStream;
    /**
     * The state follows libVLC's states, but nothing here reads it out: this player lacks libVLC's
     * getPlayerState() and isPlaying().
     */
    private int mState = STATE_NOTHING_SPECIAL;
    private Equalizer mEqualizer;
    private int mVolume = 100;

    public static class Event extends AbstractVLCEvent {
        public static final int MediaChanged = 0x100;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        /**
         * Paused is never sent, since this player has no pause(), unlike libVLC's.
         */
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;
        public static final int PositionChanged = 0x10c;

        protected Event(int type, long arg1, float argf1) {
            super(type, arg1, argf1);
        }

        /** Buffering percent, 0 to 100. */
        public float getBuffering() {
            return argf1;
        }

        public long getTimeChanged() {
            return arg1;
        }

        public float getPositionChanged() {
            return argf1;
        }
    }

    public interface EventListener extends AbstractVLCEvent.Listener<MediaPlayer.Event> {
    }

    /**
     * The libVLC instance is ignored, where libVLC builds its native player from it.
     */
    public MediaPlayer(ILibVLC libVLC) {
    }

    public void setEventListener(EventListener listener) {
        setListener(listener);
    }

    /** Stops what plays, without a Stopped event, and holds a reference to the new media. */
    public void setMedia(IMedia media) {
        if (media != null && !media.retain()) {
            throw new IllegalArgumentException("Media is released");
        }
        IMedia old;
        Stream stream;
        synchronized (this) {
            old = mMedia;
            mMedia = media;
            stream = mStream;
            mStream = null;
            mState = STATE_NOTHING_SPECIAL;
            dispatchEvent(new Event(Event.MediaChanged, 0, 0));
        }
        if (stream != null) {
            stream.close();
        }
        if (old != null) {
            old.release();
        }
    }

    /** The current media with a new reference the caller releases, or null. */
    public synchronized IMedia getMedia() {
        if (mMedia != null) {
            mMedia.retain();
        }
        return mMedia;
    }

    /** Opens the media; does nothing without one, or until stop() once it has been opened. */
    public void play() {
        Stream stream;
        synchronized (this) {
            checkNotReleased();
            if (mMedia == null || mStream != null) {
                return;
            }
            stream = mStream = new Stream((Media) mMedia);
            mState = STATE_OPENING;
        }
        Thread thread = new Thread(stream, "libvlc-stream");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        Stream stream;
        synchronized (this) {
            checkNotReleased();
            stream = mStream;
            mStream = null;
            if (mState != STATE_STOPPED) {
                mState = STATE_STOPPED;
                dispatchEvent(new Event(Event.Stopped, 0, 0));
            }
        }
        if (stream != null) {
            stream.close();
        }
    }

    private void checkNotReleased() {
        if (isReleased()) {
            throw new IllegalStateException("can't get VLCObject instance");
        }
    }

    /**
     * The equalizer is only stored and true is always returned; libVLC applies it to the audio
     * output, which this player has not.
     */
    public synchronized boolean setEqualizer(Equalizer equalizer) {
        mEqualizer = equalizer;
        return true;
    }

    public synchronized int getVolume() {
        return mVolume;
    }

    /** Returns 0, or -1 for a negative volume. */
    public synchronized int setVolume(int volume) {
        if (volume < 0) {
            return -1;
        }
        mVolume = volume;
        return 0;
    }

    @Override
    protected void onReleased() {
        Stream stream;
        IMedia media;
        synchronized (this) {
            stream = mStream;
            mStream = null;
            media = mMedia;
            mMedia = null;
        }
        if (stream != null) {
            stream.close();
        }
        if (media != null) {
            media.release();
        }
    }

    /** One opening of the media's URL, read on its own thread until it ends or is closed. */
    private final class Stream implements Runnable {
        private final Media mStreamMedia;
        private HttpURLConnection mConnection;
        private boolean mClosed;

        Stream(Media media) {
            mStreamMedia = media;
        }

        synchronized void close() {
            mClosed = true;
            if (mConnection != null) {
                mConnection.disconnect();
            }
        }

        private synchronized void attach(HttpURLConnection connection) throws IOException {
            if (mClosed) {
                throw new IOException("closed");
            }
            mConnection = connection;
        }

        private boolean isCurrent() {
            synchronized (MediaPlayer.this) {
                return mStream == this;
            }
        }

        /** Sends the event and sets the state, unless this stream is no longer the player's. */
        private void report(int state, int type, long arg1, float argf1) {
            synchronized (MediaPlayer.this) {
                if (mStream != this) {
                    return;
                }
                if (state >= 0) {
                    mState = state;
                }
                dispatchEvent(new Event(type, arg1, argf1));
            }
        }

        @Override
        public void run() {
            report(-1, Event.Buffering, 0, 0f);
            boolean played;
            try {
                played = read(open());
            } catch (IOException | RuntimeException e) {
                played = false;
            } finally {
                close();
            }
            if (played) {
                report(STATE_ENDED, Event.EndReached, 0, 0f);
            } else {
                report(STATE_ERROR, Event.EncounteredError, 0, 0f);
            }
        }

        private HttpURLConnection open() throws IOException {
            URL url = new URL(String.valueOf(mStreamMedia.getUri()));
            // Only http and https are opened; a file path, rtsp or any other scheme ends in
            // EncounteredError, though libVLC plays them.
            if (!"http".equals(url.getProtocol()) && !"https".equals(url.getProtocol())) {
                throw new IOException("Not an http(s) URL: " + url);
            }
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            attach(connection);
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setRequestProperty("Icy-MetaData", "1");
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            return connection;
        }

        /** Reads the body to its end; false if it held no audio at all. */
        private boolean read(HttpURLConnection connection) throws IOException {
            int metaInt = connection.getHeaderFieldInt("icy-metaint", 0);
            long length = connection.getContentLengthLong();
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[8192];
            int untilMeta = metaInt;
            long audioBytes = 0;
            long start = 0;
            long lastTick = 0;
            while (true) {
                int n = in.read(buffer, 0, metaInt > 0 ? Math.min(buffer.length, untilMeta) : buffer.length);
                if (n < 0) {
                    return audioBytes > 0;
                }
                long now = System.currentTimeMillis();
                if (audioBytes == 0 && n > 0) {
                    start = now;
                    // Buffering jumps from 0 straight to 100 at the first byte; libVLC sends
                    // rising percentages while its cache fills.
                    report(-1, Event.Buffering, 0, 100f);
                    report(STATE_PLAYING, Event.Playing, 0, 0f);
                }
                audioBytes += n;
                if (n > 0 && (lastTick == 0 || now - lastTick >= TICK_MS)) {
                    lastTick = now;
                    // Position is the share of Content-Length read so far and stays 0 without a
                    // length, where libVLC reports the share of media played.
                    float position = length > 0 ? (float) audioBytes / length : 0f;
                    report(-1, Event.PositionChanged, 0, position);
                    // Time is wall-clock milliseconds since the first byte, so it runs with the
                    // download, not with decoded audio as in libVLC.
                    report(-1, Event.TimeChanged, now - start, 0f);
                }
                if (metaInt > 0 && (untilMeta -= n) == 0) {
                    untilMeta = metaInt;
                    if (!readMeta(in)) {
                        return true;
                    }
                }
            }
        }

        /** Reads one ICY metadata block (a length byte times 16, then text); false at the end. */
        private boolean readMeta(InputStream in) throws IOException {
            int blocks = in.read();
            if (blocks < 0) {
                return false;
            }
            byte[] meta = new byte[blocks * 16];
            for (int off = 0; off < meta.length; ) {
                int n = in.read(meta, off, meta.length - off);
                if (n < 0) {
                    return false;
                }
                off += n;
            }
            String title = streamTitle(new String(meta, StandardCharsets.UTF_8));
            if (title != null && isCurrent()) {
                mStreamMedia.setMeta(IMedia.Meta.NowPlaying, title);
            }
            return true;
        }
    }

    /** The value of StreamTitle in an ICY metadata text, or null if it has none. */
    private static String streamTitle(String meta) {
        int nul = meta.indexOf('\0');
        if (nul >= 0) {
            meta = meta.substring(0, nul);
        }
        int start = meta.indexOf("StreamTitle=");
        if (start < 0) {
            return null;
        }
        start += "StreamTitle=".length();
        int end = -1;
        if (start < meta.length() && (meta.charAt(start) == '\'' || meta.charAt(start) == '"')) {
            end = meta.indexOf(meta.charAt(start) + ";", start + 1);
            start++;
        }
        if (end < 0) {
            end = meta.indexOf(';', start);
        }
        return meta.substring(start, end < 0 ? meta.length() : end);
    }

    /** libVLC's 10-band equalizer settings; the presets are libVLC's own. */
    public static class Equalizer {
        private static final float[] BAND_FREQUENCIES = {
                31.25f, 62.5f, 125f, 250f, 500f, 1000f, 2000f, 4000f, 8000f, 16000f};
        private static final String[] PRESET_NAMES = {
                "Flat", "Classical", "Club", "Dance", "Full bass", "Full bass and treble",
                "Full treble", "Headphones", "Large Hall", "Live", "Party", "Pop", "Reggae",
                "Rock", "Ska", "Soft", "Soft rock", "Techno"};
        private static final float Z = -1.11022e-15f;
        // preamp, then the 10 band amps, in dB
        private static final float[][] PRESETS = {
                {12f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f},
                {12f, Z, Z, Z, Z, Z, Z, -7.2f, -7.2f, -7.2f, -9.6f},
                {6f, Z, Z, 8f, 5.6f, 5.6f, 5.6f, 3.2f, Z, Z, Z},
                {5f, 9.6f, 7.2f, 2.4f, Z, Z, -5.6f, -7.2f, -7.2f, Z, Z},
                {5f, -8f, 9.6f, 9.6f, 5.6f, 1.6f, -4f, -8f, -10.4f, -11.2f, -11.2f},
                {4f, 7.2f, 5.6f, Z, -7.2f, -4.8f, 1.6f, 8f, 11.2f, 12f, 12f},
                {3f, -9.6f, -9.6f, -9.6f, -4f, 2.4f, 11.2f, 16f, 16f, 16f, 16.8f},
                {4f, 4.8f, 11.2f, 5.6f, -3.2f, -2.4f, 1.6f, 4.8f, 9.6f, 12.8f, 14.4f},
                {5f, 10.4f, 10.4f, 5.6f, 5.6f, Z, -4.8f, -4.8f, -4.8f, Z, Z},
                {7f, -4.8f, Z, 4f, 5.6f, 5.6f, 5.6f, 4f, 2.4f, 2.4f, 2.4f},
                {6f, 7.2f, 7.2f, Z, Z, Z, Z, Z, Z, 7.2f, 7.2f},
                {6f, -1.6f, 4.8f, 7.2f, 8f, 5.6f, Z, -2.4f, -2.4f, -1.6f, -1.6f},
                {8f, Z, Z, Z, -5.6f, Z, 6.4f, 6.4f, Z, Z, Z},
                {5f, 8f, 4.8f, -5.6f, -8f, -3.2f, 4f, 8.8f, 11.2f, 11.2f, 11.2f},
                {6f, -2.4f, -4.8f, -4f, Z, 4f, 5.6f, 8.8f, 9.6f, 11.2f, 9.6f},
                {5f, 4.8f, 1.6f, Z, -2.4f, Z, 4f, 8f, 9.6f, 11.2f, 12f},
                {7f, 4f, 4f, 2.4f, Z, -4f, -5.6f, -3.2f, Z, 2.4f, 8.8f},
                {5f, 8f, 5.6f, Z, -5.6f, -4.8f, Z, 8f, 9.6f, 9.6f, 8.8f}};
        private static final float MAX_DB = 20f;

        private float mPreAmp;
        private final float[] mAmps = new float[BAND_FREQUENCIES.length];

        private Equalizer() {
        }

        /** A flat equalizer: pre-amp and every band at 0 dB. */
        public static Equalizer create() {
            return new Equalizer();
        }

        /** The preset's settings, or null for an index out of range. */
        public static Equalizer createFromPreset(int index) {
            if (index < 0 || index >= PRESETS.length) {
                return null;
            }
            Equalizer equalizer = new Equalizer();
            equalizer.mPreAmp = PRESETS[index][0];
            System.arraycopy(PRESETS[index], 1, equalizer.mAmps, 0, equalizer.mAmps.length);
            return equalizer;
        }

        public static int getPresetCount() {
            return PRESET_NAMES.length;
        }

        public static String getPresetName(int index) {
            return index >= 0 && index < PRESET_NAMES.length ? PRESET_NAMES[index] : null;
        }

        public static int getBandCount() {
            return BAND_FREQUENCIES.length;
        }

        /** The band's frequency in Hz, or -1 for an index out of range. */
        public static float getBandFrequency(int index) {
            return index >= 0 && index < BAND_FREQUENCIES.length ? BAND_FREQUENCIES[index] : -1f;
        }

        public float getPreAmp() {
            return mPreAmp;
        }

        /** Sets the pre-amp in dB, limited to -20..20; false for NaN. */
        public boolean setPreAmp(float preamp) {
            if (Float.isNaN(preamp)) {
                return false;
            }
            mPreAmp = Math.max(-MAX_DB, Math.min(MAX_DB, preamp));
            return true;
        }

        /** The band's amp in dB, or NaN for an index out of range. */
        public float getAmp(int index) {
            return index >= 0 && index < mAmps.length ? mAmps[index] : Float.NaN;
        }

        /** Sets the band's amp in dB, limited to -20..20; false for NaN or an index out of range. */
        public boolean setAmp(int index, float amp) {
            if (index < 0 || index >= mAmps.length || Float.isNaN(amp)) {
                return false;
            }
            mAmps[index] = Math.max(-MAX_DB, Math.min(MAX_DB, amp));
            return true;
        }
    }
}
