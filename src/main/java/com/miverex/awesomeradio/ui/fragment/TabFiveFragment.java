/*
 * Settings screen. Each option button shows the label of the stored preference. A click logs an
 * analytics event and opens a BottomSheetSelectList with the current entry preselected. Choosing
 * an entry saves it to Preferences, refreshes the label and applies the change at once: the player
 * buffer, a theme restart or the snow view. The screen also offers a feedback email with device
 * details and a link to the payment screen. It extends the raw AbsFragment, so it gets no view
 * model.
 */
package com.miverex.awesomeradio.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.ConfigurationCompat;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.miverex.awesomeradio.PlayerController;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.engine.KeyValueTag;
import com.miverex.awesomeradio.databinding.FragmentSettingsBinding;
import com.miverex.awesomeradio.ui.MainActivity;
import com.miverex.awesomeradio.ui.PaymentActivity;
import com.miverex.awesomeradio.ui.component.BottomSheetSelectList;
import com.miverex.awesomeradio.util.Intents;

import java.util.Arrays;
import java.util.List;

public class TabFiveFragment extends AbsFragment {

    private FragmentSettingsBinding mBind;

    /**
     * Keys are milliseconds and labels are seconds. For example key 3000 uses count 3 both to pick
     * the plural form and as the format argument. The list is rebuilt on each call from the
     * current resources.
     */
    private List<KeyValueTag<String>> getBufferList(){
        return Arrays.asList(
                KeyValueTag.create(1000, getResources().getQuantityString(R.plurals.plurals_seconds, 1, 1)),
                KeyValueTag.create(3000, getResources().getQuantityString(R.plurals.plurals_seconds, 3, 3)),
                KeyValueTag.create(5000, getResources().getQuantityString(R.plurals.plurals_seconds, 5, 5)),
                KeyValueTag.create(10000, getResources().getQuantityString(R.plurals.plurals_seconds, 10, 10)),
                KeyValueTag.create(15000, getResources().getQuantityString(R.plurals.plurals_seconds, 15, 15)),
                KeyValueTag.create(30000, getResources().getQuantityString(R.plurals.plurals_seconds, 30, 30)),
                KeyValueTag.create(60000, getResources().getQuantityString(R.plurals.plurals_seconds, 60, 60)));
    }

