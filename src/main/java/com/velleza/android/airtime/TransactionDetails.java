/*
 * Serializable list of tagged details, grouped by tag on request into Android support Pair objects
 * for display.
 */
package com.velleza.android.airtime;

import android.support.v4.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Details shown before a bank transfer is paid: labelled values, each tagged with the part of the
 * screen it belongs to (for example "message" or "bank_details").
 */
public class TransactionDetails implements Serializable {

    private List<Detail> details;

    /**
     * The label and value of every detail with the given tag, in server order; empty when none.
     */
    public List<Pair<String, String>> getLabelValuePairsByTag(String tag) {
        List<Pair<String, String>> pairs = new ArrayList<>();
        if (details != null) {
            for (Detail detail : details) {
                // equals is called on the tag argument, so it must not be null; details with a
                // null tag are skipped. Details tagged message, bank_details, message give two
                // pairs for "message", in that order.
                if (tag.equals(detail.tag)) {
                    pairs.add(new Pair<>(detail.label, detail.value));
                }
            }
        }
        return pairs;
    }

    /**
     * Field-only entry with package access; getLabelValuePairsByTag reads its fields directly.
     */
    static class Detail implements Serializable {
        String tag;
        String label;
        String value;
    }
}
