// Stand-in for the AppMetrica SDK's reporter config (com.yandex.android:mobmetricalib): keeps the key.
package com.yandex.metrica;

/**
 * Keeps only the key; withLogs here, unlike the SDK's, enables nothing.
 */
public final class ReporterConfig {
    final String apiKey;

    private ReporterConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withLogs() {
            return this;
        }

        public ReporterConfig build() {
            return new ReporterConfig(apiKey);
        }
    }
}
