/*
 * Three static maps, shared by every shadow and cleared together by Session.reset, tie the pieces
 * together. A session registers its token when built. setMetadata stores the latest value per
 * token and pushes it to that token's controllers. A controller records its token, starts from the
 * stored metadata and joins the list. Transport controls find their session through their
 * controller's token.
 */
package com.miverex.awesomeradio;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Robolectric has no system media session service: its MediaController drops transport controls
 * and never hears a session's metadata. These shadows carry both between a session and the
 * controllers of its token in-process, the way the service does on a device: a command reaches the
 * session's callback stub with the caller's package, and new metadata reaches every controller's
 * callbacks on the main looper.
 */
public final class SystemMediaSessions {
    /**
     * Sessions by their token, filled when a session is built, so a transport command can find its
     * session.
     */
    private static final Map<MediaSession.Token, MediaSession> sessions = new HashMap<>();
    /**
     * The latest metadata per token, so a controller built later starts from it.
     */
    private static final Map<MediaSession.Token, MediaMetadata> metadata = new HashMap<>();
    /**
     * Every controller built since the last reset; entries are removed only by reset.
     */
    private static final List<Controller> controllers = new ArrayList<>();

    private SystemMediaSessions() {
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject
        private MediaSession session;

        @Implementation
        protected void __constructor__(Context context, String tag, Bundle sessionInfo) {
            // The direct call runs MediaSession's real constructor, so the token and callback stub
            // it creates exist before the token is registered.
            reflector(SessionReflector.class, session).__constructor__(context, tag, sessionInfo);
            sessions.put(session.getSessionToken(), session);
        }

        @Implementation
        protected void setMetadata(MediaMetadata value) {
            MediaSession.Token token = session.getSessionToken();
            metadata.put(token, value);
            for (Controller controller : new ArrayList<>(controllers)) {
                // Only the controllers of this session's token are told.
                if (token.equals(controller.token)) {
                    controller.deliver(value);
                }
            }
        }

        @Resetter
        public static void reset() {
            // Runs between tests with Robolectric's own reset, so no session, metadata or
            // controller carries into the next test.
            ShadowMediaSession.reset();
            sessions.clear();
            metadata.clear();
            controllers.clear();
        }
    }

    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct
        void __constructor__(Context context, String tag, Bundle sessionInfo);
    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        private MediaSession.Token token;

        @Override
        @Implementation
        protected void __constructor__(Context context, MediaSession.Token sessionToken) {
            super.__constructor__(context, sessionToken);
            token = sessionToken;
            // Starts from the session's stored metadata, or null if it has set none yet.
            setMetadata(metadata.get(sessionToken));
            controllers.add(this);
        }

        void deliver(MediaMetadata value) {
            // Delivery is posted to the main looper, as on a device, so a test sees it only after
            // running the looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                setMetadata(value);
                // A copy is iterated, so a callback that unregisters itself cannot break the loop.
                for (MediaController.Callback callback : new ArrayList<>(getCallbacks())) {
                    callback.onMetadataChanged(value);
                }
            });
        }
    }

    /**
     * Named by string because TransportControls is an inner class of MediaController.
     */
    @Implements(className = "android.media.session.MediaController$TransportControls")
    public static class Controls {
        @RealObject
        private Object controls;

        @Implementation
        protected void play() {
            send("onPlay");
        }

        @Implementation
        protected void pause() {
            send("onPause");
        }

        @Implementation
        protected void stop() {
            send("onStop");
        }

        @Implementation
        protected void skipToNext() {
            send("onNext");
        }

        @Implementation
        protected void skipToPrevious() {
            send("onPrevious");
        }

        @Implementation
        protected void playFromMediaId(String mediaId, Bundle extras) {
            send("onPlayFromMediaId", ClassParameter.from(String.class, mediaId), ClassParameter.from(Bundle.class, extras));
        }

        @Implementation
        protected void sendCustomAction(String action, Bundle args) {
            send("onCustomAction", ClassParameter.from(String.class, action), ClassParameter.from(Bundle.class, args));
        }

        private void send(String method, ClassParameter<?>... args) {
            // this$0 is the hidden field through which an inner-class instance reaches its
            // enclosing MediaController.
            MediaController controller = ReflectionHelpers.getField(controls, "this$0");
            MediaSession session = sessions.get(((Controller) Shadow.extract(controller)).token);
            // A command for a session that is not registered, as after a reset, is dropped.
            if (session == null) return;
            // The stub's methods take the caller's package, pid and uid before their own
            // arguments, so those three come first.
            ClassParameter<?>[] all = new ClassParameter<?>[3 + args.length];
            all[0] = ClassParameter.from(String.class, controller.getPackageName());
            all[1] = ClassParameter.from(int.class, Process.myPid());
            all[2] = ClassParameter.from(int.class, Process.myUid());
            System.arraycopy(args, 0, all, 3, args.length);
            // Calls the method of that name on the session's callback stub, which passes the
            // command on to the session's callback.
            ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(session, "mCbStub"), method, all);
        }
    }
}
