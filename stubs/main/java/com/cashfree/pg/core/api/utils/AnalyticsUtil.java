package com.cashfree.pg.core.api.utils;

import com.cashfree.pg.core.hidden.analytics.UserEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Cashfree's SDK class AnalyticsUtil: not the real SDK. Keeps each event with a copy
 * of its parameters in a list; nothing is sent anywhere.
 */
public class AnalyticsUtil {

    public static final List<Map<String, Object>> EVENTS = new ArrayList<>();

    public static void addEvent(UserEvents event, Map params) {
        Map<String, Object> entry = new HashMap<>(params);
        entry.put("event", event.name());
        EVENTS.add(entry);
    }
}