    /**
     * The third option is offered only on Android 10 (API 29) and newer. On older devices the list
     * has just keys 0 and 1.
     */
    private List<KeyValueTag<String>> getThemeList(){
        List<KeyValueTag<String>> dataList;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dataList = Arrays.asList(
                    KeyValueTag.create(0, getString(R.string.theme_light)),
                    KeyValueTag.create(1, getString(R.string.theme_dark)),
                    KeyValueTag.create(2, getString(R.string.theme_system)));
        } else{
            dataList = Arrays.asList(
                    KeyValueTag.create(0, getString(R.string.theme_light)),
                    KeyValueTag.create(1, getString(R.string.theme_dark)));
        }
        return dataList;
    }

    private List<KeyValueTag<String>> getSnowList(){
        return Arrays.asList(
                KeyValueTag.create(0, getString(R.string.snow_none)),
                KeyValueTag.create(1, getString(R.string.snow_small)),
                KeyValueTag.create(2, getString(R.string.snow_big)));
    }

    private List<KeyValueTag<String>> getLaunchList(){
        return Arrays.asList(
                KeyValueTag.create(0, getString(R.string.launch_scroll)),
                KeyValueTag.create(1, getString(R.string.launch_play)));
    }

    /**
     * Finds the entry whose key equals the stored buffer size, cast to int, and shows its label;
     * the other update methods follow the same lookup.
     */
    private void updateBuffer(){
        KeyValueTag<String> keyValueTag = KeyValueTag.findByKey(getBufferList(), (int) Preferences.getBufferSize());
        mBind.btnBuffer.setText(keyValueTag.getValue());
    }

    private void updateTheme(){
        KeyValueTag<String> keyValueTag = KeyValueTag.findByKey(getThemeList(), Preferences.getMyTheme());
        mBind.btnTheme.setText(keyValueTag.getValue());
    }

    private void updateLaunch(){
        KeyValueTag<String> keyValueTag = KeyValueTag.findByKey(getLaunchList(), Preferences.getLaunchMode());
        mBind.btnLaunch.setText(keyValueTag.getValue());
    }

    private void updateSnow(){
        KeyValueTag<String> keyValueTag = KeyValueTag.findByKey(getSnowList(), Preferences.getSnowType());
        mBind.btnSnow.setText(keyValueTag.getValue());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the root is returned at the end for the
        // fragment framework to attach.
        mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);

        mBind.toolbar.bar.setTitle(R.string.title_settings);

        mBind.btnBuffer.setHintAndColor(R.string.hint_buffer, Color.WHITE);
        mBind.btnTheme.setHintAndColor(R.string.hint_theme, Color.WHITE);
        mBind.btnLaunch.setHintAndColor(R.string.hint_launch, Color.WHITE);
        mBind.btnSnow.setHintAndColor(R.string.hint_snow, Color.WHITE);

        mBind.btnBuffer.setOnClickListener(v -> {
            // One analytics event per picker opening, with an empty parameter bundle.
            FirebaseAnalytics.getInstance(mAbsActivity).logEvent("settings_buffer", new Bundle());
            KeyValueTag<String> keyValueTag = KeyValueTag.findByKey(getBufferList(), (int) Preferences.getBufferSize());
            new BottomSheetSelectList(mAbsActivity, true).setDataAndShow(getString(R.string.hint_buffer), getBufferList(), keyValueTag, result -> {
                // The chosen key is stored first, so PlayerController.updateBuffer and the label
                // refresh both see the new value.
                Preferences.setBufferSize(result.getKeyInt());
                PlayerController.get().updateBuffer();
                updateBuffer();
            });
        });

        mBind.btnTheme.setOnClickListener(v -> {
            FirebaseAnalytics.getInstance(mAbsActivity).logEvent("settings_theme", new Bundle());
            KeyValueTag<String> keyValueTag = KeyValueTag.findByKey(getThemeList(), Preferences.getMyTheme());
            new BottomSheetSelectList(mAbsActivity, true).setDataAndShow(getString(R.string.hint_theme), getThemeList(), keyValueTag, result -> {
                Preferences.setMyTheme(result.getKeyInt());
                updateTheme();
                // NEW_TASK together with CLEAR_TASK drops the current task and starts MainActivity
                // fresh, so every screen is recreated after the theme change;
                // overridePendingTransition(0, 0) removes the switch animation.
                Intent restart = new Intent(mAbsActivity, MainActivity.class);
                restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(restart);
                mAbsActivity.overridePendingTransition(0, 0);
            });
        });

        mBind.btnFeedback.setOnClickListener(v -> {
            // The email body carries the locale, Android release, app version and device model for
            // the report.
            Intents.openEmail(mAbsActivity, "feedback@mail.example", mAbsActivity.getString(R.string.text_report_problem),
                    "Locale: " + ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0)
                            + "\nAndroid Version: " + Build.VERSION.RELEASE
                            + "\nApp Version: 9.9.99-rustore"
                            + "\nPhone: " + Build.MODEL + "\n");
        });

        mBind.btnLaunch.setOnClickListener(v -> {
            FirebaseAnalytics.getInstance(mAbsActivity).logEvent("settings_launch", new Bundle());
            KeyValueTag<String> keyValueTag = KeyValueTag.findByKey(getLaunchList(), Preferences.getLaunchMode());
            new BottomSheetSelectList(mAbsActivity, true).setDataAndShow(getString(R.string.hint_launch), getLaunchList(), keyValueTag, result -> {
                Preferences.setLaunchMode(result.getKeyInt());
                updateLaunch();
            });
        });

        mBind.btnSnow.setOnClickListener(v -> {
            FirebaseAnalytics.getInstance(mAbsActivity).logEvent("settings_snow", new Bundle());
            KeyValueTag<String> keyValueTag = KeyValueTag.findByKey(getSnowList(), Preferences.getSnowType());
            new BottomSheetSelectList(mAbsActivity, true).setDataAndShow(getString(R.string.hint_snow), getSnowList(), keyValueTag, result -> {
                Preferences.setSnowType(result.getKeyInt());
                updateSnow();
                // Updates the snow view in the activity's layout right away, without a restart.
                mAbsActivity.mBind.snowView.setType();
            });
        });

        // Fills all four labels before the view is returned, so the screen opens showing the saved
        // values.
        updateBuffer();
        updateTheme();
        updateLaunch();
        updateSnow();

        mBind.btnMoney.setOnClickListener(v -> {
            startActivity(new Intent(mAbsActivity, PaymentActivity.class));
        });

        return mBind.getRoot();
    }
}
