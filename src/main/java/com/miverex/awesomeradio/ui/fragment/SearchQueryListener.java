/*
 * Turns search box input into the list filter's search term and reloads MainFragment's list.
 * Typing is delayed by 600 ms, submitting reloads at once, and terms of two characters or fewer
 * are dropped.
 */
package com.miverex.awesomeradio.ui.fragment;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final MainFragment fragment;
    final SearchView searchView;
    final MenuItem searchItem;

    SearchQueryListener(MainFragment fragment, SearchView searchView, MenuItem searchItem) {
        this.fragment = fragment;
        this.searchView = searchView;
        this.searchItem = searchItem;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        }
        searchItem.collapseActionView();

        // Set after the collapse, whose listener (and the cleared query text) empties the term.
        fragment.mMainPresenter.filter.search = "";
        if(query.length() > 2) {
            fragment.mMainPresenter.filter.search = query;
        }
        fragment.initPaging();

        // Returning false leaves SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.mMainPresenter.filter.search = "";
        // Cancels the reload queued by the previous keystroke, so only the last change within 600
        // ms calls initPaging. The term itself is updated at once.
        fragment.mHandler.removeCallbacks(fragment.mSearchAction);
        if(newText.length() > 2) {
            fragment.mMainPresenter.filter.search = newText;
            fragment.mSearchAction = () -> fragment.initPaging();
            fragment.mHandler.postDelayed(fragment.mSearchAction, 600);
        }

        return false;
    }
}
