/*
 * RecyclerView adapter for a bottom sheet that lists key/value tags as single-choice rows. In
 * radio mode each row shows a translated label and a radio button, checked when its key matches
 * the current item's key ignoring case. Otherwise each row shows the raw value and an optional
 * icon taken from the tag. Tapping a row or its radio button records that item as current and
 * hands it to the listener. setItems replaces the rows and setCurrentItem moves the check mark,
 * and both redraw every row.
 */
package com.miverex.awesomeradio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.engine.KeyValueTag;
import com.miverex.awesomeradio.databinding.ItemSingleChooseBinding;
import com.miverex.awesomeradio.util.Objects;
import com.miverex.awesomeradio.util.Translator;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetSelectAdapter extends RecyclerView.Adapter<BottomSheetSelectAdapter.ViewHolderItem> {
    /**
     * Created once and owned by the adapter; setItems copies the caller's elements into it, so
     * later changes to the caller's list do not reach the adapter.
     */
    private List<KeyValueTag<String>> mItems;
    /**
     * Null until something is chosen, in which case no radio is checked; rows are matched to it by
     * key, not by object identity.
     */
    private KeyValueTag<String> mCurrentItem;
    private Context mContext;
    private OnClickListener mOnClickListener;
    /**
     * Fixed at construction, because each holder applies it only once when it is created, so
     * switching modes needs a new adapter.
     */
    private boolean mIsRadioBtn;

    public interface OnClickListener{
        void onClick(KeyValueTag<String> item);
    }

    /**
     * The listener is called without a null check on every tap, so it must be supplied.
     */
    public BottomSheetSelectAdapter(Context context, OnClickListener onClickListener, boolean isRadioBtn) {
        this.mItems = new ArrayList<>();
        mContext = context;
        mOnClickListener = onClickListener;
        mIsRadioBtn = isRadioBtn;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderItem holder, int position) {
        holder.bind(mItems.get(position));
    }


    @NonNull
    @Override
    public ViewHolderItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is, because the mode is switched by
        // view visibility inside it.
        return new ViewHolderItem(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_single_choose, parent, false));
    }

    /**
     * Redraws all rows so the previously checked radio is cleared as well as the new one set.
     */
    public void setCurrentItem(KeyValueTag<String> currentItem){
        mCurrentItem = currentItem;
        notifyDataSetChanged();
    }

    /**
     * An empty list leaves the sheet with no rows; the current item is kept even if it is no
     * longer among the items.
     */
    public void setItems(List<KeyValueTag<String>> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    class ViewHolderItem extends RecyclerView.ViewHolder{
        private ItemSingleChooseBinding mBind;
        private ViewHolderItem(ItemSingleChooseBinding bind) {
            super(bind.getRoot());
            mBind = bind;
            View.OnClickListener listener = v -> {
                // The choice is stored before the callback runs, so a callback that rebinds rows
                // already sees the new current item. A row whose position is not known yet (a
                // refresh waiting for its layout) picks nothing.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                KeyValueTag<String> item = mItems.get(getAdapterPosition());
                mCurrentItem = item;
                mOnClickListener.onClick(item);
            };
            mBind.root.setOnClickListener(listener);
            mBind.radio.setOnClickListener(listener);
            // Only one of the two views is shown per holder, chosen once from the mode.
            setVisibility(mBind.text, !mIsRadioBtn);
            setVisibility(mBind.radio, mIsRadioBtn);
        }

        public void bind(KeyValueTag<String> item) {
            if (mIsRadioBtn) {
                // Example: current key "FM" and row key "fm" give a checked radio; a null current
                // item gives false for every row.
                boolean isChecked = mCurrentItem != null && mCurrentItem.getKey().equalsIgnoreCase(item.getKey());
                mBind.radio.setChecked(isChecked);
                // Only radio mode passes the label through Translator; text mode below shows the
                // value unchanged.
                mBind.radio.setText(Translator.translate(item.getValue()));
            } else {
                mBind.text.setText(item.getValue());
                // When Objects.isNotBlank accepts the tag, it is cast to Integer and used as a
                // drawable resource id; 0 clears the image, and the icon is then hidden.
                mBind.icon.setImageResource(Objects.isNotBlank(item.getTag()) ? (Integer) item.getTag() : 0);
                setVisibility(mBind.icon, Objects.isNotBlank(item.getTag()));
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view takes no space in the row.
     */
    protected void setVisibility(View view, boolean visibility){
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

}
