// Stand-in for the RuStore SDK's OnFailureListener (see Task).
package ru.rustore.sdk.core.tasks;

import androidx.annotation.NonNull;

public interface OnFailureListener {
    void onFailure(@NonNull Throwable throwable);
}
