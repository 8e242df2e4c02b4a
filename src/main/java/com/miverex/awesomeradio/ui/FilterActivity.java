/*
 * Edits the Filter read from the intent: each row opens a bottom sheet list, the chosen item's
 * callback writes Filter fields, and update redraws every row from mFilter and the InputFilters
 * tree. Continents hold countries and countries hold cities, so countries() and cities() walk that
 * tree from the stored keys, and an empty level hides its row. Save returns the same mutated
 * Filter as the result; leaving any other way sets no result.
 */
package com.miverex.awesomeradio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.Filter;
import com.miverex.awesomeradio.data.entity.Genre;
import com.miverex.awesomeradio.data.entity.engine.KeyValueTag;
import com.miverex.awesomeradio.data.entity.filter.City;
import com.miverex.awesomeradio.data.entity.filter.Continent;
import com.miverex.awesomeradio.data.entity.filter.Country;
import com.miverex.awesomeradio.data.remote.response.InputFilters;
import com.miverex.awesomeradio.databinding.ActivityFilterBinding;
import com.miverex.awesomeradio.ui.component.BottomSheetSelectList;
import com.miverex.awesomeradio.ui.component.RadioSelectLayout;
import com.miverex.awesomeradio.util.Translator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The station filter: continent, country, city, genre and sort order, picked from the filters the
 * catalogue offers. The chosen Filter goes back in the result extra "filter".
 */
public class FilterActivity extends AbsActivity {
    /**
     * The same key carries the starting filter in and the edited filter back out.
     */
    public static final String EXTRA_FILTER = "filter";
    private static final String EXTRA_INPUT_FILTERS = "input_filters";

    private ActivityFilterBinding mBind;
    private InputFilters mInputFilters;
    private Filter mFilter;

    public static Intent createIntent(Context ctx, InputFilters inputFilters, Filter filter) {
        Intent intent = new Intent(ctx, FilterActivity.class);
        intent.putExtra(EXTRA_INPUT_FILTERS, inputFilters);
        intent.putExtra(EXTRA_FILTER, filter);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_filter);
        initParams();
        initStyle();

