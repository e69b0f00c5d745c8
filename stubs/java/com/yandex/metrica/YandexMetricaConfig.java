// Stand-in for the AppMetrica SDK's config (com.yandex.android:mobmetricalib), an analytics service that
// can't run here: keeps the key and the flags the app sets.
package com.yandex.metrica;

public final class YandexMetricaConfig {
    final String apiKey;
    final boolean logs;
    final boolean statisticsSending;

    private YandexMetricaConfig(Builder b) {
        apiKey = b.apiKey;
        logs = b.logs;
        statisticsSending = b.statisticsSending;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        private boolean logs;
        private boolean statisticsSending;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withLogs() {
            logs = true;
            return this;
        }

        public Builder withStatisticsSending(boolean enabled) {
            statisticsSending = enabled;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
