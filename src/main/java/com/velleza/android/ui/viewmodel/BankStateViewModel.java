/*
 * Wraps a BankState as a CodedValue labelled with the state's name, with a code that is always 0.
 * fromStates maps a list of states to wrappers one for one, in order, and a null list would throw.
 */
package com.velleza.android.ui.viewmodel;

import com.velleza.android.airtime.BankState;
import com.velleza.android.kotlin.common.model.CodedValue;

import java.util.ArrayList;
import java.util.List;

import lombok.Value;

@Value
public class BankStateViewModel implements CodedValue {

    BankState state;

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public String getLabel() {
        return state.getName();
    }

    public static List<BankStateViewModel> fromStates(List<BankState> states) {
        List<BankStateViewModel> bankStates = new ArrayList<>(states.size());
        for (BankState state : states) {
            bankStates.add(new BankStateViewModel(state));
        }
        return bankStates;
    }
}
