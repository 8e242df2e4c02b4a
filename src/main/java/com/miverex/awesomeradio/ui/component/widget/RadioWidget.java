/*
 * Home-screen widget provider that draws the player state into RemoteViews and turns button taps
 * into broadcasts back to itself, which it forwards to PlayerController. A system update broadcast
 * goes from onReceive to updateWidgetAfterReceive, then onUpdate, invalidateViews and
 * invalidateContent, and the result is pushed to every placed instance. Subclasses override
 * getLayout and getWidgetClass. That class decides which instances are updated, where button
 * broadcasts are sent, the playOrStop argument and which stationType is shown.
 */
package com.miverex.awesomeradio.ui.component.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;

import com.miverex.awesomeradio.App;
import com.miverex.awesomeradio.PlayerController;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.PlayerState;
import com.miverex.awesomeradio.ui.MainActivity;
import com.miverex.awesomeradio.util.Objects;
import com.miverex.awesomeradio.util.Screen;
import com.miverex.awesomeradio.util.Tools;
import com.miverex.awesomeradio.util.Util;

public class RadioWidget extends AppWidgetProvider {

    /**
     * Marks broadcasts from this widget's own buttons; onReceive matches on it and reads the key
     * code from EXTRA_KEY_EVENT.
     */
    private static final String ACTION_BTN = "com.miverex.awesomeradio.action.btn";

