/*
 * Supplies station-title and FM search suggestions to a ToolbarSearchView. create installs a
 * filter that, on first use, loads every station from StationRepository's file into the shared
 * ALL_ROWS cache. It then collects rows whose lowercased title or fm contains the lowercased
 * query, keeps one row per distinct text, and puts the selected country first, with higher
 * favorite values before lower ones. bindView highlights the query using the constraint saved by
 * the latest filter run. Picking a suggestion writes its text into the search view and reports it
 * as a query change.
 */
package com.miverex.awesomeradio.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.databinding.DataBindingUtil;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.Filter;
import com.miverex.awesomeradio.data.entity.flatbuffer.FbStation;
import com.miverex.awesomeradio.data.entity.flatbuffer.FbStationList;
import com.miverex.awesomeradio.data.repository.StationRepository;
import com.miverex.awesomeradio.databinding.ItemAutocompleteBinding;
import com.miverex.awesomeradio.ui.component.ToolbarSearchView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AutoCompleteAdapter extends CursorAdapter {
    /**
     * Guards ALL_ROWS, which every adapter instance shares and which both the filter callback and
     * cleanAllRows's task touch.
     */
    private static final Object SYNC = new Object();
    /**
     * A single background thread used only by cleanAllRows, so the caller never waits for the
     * lock.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static final String[] COLUMNS = new String[]{"_id", "item"};
    /**
     * A lazily filled station cache; when it is empty, the next query reloads it from the file.
     */
    private static final List<Row> ALL_ROWS = new ArrayList<>();

    /**
     * The lowercased text of the latest filter run, read by bindView for highlighting; it is null
     * before the first query.
     */
    private String mLastConstraint;

    public static class Row {
        public int id;
        public String title;
        public String fm;
        public int favorite;
        public String country;

        public Row(int id, String title, String fm, int favorite, String country) {
            this.id = id;
            this.title = title;
            this.fm = fm;
            this.favorite = favorite;
            this.country = country;
        }
    }

    public AutoCompleteAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ItemAutocompleteBinding binding = DataBindingUtil.bind(view);

        String query = mLastConstraint;
        String filteredString = cursor.getString(1);

        SpannableString spannableString = new SpannableString(filteredString);
        // Both texts are lowercase, so the case-sensitive contains works, and only the first
        // occurrence is coloured. For "rock fm" and the query "fm" the span covers characters 5 to
        // 7.
        if (query != null && filteredString.contains(query)) {
            int start = filteredString.indexOf(query);
            int color = 0xFFFDBE3C;
            spannableString.setSpan(
                    new ForegroundColorSpan(color),
                    start,
                    start + query.length(),
                    0
            );
        }
        binding.title.setText(spannableString);

        // The divider line is hidden on the last row only.
        int lineVisibility = cursor.getPosition() == cursor.getCount() - 1 ? View.INVISIBLE : View.VISIBLE;
        binding.line.setVisibility(lineVisibility);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemAutocompleteBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_autocomplete, parent, false);
        return binding.getRoot();
    }

    public static void cleanAllRows() {
        // The clear runs under SYNC, so it waits for any filter that is reading ALL_ROWS, and the
        // next query then reloads the file.
        EXECUTOR.execute(() -> {
            synchronized (SYNC) {
                ALL_ROWS.clear();
            }
        });
    }

    public static AutoCompleteAdapter create(ToolbarSearchView searchView) {
        AutoCompleteAdapter autoCompleteAdapter = new AutoCompleteAdapter(searchView.getContext(), null, false);
        autoCompleteAdapter.setFilterQueryProvider(constraint -> {
            String constraintStr = (constraint != null ? constraint.toString().toLowerCase() : null);
            // A null constraint returns a null cursor, which means no suggestions.
            if (constraintStr == null) {
                return null;
            }

            Map<String, Row> map = new LinkedHashMap<>();
            Map<String, Row> mapFM = new LinkedHashMap<>();
            Filter filter = StationRepository.get().getFilter();
            String selectedCountry = getSelectedCountry(filter);

            synchronized (SYNC) {
                // Loading happens inside the lock, so two filters cannot both fill the list. An
                // IOException leaves it empty, no suggestions come back, and the next query tries
                // the load again.
                if (ALL_ROWS.isEmpty()) {
                    try {
                        FbStationList fbStationList = StationRepository.get().getStationListFromFile();
                        for (int i = 0; i < fbStationList.reposLength(); i++) {
                            FbStation fbStation = fbStationList.repos(i);
                            int favorite = fbStation.favorite();
                            String title = fbStation.title();
                            String fm = fbStation.fm();
                            String country = fbStation.country();
                            int id = fbStation.id();
                            // Titles and fm are stored lowercase to match the lowercased query.
                            ALL_ROWS.add(new Row(id, title.toLowerCase(), fm.toLowerCase(), favorite, country));
                        }
                    } catch (IOException ignored) {}
                }

                // A row can match on both title and fm and then shows up in both lists. Keys are
                // the matched text, so stations that share a title collapse into one suggestion,
                // picked by putPreferredRow.
                for (Row row : ALL_ROWS) {
                    if (row.title.contains(constraintStr)) {
                        putPreferredRow(map, row.title, row, selectedCountry);
                    }
                    if (row.fm.contains(constraintStr)) {
                        putPreferredRow(mapFM, row.fm, row, selectedCountry);
                    }
                }
            }

            autoCompleteAdapter.mLastConstraint = constraintStr;

            List<Row> rows = new ArrayList<>(map.values());
            List<Row> rowsFM = new ArrayList<>(mapFM.values());
            sortBySelectedCountryAndFavorite(rows, selectedCountry);
            sortBySelectedCountryAndFavorite(rowsFM, selectedCountry);

            // Title matches come first, then FM matches. Column 1 holds the shown text, which
            // bindView highlights and apply copies into the search view.
            MatrixCursor cursor = new MatrixCursor(COLUMNS, rows.size());
            for (Row row : rows) {
                cursor.addRow(new Object[]{row.id, row.title});
            }
            for (Row row : rowsFM) {
                cursor.addRow(new Object[]{row.id, row.fm});
            }

            // Short pause before delivering non-empty suggestions
            if (!rows.isEmpty() || !rowsFM.isEmpty()) {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }

            return cursor;
        });

        // Both a click and a keyboard selection fill the search view and fire its query listener;
        // returning true marks the event as handled.
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            private void apply(int position) {
                Cursor cursor = searchView.getSuggestionsAdapter().getCursor();
                if (cursor.moveToPosition(position)) {
                    String value = cursor.getString(1);
                    searchView.setText(value);
                    searchView.getListener().onQueryTextChange(value);
                }
            }

            public boolean onSuggestionClick(int position) {
                apply(position);
                return true;
            }

            public boolean onSuggestionSelect(int position) {
                apply(position);
                return true;
            }
        });

        return autoCompleteAdapter;
    }

    private static String getSelectedCountry(Filter filter) {
        // A country counts as selected only when countryId is positive; otherwise null turns
        // country preference off everywhere.
        if (filter != null && filter.countryId != null && filter.countryId > 0) {
            return filter.country;
        }
        return null;
    }

    private static boolean isCountryMatch(Row row, String selectedCountry) {
        return selectedCountry != null
                && row.country != null
                && row.country.equalsIgnoreCase(selectedCountry);
    }

    private static void putPreferredRow(Map<String, Row> map, String key, Row candidate, String selectedCountry) {
        Row existing = map.get(key);
        if (existing == null || shouldReplace(existing, candidate, selectedCountry)) {
            map.put(key, candidate);
        }
    }

    /**
     * A row from the selected country always beats one from elsewhere; between equals the higher
     * favorite wins, and a tie keeps the current row. E.g. a current row elsewhere with favorite 5
     * loses to a candidate in the country with favorite 1.
     */
    private static boolean shouldReplace(Row current, Row candidate, String selectedCountry) {
        boolean currentSelectedCountry = isCountryMatch(current, selectedCountry);
        boolean candidateSelectedCountry = isCountryMatch(candidate, selectedCountry);
        if (currentSelectedCountry != candidateSelectedCountry) {
            return candidateSelectedCountry;
        }
        return candidate.favorite > current.favorite;
    }

    private static void sortByFavorite(List<Row> rows) {
        Collections.sort(rows, (lhs, rhs) -> Long.compare(rhs.favorite, lhs.favorite));
    }

    /**
     * Two buckets: matching-country rows sorted by descending favorite, then all others the same
     * way. Collections.sort is stable, so rows with equal favorites keep their map insertion
     * order.
     */
    private static void sortBySelectedCountryAndFavorite(List<Row> rows, String selectedCountry) {
        if (selectedCountry == null) {
            sortByFavorite(rows);
            return;
        }

        List<Row> selectedCountryRows = new ArrayList<>();
        List<Row> otherRows = new ArrayList<>();
        for (Row row : rows) {
            if (isCountryMatch(row, selectedCountry)) {
                selectedCountryRows.add(row);
            } else {
                otherRows.add(row);
            }
        }

        sortByFavorite(selectedCountryRows);
        sortByFavorite(otherRows);
        rows.clear();
        rows.addAll(selectedCountryRows);
        rows.addAll(otherRows);
    }
}
