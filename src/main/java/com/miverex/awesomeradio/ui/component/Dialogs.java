/*
 * Builds and shows the app's alert dialogs and bottom-sheet action menus through static helpers,
 * and each call creates a new dialog or BottomSheetSelectList. The AlertDialog helpers follow one
 * order: set up the builder, show the dialog, then paint the window background by the current
 * light or dark theme and tint the buttons. That order matters because AlertDialog creates its
 * buttons only when shown. The station editor keeps the typed title and stream in two
 * StringBuilders, which the text watchers update and the save button reads. The bottom-sheet menus
 * hand integer-keyed KeyValueTag options to a listener the caller supplies.
 */
package com.miverex.awesomeradio.ui.component;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.IStation;
import com.miverex.awesomeradio.data.entity.Station;
import com.miverex.awesomeradio.data.entity.engine.KeyValueTag;
import com.miverex.awesomeradio.databinding.DialogAddStationBinding;
import com.miverex.awesomeradio.ui.MainActivity;
import com.miverex.awesomeradio.ui.adapter.BottomSheetSelectAdapter;
import com.miverex.awesomeradio.ui.component.listener.SimpleTextWatcher;
import com.miverex.awesomeradio.util.Anims;
import com.miverex.awesomeradio.util.Objects;
import com.miverex.awesomeradio.util.Util;

import java.util.List;

public class Dialogs {

  /**
   * Callback that receives the dialog's result. showEditStationDialog passes it the saved Station.
   */
  public interface OnBtnClickListener<T> {
    void onClick(T data);
  }

