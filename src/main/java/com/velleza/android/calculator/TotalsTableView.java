/*
 * The table takes a TotalsTablesViewModel to bind, then can show, expand or collapse; isExpanded
 * reports the current state.
 */
package com.velleza.android.calculator;

import com.velleza.android.ui.viewmodel.TotalsTablesViewModel;

/**
 * The totals table the calculator presenters fill and expand.
 */
public interface TotalsTableView {
    void bindTotals(TotalsTablesViewModel viewModel);

    void show();

    void expand();

    void collapse();

    boolean isExpanded();
}
