// Stand-in for the RuStore SDK's OnSuccessListener (see Task).
package ru.rustore.sdk.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
