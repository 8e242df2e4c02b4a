/*
 * Item decoration that reserves space above chosen rows of a RecyclerView. getItemOffsets asks the
 * HeaderAdapter whether a position has a header, takes its view, measures and lays it out against
 * the display size minus the RecyclerView's padding, and sets that height as the row's top offset.
 * The header views are kept in a cache keyed by layout position and removed when a position
 * reports no header.
 */
package com.miverex.awesomeradio.ui.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    /**
     * Layout position to the header view last returned for it by the adapter.
     */
    private SparseArray<View> headers;
    private HeaderAdapter adapter;

    public interface HeaderAdapter {

        boolean hasHeader(int position);

        View getHeaderView(int position);

    }

    public RecyclerHeadersDecoration(HeaderAdapter adapter) {
        this.adapter = adapter;
        headers = new SparseArray<>();
    }

    /**
     * Same sizing as the bottom decoration: a MATCH_PARENT width becomes exactly the display width
     * minus horizontal padding, and WRAP_CONTENT height is capped by the display height minus
     * vertical padding.
     */
    private void measureHeaderView(View headerView, ViewGroup parent) {
        if(headerView.getLayoutParams() == null)
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        DisplayMetrics displayMetrics = parent.getContext().getResources().getDisplayMetrics();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.EXACTLY);
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), headerView.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), headerView.getLayoutParams().height);
        headerView.measure(childWidth, childHeight);
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        // A view not yet tied to a position is treated as having no header.
        if(pos != RecyclerView.NO_POSITION && adapter.hasHeader(pos)){
            View headerView = adapter.getHeaderView(pos);
            headers.put(pos, headerView);
            measureHeaderView(headerView, parent);
            // getHeight is non-zero here only because measureHeaderView has already laid the view
            // out.
            outRect.top = headerView.getHeight();

        }
        else
            headers.remove(pos);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    }
}
