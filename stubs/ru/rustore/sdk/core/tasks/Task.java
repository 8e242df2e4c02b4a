// Stand-in for the RuStore SDK's Task (RuStore's SDKs are not served here): the outcome of a call,
// handed to listeners on the main looper, as the real SDK delivers it. The stand-in's calls finish
// at once, so a Task is made already finished (success/failure are the stand-in's own factories).
package ru.rustore.sdk.core.tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class Task<T> {
    private final T result;
    private final Throwable error;

    private Task(T result, Throwable error) {
        this.result = result;
        this.error = error;
    }

    @NonNull
    public static <T> Task<T> success(T result) {
        return new Task<>(result, null);
    }

    @NonNull
    public static <T> Task<T> failure(@NonNull Throwable error) {
        return new Task<>(null, error);
    }

    @NonNull
    public Task<T> addOnSuccessListener(@NonNull OnSuccessListener<T> listener) {
        if (error == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        }
        return this;
    }

    @NonNull
    public Task<T> addOnFailureListener(@NonNull OnFailureListener listener) {
        if (error != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(error));
        }
        return this;
    }
}
