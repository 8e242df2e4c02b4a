/*
 * Shows a list of key-value tags in a bottom sheet dialog and reports the one tapped. The dialog,
 * binding and adapter are built once and reused. Each setDataAndShow sets the title, the listener,
 * the items and the marked current item, then opens the sheet.
 */
package com.miverex.awesomeradio.ui.component;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.engine.KeyValueTag;
import com.miverex.awesomeradio.databinding.AbsBottomSheetListBinding;
import com.miverex.awesomeradio.ui.adapter.BottomSheetSelectAdapter;
import com.miverex.awesomeradio.util.Screen;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetSelectList {
    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetSelectAdapter mBottomSheetSelectAdapter;
    private AbsBottomSheetListBinding mBind;
    private BottomSheetSelectAdapter.OnClickListener mOnClickListener;

    public BottomSheetSelectList(Context context, boolean selectable) {
        mBottomSheetDialog = new BottomSheetDialog(context);
        mBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.abs_bottom_sheet_list, null, false);
        mBind.list.setLayoutManager(new LinearLayoutManager(context));

        // The listener field is read at tap time, after the dialog is dismissed, so the listener
        // from the latest setDataAndShow receives the tag.
        mBottomSheetSelectAdapter = new BottomSheetSelectAdapter(context, tag -> {
            mBottomSheetDialog.dismiss();
            if (mOnClickListener != null) mOnClickListener.onClick(tag);
        }, selectable);
        mBind.list.setAdapter(mBottomSheetSelectAdapter);
        mBottomSheetDialog.setContentView(mBind.getRoot());
    }

    /**
     * hide keeps the dialog, so show can bring it back later.
     */
    public void hide() {
        mBottomSheetDialog.hide();
    }

    /**
     * Items are copied into a new list. With no current item the first one is marked, so the list
     * must not be empty.
     */
    public <X extends KeyValueTag<String>> void setDataAndShow(String title, List<X> list, KeyValueTag<String> current, BottomSheetSelectAdapter.OnClickListener listener) {
        mBind.title.setText(title);
        mOnClickListener = listener;

        mBottomSheetSelectAdapter.setItems(new ArrayList<>(list));
        if (current == null) {
            current = list.get(0);
        }
        mBottomSheetSelectAdapter.setCurrentItem(current);

        show();
    }

    public <X extends KeyValueTag<String>> void setDataAndShow(String title, List<X> list, BottomSheetSelectAdapter.OnClickListener listener) {
        setDataAndShow(title, list, null, listener);
    }

    /**
     * Opens collapsed, with a peek of half the screen height in portrait or on tablets and two
     * thirds in landscape on phones; a height of 1200 px gives 600 or 800.
     */
    public void show() {
        mBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
        if (Screen.isPortrait() || Screen.isTablet()) {
            mBottomSheetDialog.getBehavior().setPeekHeight(Screen.getHeight() / 2);
        } else {
            mBottomSheetDialog.getBehavior().setPeekHeight((int) (Screen.getHeight() * 0.6666666666666666f));
        }
        mBottomSheetDialog.show();
    }
}
