/*
 * Builds a fixed table of font size choices from two app resource arrays when the class first
 * loads. Each entry's id is its index, and the entry is stored in both LIST and MAP under that id.
 * Loading this class needs App.getContext() to be ready.
 */
package com.miverex.awesomeradio.data.entity;

import android.content.res.TypedArray;

import com.miverex.awesomeradio.App;
import com.miverex.awesomeradio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
font size in app
 */
public class FontSize {
    public int id;
    public float val;
    public String name;


    public FontSize() {

    }


    public static final Map<Integer, FontSize> MAP = new HashMap<Integer, FontSize>();
    public static final List<FontSize> LIST = new ArrayList<FontSize>();
    static {
        // Display names and values are matched by index; the loop length comes from the name
        // array.
        String[] textSize = App.getContext().getResources().getStringArray(R.array.font_size_text);
        TypedArray values = App.getContext().getResources().obtainTypedArray(R.array.font_size);

        FontSize tmpFontSize;
        for(int i = 0; i < textSize.length; i++) {
            tmpFontSize = new FontSize();
            tmpFontSize.name = textSize[i];
            // Falls back to 0 when the value array has no usable float at index i.
            tmpFontSize.val = values.getFloat(i, 0);
            tmpFontSize.id = i;
            LIST.add(tmpFontSize);
            MAP.put(tmpFontSize.id, tmpFontSize);
        }
        // Frees the TypedArray once every value has been read.
        values.recycle();
    }
}
