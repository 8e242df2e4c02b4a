/*
 * Feeds a RecyclerView of stations, one row per IStation, showing the name, a description, the
 * frequency, a remote logo, and badges for playlist, favorite and the station now playing. The
 * list, the favorite map keyed by station id, the playing id and the edit-mode flag are shared
 * adapter state that every bind reads. Each setter therefore ends with notifyDataSetChanged so all
 * rows rebind. In edit mode an ItemTouchHelper lets rows be dragged by their handle and reorders
 * the list in place, while clicks and long clicks are ignored. Logos load from a primary url and,
 * when that fails, from a mirror url fetched on a shared background executor.
 */
package com.miverex.awesomeradio.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.miverex.awesomeradio.App;
import com.miverex.awesomeradio.PlayerController;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.IStation;
import com.miverex.awesomeradio.data.entity.PlayerState;
import com.miverex.awesomeradio.data.entity.Station;
import com.miverex.awesomeradio.databinding.ItemStationBinding;
import com.miverex.awesomeradio.ui.component.listener.OnItemClickListener;
import com.miverex.awesomeradio.ui.component.listener.OnItemLongClickListener;
import com.miverex.awesomeradio.util.Objects;
import com.miverex.awesomeradio.util.Translator;
import com.miverex.awesomeradio.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.facebook.drawee.drawable.ScalingUtils;

