// Stand-in for AppMetrica's AppMetricaConfig (see AppMetrica).
package io.appmetrica.analytics;

import androidx.annotation.NonNull;

public class AppMetricaConfig {
    @NonNull
    public final String apiKey;

    private AppMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    @NonNull
    public static Builder newConfigBuilder(@NonNull String apiKey) {
        return new Builder(apiKey);
    }

    /**
     * This builder has only build(), without AppMetrica's setters such as withLogs().
     */
    public static class Builder {
        private final String apiKey;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        @NonNull
        public AppMetricaConfig build() {
            return new AppMetricaConfig(apiKey);
        }
    }
}
