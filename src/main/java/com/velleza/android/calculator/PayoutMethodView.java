/*
 * Commands for the bank and branch selector: list the banks, then finish with the chosen branch as
 * a BankBranchViewModel.
 */
package com.velleza.android.calculator;

import com.velleza.android.kotlin.api.model.Bank;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.ui.viewmodel.BankBranchViewModel;

import java.util.List;

/**
 * View of the bank and branch selector.
 */
public interface PayoutMethodView extends BaseView {
    void showBanks(List<Bank> banks);

    void finishWithBranch(BankBranchViewModel result);
}
