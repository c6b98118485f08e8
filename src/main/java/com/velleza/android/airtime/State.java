/*
 * Serializable state entry with code and name getters, plus a static lookup that turns a code back
 * into its entry.
 */
package com.velleza.android.airtime;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

/**
 * A state or province of a country (the US states on registration and check rates).
 */
@Getter
public class State implements Serializable {

    private String code;
    private String name;

    /**
     * The state with the code, or null when none has it or the list is null.
     */
    public static State findStateByStateCode(String code, List<State> states) {
        if (states != null) {
            for (State state : states) {
                // A state without a code never matches, and the first match wins when codes
                // repeat.
                if (state.code != null && state.code.equals(code)) {
                    return state;
                }
            }
        }
        return null;
    }
}
