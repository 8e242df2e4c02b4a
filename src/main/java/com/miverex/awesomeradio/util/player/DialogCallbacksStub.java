/*
 * Every libVLC Dialog callback is an empty method. A dialog that libVLC raises is neither shown
 * nor answered, and no reference to it is kept here.
 */
package com.miverex.awesomeradio.util.player;

import org.videolan.libvlc.Dialog;

/**
 * libVLC's dialogs (errors, logins, questions, progress) are not shown: the player runs in a
 * service with no screen to ask on, and a failed stream already reaches the session as an error
 * event.
 */
public class DialogCallbacksStub implements Dialog.Callbacks {
    @Override
    public void onDisplay(Dialog.ErrorMessage dialog) {
    }

    @Override
    public void onDisplay(Dialog.LoginDialog dialog) {
    }

    @Override
    public void onDisplay(Dialog.QuestionDialog dialog) {
    }

    @Override
    public void onDisplay(Dialog.ProgressDialog dialog) {
    }

    /**
     * Nothing was ever shown, so there is nothing to take down.
     */
    @Override
    public void onCanceled(Dialog dialog) {
    }

    @Override
    public void onProgressUpdate(Dialog.ProgressDialog dialog) {
    }
}
