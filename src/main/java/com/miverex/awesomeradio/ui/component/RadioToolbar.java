/*
 * Toolbar that shows the current station and song from PlayerController's state, but only when the
 * state's station type matches this toolbar's screen; otherwise it shows the screen's default
 * title and no subtitle. init records the screen mode and must run before update, which reads it.
 * Tapping the toolbar opens a song dialog for the subtitle unless it is blank or a status message.
 */
package com.miverex.awesomeradio.ui.component;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.miverex.awesomeradio.App;
import com.miverex.awesomeradio.PlayerController;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.PlayerState;
import com.miverex.awesomeradio.util.Objects;
import com.miverex.awesomeradio.util.Tools;

public class RadioToolbar extends Toolbar
{
    private boolean mIsFavorite;
    // station type 2 belongs to the favorite screen, 1 to the main one
    private boolean isValidMetadata(int stationType) {
        return (stationType == 2 && mIsFavorite)
                || (stationType == 1 && !mIsFavorite);
    }
    public RadioToolbar(Context context) {
        super(context);
    }

    public RadioToolbar(@Nullable Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioToolbar(@Nullable Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(boolean isFavorite){
        mIsFavorite = isFavorite;
        update();
        setOnClickListener(view -> {
            String text = Objects.noNullStr(getSubtitle());
            // The buffering, stream-end and play-error messages are compared ignoring case and
            // never open the dialog.
            if(Objects.isNotBlank(text)
                    && !text.equalsIgnoreCase(App.getResStr(R.string.text_buffering))
                    && !text.equalsIgnoreCase(App.getResStr(R.string.error_stream_end))
                    && !text.equalsIgnoreCase(App.getResStr(R.string.error_play))){
                Dialogs.showSongDialog(getContext(), text);
            }
        });
    }

    public void setIconWithAnimation(Bitmap bitmap) {
        // Posted to the view's message queue, so the icon changes on a later UI pass even when
        // called off the main thread; a fresh LayoutTransition is installed each time.
        post(() -> {
            if(bitmap == null) {
                setNavigationIcon(null);
                setLayoutTransition(new LayoutTransition());
            } else {
                setLayoutTransition(new LayoutTransition());
                setNavigationIcon(new BitmapDrawable(getResources(), bitmap));
            }
        });
    }
    public void setSong(String text){
        setSubtitleWithAnimation(text);
    }
    public void setStation(String text) {
        // A blank station name falls back to the screen's default title resource.
        if(Objects.isBlank(text)){
            setTitle(mIsFavorite ? R.string.title_favorite : R.string.title_main);
        } else {
            setTitle(text);
        }
    }

    public void setSubtitleWithAnimation(@Nullable String text) {
        // Returning here skips the marquee setup when there was no subtitle and none is requested.
        if(getSubtitle() == null && text == null) return;
        if(Objects.isBlank(text)){
            setSubtitle(null);
            setLayoutTransition(new LayoutTransition());
        } else if(getSubtitle() == null || !text.equalsIgnoreCase(getSubtitle().toString())) {
            setLayoutTransition(new LayoutTransition());
            setSubtitle(text);
        }

        // Reaches Toolbar's private subtitle TextView by name. When it is found, it scrolls as a
        // marquee that repeats without limit because the limit is -1, and it runs because the view
        // is selected.
        TextView tv = (TextView) Tools.getField(this, "mSubtitleTextView");
        if(tv != null) {
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setMarqueeRepeatLimit(-1);
            tv.setSelected(true);
        }
    }
    public void update(){
        PlayerState state = PlayerController.get().getPlayerState();
        boolean isValidMetadata = isValidMetadata(state.stationType);
        if(isValidMetadata){
            setStation(state.title);
            setSong(state.text);
        } else {
            setStation(null);
            setSong(null);
        }
    }
}
