/*
 * Keeps the search text in a buffer that survives collapsing and expanding the toolbar search, and
 * reports it only on submit. Expanding attaches a listener that copies each change into the buffer
 * and restores the saved text; collapsing removes that listener first. The owner registers a
 * callback with setOnQueryTextChange, and it must be set before any query is submitted.
 */
package com.miverex.awesomeradio.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;

import com.miverex.awesomeradio.R;

public class ToolbarSearchView extends SearchView
{
    /**
     * Current query text, shown again in the field on each expand.
     */
    private StringBuilder mQuery;
    private OnQueryTextChangeListener mListener;

    public ToolbarSearchView(Context context)
    {
        super(context);

        mQuery = new StringBuilder();

        init();
    }

    public ToolbarSearchView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        mQuery = new StringBuilder();

        init();
    }

    public ToolbarSearchView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        mQuery = new StringBuilder();

        init();
    }

    private void init()
    {
        setQueryHint(getContext().getString(R.string.hint_search));
        setOnSearchClickListener((v) ->
        {

        });
    }

    @Override
    @SuppressWarnings("all")
    public void onActionViewExpanded()
    {
        super.onActionViewExpanded();

        setOnQueryTextListener(new OnQueryTextListener()
        {
            public boolean onQueryTextChange(String query)
            {
                // Changes are only recorded; returning false leaves default handling to
                // SearchView.
                mQuery.setLength(0);
                mQuery.append(query);
                return false;
            }

            public boolean onQueryTextSubmit(String query)
            {
                // On submit the text goes to mListener, and returning true marks the submit as
                // handled.
                mQuery.setLength(0);
                mQuery.append(query);
                mListener.onQueryTextChange(mQuery.toString());
                return true;
            }
        });

        // Restores the saved text without submitting it.
        setQuery(mQuery, false);
    }

    public boolean isEmptyQuery()
    {
        return mQuery.length() == 0;
    }

    @Override
    @SuppressWarnings("all")
    public void onActionViewCollapsed()
    {
        // Removed before collapsing because SearchView clears the field on collapse, which would
        // otherwise empty the buffer.
        setOnQueryTextListener(null);
        super.onActionViewCollapsed();
    }

    public void clean()
    {
        // Clears both the buffer and the visible field.
        mQuery.setLength(0);
        setQuery(mQuery, false);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }

    public void setOnQueryTextChange(OnQueryTextChangeListener listener)
    {
        mListener = listener;
    }

    public OnQueryTextChangeListener getListener()
    {
        return mListener;
    }

    public void setText(String text)
    {
        // Only updates the buffer; the field shows it on the next expand.
        mQuery.setLength(0);
        mQuery.append(text);
    }

    public interface OnQueryTextChangeListener
    {
        void onQueryTextChange(String newText);
    }
}
