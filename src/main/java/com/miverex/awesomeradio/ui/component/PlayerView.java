/*
 * Bottom player bar whose buttons forward to the shared PlayerController and whose look mirrors
 * that controller's PlayerState. init must run first, because it sets the screen mode and inflates
 * the binding that the other methods use, places the buttons and hides the bar before calling
 * update. update slides the bar in only when the current station type matches this screen, moving
 * the sibling fab and list to make room, and slides it out otherwise.
 */
package com.miverex.awesomeradio.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.miverex.awesomeradio.PlayerController;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.PlayerState;
import com.miverex.awesomeradio.databinding.AbsPlayerBinding;
import com.miverex.awesomeradio.ui.PlaylistActivity;
import com.miverex.awesomeradio.util.Screen;

public class PlayerView extends FrameLayout
{
    private AbsPlayerBinding mBind;
    /**
     * True on the favorite screen; set by init and used both to filter metadata and to pick the
     * station type passed to playOrStop.
     */
    private boolean mIsFavorite;
    // station type 2 belongs to the favorite screen, 1 to the main one
    private boolean isValidMetadata(int stationType) {
        return (stationType == 2 && mIsFavorite)
                || (stationType == 1 && !mIsFavorite);
    }
    /**
     * The cast requires v to sit in a ConstraintLayout; setting the params back makes the view lay
     * out again with the changed bias.
     */
    private void setLpWithBias(View v, float bias) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) v.getLayoutParams();
        lp.horizontalBias = bias;
        v.setLayoutParams(lp);
    }
    public PlayerView(@NonNull Context context) {
        super(context);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(boolean isFavorite, OnClickListener favoriteClick) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mIsFavorite = isFavorite;
        mBind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.abs_player, this, true);
        setBias();
        mBind.close.setOnClickListener(view -> PlayerController.get().stop());
        mBind.favorite.setOnClickListener(favoriteClick);
        mBind.playlist.setOnClickListener(view -> {
            PlayerState state = PlayerController.get().getPlayerState();
            String pls = null;
            // Uses the first stream entry containing pls=, or passes null when no entry has one.
            for (String part : state.streamsList) {
                if(part.contains("pls=")){
                    pls = part;
                    break;
                }
            }
            PlaylistActivity.open(getContext(), state.stationId, state.playlistId, pls);
        });
        mBind.next.setOnClickListener(view -> PlayerController.get().next());
        mBind.previous.setOnClickListener(view -> PlayerController.get().previous());
        mBind.play.setOnClickListener(view -> {
            PlayerState state = PlayerController.get().getPlayerState();
            if(state.isPlaying) PlayerController.get().pause();
            else {
                // Station type 2 for the favorite screen and 1 for the main one, the same mapping
                // isValidMetadata accepts.
                PlayerController.get().playOrStop(mIsFavorite ? 2 : 1);
            }
        });
        if(Screen.isTablet()){
            mBind.root.setScaleX(Screen.isBigTablet() ? 1.16f : 1.11f);
            mBind.root.setScaleY(Screen.isBigTablet() ? 1.16f : 1.11f);
        }
        // An empty listener makes the bar clickable, so taps on its background are consumed
        // instead of reaching views underneath.
        setOnClickListener(view -> {});
        // Starting from GONE makes update run the slide-in animation when the current station
        // belongs to this screen.
        setVisibility(View.GONE);
        update();
    }
    /**
     * Splits the usable width into five slots and turns each target centre x into a bias, (centre
     * - buttonSize/2) / (fullWidth - buttonSize). For example, take a 1000 px screen where dp(168)
     * = 400 and dp(40) = 100: there is no padding and each slot is 200. Favorite gets 50/900 ≈
     * 0.056, centred in slot one, and playlist gets ≈ 0.167, on the boundary of slots one and two.
     * Type gets ≈ 0.833, on the boundary of slots four and five, and close gets ≈ 0.944, centred
     * in slot five.
     */
    public void setBias() {
        float slotWidth = Screen.getWidth() / 5f;
        float fullWidth = Screen.getWidth();

        float minLeft = 0;

        float buttonWidthFull = Screen.dp(168f);
        // On screens wider than five 168 dp slots the row is capped at that width and centred by
        // equal side padding; e.g. 3000 px with 400 px slots gives 500 px each side and fullWidth
        // 2000.
        if(Screen.getWidth() > buttonWidthFull * 5){
            float width = buttonWidthFull * 5;
            int offset = (int) ((Screen.getWidth() - width) / 2);
            fullWidth = width;
            slotWidth = buttonWidthFull;

            mBind.root.setPadding(offset, 0, offset, 0);
        } else {
            mBind.root.setPadding(0, 0, 0, 0);
        }

        float buttonSize = Screen.dp(40f);
        setLpWithBias(mBind.favorite, (slotWidth / 2f + minLeft - buttonSize / 2f) / (fullWidth - buttonSize));
        setLpWithBias(mBind.playlist, (slotWidth + minLeft - buttonSize / 2f) / (fullWidth - buttonSize));
        setLpWithBias(mBind.type, (slotWidth * 4f + minLeft - buttonSize / 2f) / (fullWidth - buttonSize));
        setLpWithBias(mBind.close, (slotWidth * 4f + minLeft + slotWidth / 2f - buttonSize / 2f) / (fullWidth - buttonSize));
    }
    public void setVisibility(View v, boolean isShow){
        v.setVisibility(isShow ? VISIBLE : GONE);
    }
    public void update() {
        // Requires a parent ViewGroup; the siblings are looked up by id, and fab may be absent.
        View fab = ((ViewGroup) getParent()).findViewById(R.id.fab);
        View list = ((ViewGroup) getParent()).findViewById(R.id.list);
        PlayerState state = PlayerController.get().getPlayerState();
        boolean isValidMetadata = isValidMetadata(state.stationType);
        if(isValidMetadata){
            // Only a bar that is not visible animates in, so repeated updates while it is shown
            // just refresh the buttons.
            if(getVisibility() != VISIBLE) {
                setVisibility(View.VISIBLE);
                {
                    setTranslationY(Screen.dp(50));
                    // Slides up from 50 dp below over 300 ms; the list gains 48 dp bottom padding
                    // only once the slide ends, while the fab rises 48 dp alongside it.
                    animate()
                            .translationY(0)
                            .setDuration(300)
                            .withEndAction(() -> list.setPadding(0, 0, 0, Screen.dp(48)))
                    .start();
                    if(fab != null) {
                        fab.setTranslationY(0f);
                        fab.animate()
                                .translationY(-Screen.dp(48))
                                .setDuration(300)
                                .start();
                    }
                }
            }

            setVisibility(mBind.previous, state.havePrevious);
            setVisibility(mBind.next, state.haveNext);
            mBind.play.setImageResource(state.isPlaying ? R.drawable.ic_round_pause_circle_outline_24px : R.drawable.ic_round_play_circle_outline_24px);
            setVisibility(mBind.playlist, state.isHavePlaylist());
            mBind.favorite.setImageResource(state.isFavorite ? R.drawable.ic_favorite_white_24dp : R.drawable.ic_favorite_border_white_24px);
        } else {
            // Mirror of the show path: the list padding is removed as the slide starts, and the
            // bar becomes GONE only when the slide ends.
            if(getVisibility() != GONE){
                setTranslationY(0f);
                animate()
                        .translationY(Screen.dp(50))
                        .setDuration(300)
                        .withStartAction(() -> list.setPadding(0, 0, 0, 0))
                        .withEndAction(() -> setVisibility(View.GONE))
                        .start();
                if(fab != null) {
                    fab.setTranslationY(-Screen.dp(48));
                    fab.animate()
                            .translationY(0f)
                            .setDuration(300)
                            .start();
                }
            }
        }
        mBind.type.update();
    }
}
