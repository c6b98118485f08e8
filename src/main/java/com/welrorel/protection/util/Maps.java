package com.welrorel.protection.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Map helpers.
 */
public final class Maps {

    private Maps() {
    }

    /**
     * Builds a new map from the entries; a later entry with the same key replaces an earlier one.
     */
    @SafeVarargs
    public static <K, V> Map<K, V> toMap(final Map.Entry<K, V>... entries) {
        // Returns a fresh HashMap on every call, so callers may change it. No entries give an
        // empty map, and the entry order is not kept.
        final Map<K, V> map = new HashMap<>();
        for (final Map.Entry<K, V> entry : entries) {
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }
}
