/*
 * Adapts US states to CodedValue for lists that show labels; fromUsStates wraps each state in
 * input order.
 */
package com.velleza.android.ui.viewmodel;

import com.velleza.android.airtime.State;
import com.velleza.android.kotlin.common.model.CodedValue;

import java.util.ArrayList;
import java.util.List;

import lombok.Value;

/**
 * Wraps a US state for CodedValue lists, labelled by the state's name.
 */
@Value
public class UsStateViewModel implements CodedValue {

    State usState;

    @Override
    public int getCode() {
        // Every item reports code 0, so codes cannot tell states apart; only the label does.
        return 0;
    }

    @Override
    public String getLabel() {
        return usState.getName();
    }

    public static List<UsStateViewModel> fromUsStates(List<State> states) {
        // Sized to the input; a null list throws NullPointerException at size().
        List<UsStateViewModel> viewModels = new ArrayList<>(states.size());
        for (State state : states) {
            viewModels.add(new UsStateViewModel(state));
        }
        return viewModels;
    }
}
