/*
 * Paged list adapter for played songs. DiffUtil treats two songs as the same entry when their
 * times are equal and as unchanged when they are equal as objects. When the bottom state is not
 * IDLE, the last position uses a footer layout that still shows that song, plus a progress bar or
 * an error message with a repeat button. Every row opens a popup menu that copies or shares the
 * text "artist - song", or opens a web search for it.
 */
package com.miverex.awesomeradio.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.Song;
import com.miverex.awesomeradio.data.entity.engine.ListBottomState;
import com.miverex.awesomeradio.databinding.ItemSongBinding;
import com.miverex.awesomeradio.databinding.ItemSongFooterBinding;
import com.miverex.awesomeradio.util.Util;

import com.facebook.drawee.drawable.ScalingUtils;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;

public class SongAdapter extends PagedListAdapter<Song, SongAdapter.AbsHolderItem> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private View.OnClickListener mRepeatListener;
    private ListBottomState mState;

    public SongAdapter(Context context, View.OnClickListener repeatListener) {
        super(new DiffUtil.ItemCallback<Song>() {
            @Override
            public boolean areItemsTheSame(@NonNull Song oldItem, @NonNull Song newItem) {
                return oldItem.getTime().equals(newItem.getTime());
            }

            @Override
            public boolean areContentsTheSame(@NonNull Song oldItem, @NonNull Song newItem) {
                return oldItem.equals(newItem);
            }
        });
        // Starts IDLE, so no footer appears until a loading or error state is set.
        mState = ListBottomState.IDLE;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mRepeatListener = repeatListener;
    }

    /**
     * A null or IDLE state means the last row is a plain song row.
     */
    private boolean hasExtraRow() {
        return (mState != null && mState != ListBottomState.IDLE);
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids double as view types. Example: 20 loaded songs with state LOADING put
        // position 19 on the footer layout; with IDLE all 20 use item_song. The footer takes the
        // last song's place; it does not add a row.
        return hasExtraRow() && position == getItemCount() - 1 ? R.layout.item_song_footer : R.layout.item_song;
    }

    @Override
    public void onBindViewHolder(@NonNull AbsHolderItem holder, int position) {
        // PagedListAdapter.getItem also tells the paged list which position is being shown, which
        // can start loading nearby pages.
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public AbsHolderItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == R.layout.item_song_footer)
            return new ViewHolderItemFooter(DataBindingUtil.inflate(mLayoutInflater, R.layout.item_song_footer, parent, false));
        return new ViewHolderItem(DataBindingUtil.inflate(mLayoutInflater, R.layout.item_song, parent, false));
    }

    /**
     * Only the last row is refreshed, which makes its view type be checked again and swaps it
     * between the song and footer layouts.
     */
    public void setListBottomState(ListBottomState state) {
        mState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    class ViewHolderItemFooter extends AbsHolderItem {
        ItemSongFooterBinding binding;

        public ViewHolderItemFooter(ItemSongFooterBinding bind) {
            super(bind.getRoot());
            binding = bind;
            // The footer layout embeds a full song row, so the shared song binding points at that
            // nested part.
            init(binding.content);
        }


        @Override
        public void bind(Song item) {
            super.bind(item);
            // Set on each bind because the listener is tied to the error block, not to the song.
            binding.error.btnRepeat.setOnClickListener(mRepeatListener);
            // Message and repeat button use INVISIBLE and keep their space in the layout, while
            // the progress bar uses GONE.
            switch (mState) {
                case IDLE:
                    binding.error.errorMsg.setVisibility(View.INVISIBLE);
                    binding.error.progressBar.setVisibility(View.GONE);
                    binding.error.btnRepeat.setVisibility(View.INVISIBLE);
                    break;
                case LOADING:
                    binding.error.errorMsg.setVisibility(View.INVISIBLE);
                    binding.error.progressBar.setVisibility(View.VISIBLE);
                    binding.error.btnRepeat.setVisibility(View.INVISIBLE);
                    break;
                case ERROR:
                    binding.error.errorMsg.setVisibility(View.VISIBLE);
                    binding.error.progressBar.setVisibility(View.GONE);
                    binding.error.btnRepeat.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @SuppressLint("RestrictedApi")
    class ViewHolderItem extends AbsHolderItem {
        ViewHolderItem(ItemSongBinding bind) {
            super(bind.getRoot());
            init(bind);
        }
    }

    /**
     * binding is only assigned by init, so each subclass calls init in its constructor before any
     * bind.
     */
    abstract class AbsHolderItem extends RecyclerView.ViewHolder {
        private ItemSongBinding binding;

        public AbsHolderItem(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(Song item) {
            binding.icon.setImageURI(item.getFullImageUrl());
            binding.name.setText(item.getArtist());
            binding.desc.setText(item.getSong());
            binding.time.setText(item.getFormattedTime());
        }


        public void init(ItemSongBinding bind) {
            binding = bind;
            // Each holder gets its own Fresco hierarchy: centred placeholder, 150 ms fade-in and
            // 24 px rounded corners; the loaded image is centred the same way.
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mContext.getResources());
            GenericDraweeHierarchy hierarchy = builder.setPlaceholderImage(R.drawable.album_placeholder1, ScalingUtils.ScaleType.FIT_CENTER)
                    .setFadeDuration(150)
                    .setRoundingParams(RoundingParams.fromCornersRadius(24f))
                    .build();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            binding.icon.setHierarchy(hierarchy);
            View.OnClickListener showMenu = v -> {
                // Read when tapped rather than when bound, so the menu uses the song now at that
                // position; any value above NO_POSITION is a real position.
                int layoutPosition = getLayoutPosition();
                if (layoutPosition > RecyclerView.NO_POSITION) {
                    Song item = SongAdapter.this.getItem(layoutPosition);
                    // Example: artist "Queen" and song "Bohemian Rhapsody" give "Queen - Bohemian
                    // Rhapsody" for copy, share and search.
                    String artistAndSong = item.getArtist() + " - " + item.getSong();
                    PopupMenu popupMenu = new PopupMenu(mContext, binding.more);
                    popupMenu.inflate(R.menu.menu_song_more);
                    // Returns true for the three handled actions and false for any other menu
                    // item.
                    popupMenu.setOnMenuItemClickListener(menuItem -> {
                        switch (menuItem.getItemId()) {
                            case R.id.action_copy:
                                Util.copy(mContext, artistAndSong);
                                return true;

                            case R.id.action_share:
                                Util.share(mContext, artistAndSong, mContext.getString(R.string.text_share_song));
                                return true;

                            case R.id.action_find_google:
                                // The text is encoded before it is appended as the search query.
                                Util.openUrl(mContext, "https://www.google.ru/search?q=" + Util.encode(artistAndSong));
                                return true;
                        }
                        return false;
                    });
                    popupMenu.show();
                }
            };
            binding.more.setOnClickListener(showMenu);
            // Tapping anywhere on the row opens the same menu, always anchored to the more button.
            itemView.setOnClickListener(showMenu);
        }
    }
}
