/*
 * Supplies search suggestions to a ToolbarSearchView through a CursorAdapter. The filter built in
 * create loads all stations from StationRepository's file into a static row cache on the first
 * query. Later queries reuse the cache, which cleanAllRows empties so that the next query reloads
 * it. Each query matches the lowercased text against station titles and fm values, builds a
 * MatrixCursor, and records the query for bindView to highlight. Picking a suggestion puts its
 * text into the search view and passes it to the view's query listener.
 */
package com.miverex.awesomeradio.util;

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
import com.miverex.awesomeradio.data.entity.flatbuffer.FbStation;
import com.miverex.awesomeradio.data.entity.flatbuffer.FbStationList;
import com.miverex.awesomeradio.data.repository.StationRepository;
import com.miverex.awesomeradio.databinding.ItemAutocompleteBinding;
import com.miverex.awesomeradio.ui.component.ToolbarSearchView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AutoCompleteAdapter extends CursorAdapter {

    /**
     * CursorAdapter requires an "_id" column; "item" at index 1 holds the shown text.
     */
    private static final String[] COLUMNS = new String[] { "_id", "item" };
    private static final List<Row> ALL_ROWS = new ArrayList<>();
    /**
     * Guards ALL_ROWS, which is shared by every adapter and touched from both the filter thread
     * and EXECUTOR.
     */
    private static final Object SYNC = new Object();
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private String mLastConstraint;

    public AutoCompleteAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public static void cleanAllRows(){
        // The clear runs later on the executor thread and waits for SYNC, so it never runs in the
        // middle of a filter pass.
        EXECUTOR.execute(() -> { synchronized (SYNC){ ALL_ROWS.clear(); }});
    }

    public static AutoCompleteAdapter create(ToolbarSearchView searchView) {
        AutoCompleteAdapter adapter = new AutoCompleteAdapter(searchView.getContext(), null, false);
        // Runs on the Filter's background thread, so file reading, matching and the sleep below
        // stay off the UI thread.
        adapter.setFilterQueryProvider(constraint -> {
            List<Row> titleRows;
            String searchingText = constraint != null ? constraint.toString().toLowerCase() : null;
            if(searchingText == null) return null;
            titleRows = new ArrayList<>();
            // These sets deduplicate by text: stations that share a title produce one title row,
            // the first one in file order.
            HashSet<String> added = new HashSet<>();
            List<Row> fmRows = new ArrayList<>();
            HashSet<String> addedFm = new HashSet<>();
                synchronized (SYNC){
                // The rows load lazily. An IOException leaves the cache empty, so the next query
                // tries to load it again.
                if(ALL_ROWS.isEmpty()) {
                    try{
                        FbStationList fbStationList = StationRepository.get().getStationListFromFile();
                        for(int i = 0; i < fbStationList.reposLength(); i++){
                            FbStation station = fbStationList.repos(i);
                            int favorite = station.favorite();
                            String title = station.title();
                            String fm = station.fm();
                            int id = station.id();
                            // Titles and fm are stored lowercase to match the lowercased search
                            // text.
                            ALL_ROWS.add(new Row(id, title.toLowerCase(), fm.toLowerCase(), favorite));
                        }
                    } catch (IOException ignored) {}
                }
                for (Row row : ALL_ROWS) {
                    // A station can match twice, once by title and once by fm, and then appears in
                    // both lists.
                    if(row.title.contains(searchingText) && added.add(row.title)) titleRows.add(row);
                    if(row.fm.contains(searchingText) && addedFm.add(row.fm)) fmRows.add(row);
                }
            }
            adapter.mLastConstraint = searchingText;
            // Sorted by favorite in descending order, so favorite 1 comes before 0. The sort is
            // stable, so rows with equal values keep their file order.
            Collections.sort(titleRows, (row, t1) -> Long.compare(t1.favorite, row.favorite));
            Collections.sort(fmRows, (row, t1) -> Long.compare(t1.favorite, row.favorite));
            // The capacity counts only title rows; the cursor still grows when fm rows are added.
            MatrixCursor c = new MatrixCursor(COLUMNS, titleRows.size());
            for (Row row : titleRows) {
                c.addRow(new Object[] {row.id, row.title});
            }
            for (Row row : fmRows) {
                c.addRow(new Object[] {row.id, row.fm});
            }
            // When there are results, the filter thread pauses 300 ms before it returns the
            // cursor.
            if(!titleRows.isEmpty() || !fmRows.isEmpty()){
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            return c;
        });
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            // Reads column 1 of the selected row, writes it into the search view, and calls the
            // query listener directly. Returning true from both callbacks marks the event as
            // handled, so SearchView skips its own default handling.
            private void apply(int position){
                Cursor cursor = searchView.getSuggestionsAdapter().getCursor();
                if (cursor.moveToPosition(position)) {
                    String selectionText = cursor.getString(1);
                    searchView.setText(selectionText);
                    searchView.getListener().onQueryTextChange(selectionText);
                }
            }
            @Override
            public boolean onSuggestionSelect(int position) {
                apply(position);
                return true;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                apply(position);
                return true;
            }
        });
        return adapter;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ItemAutocompleteBinding binding = DataBindingUtil.bind(view);
        String constraint = mLastConstraint;
        String text = cursor.getString(1);
        SpannableString spannableString = new SpannableString(text);
        // Only the first match is highlighted. Rows and constraint are both lowercase, so "rock"
        // in "classic rock" colors positions 8 to 12.
        if(constraint != null && text.contains(constraint)){
            int index = text.indexOf(constraint);
            spannableString.setSpan(new ForegroundColorSpan(0xFFFDBE3C), index, index + constraint.length(), 0);
        }
        binding.title.setText(spannableString);
        // Hides the divider line on the last row.
        binding.line.setVisibility(cursor.getPosition() == cursor.getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemAutocompleteBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_autocomplete, parent, false);
        return itemBinding.getRoot();
    }

    /**
     * One cached station: its id, its lowercased title and fm text, and its favorite value, which
     * sets the order.
     */
    private static class Row {

        public Row(int id, String title, String fm, int favorite) {
            this.id = id;
            this.title = title;
            this.fm = fm;
            this.favorite = favorite;
        }

        int id;
        String title;
        String fm;
        int favorite;
    }
}
