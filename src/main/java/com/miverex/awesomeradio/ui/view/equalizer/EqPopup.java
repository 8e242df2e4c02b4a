/*
 * Shows the strings in its public EqAdapter as a popup list. Tapping a row dismisses the popup and
 * passes the row index to onClickListener.
 */
package com.miverex.awesomeradio.ui.view.equalizer;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.miverex.awesomeradio.R;

public final class EqPopup extends PopupWindow implements AdapterView.OnItemClickListener {

    public AbsEqAdapter.OnClickListener onClickListener;
    public EqAdapter adapter;

    private Context context;
    private ListView listView;

    public EqPopup(Context context) {
        super(context);

        this.context = context;
        adapter = new EqAdapter(this.context);

        View spinnerView = LayoutInflater.from(this.context).inflate(R.layout.eq_spinner, null);
        setContentView(spinnerView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable, so the popup takes key input while it is shown. The fully transparent
        // background leaves only the list visible.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        listView = spinnerView.findViewById(R.id.lvSpinner);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Dismisses first, then reports the row; with a null listener the tap only closes the
        // popup.
        dismiss();

        if (onClickListener != null) {
            onClickListener.onClick(i);
        }

    }

}
