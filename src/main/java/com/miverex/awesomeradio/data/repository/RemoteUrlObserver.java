/*
 * Receives the result of a station-URL lookup started by StationStreamRepository and stores a
 * usable URL in the repository's remoteUrls map under this observer's key. The key is in
 * repository.remoteUrlsProgress while the request runs. Each outcome removes it again: at once
 * when a URL is stored, and after a delay otherwise, so that a later lookup for the same key can
 * run.
 */
package com.miverex.awesomeradio.data.repository;

import M6.K_2;

import android.os.Handler;
import android.os.Looper;

import com.miverex.awesomeradio.util.Objects;
import com.miverex.awesomeradio.util.rx.SimpleDisposableSingleObserver;

class RemoteUrlObserver extends SimpleDisposableSingleObserver<K_2<String>> {
    final StationStreamRepository repository;
    final String key;

    RemoteUrlObserver(StationStreamRepository repository, String key) {
        this.repository = repository;
        this.key = key;
    }

    @Override
    public void onError(Throwable e) {
        // After an error the key stays in progress for 10 seconds, which blocks new lookups for it
        // until then; the removal is posted to the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                repository.remoteUrlsProgress.remove(key), 10 * 1000);
    }

    @Override
    public void onSuccess(K_2<String> response) {
        // A response that fails the e() check, or whose URL is blank, holds the key for 40
        // seconds, four times the error delay.
        final long retryDelayWithoutFound = 40 * 1000;
        if (response.e()) {
            String url = response.a();
            url = Objects.noNullStr((CharSequence) url);
            url = url.trim();
            if (Objects.isNotBlank(url)) {
                if (url.endsWith("stream.nsv")) {
                    url = url.substring(0, url.length() - "stream.nsv".length());
                } else if (url.endsWith("stream.nsv/")) {
                    url = url.substring(0, url.length() - "stream.nsv/".length());
                }
                repository.remoteUrls.put(key, url);
                repository.remoteUrlsProgress.remove(key);
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(() ->
                        repository.remoteUrlsProgress.remove(key), retryDelayWithoutFound);
            }
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() ->
                    repository.remoteUrlsProgress.remove(key), retryDelayWithoutFound);
        }
    }
}
