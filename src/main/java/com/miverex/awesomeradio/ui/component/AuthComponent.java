/*
 * Signs the user in to Firebase with a Google account, and signs them out again. signIn launches
 * Google sign-in under REQUEST_SIGN_IN. The host activity must pass its onActivityResult here,
 * which turns the returned account's ID token into a Firebase credential. On success a toast
 * reports sync enabled and the success listener runs; the progress dialog covers the Firebase
 * call. isAuthUser and getUserId read Firebase's current user.
 */
package com.miverex.awesomeradio.ui.component;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.miverex.awesomeradio.App;
import com.miverex.awesomeradio.R;

public class AuthComponent implements LifecycleObserver {
    private static final int REQUEST_SIGN_IN = 9001;
    private Activity mActivity;
    private FirebaseAuth mFbAuth;
    private GoogleSignInClient mGoogleSignInClient;
    private AuthSuccessListener mAuthSuccessListener;
    private TransparentProgressDialog mProgressDialog;

    public AuthComponent(Activity activity, AuthSuccessListener authSuccessListener, TransparentProgressDialog progressDialog) {
        this.mActivity = activity;
        this.mAuthSuccessListener = authSuccessListener;
        this.mFbAuth = FirebaseAuth.getInstance();

        this.mProgressDialog = progressDialog;

        // The ID token requested here is what fireBaseAuthWithGoogle exchanges for a Firebase
        // credential; without requestIdToken, getIdToken would return null.
        this.mGoogleSignInClient = GoogleSignIn.getClient(this.mActivity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build());
    }

    private void fireBaseAuthWithGoogle(GoogleSignInAccount act) {
        // Stopped again in the completion and failure listeners below.
        mProgressDialog.start(null, true);
        AuthCredential credential = GoogleAuthProvider.getCredential(act.getIdToken(), null);
        mFbAuth.signInWithCredential(credential)
                .addOnCompleteListener(mActivity, task -> {
                    mProgressDialog.stop(null);

                    if (task.isSuccessful()) {
                        Toast.makeText(mActivity, App.getResStr(R.string.text_sync_enabled), Toast.LENGTH_LONG).show();
                        if (mAuthSuccessListener != null) {
                            mAuthSuccessListener.onSuccess();
                        }
                    } else {
                        Toast.makeText(mActivity, "Authentication Failed", Toast.LENGTH_LONG).show();
                    }
                })
                .addOnFailureListener(e -> {
                    mProgressDialog.stop(null);
                    Toast.makeText(mActivity, "Authentication Failed", Toast.LENGTH_LONG).show();
                });
    }

    /**
     * Call only when isAuthUser is true; with no signed-in user, getCurrentUser returns null.
     */
    public String getUserId() {
        return mFbAuth.getCurrentUser().getUid();
    }

    public boolean isAuthUser() {
        return mFbAuth.getCurrentUser() != null;
    }

    /**
     * Both the Firebase session and the Google client are signed out, so isAuthUser returns false
     * afterwards.
     */
    public void logout() {
        mFbAuth.signOut();
        mGoogleSignInClient.signOut().addOnCompleteListener(mActivity, task -> {
        });
        Toast.makeText(mActivity, App.getResStr(R.string.text_sync_disabled), Toast.LENGTH_LONG).show();
    }

    /**
     * Results with any other request code are ignored. A cancelled or failed Google sign-in
     * surfaces as ApiException and ends with a toast.
     */
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                GoogleSignInAccount act = task.getResult(ApiException.class);
                fireBaseAuthWithGoogle(act);
            } catch (ApiException ex) {
                Toast.makeText(mActivity, "Аутентификация отменена", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        mActivity.startActivityForResult(signInIntent, REQUEST_SIGN_IN);
    }

    public interface AuthSuccessListener {
        void onSuccess();
    }
}
