/*
 * Backs a list view with strings added through addArray, showing each as the text of an inflated
 * cell. getView keeps the cell's TextView in the row's tag, so recycled rows skip the lookup.
 */
package com.miverex.awesomeradio.ui.view.equalizer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.util.Objects;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsEqAdapter<T> extends BaseAdapter {

    private LayoutInflater layoutInflater;

    List<String> arrayList = new ArrayList<>();

    public interface OnClickListener {
        void onClick(int i);
    }

    AbsEqAdapter(Context context) {
        layoutInflater =
                ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    /**
     * Appends rather than replaces, so earlier entries and duplicates stay. Strings that
     * Objects.isNotBlank rejects are skipped, so row positions count only the accepted strings.
     */
    public void addArray(String[] strings) {
        for (String s : strings) if (Objects.isNotBlank(s)) arrayList.add(s);
    }

    @Override
    public int getCount() {
        return this.arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView tvCell;

        // A cell is inflated only when no recycled view is offered. Its TextView is stored as the
        // tag, which the else branch reads back.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.cell_eq_spinner, null);
            tvCell = convertView.findViewById(R.id.tvCell);
            convertView.setTag(tvCell);
        } else {
            tvCell = (TextView) convertView.getTag();
        }

        tvCell.setText((String) getItem(position));

        return convertView;
    }

}
