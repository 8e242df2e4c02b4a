/*
 * Resolves Android layout resources to the binding classes that wrap their inflated views, using
 * static lookup tables that are filled once in static initializers. A caller can turn a root
 * view's tag string into a layout resource id with getLayoutId, then pass that id with the view to
 * getDataBinder. getDataBinder maps the id to a small local number, checks the tag again and
 * constructs the matching binding. Layout ids not in the tables yield null, and
 * collectDependencies lists one further mapper from the data binding library. convertBrIdToString
 * does the lookup for binding variable ids, of which only id 0 is known.
 */
package com.miverex.awesomeradio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.miverex.awesomeradio.databinding.AbsBottomSheetListBindingImpl;
import com.miverex.awesomeradio.databinding.AbsEqAmpBindingImpl;
import com.miverex.awesomeradio.databinding.AbsEqBarsBindingImpl;
import com.miverex.awesomeradio.databinding.AbsEqGenreBindingImpl;
import com.miverex.awesomeradio.databinding.AbsPlayerBindingImpl;
import com.miverex.awesomeradio.databinding.AbsPlayerBindingLdrtlImpl;
import com.miverex.awesomeradio.databinding.AbsRadioSelectBindingImpl;
import com.miverex.awesomeradio.databinding.AbsSearchTextBindingImpl;
import com.miverex.awesomeradio.databinding.AbsToolbarBindingImpl;
import com.miverex.awesomeradio.databinding.ActivityFilterBindingImpl;
import com.miverex.awesomeradio.databinding.ActivityMainBindingImpl;
import com.miverex.awesomeradio.databinding.ActivityPaymentBindingImpl;
import com.miverex.awesomeradio.databinding.ActivityPlaylistBindingImpl;
import com.miverex.awesomeradio.databinding.BottomSheetFilterBindingImpl;
import com.miverex.awesomeradio.databinding.DialogAddStationBindingImpl;
import com.miverex.awesomeradio.databinding.DialogProgressBindingImpl;
import com.miverex.awesomeradio.databinding.FragmentEqualizerBindingImpl;
import com.miverex.awesomeradio.databinding.FragmentFavoriteBindingImpl;
import com.miverex.awesomeradio.databinding.FragmentMainBindingImpl;
import com.miverex.awesomeradio.databinding.FragmentSettingsBindingImpl;
import com.miverex.awesomeradio.databinding.FragmentTimerBindingImpl;
import com.miverex.awesomeradio.databinding.ItemAutocompleteBindingImpl;
import com.miverex.awesomeradio.databinding.ItemFooterErrorBindingImpl;
import com.miverex.awesomeradio.databinding.ItemSingleChooseBindingImpl;
import com.miverex.awesomeradio.databinding.ItemSongBindingImpl;
import com.miverex.awesomeradio.databinding.ItemSongFooterBindingImpl;
import com.miverex.awesomeradio.databinding.ItemStationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup reads the static tables below, so any instance behaves the
 * same as another.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 26 with no gaps. None is 0 because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ABSBOTTOMSHEETLIST = 1;

  private static final int LAYOUT_ABSEQAMP = 2;

  private static final int LAYOUT_ABSEQBARS = 3;

  private static final int LAYOUT_ABSEQGENRE = 4;

  private static final int LAYOUT_ABSPLAYER = 5;

  private static final int LAYOUT_ABSRADIOSELECT = 6;

  private static final int LAYOUT_ABSSEARCHTEXT = 7;

  private static final int LAYOUT_ABSTOOLBAR = 8;

  private static final int LAYOUT_ACTIVITYFILTER = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYPAYMENT = 11;

  private static final int LAYOUT_ACTIVITYPLAYLIST = 12;

  private static final int LAYOUT_BOTTOMSHEETFILTER = 13;

  private static final int LAYOUT_DIALOGADDSTATION = 14;

  private static final int LAYOUT_DIALOGPROGRESS = 15;

  private static final int LAYOUT_FRAGMENTEQUALIZER = 16;

  private static final int LAYOUT_FRAGMENTFAVORITE = 17;

  private static final int LAYOUT_FRAGMENTMAIN = 18;

  private static final int LAYOUT_FRAGMENTSETTINGS = 19;

  private static final int LAYOUT_FRAGMENTTIMER = 20;

  private static final int LAYOUT_ITEMAUTOCOMPLETE = 21;

  private static final int LAYOUT_ITEMFOOTERERROR = 22;

  private static final int LAYOUT_ITEMSINGLECHOOSE = 23;

  private static final int LAYOUT_ITEMSONG = 24;

  private static final int LAYOUT_ITEMSONGFOOTER = 25;

  /**
   * This is the highest local number. A new layout needs the next value, an entry in the static
   * block below and a matching switch case in getDataBinder.
   */
  private static final int LAYOUT_ITEMSTATION = 26;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants. The initial capacity of 26
   * equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each put pairs one layout resource id with its local number. For example, the id of
    // abs_eq_amp maps to 2, which selects the AbsEqAmpBindingImpl case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abs_bottom_sheet_list, LAYOUT_ABSBOTTOMSHEETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abs_eq_amp, LAYOUT_ABSEQAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abs_eq_bars, LAYOUT_ABSEQBARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abs_eq_genre, LAYOUT_ABSEQGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abs_player, LAYOUT_ABSPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abs_radio_select, LAYOUT_ABSRADIOSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abs_search_text, LAYOUT_ABSSEARCHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abs_toolbar, LAYOUT_ABSTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playlist, LAYOUT_ACTIVITYPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_filter, LAYOUT_BOTTOMSHEETFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_station, LAYOUT_DIALOGADDSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equalizer, LAYOUT_FRAGMENTEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timer, LAYOUT_FRAGMENTTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_autocomplete, LAYOUT_ITEMAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer_error, LAYOUT_ITEMFOOTERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_choose, LAYOUT_ITEMSINGLECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song, LAYOUT_ITEMSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song_footer, LAYOUT_ITEMSONGFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station, LAYOUT_ITEMSTATION);
  }

  /**
   * Builds a fresh one-element list on each call, holding a new instance of the base adapters
   * mapper from the data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. A layoutId absent from the table gives 0, skips the
   * whole block and returns null. A known id with a matching tag returns a new binding, and a
   * known id with any other tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Translates the resource id, whose value comes from the app's resource table, into the dense
    // 1 to 26 range that the switch uses.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so a view without a tag fails only for
      // layouts this mapper handles.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected with a plain RuntimeException. This is separate from the
        // IllegalArgumentException thrown for a tag that is present but does not match.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so control reaches the final return only for layouts
      // not in the table.
      switch(localizedLayoutId) {
        case  LAYOUT_ABSBOTTOMSHEETLIST: {
          // The tag must equal this string exactly. Because String.equals is used, a tag that is
          // not a String fails the check. The _0 suffix matches the keys in InnerLayoutIdLookup.
          if ("layout/abs_bottom_sheet_list_0".equals(tag)) {
            return new AbsBottomSheetListBindingImpl(bindingComponent, view);
          }
          // The message names the layout and includes the tag that was received, which shows which
          // layout the view actually came from.
          throw new IllegalArgumentException("The tag for abs_bottom_sheet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ABSEQAMP: {
          if ("layout/abs_eq_amp_0".equals(tag)) {
            return new AbsEqAmpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for abs_eq_amp is invalid. Received: " + tag);
        }
        case  LAYOUT_ABSEQBARS: {
          if ("layout/abs_eq_bars_0".equals(tag)) {
            return new AbsEqBarsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for abs_eq_bars is invalid. Received: " + tag);
        }
        case  LAYOUT_ABSEQGENRE: {
          if ("layout/abs_eq_genre_0".equals(tag)) {
            return new AbsEqGenreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for abs_eq_genre is invalid. Received: " + tag);
        }
        // abs_player is the only layout with two accepted tags. The layout tag gives
        // AbsPlayerBindingImpl and the layout-ldrtl tag gives AbsPlayerBindingLdrtlImpl. Both
        // share local number 5, so only the tag decides which class is built.
        case  LAYOUT_ABSPLAYER: {
          if ("layout/abs_player_0".equals(tag)) {
            return new AbsPlayerBindingImpl(bindingComponent, view);
          }
          if ("layout-ldrtl/abs_player_0".equals(tag)) {
            return new AbsPlayerBindingLdrtlImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for abs_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ABSRADIOSELECT: {
          if ("layout/abs_radio_select_0".equals(tag)) {
            return new AbsRadioSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for abs_radio_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ABSSEARCHTEXT: {
          if ("layout/abs_search_text_0".equals(tag)) {
            return new AbsSearchTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for abs_search_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ABSTOOLBAR: {
          if ("layout/abs_toolbar_0".equals(tag)) {
            return new AbsToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for abs_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYLIST: {
          if ("layout/activity_playlist_0".equals(tag)) {
            return new ActivityPlaylistBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFILTER: {
          if ("layout/bottom_sheet_filter_0".equals(tag)) {
            return new BottomSheetFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDSTATION: {
          if ("layout/dialog_add_station_0".equals(tag)) {
            return new DialogAddStationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_station is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUALIZER: {
          if ("layout/fragment_equalizer_0".equals(tag)) {
            return new FragmentEqualizerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITE: {
          if ("layout/fragment_favorite_0".equals(tag)) {
            return new FragmentFavoriteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMER: {
          if ("layout/fragment_timer_0".equals(tag)) {
            return new FragmentTimerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTOCOMPLETE: {
          if ("layout/item_autocomplete_0".equals(tag)) {
            return new ItemAutocompleteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_autocomplete is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTERERROR: {
          if ("layout/item_footer_error_0".equals(tag)) {
            return new ItemFooterErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_footer_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLECHOOSE: {
          if ("layout/item_single_choose_0".equals(tag)) {
            return new ItemSingleChooseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_single_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSONG: {
          if ("layout/item_song_0".equals(tag)) {
            return new ItemSongBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_song is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSONGFOOTER: {
          if ("layout/item_song_footer_0".equals(tag)) {
            return new ItemSongFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_song_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATION: {
          if ("layout/item_station_0".equals(tag)) {
            return new ItemStationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_station is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Handles a layout whose root is several views. No cases follow the tag check, so it returns
   * null for every input except one: a known layout id whose first view has a null tag, which
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string such as layout/item_song_0 back to R.layout.item_song. Null tags and unknown
   * tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Java initializes a nested class only when it is first accessed, so reading
    // InnerLayoutIdLookup here fills its map on first use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Returns the name of a binding variable id. Only 0 is present, mapped to _all. Any other id
   * returns null because SparseArray.get yields null for a missing key.
   */
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keeping the variable id table in its own class means it is built only when convertBrIdToString
   * first reads it.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by tag string. It holds 27 entries, one more than the 26 layouts, because abs_player
     * has two tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key is a tag string as checked in getDataBinder. Its value is the same R.layout id
      // that INTERNAL_LAYOUT_ID_LOOKUP uses as a key, so the two tables must list the same
      // layouts.
      sKeys.put("layout/abs_bottom_sheet_list_0", com.miverex.awesomeradio.R.layout.abs_bottom_sheet_list);
      sKeys.put("layout/abs_eq_amp_0", com.miverex.awesomeradio.R.layout.abs_eq_amp);
      sKeys.put("layout/abs_eq_bars_0", com.miverex.awesomeradio.R.layout.abs_eq_bars);
      sKeys.put("layout/abs_eq_genre_0", com.miverex.awesomeradio.R.layout.abs_eq_genre);
      sKeys.put("layout/abs_player_0", com.miverex.awesomeradio.R.layout.abs_player);
      // Both abs_player tags resolve to the same resource id, so getLayoutId cannot tell them
      // apart. getDataBinder later picks the class from the tag itself.
      sKeys.put("layout-ldrtl/abs_player_0", com.miverex.awesomeradio.R.layout.abs_player);
      sKeys.put("layout/abs_radio_select_0", com.miverex.awesomeradio.R.layout.abs_radio_select);
      sKeys.put("layout/abs_search_text_0", com.miverex.awesomeradio.R.layout.abs_search_text);
      sKeys.put("layout/abs_toolbar_0", com.miverex.awesomeradio.R.layout.abs_toolbar);
      sKeys.put("layout/activity_filter_0", com.miverex.awesomeradio.R.layout.activity_filter);
      sKeys.put("layout/activity_main_0", com.miverex.awesomeradio.R.layout.activity_main);
      sKeys.put("layout/activity_payment_0", com.miverex.awesomeradio.R.layout.activity_payment);
      sKeys.put("layout/activity_playlist_0", com.miverex.awesomeradio.R.layout.activity_playlist);
      sKeys.put("layout/bottom_sheet_filter_0", com.miverex.awesomeradio.R.layout.bottom_sheet_filter);
      sKeys.put("layout/dialog_add_station_0", com.miverex.awesomeradio.R.layout.dialog_add_station);
      sKeys.put("layout/dialog_progress_0", com.miverex.awesomeradio.R.layout.dialog_progress);
      sKeys.put("layout/fragment_equalizer_0", com.miverex.awesomeradio.R.layout.fragment_equalizer);
      sKeys.put("layout/fragment_favorite_0", com.miverex.awesomeradio.R.layout.fragment_favorite);
      sKeys.put("layout/fragment_main_0", com.miverex.awesomeradio.R.layout.fragment_main);
      sKeys.put("layout/fragment_settings_0", com.miverex.awesomeradio.R.layout.fragment_settings);
      sKeys.put("layout/fragment_timer_0", com.miverex.awesomeradio.R.layout.fragment_timer);
      sKeys.put("layout/item_autocomplete_0", com.miverex.awesomeradio.R.layout.item_autocomplete);
      sKeys.put("layout/item_footer_error_0", com.miverex.awesomeradio.R.layout.item_footer_error);
      sKeys.put("layout/item_single_choose_0", com.miverex.awesomeradio.R.layout.item_single_choose);
      sKeys.put("layout/item_song_0", com.miverex.awesomeradio.R.layout.item_song);
      sKeys.put("layout/item_song_footer_0", com.miverex.awesomeradio.R.layout.item_song_footer);
      sKeys.put("layout/item_station_0", com.miverex.awesomeradio.R.layout.item_station);
    }
  }
}
