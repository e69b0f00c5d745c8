// Stand-in for the AppMetrica SDK (com.yandex.android:mobmetricalib), an analytics service that can't run
// here: it keeps the activation and the profile id, and writes every report to the log (tag AppMetrica)
// instead of sending it.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;

/**
 * Reporters are cached per API key, and every report throws until activate has run;
 * enableActivityAutoTracking only logs here, whereas the SDK tracks activity lifecycles by itself.
 */
public final class YandexMetrica {
    static final String TAG = "AppMetrica";
    private static YandexMetricaConfig config;
    private static String profileId;
    private static final Map<String, IReporter> reporters = new HashMap<>();

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
        Log.i(TAG, "activated");
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "activity auto tracking");
    }

    public static void activateReporter(Context context, ReporterConfig config) {
        getReporter(context, config.apiKey);
    }

    public static synchronized IReporter getReporter(Context context, String apiKey) {
        return reporters.computeIfAbsent(apiKey, key -> new IReporter() {
            public void reportEvent(String name, Map<String, Object> attributes) {
                report("event " + name + " " + attributes);
            }

            public void reportEvent(String name, String jsonValue) {
                report("event " + name + " " + jsonValue);
            }
        });
    }

    public static void setUserProfileID(String id) {
        profileId = id;
        Log.i(TAG, "profile " + id);
    }

    public static void reportReferralUrl(String url) {
        report("referral " + url);
    }

    public static void reportAppOpen(String deeplink) {
        report("app open " + deeplink);
    }

    private static void report(String what) {
        if (config == null) throw new IllegalStateException("AppMetrica is not activated");
        Log.i(TAG, what + (profileId == null ? "" : " (profile " + profileId + ")"));
    }
}
