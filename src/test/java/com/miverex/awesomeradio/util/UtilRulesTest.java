/*
 * Robolectric tests that drive Anims.switchTextAnim by idling the main looper for fixed spans, and
 * check Tools.md5 against a known lower-case hex digest of Cyrillic text.
 */
package com.miverex.awesomeradio.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.text.SpannableString;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Rules of the shared helpers: the text cross-fade and the MD5 digest.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void aTextSwitchLeavesTheViewsOfEarlierSwitchesAlone() {
        TextView title = new TextView(RuntimeEnvironment.getApplication());
        TextView subtitle = new TextView(RuntimeEnvironment.getApplication());
        Anims.switchTextAnim(title, new SpannableString("Radio Alpha"));
        // A full second lets the first switch finish before title is changed by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        title.setText("Rock Moscow");
        // Text and colour are set by hand after the switch; a later animation step on title would
        // overwrite them, which the final asserts catch.
        title.setTextColor(Color.RED);
        Anims.switchTextAnim(subtitle, new SpannableString("Morning Keys"));
        // Only 100 ms pass, so the next switch on subtitle starts while this one is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // a switch while one runs cancels it
        Anims.switchTextAnim(subtitle, new SpannableString("Spree Lights"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Rock Moscow", title.getText().toString());
        assertEquals(Color.RED, title.getCurrentTextColor());
        assertEquals("Spree Lights", subtitle.getText().toString());
    }

    @Test
    public void md5DigestsEveryByteOfNonAsciiText() {
        assertEquals("b95746f5604143c4a733409b84f4ffe9", Tools.md5("Радио"));
    }
}
