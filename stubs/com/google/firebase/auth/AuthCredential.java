// Stand-in for Firebase Authentication's AuthCredential (see FirebaseAuth): a provider's tokens.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

/**
 * This class is concrete here; the real AuthCredential is abstract.
 */
public class AuthCredential {
    private final String provider;
    final String idToken;
    final String accessToken;

    AuthCredential(String provider, String idToken, String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @NonNull
    public String getProvider() {
        return provider;
    }
}
