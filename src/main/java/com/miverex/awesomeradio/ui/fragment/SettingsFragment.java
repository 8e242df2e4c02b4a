/*
 * Shows the settings screen's font-size field, whose click opens a bottom sheet with one radio row
 * per entry in FontSize.LIST. Rows are built in code on each click, with a new binding and dialog.
 * Each button gets a FontSizeCheckedListener that saves the choice, updates the field and closes
 * the sheet. The field starts with the saved size's name.
 */
package com.miverex.awesomeradio.ui.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.FontSize;
import com.miverex.awesomeradio.databinding.BottomSheetFilterBinding;
import com.miverex.awesomeradio.databinding.FragmentSettingsBinding;
import com.miverex.awesomeradio.util.Screen;
import com.miverex.awesomeradio.util.Util;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends AbsFragment {
    /**
     * Package-visible so FontSizeCheckedListener can set editFont's text.
     */
    FragmentSettingsBinding mBind;

    public SettingsFragment() {
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);

        // Recolor the text input layout through its private fields
        int color = ContextCompat.getColor(getActivity(),R.color.white);
        Util.setField(mBind.layoutFont, "defaultStrokeColor", color);
        Util.setField(mBind.layoutFont, "defaultTextColor", ColorStateList.valueOf(color));

        mBind.editFont.setText(Preferences.getFontSize().name);

        mBind.editFont.setOnClickListener(v -> {
            BottomSheetFilterBinding bottomSheetFilterBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.bottom_sheet_filter, null, false);
            bottomSheetFilterBinding.title.setText(R.string.hint_typeface);

            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());

            List<FontSize> listFontSize = new ArrayList<>(FontSize.LIST);
            for(int j = 0; j< listFontSize.size(); ++j) {
                FontSize fontSize = listFontSize.get(j);
                String name = fontSize.name;

                RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Screen.dp(48)));

                AppCompatRadioButton radioButton = new AppCompatRadioButton(getActivity());
                Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
                // A transparent 16 dp drawable on the left adds a gap between the radio circle and
                // its label.
                drawable.setBounds(0, 0, Screen.dp(16), Screen.dp(16));
                radioButton.setCompoundDrawables(drawable, null, null, null);
                radioButton.setTextColor(0xffebeaeb);
                // Rows are drawn at the currently saved size: 16 dp scaled by its val, so a val of
                // 1.25 gives 20 dp.
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Preferences.getFontSize().val * 16f);

                radioButton.setText(name);
                // The check state is set before the listener is attached, so building the sheet
                // doesn't trigger a save.
                if(fontSize.id == Preferences.getFontSize().id)
                    radioButton.setChecked(true);
                else
                    radioButton.setChecked(false);


                radioButton.setOnCheckedChangeListener(new FontSizeCheckedListener(this,
                        bottomSheetFilterBinding, bottomSheetDialog));
                // The id is stored as a string. FontSizeCheckedListener parses it back to look the
                // size up in FontSize.MAP.
                radioButton.setTag(fontSize.id + "");

                relativeLayout.addView(radioButton);

                // addView on a RelativeLayout gives the child RelativeLayout.LayoutParams, which
                // makes this cast valid. The button then fills the 48 dp row and is centred
                // vertically.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) radioButton.getLayoutParams();
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

                relativeLayout.setPadding(Screen.dp(16), 0, Screen.dp(16), 0);
                relativeLayout.setBackgroundResource(R.drawable.clickable_background);
                bottomSheetFilterBinding.buttons.addView(relativeLayout);
            }

            // The dialog shows buttonsContainer rather than the binding's root view.
            bottomSheetDialog.setContentView(bottomSheetFilterBinding.buttonsContainer);
            bottomSheetDialog.show();
        });

        return mBind.getRoot();
    }
}