        // A new continent makes the old country and city meaningless, so both are cleared along
        // with countryId.
        mBind.continent.setOnClickListener(v -> select(R.string.hint_continent, withAny(mInputFilters.continents.values()), mFilter.continent, item -> {
            mFilter.continent = item.getKeyInt();
            mFilter.countryId = 0;
            mFilter.country = "";
            mFilter.city = "";
        }));
        // Key 0 is the added any row, which clears the name; a real country stores its shown
        // value.
        mBind.country.setOnClickListener(v -> select(R.string.hint_country, withAny(countries().values()), mFilter.countryId, item -> {
            mFilter.countryId = item.getKeyInt();
            mFilter.country = item.getKeyInt() > 0 ? item.getValue() : "";
            mFilter.city = "";
        }));
        mBind.city.setOnClickListener(v -> {
            // Cities are kept by name, so the current key is found by matching that name in this
            // list.
            List<KeyValueTag<String>> cities = withAny(cities().values());
            select(R.string.hint_city, cities, cityKey(cities), item ->
                    mFilter.city = item.getKeyInt() > 0 ? item.getValue() : "");
        });
        mBind.genre.setOnClickListener(v -> {
            List<KeyValueTag<String>> genres = new ArrayList<>();
            genres.add(KeyValueTag.create(0, getString(R.string.hint_any)));
            for (Genre genre : mInputFilters.genres.values()) {
                genres.add(KeyValueTag.create(genre.getId(), genre.getName()));
            }
            select(R.string.hint_genre, genres, mFilter.genre, item -> {
                mFilter.genre = item.getKeyInt();
                // When no genre has the chosen key, get returns null and subGenres gives an empty
                // list.
                mFilter.subGenres = subGenres(mInputFilters.genres.get(mFilter.genre));
            });
        });
        mBind.sort.setOnClickListener(v -> select(R.string.hint_sort, sortList(), mFilter.sort, item -> mFilter.sort = item.getKeyInt()));
        mBind.btnSave.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_FILTER, mFilter));
            finish();
        });
        // Draws the starting filter before any choice is made.
        update();
    }

    @Override
    protected void initParams() {
        // Both extras are required: update, still inside onCreate, dereferences mInputFilters and
        // mFilter, so a missing one throws there.
        mInputFilters = getIntent().getParcelableExtra(EXTRA_INPUT_FILTERS);
        mFilter = getIntent().getParcelableExtra(EXTRA_FILTER);
    }

    @Override
    protected void initStyle() {
        mBind.toolbar.bar.setTitle(R.string.title_filter);
        mBind.continent.setHintAndColor(R.string.hint_continent, Color.WHITE);
        mBind.country.setHintAndColor(R.string.hint_country, Color.WHITE);
        mBind.city.setHintAndColor(R.string.hint_city, Color.WHITE);
        mBind.genre.setHintAndColor(R.string.hint_genre, Color.WHITE);
        mBind.sort.setHintAndColor(R.string.hint_sort, Color.WHITE);
    }

    private interface OnSelect {
        void onSelect(KeyValueTag<String> item);
    }

    private void select(int title, List<KeyValueTag<String>> list, int currentKey, OnSelect onSelect) {
        // The current key marks the selected row; after the callback, update redraws all rows
        // because one choice can clear or hide others.
        new BottomSheetSelectList(this, true).setDataAndShow(getString(title), list, KeyValueTag.findByKey(list, currentKey), item -> {
            onSelect.onSelect(item);
            update();
        });
    }

    private <X extends KeyValueTag<String>> List<KeyValueTag<String>> withAny(Collection<X> items) {
        List<KeyValueTag<String>> list = new ArrayList<>();
        // Key 0 is the any entry, which the callbacks treat as clearing the field.
        list.add(KeyValueTag.create(0, getString(R.string.hint_any)));
        list.addAll(items);
        return list;
    }

    private int cityKey(List<KeyValueTag<String>> cities) {
        for (KeyValueTag<String> city : cities) {
            // Names match ignoring case and the any row is skipped; with no match the result is 0,
            // the key of the any row.
            if (city.getKeyInt() > 0 && city.getValue().equalsIgnoreCase(mFilter.city)) return city.getKeyInt();
        }
        return 0;
    }

    private Map<Integer, Country> countries() {
        Continent continent = mInputFilters.continents.get(mFilter.continent);
        // An unknown continent key, or a continent with no countries, yields an empty map, which
        // hides the country row in update.
        return continent != null && continent.hasSubs() ? continent.getSubs() : Collections.emptyMap();
    }

    private Map<Integer, City> cities() {
        // Looks the country up only among the current continent's countries, so a countryId from
        // another continent gives no cities.
        Country country = countries().get(mFilter.countryId);
        return country != null && country.hasSubs() ? country.getSubs() : Collections.emptyMap();
    }

    /**
     * A station matches a genre when its genres name one of the sub-genres; a genre without
     * sub-genres stands for itself.
     */
    private ArrayList<String> subGenres(Genre genre) {
        ArrayList<String> names = new ArrayList<>();
        if (genre == null) return names;
        if (genre.hasSubs()) {
            for (Genre sub : genre.getSubs().values()) names.add(sub.getName());
        } else {
            names.add(genre.getName());
        }
        return names;
    }

    private List<KeyValueTag<String>> sortList() {
        return Arrays.asList(
                KeyValueTag.create(Filter.SORT_FAVORITE, getString(R.string.sort_favorite)),
                KeyValueTag.create(Filter.SORT_ASC, getString(R.string.sort_z_a)),
                KeyValueTag.create(Filter.SORT_DESC, getString(R.string.sort_a_z)),
                KeyValueTag.create(Filter.SORT_NEW, getString(R.string.sort_new)));
    }

    private void update() {
        Continent continent = mInputFilters.continents.get(mFilter.continent);
        // The continent name comes from the catalogue by key, while country and city are shown
        // from the names stored in the filter.
        show(mBind.continent, continent != null ? continent.getValue() : "");
        show(mBind.country, mFilter.country);
        show(mBind.city, mFilter.city);
        Genre genre = mInputFilters.genres.get(mFilter.genre);
        show(mBind.genre, genre != null ? genre.getName() : "");
        mBind.sort.setText(KeyValueTag.findValueByKey(sortList(), mFilter.sort));
        // A row for an empty level is hidden, so the country row appears only once a continent
        // with countries is chosen.
        mBind.country.setVisibility(countries().isEmpty() ? View.GONE : View.VISIBLE);
        mBind.city.setVisibility(cities().isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void show(RadioSelectLayout select, String value) {
        select.setText(Translator.translate(value));
    }
}