import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class StationAdapter extends RecyclerView.Adapter<StationAdapter.ViewHolderItem> implements FastScrollRecyclerView.SectionedAdapter {
    /**
     * Static, so every adapter shares one thread: mirror-image fetches decode one at a time and
     * their callbacks run there, never on the UI thread.
     */
    private static final ExecutorService downloadImageExecutor = Executors.newSingleThreadExecutor();
    private List<IStation> mList = new ArrayList<>();
    private OnItemClickListener<IStation> mOnItemClickListener;
    private OnItemLongClickListener<IStation> mOnItemLongClickListener;
    /**
     * Maps station id to favorite station; only the keys are read here, to show the favorite badge
     * and to answer isInFavorite.
     */
    private Map<Integer, Station> mFavoriteMap = new HashMap<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Id of the station now playing, or 0 when the player is stopped; bind compares it with each
     * row's id.
     */
    private int mPlayingId;
    private boolean mIsEditMode;
    /**
     * Drag only, never swipe: the swipe flags are 0, so onSwiped has nothing to do, and outside
     * edit mode no movement is allowed at all.
     */
    private ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            if (mIsEditMode) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            } else {
                return 0;
            }
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            int posSource = source.getAdapterPosition();
            int posTarget = target.getAdapterPosition();
            // The row is taken out and put back at the target, as notifyItemMoved tells the list.
            // In a grid a drag crosses a row: 0 onto 2 in [A, B, C] gives [B, C, A], where swapping
            // the two rows' contents would leave [C, B, A] behind what is shown.
            mList.add(posTarget, mList.remove(posSource));

            notifyItemMoved(posSource, posTarget);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    });

    /**
     * setHasStableIds must run before the adapter is set on a RecyclerView, which rejects the
     * change once observers are registered; calling it in the constructor keeps that order.
     */
    public StationAdapter(Context context, RecyclerView list) {
        setHasStableIds(true);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

        itemTouchHelper.attachToRecyclerView(list);
    }

    /**
     * Reads the player state and returns true when the playing id did not change, false when it
     * did; for example, going from playing 12 to stopped sets 0 and returns false.
     */
    private boolean updatePlayingId() {
        PlayerState playerState = PlayerController.get().getPlayerState();
        int prevPlayingId = mPlayingId;
        if (playerState.isPlaying) {
            this.mPlayingId = playerState.stationId;
        } else {
            mPlayingId = 0;
        }
        return prevPlayingId == mPlayingId;

    }

    /**
     * A station already in the map is replaced. All rows rebind because the adapter does not track
     * which row holds that id.
     */
    public void addToFavorite(Station station) {
        mFavoriteMap.put(station.id, station);
        notifyDataSetChanged();
    }

    public void addToFavorite(List<Station> list) {
        for (Station station : list) {
            mFavoriteMap.put(station.id, station);
        }
        notifyDataSetChanged();
    }

    public IStation getByPos(int pos) {
        return mList.get(pos);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Stable ids are the station ids, so each id should appear at most once in the list.
     */
    @Override
    public long getItemId(int position) {
        return mList.get(position).id();
    }

    /**
     * Returns the adapter's own list, so it reflects drag reorders; changes made through it are
     * not announced to the RecyclerView.
     */
    public List<IStation> getList() {
        return mList;
    }


    /**
     * Every position gets an empty label for the fast-scroll bubble.
     */
    @Override
    @NonNull
    public String getSectionName(int position) {
        return "";
    }

    public boolean isInFavorite(int pos) {
        return mFavoriteMap.containsKey(mList.get(pos).id());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderItem holder, int position) {
        holder.bind(mList.get(position), position);
    }

    @Override
    @NonNull
    public ViewHolderItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderItem(DataBindingUtil.inflate(mLayoutInflater, R.layout.item_station, parent, false));
    }

    public void removeFromFavoriteMap(List<Station> list) {
        for (Station station : list) {
            mFavoriteMap.remove(station.id);
        }
        notifyDataSetChanged();
    }

    public void removeFromFavoriteMap(Station station) {
        mFavoriteMap.remove(station.id);
        notifyDataSetChanged();
    }

    public void setIsEditMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<IStation> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<IStation> onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    /**
     * The stations are copied into the adapter's list, so later changes to the caller's list do
     * not show here. The result of updatePlayingId is ignored because the full rebind covers any
     * change.
     */
    public void setStations(List<IStation> list) {
        mList.clear();
        mList.addAll(list);

        updatePlayingId();
        notifyDataSetChanged();
    }

    /**
     * Favorites are replaced first so that the single rebind done by setStations already sees
     * them.
     */
    public void setStationsAndFavorites(List<IStation> list, Map<Integer, Station> favoriteMap) {
        mFavoriteMap.clear();
        mFavoriteMap.putAll(favoriteMap);

        setStations(list);
    }

    /**
     * Rebinds only when the playing station changed, that is when updatePlayingId returns false;
     * for example, stopping playback clears the animation from the old row.
     */
    public void updatePlayingIdWithNotify() {
        if (!updatePlayingId()) {
            notifyDataSetChanged();
        }
    }

    /**
     * An inner, non-static class, so each holder reads the adapter's list, favorite map, playing
     * id and edit flag at click and bind time.
     */
    @SuppressLint("RestrictedApi")
    class ViewHolderItem extends RecyclerView.ViewHolder {
        ItemStationBinding binding;


        @SuppressLint("ClickableViewAccessibility")
        ViewHolderItem(ItemStationBinding bind) {
            super(bind.getRoot());
            binding = bind;

            // Built per holder because a hierarchy cannot be shared between views: a 150 ms fade,
            // 24 px rounded corners, and a placeholder shown until the logo arrives.
            GenericDraweeHierarchyBuilder builder =
                    new GenericDraweeHierarchyBuilder(mContext.getResources())
                            .setFadeDuration(150)
                            .setRoundingParams(RoundingParams.fromCornersRadius(24.0F));
            GenericDraweeHierarchy hierarchy = builder.build();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            hierarchy.setPlaceholderImage(R.drawable.album_placeholder3, ScalingUtils.ScaleType.FIT_CENTER);
            bind.icon.setHierarchy(hierarchy);


            bind.root.setOnClickListener((View v) -> {
                if (mIsEditMode) return;

                int pos = getAdapterPosition();
                // getAdapterPosition gives -1 (NO_POSITION) while the row is being removed or
                // waiting for layout, so such taps are dropped.
                if (pos >= 0) {
                    IStation station = mList.get(pos);
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(station, pos);
                }
            });
            binding.root.setOnLongClickListener((View v) -> {
                // Returning false in edit mode leaves the long press unhandled; otherwise it is
                // consumed even when no listener is set.
                if (mIsEditMode) return false;

                int pos = getAdapterPosition();
                if (pos >= 0) {
                    IStation station = mList.get(pos);
                    if (mOnItemLongClickListener != null) mOnItemLongClickListener.onItemLongClick(station, pos);
                }
                return true;
            });
            bind.drag.setOnTouchListener((View source, MotionEvent event) -> {
                // Dragging starts as soon as the handle is pressed, without waiting for a long
                // press; outside edit mode the touch passes through.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && mIsEditMode) {
                    itemTouchHelper.startDrag(this);
                    return true;
                }
                return false;
            });
        }

        private String getDescription(IStation station) {
            // Negative ids mark the user's own stations, which get a fixed label instead of
            // location and genres.
            if (station.id() < 0) {
                return mContext.getString(R.string.text_my_station);
            }
            StringBuilder sb = new StringBuilder();
            // The city is shown only after a country, and genres follow after " / ". Country and
            // genres with no city give "Country / genres", genres alone give just the genres, and
            // nothing at all gives "".
            if (Objects.isNotBlank(station.country())) {
                sb.append(Translator.translate(station.country()));
                if (Objects.isNotBlank(station.city())) {
                    sb.append(", ").append(Translator.translate(station.city()));
                }
            }

            if (Objects.isNotBlank(station.genres())) {
                if (sb.length() > 0) sb.append(" / ");
                sb.append(station.genres());
            }
            return sb.toString();
        }

        private String getFullImageUrl(IStation station) {
            return App.getImageUrlFromStationId(station.id());
        }

        private String getFullImageUrl2(IStation station) {
            return App.getMirrorImageUrlFromStationId(station.id());
        }

        private String getFmText(IStation station) {
            // Both parts are needed: fm "101.5" with prefix "FM" gives "101.5 FM", and if either
            // one is null the result is "".
            if (station.fm() == null || station.fmPrefix() == null) return "";
            return station.fm() + " " + station.fmPrefix();
        }

        public void bind(IStation station, int position) {
            // title must not be null, since trim is called on it.
            binding.name.setText(station.title().trim());
            binding.desc.setText(getDescription(station));
            binding.fm.setText(getFmText(station));
            // The primary url loads straight into the view; only its failure triggers the mirror
            // fetch below.
            binding.icon.setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(getFullImageUrl(station)))
                    .setRequestListener(new BaseRequestListener() {
                        @Override
                        public void onRequestFailure(@NonNull ImageRequest request, @NonNull String id, @NonNull Throwable throwable, boolean isImmediate) {
                            super.onRequestFailure(request, id, throwable, isImmediate);

                            // Primary image failed: fetch the fallback url, then refresh the icon
                            Fresco.getImagePipeline()
                                    .fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(getFullImageUrl2(station)))
                                            .build(), App.getContext())
                                    .subscribe(new BaseBitmapDataSubscriber() {
                                        @Override
                                        protected void onFailureImpl(@NonNull DataSource dataSource) {
                                        }

                                        @Override
                                        protected void onNewResultImpl(Bitmap bitmap) {
                                            // The callback runs on the shared single-thread
                                            // executor, so the view is touched only on the UI
                                            // thread. The bitmap itself is not used; the icon is
                                            // pointed at the fallback url, which is now cached,
                                            // unless the row shows another station by then.
                                            Util.runOnUIThread(() -> {
                                                try {
                                                    if (getItemId() == station.id()) binding.icon.setImageURI(Uri.parse(getFullImageUrl2(station)));
                                                } catch (Exception ignored) {
                                                }
                                            });
                                        }
                                    }, downloadImageExecutor);
                        }
                    })
                    .build());


            // A playlistId of 0 means no playlist, so the badge is removed from the layout.
            binding.playlist.setVisibility(station.playlistId() == 0 ? View.GONE : View.VISIBLE);

            if (mIsEditMode) {
                binding.drag.setVisibility(View.VISIBLE);
            } else {
                binding.drag.setVisibility(View.GONE);
            }

            // The playing row swaps its logo for the animation; INVISIBLE keeps the logo's space
            // so the row layout does not shift.
            if (station.id() == mPlayingId) {
                binding.avi.setVisibility(View.VISIBLE);
                binding.icon.setVisibility(View.INVISIBLE);
            } else {
                binding.avi.setVisibility(View.GONE);
                binding.icon.setVisibility(View.VISIBLE);
            }
            // INVISIBLE rather than GONE, so the badge's space is kept whether or not the station
            // is a favorite.
            if (mFavoriteMap.containsKey(station.id())) {
                binding.favorite.setVisibility(View.VISIBLE);
            } else {
                binding.favorite.setVisibility(View.INVISIBLE);
            }
        }
    }
}
