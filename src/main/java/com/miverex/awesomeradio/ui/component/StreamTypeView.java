/*
 * Shows the playing stream's format as one or two centered text lines inside a rounded outline
 * and, when the station has more than one stream, lets a click open a sheet to pick another.
 * update reads the player state, splits the stream type into the two lines and invalidates; onDraw
 * paints them, at full brightness only when switching is possible. A pick is stored per station in
 * Preferences and then reported to the player through afterChangeStream.
 */
package com.miverex.awesomeradio.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.miverex.awesomeradio.PlayerController;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.PlayerState;
import com.miverex.awesomeradio.data.entity.engine.KeyValueTag;
import com.miverex.awesomeradio.util.Objects;
import com.miverex.awesomeradio.util.Screen;

import java.util.ArrayList;
import java.util.List;

public class StreamTypeView extends View
{
    private Paint mPaint = new Paint();
    private Paint mPaintText = new Paint();
    /**
     * First part of the stream type, such as mp3 from mp3/128; null means nothing is drawn.
     */
    private String mQuality;
    /**
     * Second part of the stream type; empty for hls, so only one line is drawn.
     */
    private String mBit;
    /**
     * Number of streams of the station; above 1 the view draws at full brightness.
     */
    private int mTypeCount;


    public StreamTypeView(Context context)
    {
        super(context);
        init();
    }

    public StreamTypeView(@Nullable Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public StreamTypeView(@Nullable Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(Screen.dp(1));

        mPaintText.setAntiAlias(true);
        mPaintText.setTextSize(Screen.dp(12));
        mPaintText.setTextAlign(Paint.Align.CENTER);

        setOnClickListener((v) ->
        {

            PlayerState playerState = PlayerController.get().getPlayerState();
            int stationId = playerState.stationId;

            // Clicks do nothing unless the station has at least two streams.
            if (playerState.streamsList.size() > 1)
            {
                List<KeyValueTag> keyValueTagList = new ArrayList<KeyValueTag>();

                // Labels use position + 1, so index 0 shows as stream 1 with its type;
                // streamsTypeList needs an entry for each stream.
                for (int i = 0; i < playerState.streamsList.size(); i++)
                {
                    String streamType = playerState.streamsTypeList.get(i);
                    KeyValueTag keyValueTag = KeyValueTag.create(i, getContext().getString(R.string.text_stream_with_num, i + 1) + " (" + streamType + ")");
                    keyValueTagList.add(keyValueTag);
                }

                BottomSheetSelectList bottomDialog = new BottomSheetSelectList(getContext(), true);
                // The stored stream position preselects the current entry, so it must be a valid
                // index into this list.
                bottomDialog.setDataAndShow(getContext().getString(R.string.title_choose_stream), keyValueTagList, keyValueTagList.get(Preferences.getPlayingStreamPos(stationId)), (keyValueTag) ->
                {
                    // The position is saved first, then the player is told the stream changed.
                    Preferences.setPlayingStreamPos(stationId, keyValueTag.getKeyInt());
                    PlayerController.get().afterChangeStream();
                });
            }

        });
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (mQuality == null || mBit == null)
        {
            return;
        }

        // Full white when another stream can be chosen, otherwise white at about half alpha
        // (0x80).
        int color = mTypeCount > 1 ? 0xffffffff : 0x80ffffff;

        mPaintText.setColor(color);
        mPaint.setColor(color);

        // Outline inset 5dp on each side with 4dp corners.
        RectF rectF = new RectF(Screen.dp(5), Screen.dp(5), getWidth() - Screen.dp(5), getHeight() - Screen.dp(5));
        canvas.drawRoundRect(rectF, Screen.dp(4), Screen.dp(4), mPaint);

        if (Objects.isBlank(mBit))
        {
            int x = getWidth() / 2;
            // Subtracting half of descent + ascent centers the glyphs vertically; the 2dp offset
            // lowers the single line.
            int y = (int)((getHeight() / 2) - ((mPaintText.descent() + mPaintText.ascent()) / 2) + Screen.dp(2));
            canvas.drawText(mQuality, x, y, mPaintText);
        }
        else
        {
            int qualityX = getWidth() / 2;
            // With two lines, quality sits 4dp above center and the bitrate 9dp below it.
            int qualityY = (int)((getHeight() / 2) - ((mPaintText.descent() + mPaintText.ascent()) / 2) - Screen.dp(4));
            canvas.drawText(mQuality, qualityX, qualityY, mPaintText);

            int bitX = getWidth() / 2;
            int bitY = (int)((getHeight() / 2) - ((mPaintText.descent() + mPaintText.ascent()) / 2) + Screen.dp(9));
            canvas.drawText(mBit, bitX, bitY, mPaintText);
        }
    }

    public void update()
    {
        PlayerState playerState = PlayerController.get().getPlayerState();

        // A blank type or a station id of 0 or less clears the fields, so onDraw draws nothing.
        if (Objects.isNotBlank(playerState.playingStreamType) && playerState.stationId > 0)
        {
            // mp3/128 gives quality mp3 and bit 128; for hls the second part is never read.
            String[] types = playerState.playingStreamType.split("/");
            mQuality = types[0];

            if (mQuality.equalsIgnoreCase("hls"))
            {
                mBit = "";
            }
            else
            {
                mBit = types[1];
            }

            mTypeCount = playerState.streamsList.size();
        }
        else
        {
            mQuality = null;
            mBit = null;
            mTypeCount = 0;
        }
        invalidate();
    }
}
