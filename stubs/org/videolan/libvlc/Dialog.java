// Stand-in for libVLC's Java API (org.videolan.android:libvlc-all): the native player cannot be
// loaded on the JVM. libVLC asks the app through these dialogs (errors, logins, questions,
// progress); this stand-in never has anything to ask, so the callbacks are only kept.
package org.videolan.libvlc;

import org.videolan.libvlc.interfaces.ILibVLC;

public abstract class Dialog {
    private static Callbacks sCallbacks;

    private Dialog() {
    }

    public static synchronized void setCallbacks(ILibVLC libVLC, Callbacks callbacks) {
        sCallbacks = callbacks;
    }

    public interface Callbacks {
        void onDisplay(ErrorMessage dialog);

        void onDisplay(LoginDialog dialog);

        void onDisplay(QuestionDialog dialog);

        void onDisplay(ProgressDialog dialog);

        void onCanceled(Dialog dialog);

        void onProgressUpdate(ProgressDialog dialog);
    }

    /**
     * These dialogs carry none of libVLC's members, such as getTitle(), getText() or dismiss().
     */
    public static class ErrorMessage extends Dialog {
    }

    public static class LoginDialog extends Dialog {
    }

    public static class QuestionDialog extends Dialog {
    }

    public static class ProgressDialog extends Dialog {
    }
}
