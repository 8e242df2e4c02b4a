/*
 * Text input that, on devices whose manufacturer name contains MEIZU in any letter case and whose
 * API level is below 28, answers getHint with the value read by reflection from TextView's private
 * mHint field. On every other device, or when that read fails, it returns the inherited getHint
 * result.
 */
package com.miverex.awesomeradio.ui.component;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Field;

public class FixedTextInputEditText extends TextInputEditText
{
    public FixedTextInputEditText(Context context) {
        super(context);
    }

    public FixedTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads TextView's own hint field directly via reflection.
     */
    private CharSequence getSuperHintHack() throws NoSuchFieldException, IllegalAccessException {
        Field f = TextView.class.getDeclaredField("mHint");
        f.setAccessible(true);
        return (CharSequence) f.get(this);
    }

    @Override
    public CharSequence getHint() {
        if(Build.MANUFACTURER.toUpperCase().contains("MEIZU") && Build.VERSION.SDK_INT < 28) {
            try {
                return getSuperHintHack();
            }catch (Exception e){
                // Any failure of the reflective read, including a missing field, falls back to the
                // inherited hint, so getHint never throws from here.
                return super.getHint();
            }
        }
        return super.getHint();
    }
}
