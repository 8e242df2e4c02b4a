// Stand-in for Firebase Authentication (a hosted service; its SDK is not served here): the members
// the app calls. A Google credential whose id token came from the Google Sign-In stand-in signs in
// a user whose uid is fixed for that Google account, as Firebase keeps one uid per account. The
// user stays signed in for the life of the process, until signOut.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    /** Id tokens of the Google Sign-In stand-in are this prefix and the Google account id. */
    private static final String GOOGLE_ID_TOKEN_PREFIX = "stand-in-google-id-token:";
    private static FirebaseAuth instance;

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Answers on the main looper, as the real sign-in answers after its server round trip. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            String token = credential.idToken;
            if (!GoogleAuthProvider.PROVIDER_ID.equals(credential.getProvider())
                    || token == null || !token.startsWith(GOOGLE_ID_TOKEN_PREFIX)) {
                // Fails with IllegalArgumentException, where the real SDK fails with
                // FirebaseAuthInvalidCredentialsException carrying this message.
                source.setException(
                        new IllegalArgumentException("The supplied auth credential is malformed or has expired."));
                return;
            }
            String accountId = token.substring(GOOGLE_ID_TOKEN_PREFIX.length());
            // The same Google account id always gives the same 32-hex-digit uid, a name-based UUID
            // of "google.com:" plus the id with dashes removed; real uids are assigned by
            // Firebase.
            String uid = UUID.nameUUIDFromBytes(("google.com:" + accountId).getBytes(StandardCharsets.UTF_8))
                    .toString().replace("-", "");
            FirebaseUser user = new FirebaseUser(uid);
            currentUser = user;
            source.setResult(() -> user);
        });
        return source.getTask();
    }

    public void signOut() {
        currentUser = null;
    }
}
