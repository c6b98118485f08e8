/*
 * Static helpers that copy maps and lists between plain collections and RealmLists, one element at
 * a time in iteration order. A mapper function converts each item where the element types differ.
 */
package com.velleza.android.app;

import com.velleza.android.datalayer.model.KeyValuePairDb;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Conversions between the API models' lists and maps and the RealmLists the database models hold.
 * A null input gives a null result.
 */
public final class RealmMaps {

    /**
     * Private so the helper class is never instantiated.
     */
    private RealmMaps() {
    }

    public static RealmList<KeyValuePairDb> toRealmList(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        RealmList<KeyValuePairDb> pairs = new RealmList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            pairs.add(new KeyValuePairDb(entry.getKey(), entry.getValue()));
        }
        return pairs;
    }

    public static Map<String, String> toMap(RealmList<KeyValuePairDb> pairs) {
        if (pairs == null) {
            return null;
        }
        // LinkedHashMap keeps the list's order. If two pairs share a key, the later one wins, so
        // [(a,1),(a,2)] gives {a=2}.
        Map<String, String> map = new LinkedHashMap<>();
        for (KeyValuePairDb pair : pairs) {
            map.put(pair.getKey(), pair.getValue());
        }
        return map;
    }

    public static <T, R> RealmList<R> mapToRealmList(List<T> items, Function1<T, R> mapper) {
        if (items == null) {
            return null;
        }
        RealmList<R> mapped = new RealmList<>();
        for (T item : items) {
            // The mapper runs once per item in list order, and its result is added even if it is
            // null.
            mapped.add(mapper.invoke(item));
        }
        return mapped;
    }

    public static <T, R> List<R> mapRealmList(RealmList<T> items, Function1<T, R> mapper) {
        if (items == null) {
            return null;
        }
        // Presized to the list's length.
        List<R> mapped = new ArrayList<>(items.size());
        for (T item : items) {
            mapped.add(mapper.invoke(item));
        }
        return mapped;
    }
}
