/*
 * Framed select field built from the abs_radio_select layout, which each constructor inflates so
 * mBind is ready at once. The click listener, hint and text go to the inner layout and edit field.
 * setColor pushes a colour into two fields of the layout via Tools.setField, raw for the stroke
 * and as a single-colour ColorStateList for the text.
 */
package com.miverex.awesomeradio.ui.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.databinding.AbsRadioSelectBinding;
import com.miverex.awesomeradio.util.Objects;
import com.miverex.awesomeradio.util.Tools;

public class RadioSelectLayout extends FrameLayout
{
    private AbsRadioSelectBinding mBind;

    public RadioSelectLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public RadioSelectLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadioSelectLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RadioSelectLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mBind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.abs_radio_select, this, true);
    }

    public void setColor(int color){
        Tools.setField(mBind.layout, "defaultStrokeColor", color);
        Tools.setField(mBind.layout, "defaultTextColor", ColorStateList.valueOf(color));
    }
    /**
     * hint is a string resource id, resolved to text before it reaches the layout.
     */
    public void setHint(int hint) {
        mBind.layout.setHint(getContext().getString(hint));
    }
    public void setHintAndColor(int hint, int color){
        setHint(hint);
        setColor(color);
    }
    /**
     * Redirects the listener to the inner edit field; the frame itself is never given one by this
     * override.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        mBind.edit.setOnClickListener(l);
    }
    /**
     * Blank text shows "any".
     */
    public void setText(String text){
        // Blank input is swapped for the hint_any string, so the field never ends up empty through
        // this method.
        if(Objects.isBlank(text)){
            mBind.edit.setText(getContext().getString(R.string.hint_any));
        } else {
            mBind.edit.setText(text);
        }
    }
}
