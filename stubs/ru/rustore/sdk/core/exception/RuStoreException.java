// Stand-in for the RuStore SDK's RuStoreException (RuStore's SDKs are not served here): the base
// of the errors the SDK reports.
package ru.rustore.sdk.core.exception;

import androidx.annotation.NonNull;

public class RuStoreException extends RuntimeException {
    public RuStoreException(@NonNull String message) {
        super(message);
    }
}
