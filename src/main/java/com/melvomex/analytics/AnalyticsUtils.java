/*
 * Static EventId hooks. The keyed form stores value.toString() in a one-entry map, so a null value
 * throws.
 */
package com.melvomex.analytics;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsUtils {

    public static void onEvent(EventId eventId) {
    }

    public static void onEvent(EventId eventId, String key, Object value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value.toString());
    }
}