    /**
     * Looks up the ids of all placed instances of getWidgetClass(), so each subclass refreshes
     * only its own widgets.
     */
    private Pair<AppWidgetManager, int[]> getWidgetData(Context ctx){
        ComponentName thisWidget = new ComponentName(ctx.getPackageName(), getWidgetClass().getName() );
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ctx);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        return new Pair<>(appWidgetManager, appWidgetIds);
    }

    private void invalidateContent(RemoteViews views, Context ctx, PlayerState playerState){
        // Button codes: 4 = play, 1 = stop, 32 = next, 16 = previous
        views.setOnClickPendingIntent(R.id.btn_play, buildPendingIntent(ctx, 4L));
        views.setOnClickPendingIntent(R.id.btn_stop, buildPendingIntent(ctx, 1L));
        // With no next or previous item the click intent is null, so the button does nothing; the
        // alpha steps below also dim it.
        views.setOnClickPendingIntent(R.id.btn_next, !playerState.haveNext ? null : buildPendingIntent(ctx, 32L));
        views.setOnClickPendingIntent(R.id.btn_previous, !playerState.havePrevious ? null : buildPendingIntent(ctx, 16L));

        Intent i = new Intent(ctx, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 11, i, Util.pendingIntentAndroid12Flags( PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.img_icon, pendingIntent);

        // With no bitmap while playing, no image is set, and the fresh RemoteViews keeps the
        // layout's own image.
        if (playerState.bitmap == null){
            if (!playerState.isPlaying) {
                views.setImageViewResource(R.id.img_icon, R.mipmap.ic_launcher);
            }
        }else{
            Bitmap roundedCorners = Tools.getRoundedCornerBitmap(playerState.bitmap, Screen.dp(8));
            views.setImageViewBitmap(R.id.img_icon, roundedCorners);
        }
        views.setTextViewText(R.id.txt_title, Objects.isNotBlank(playerState.title) ? playerState.title : App.getResStr(R.string.app_name));
        views.setTextViewText(R.id.txt_sub_title, Objects.isNotBlank(playerState.text) ? playerState.text : "");

        // 255 is fully opaque; 100 gives about 39% opacity (100/255) for an unavailable button.
        setAlpha(views, R.id.btn_previous, playerState.havePrevious ? 255 : 100);
        setAlpha(views, R.id.btn_next, playerState.haveNext ? 255 : 100);

        // Play and stop swap places, so exactly one of them is visible for a given isPlaying.
        views.setViewVisibility(R.id.btn_play, playerState.isPlaying ? View.GONE : View.VISIBLE);
        views.setViewVisibility( R.id.btn_stop, playerState.isPlaying ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a new RemoteViews on each call, so every field must be set in invalidateContent;
     * updateAppWidget replaces the whole view of each instance.
     */
    private void invalidateViews(PlayerState playerState){
        Context ctx	= App.getContext();
        RemoteViews views = new RemoteViews(ctx.getPackageName(), getLayout());

        invalidateContent(views, ctx, playerState);

        Pair<AppWidgetManager, int[]> widgetData = getWidgetData(ctx);
        widgetData.first.updateAppWidget(widgetData.second, views);
    }

    protected PendingIntent buildPendingIntent(final Context ctx, long keyEvent) {
        Intent i = new Intent(ctx, getWidgetClass());
        i.setAction(ACTION_BTN);
        i.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
        // Using the key code as request code gives each button its own PendingIntent. Intents that
        // differ only in extras count as equal, so a shared request code would make all buttons
        // reuse one set of extras.
        return PendingIntent.getBroadcast(ctx, (int) keyEvent, i, Util.pendingIntentAndroid12Flags( 0));
    }

    public int getLayout(){
        return R.layout.widget_radio;
    }

    public Class getWidgetClass(){
        return RadioWidget.class;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A switch on a null String throws NullPointerException, so a null action is mapped to ""
        // and falls to default.
        switch (intent.getAction() != null ? intent.getAction() : "") {
            case ACTION_BTN:
                // The default of 0 matches no branch, so a broadcast without the extra is ignored.
                long keyEvent = intent.getLongExtra(Intent.EXTRA_KEY_EVENT, 0);
                if (keyEvent == 4L) {
                    // The base widget passes 1 and any subclass passes 2, the same numbers
                    // onUpdate compares with stationType.
                    PlayerController.get().playOrStop(getWidgetClass() == RadioWidget.class ? 1 : 2);
                } else if (keyEvent == 1L) {
                    PlayerController.get().stop();
                } else if (keyEvent == 32L) {
                    PlayerController.get().next();
                } else if (keyEvent == 16L) {
                    PlayerController.get().previous();
                }
                break;
            // Handled here rather than by super: the ids are fetched again for getWidgetClass()
            // before onUpdate runs.
            case AppWidgetManager.ACTION_APPWIDGET_UPDATE: {
                updateWidgetAfterReceive(context);
                break;
            }
            default:
                super.onReceive(context, intent);
                break;
        }
    }

    private void setAlpha(RemoteViews views, @IdRes int idView, int intAlpha) {
        views.setInt(idView, "setAlpha", intAlpha);
    }

    private void updateWidgetAfterReceive(Context context) {
        Context applicationContext = context.getApplicationContext();
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(applicationContext);
        ComponentName widgetName = new ComponentName(applicationContext, getWidgetClass());
        int[] widgetIds = widgetManager.getAppWidgetIds(widgetName);
        // Skips the update when no instance of this widget class is placed.
        if (widgetIds != null && widgetIds.length > 0) {
            onUpdate(context, widgetManager, widgetIds);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The shared player state is shown only when its stationType matches this widget class.
        // Otherwise an empty PlayerState is drawn, so while type 2 plays the base widget shows its
        // default content. invalidateViews refreshes the instances found by getWidgetData, not the
        // appWidgetIds argument.
        PlayerState state = PlayerController.get().getPlayerState();
        if (getWidgetClass() == RadioWidget.class) {
            if (state.stationType == 1){
                invalidateViews(state);
            }else{
                invalidateViews(new PlayerState());
            }
        }else if (getWidgetClass() == RadioFavoriteWidget.class) {
            if (state.stationType == 2){
                invalidateViews(state);
            }else{
                invalidateViews(new PlayerState());
            }
        }else{
            invalidateViews(new PlayerState());
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }
}
