// Stand-in for Firebase Authentication's GoogleAuthProvider (see FirebaseAuth).
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthProvider {
    @NonNull
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    @NonNull
    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        if ((idToken == null || idToken.isEmpty()) && (accessToken == null || accessToken.isEmpty())) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        // Gives a plain AuthCredential; the real provider returns its GoogleAuthCredential
        // subclass.
        return new AuthCredential(PROVIDER_ID, idToken, accessToken);
    }
}
