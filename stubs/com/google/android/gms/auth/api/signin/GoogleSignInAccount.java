// Stand-in for Google Sign-In's GoogleSignInAccount (see GoogleSignIn). The account id is fixed
// for the account name; the id token (only when one was requested) is a stand-in token naming
// that id, which the Firebase Auth stand-in accepts.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GoogleSignInAccount {
    private static final String EXTRA_ID = "googleSignInAccount.id";
    private static final String EXTRA_EMAIL = "googleSignInAccount.email";
    private static final String EXTRA_ID_TOKEN = "googleSignInAccount.idToken";
    private static final String ID_TOKEN_PREFIX = "stand-in-google-id-token:";

    private final String id;
    private final String email;
    private final String idToken;

    GoogleSignInAccount(String accountName, GoogleSignInOptions options) {
        // The id is a name-based UUID of the account name, so the same account gets the same id on
        // every sign-in; the real id comes from Google's servers.
        id = UUID.nameUUIDFromBytes(accountName.getBytes(StandardCharsets.UTF_8)).toString();
        email = options.emailRequested ? accountName : null;
        idToken = options.serverClientId != null ? ID_TOKEN_PREFIX + id : null;
    }

    private GoogleSignInAccount(String id, String email, String idToken) {
        this.id = id;
        this.email = email;
        this.idToken = idToken;
    }

    @Nullable
    public String getIdToken() {
        return idToken;
    }

    void writeTo(Intent intent) {
        intent.putExtra(EXTRA_ID, id).putExtra(EXTRA_EMAIL, email).putExtra(EXTRA_ID_TOKEN, idToken);
    }

    static GoogleSignInAccount fromIntent(Intent intent) {
        String id = intent.getStringExtra(EXTRA_ID);
        return id == null ? null : new GoogleSignInAccount(id, intent.getStringExtra(EXTRA_EMAIL),
                intent.getStringExtra(EXTRA_ID_TOKEN));
    }
}
