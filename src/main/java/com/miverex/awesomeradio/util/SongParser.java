/*
 * Cleans up now-playing text from radio streams, choosing a decoding by station id. parse checks
 * the id against fixed id sets in turn. Ids in DACHA_IDS, and ids in no set, get the text back
 * unchanged. RU101_IDS entries are read as JSON, and both VANJA_IDS and ZAYCEV_IDS go through the
 * numeric-entity decoder. The private decoders return their input unchanged when an exception
 * occurs.
 */
package com.miverex.awesomeradio.util;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONObject;

/**
 * The Song Parser
 */
public class SongParser {
    /**
     * Charsets used by parseDacha to reinterpret text.
     */
    private static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset WINDOWS_1251 = Charset.forName("Windows-1251");
    
    /** The dacha */
    public static final HashSet<Integer> DACHA_IDS = new HashSet<>(Arrays.asList(1302, 400370, 7090, 7092, 7087, 7089,
                                                                                 5308, 7039, 7088, 7091, 399648,
                                                                                 399678, 399734, 399919, 399931,
                                                                                 400262, 7157, 32429, 399350, 399368,
                                                                                 399384, 399395, 399406, 399416,
                                                                                 399421, 399431, 399454, 399461,
                                                                                 399481, 399508, 399521, 399533,
                                                                                 399558, 399588, 399620, 399630,
                                                                                 399653, 399671, 399723, 399767,
                                                                                 399832, 399852, 399872, 399881,
                                                                                 399941, 399959, 400013, 400032,
                                                                                 400048, 400079, 400097, 400103,
                                                                                 400127, 400139, 400142, 400149,
                                                                                 400178, 400194, 400217, 400228,
                                                                                 400272, 400304, 400328, 400350,
                                                                                 400389, 400397, 400407, 400417,
                                                                                 400422, 400438, 405878));
    
    /** The radio 101 ru */
    private static final HashSet<Integer> RU101_IDS = new HashSet<>(Arrays.asList(406137, 4049, 431, 1109, 5521, 1448,
                                                                                  984, 1439, 1227, 4042, 1290, 4047,
                                                                                  4048, 1712, 21402, 1566, 776, 22152,
                                                                                  1312, 980, 21398, 750, 1124, 1356,
                                                                                  1436, 1458, 1493, 1600, 1609, 1648,
                                                                                  1698, 4040, 4041, 4044, 21400));
    
    /** The vanja */
    private static final HashSet<Integer> VANJA_IDS = new HashSet<>(Arrays.asList(217, 399732, 400099, 399360, 399411,
                                                                                  399392, 399606, 399478, 399480,
                                                                                  399557, 5688, 399451, 399575, 399754,
                                                                                  399810, 399892, 399939, 400057, 400084,
                                                                                  400439));
    
    /** The zaycev net */
    private static final HashSet<Integer> ZAYCEV_IDS = new HashSet<>(
            Arrays.asList(147, 144, 146, 400961, 9352, 148, 400960, 145));
    
    /**
     * Parse
     *
     * @param song
     *         the song
     * @param radioId
     *         the radio id
     *
     * @return the string
     */
    public static String parse(String song, int radioId) {
        // Null, empty and whitespace-only titles all return "" before any id lookup.
        if(Objects.isBlank(song))
            return "";
        
        // Sets are tested in this order, so the first set holding the id decides the decoding.
        if(SongParser.DACHA_IDS.contains(radioId))
            return song;
        else if(SongParser.RU101_IDS.contains(radioId))
            return SongParser.parse101Ru(song);
        else if(SongParser.VANJA_IDS.contains(radioId))
            return SongParser.parseVanja(song);
        else if(SongParser.ZAYCEV_IDS.contains(radioId))
            return SongParser.parseVanja(song);
        
        return song;
    }
    
    private static String parse101Ru(String song) {
        try {
            // song must be JSON object text; otherwise the constructor throws and the catch below
            // returns the raw song.
            JSONObject json = new JSONObject(song);
            
            if(json.has("title")) {
                String title = json.get("title").toString();
                // A non-blank title is returned as it is: {"title":"Artist - Track"} gives "Artist
                // - Track".
                if(Objects.isNotBlank(title))
                    return title;
            }
        } catch(Exception e) {
            e.printStackTrace();
            return song;
        }
        
        // Valid JSON without a usable title yields an empty string, not the raw input.
        return "";
    }
    
    /**
     * Parses the dacha
     *
     * @param song
     *         the song
     *
     * @return the string
     */
    public static String parseDacha(String song) {
        // Each char becomes its single ISO-8859-1 byte, and the bytes are read again as
        // Windows-1251, so byte 0xC0, held as 'À', comes back as 'А' (U+0410). Chars outside
        // ISO-8859-1 turn into '?' during encoding.
        byte[] iso = song.getBytes(SongParser.ISO_8859_1);
        return new String(iso, SongParser.WINDOWS_1251);
    }
    
    /**
     * Decodes numeric entities that have exactly four decimal digits. For example, "&#1040;"
     * becomes U+0410. Any exception, such as a shorter entity making parseInt throw, returns the
     * whole input unchanged.
     */
    private static String parseVanja(String song) {
        try {
            StringBuilder sb = new StringBuilder();
            
            for(int i = 0; i < song.length(); i++) {
                if(song.charAt(i) == '&') {
                    // A '&' in the last position makes charAt(i + 1) throw, so the whole input is
                    // returned unchanged.
                    if(song.charAt(i + 1) == '#') {
                        // The four characters after "&#" are taken as the code; fewer than four
                        // remaining characters make substring throw.
                        String str = song.substring(i + 2, i + 6);
                        sb.append(SongParser.unicodeDecimalCodeToChars(str));
                        // skip the entity together with the character that terminates it
                        i += 6;
                        continue;
                    }
                    // a lone '&' is dropped
                    i++;
                }
                // After a lone '&' this appends the character that follows it, so "a&b" gives
                // "ab".
                sb.append(song.charAt(i));
            }
            
            return sb.toString();
        } catch(Exception e) {
            e.printStackTrace();
            return song;
        }
    }
    
    private static String unicodeDecimalCodeToChars(String code) {
        // Blank input, including four spaces, gives "" without parsing.
        if(Objects.isBlank(code))
            return "";
        
        StringBuilder sb = new StringBuilder("");
        
        // Reads the code in groups of four decimal digits, one char per group; parseVanja always
        // passes exactly four, so it yields one char. A length that is not a multiple of four
        // makes substring throw.
        for(int i = 0; i < code.length(); i += 4)
            sb.append((char) Integer.parseInt(code.substring(i, i + 4), 10));
        
        return sb.toString();
    }
}
