// Stand-in for the AppMetrica SDK's reporter (com.yandex.android:mobmetricalib).
package com.yandex.metrica;

import java.util.Map;

public interface IReporter {
    void reportEvent(String eventName, Map<String, Object> attributes);

    void reportEvent(String eventName, String jsonValue);
}
