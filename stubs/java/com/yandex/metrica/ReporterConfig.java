// Stand-in for the AppMetrica SDK's reporter config (com.yandex.android:mobmetricalib): keeps the key.
package com.yandex.metrica;

public final class ReporterConfig {
    final String apiKey;
    final boolean logs;

    private ReporterConfig(String apiKey, boolean logs) {
        this.apiKey = apiKey;
        this.logs = logs;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        private boolean logs;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withLogs() {
            logs = true;
            return this;
        }

        public ReporterConfig build() {
            return new ReporterConfig(apiKey, logs);
        }
    }
}
