/*
 * Drives the amount input presenter through a view that records each callback as a string, so the
 * joined list shows both which callbacks fire and in what order.
 */
package com.velleza.android.presenters;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class AmountInputPresenterTest {

    @Test
    public void committedAmountMustBePositiveElseTheLastValueComesBack() {
        List<String> calls = new ArrayList<>();
        AmountInputPresenter presenter = new AmountInputPresenter();
        presenter.setView(new AmountInputPresenter.AmountInputView() {
            public void notifyAmount(double amount) { calls.add("typed " + amount); }
            public void notifyAmountFormatted(double amount, boolean pending) { calls.add("committed " + amount); }
            public void setValue(String value) { calls.add("restored " + value); }
            public void setValueAndClearHint(String value) { calls.add("set " + value); }
        });
        // setAmount shows 10.00. "abc" does not parse and "0" is not positive, so each restores
        // the last value instead of committing. " 12.5 " is trimmed and committed as 12.5.
        presenter.setAmount(10.0);
        presenter.commitInput("abc");
        presenter.commitInput("0");
        presenter.commitInput(" 12.5 ");
        assertEquals("[set 10.00, restored 10.00, restored 10.00, committed 12.5]", calls.toString());
    }
}
