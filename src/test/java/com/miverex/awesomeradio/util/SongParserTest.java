/*
 * Checks that SongParser.parse picks its decoding from the station id passed second: JSON title
 * extraction for one id, numeric entity decoding for two others, unchanged text for any other id,
 * and an empty string for blank meta.
 */
package com.miverex.awesomeradio.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SongParserTest {

    @Test
    public void nowPlayingMetaFollowsTheStationsRule() {
        // 101.ru stations send JSON with the title inside
        assertEquals("Artist - Song", SongParser.parse("{\"title\":\"Artist - Song\"}", 431));
        // Vanja and Zaycev stations send four-digit numeric entities
        assertEquals("\u0410\u0411 - C", SongParser.parse("&#1040;&#1041; - C", 217));
        assertEquals("\u0410", SongParser.parse("&#1040;", 147));
        // any other station keeps the text, a blank meta gives nothing
        assertEquals("&#1040;", SongParser.parse("&#1040;", 5));
        assertEquals("", SongParser.parse("  ", 431));
    }
}