  /**
   * Shows a warning only on API 28 or later, and only when the system reports the app as
   * background-restricted. In every other case it returns without showing anything.
   */
  public static void checkBatteryOptimization(Activity activity) {
    ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && activityManager.isBackgroundRestricted()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setPositiveButton("OK", (dialog, which) -> {
        // The settings screen may not exist on every device. Any exception from logging or from
        // starting the activity is caught and ignored, so the dialog just closes.
        try {
          FirebaseAnalytics.getInstance(activity).logEvent("battery_optimization", new Bundle());
          Intent intent = new Intent();
          intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
          activity.startActivity(intent);
        } catch (Exception e) {
        }
      });
      builder.setTitle(R.string.title_warning);
      builder.setMessage(R.string.text_bg_restriction);
      AlertDialog dialog = builder.create();
      dialog.show();
      // getWindow() and getButton() are called after show(), because the buttons do not exist
      // before then.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, Preferences.isCurrentThemeLight(activity) ? R.color.colorPrimary : R.color.colorPrimaryBlack)));
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColorStateList(activity, R.color.color_add_station_btn));
    }
  }

  /**
   * Adds a station when station is null, or edits one when it is not. ctx must be a MainActivity,
   * because the code casts it to reach the bottom navigation view. Any other Context throws
   * ClassCastException.
   */
  public static void showEditStationDialog(Context ctx, @Nullable Station station, OnBtnClickListener<Station> listener) {
    // StringBuilders serve as mutable holders here. The lambdas and watchers below can only
    // capture effectively-final locals, yet still need to see the latest text.
    StringBuilder title = new StringBuilder();
    StringBuilder stream = new StringBuilder();

    AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
    builder.setTitle(ctx.getString(station != null ? R.string.title_edit_my_station : R.string.title_add_my_station));
    if (station != null) {
      title.append(station.title());
      stream.append(station.stream());
    }

    builder.setPositiveButton(ctx.getString(R.string.btn_save), (dialog, which) -> {
      if (station != null) {
        // An existing station is changed in place, and that same object is passed back to the
        // listener.
        station.stream = stream.toString();
        station.title = title.toString();
        listener.onClick(station);
      } else {
        Station s = new Station();
        s.title = title.toString();
        s.stream = stream.toString();
        // New stations get a negative id taken from the current time in seconds. For example,
        // 1,000,000,000,000 ms becomes 1,000,000,000 s, which gives id -1000000000. The action
        // menus rely on the sign: negative ids offer Edit, and positive ids offer the bad-station
        // report.
        s.id = -(int) (System.currentTimeMillis() / 1000);
        // The remaining text fields start as empty strings rather than null.
        s.genres = "";
        s.city = "";
        s.country = "";
        s.fm = "";
        s.fm_prefix = "";
        listener.onClick(s);
      }
    });
    builder.setNegativeButton(ctx.getString(R.string.btn_cancel), (dialog, which) -> {
    });
    DialogAddStationBinding dialogBind = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.dialog_add_station, null, false);
    builder.setView(dialogBind.getRoot());
    // builder.show() creates and shows the dialog in one step, so getButton() works from here on.
    AlertDialog dialog = builder.show();
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(ctx, Preferences.isCurrentThemeLight(ctx) ? R.color.colorPrimary : R.color.colorPrimaryBlack)));

    // The text is filled in before the watchers are attached, so the prefill does not fire them.
    // That is why the builders were already filled from the station above.
    if (station != null) {
      dialogBind.editStream.setText(station.stream());
      dialogBind.editTitle.setText(station.title());
    }
    dialogBind.editStream.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // The builder is reset and refilled on every edit, so it always holds the field's full
        // current text.
        stream.setLength(0);
        stream.append(s);
        // Save is re-evaluated on each change in either field, using both current values.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(Objects.isNotBlank(title, stream));
      }
    });
    dialogBind.editTitle.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        title.setLength(0);
        title.append(s);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(Objects.isNotBlank(title, stream));
      }
    });
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColorStateList(ctx, R.color.color_add_station_btn));
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColorStateList(ctx, R.color.color_add_station_btn));

    // Sets Save's initial state from the prefilled values. For a new station both builders start
    // empty, so the result rests on what Objects.isNotBlank returns for empty text.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(Objects.isNotBlank(title, stream));
    BottomNavigationView bottomNavigationView = ((MainActivity) ctx).mBind.bottomNavigation;
    // The bottom navigation is hidden by 48 while the dialog is open and shown again on any
    // dismissal, whether by save, cancel or back.
    Anims.hideViewByHeight(bottomNavigationView, 48);
    dialog.setOnDismissListener(dialogInterface -> Anims.showViewByHeight(bottomNavigationView, 48));
  }

  /**
   * Option keys: 1 removes from favorites, 2 opens the playlist when playlistId is non-zero, 3
   * edits when id is negative, and 4 reports a bad station when id is positive. A station with id
   * 0 gets neither 3 nor 4. A slot whose condition fails holds null.
   */
  public static void showFavoriteStationActionsDialog(Context ctx, final IStation station, BottomSheetSelectAdapter.OnClickListener listener) {
    List tags = Objects.asList(new KeyValueTag[]{
            KeyValueTag.create(1, ctx.getString(R.string.btn_remove_from_favorite), R.drawable.ic_favorite_white_24dp),
            (station.playlistId() != 0) ? KeyValueTag.create(2, ctx.getString(R.string.title_playlist), R.drawable.ic_library_music_white_24dp) : null,
            (station.id() < 0) ? KeyValueTag.create(3, ctx.getString(R.string.btn_edit), R.drawable.ic_edit_white_24dp) : null,
            (station.id() > 0) ? KeyValueTag.create(4, ctx.getString(R.string.btn_bad_station), R.drawable.ic_error) : null
    });

    BottomSheetSelectList bottomSheetSelectList = new BottomSheetSelectList(ctx, false);
    bottomSheetSelectList.setDataAndShow(ctx.getString(R.string.title_choose_action), tags, listener);
  }

  public static void showRustoreDialog(Activity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setPositiveButton("OK", (dialog, which) -> {
      Util.openUrl(activity, "https://www.rustore.ru");
    });
    builder.setTitle("Требуется RuStore");
    builder.setMessage("Для осуществления платежей на территории России требуется установка приложения RuStore.");
    AlertDialog dialog = builder.create();
    dialog.show();
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, Preferences.isCurrentThemeLight(activity) ? R.color.colorPrimary : R.color.colorPrimaryBlack)));
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColorStateList(activity, R.color.color_add_station_btn));
  }

  /**
   * Same dialog layout as showRustoreDialog, but with different text and a different fixed URL.
   */
  public static void showRustoreDialogSignature(Activity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setPositiveButton("OK", (dialog, which) -> {
      Util.openUrl(activity, "https://apps.rustore.ru/app/com.miverex.awesomeradio.free");
    });
    builder.setTitle("Установите приложение из RuStore");
    builder.setMessage("Для осуществления платежей на территории России необходимо установить приложение из RuStore.");
    AlertDialog dialog = builder.create();
    dialog.show();
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, Preferences.isCurrentThemeLight(activity) ? R.color.colorPrimary : R.color.colorPrimaryBlack)));
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColorStateList(activity, R.color.color_add_station_btn));
  }

  /**
   * Keys are the R.id action ids. Any key other than the search or share ids falls through to
   * copying the title.
   */
  public static void showSongDialog(Context ctx, final String title) {
    List tags = Objects.asList(new KeyValueTag[]{
            KeyValueTag.create(R.id.action_find_google, ctx.getString(R.string.btn_find_google)),
            KeyValueTag.create(R.id.action_share, ctx.getString(R.string.btn_share)),
            KeyValueTag.create(R.id.action_copy, ctx.getString(R.string.btn_copy))
    });

    BottomSheetSelectList bottomSheetSelectList = new BottomSheetSelectList(ctx, false);
    bottomSheetSelectList.setDataAndShow(ctx.getString(R.string.title_choose_action), tags, tag -> {
      if (tag.getKeyInt() == R.id.action_find_google) {
        // The title is encoded with Util.encode before it is appended as the search query.
        Util.openUrl(ctx, "https://www.google.ru/search?q=" + Util.encode(title));
      } else if (tag.getKeyInt() == R.id.action_share) {
        Util.share(ctx, title, ctx.getString(R.string.text_share_song));
      } else {
        Util.copy(ctx, title);
      }
    });
  }

  /**
   * Option keys differ from showFavoriteStationActionsDialog. Here key 1 adds or removes a
   * favorite depending on isFavorite, 2 opens the playlist only when playlistId is non-zero, and 3
   * always reports a bad station. A listener must not treat key 3 as edit.
   */
  public static void showStationActionsDialog(Context context, IStation station, boolean isFavorite, BottomSheetSelectAdapter.OnClickListener listener) {
    List tags = Objects.asList(new KeyValueTag[]{
            KeyValueTag.create(1, context.getString(isFavorite ? R.string.btn_remove_from_favorite : R.string.btn_add_to_favorite), R.drawable.ic_favorite_white_24dp),
            station.playlistId() != 0 ? KeyValueTag.create(2, context.getString(R.string.title_playlist), R.drawable.ic_library_music_white_24dp) : null,
            KeyValueTag.create(3, context.getString(R.string.btn_bad_station), R.drawable.ic_error)
    });
    BottomSheetSelectList bottomSheetSelectList = new BottomSheetSelectList(context, false);
    bottomSheetSelectList.setDataAndShow(context.getString(R.string.title_choose_action), tags, listener);
  }
}
