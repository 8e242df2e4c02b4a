/*
 * Applies a font-size choice from the settings bottom sheet. When a row's radio button turns on,
 * it shows that size's label in the settings field, saves the size found through the button's tag,
 * unchecks the other rows and closes the sheet.
 */
package com.miverex.awesomeradio.ui.fragment;

import android.widget.CompoundButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.data.entity.FontSize;
import com.miverex.awesomeradio.databinding.BottomSheetFilterBinding;
import com.miverex.awesomeradio.util.Util;

import java.util.HashSet;

class FontSizeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment fragment;
    final BottomSheetFilterBinding binding;
    final BottomSheetDialog bottomSheetDialog;

    FontSizeCheckedListener(SettingsFragment fragment, BottomSheetFilterBinding binding,
                            BottomSheetDialog bottomSheetDialog) {
        this.fragment = fragment;
        this.binding = binding;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if(isChecked) {
            HashSet<CompoundButton> compoundButtonSet = Util.getCompoundButtonList(binding.buttons);

            fragment.mBind.editFont.setText(compoundButton.getText());
            // The tag holds the size id as a string, set in SettingsFragment, so it is parsed back
            // to an Integer to look up FontSize.MAP.
            Preferences.setFontSize(FontSize.MAP.get(Integer.valueOf(compoundButton.getTag().toString())));

            for(CompoundButton other: compoundButtonSet) {
                if(other != compoundButton) {
                    // Each button sits in its own RelativeLayout, so only one stays checked
                    // because of this loop. The listener is detached while unchecking so this
                    // method isn't re-entered for every other row.
                    other.setOnCheckedChangeListener(null);
                    other.setChecked(false);
                    other.setOnCheckedChangeListener(this);
                }
            }
            bottomSheetDialog.dismiss();
        }

        fragment.setFontSize();
    }
}
