// Stand-in for Google Sign-In's GoogleSignInClient (see GoogleSignIn).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /** The intent holds the answer of the account picker: the device's first Google account. */
    @NonNull
    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN).setPackage(activity.getPackageName());
        // Picks the first account with no picker shown; with no accounts the intent carries no
        // extras, so it reads back as a cancelled sign-in.
        Account[] accounts = AccountManager.get(activity).getAccountsByType("com.google");
        if (accounts.length > 0) {
            new GoogleSignInAccount(accounts[0].name, options).writeTo(intent);
        }
        return intent;
    }

    /** Nothing is cached on this side, so there is nothing to forget. */
    @NonNull
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
