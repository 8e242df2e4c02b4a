/*
 * Item decoration that puts an extra view under chosen rows of a RecyclerView. During layout,
 * getItemOffsets asks the BottomAdapter whether a row's position has a bottom view, stores that
 * view by layout position, measures and lays it out, and reserves its height below the row. onDraw
 * then draws each stored view just under its row. The two calls share the bottoms cache, so
 * drawing relies on the offsets pass having run for the same positions first.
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

public class RecyclerBottomDecoration extends RecyclerView.ItemDecoration{
    /**
     * Maps a layout position to the bottom view last taken from the adapter; entries are dropped
     * when that position no longer has a bottom.
     */
    private SparseArray<View> bottoms;
    private BottomAdapter adapter;

    public interface BottomAdapter{

        boolean hasBottom(int position);
        View getBottomView(int position);

    }

    public RecyclerBottomDecoration(BottomAdapter adapter) {
        this.adapter = adapter;
        bottoms = new SparseArray<>();
    }

    /**
     * Example: a 1080 px wide display and 16 px side padding give a MATCH_PARENT view an exact
     * width of 1048 px; a WRAP_CONTENT height becomes at most the display height minus vertical
     * padding. The layout call gives the view a real size, which getHeight in getItemOffsets
     * reads.
     */
    private void measureBottomView(View bottomView, ViewGroup parent) {
        // Views without layout params, such as ones inflated without a parent, get full width and
        // content height.
        if(bottomView.getLayoutParams() == null)
            bottomView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        DisplayMetrics displayMetrics = parent.getContext().getResources().getDisplayMetrics();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.EXACTLY);
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), bottomView.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), bottomView.getLayoutParams().height);
        bottomView.measure(childWidth, childHeight);
        bottomView.layout(0, 0, bottomView.getMeasuredWidth(), bottomView.getMeasuredHeight());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        // Rows not yet bound to a position get no extra space.
        if(pos != RecyclerView.NO_POSITION && adapter.hasBottom(pos)){
            View bottomView = adapter.getBottomView(pos);
            // Stored before measuring, so onDraw finds the same instance whose height was
            // reserved.
            bottoms.put(pos, bottomView);
            measureBottomView(bottomView, parent);
            outRect.bottom = bottomView.getHeight();
        }
        else
            bottoms.remove(pos);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for(int i = 0 ; i < childCount ; i++){
            View child = parent.getChildAt(i);
            // The layout position, the key getItemOffsets cached the bottom view under.
            int pos = parent.getChildLayoutPosition(child);
            if(pos != RecyclerView.NO_POSITION && adapter.hasBottom(pos)){
                canvas.save();
                View bottomView = bottoms.get(pos);
                // Moves the origin to the row's bottom edge, including any translation; a row at y
                // 200 with height 120 draws its bottom view from y 320. The horizontal origin
                // stays at 0.
                canvas.translate(0, child.getY() + child.getHeight());
                bottomView.draw(canvas);
                // Restoring per row keeps one row's translation from shifting the next.
                canvas.restore();
            }

        }
    }

}
