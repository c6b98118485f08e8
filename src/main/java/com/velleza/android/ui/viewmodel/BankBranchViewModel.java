/*
 * Wraps a Bank as a CodedValue labelled with its branch name. getCode always returns 0, so the
 * code never tells branches apart. fromBranches maps a bank list to wrappers one for one, in the
 * same order.
 */
package com.velleza.android.ui.viewmodel;

import com.velleza.android.kotlin.api.model.Bank;
import com.velleza.android.kotlin.common.model.CodedValue;

import java.util.ArrayList;
import java.util.List;

import lombok.Value;

@Value
public class BankBranchViewModel implements CodedValue {

    Bank bank;

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public String getLabel() {
        return bank.getBranchName();
    }

    public static List<BankBranchViewModel> fromBranches(List<Bank> banks) {
        List<BankBranchViewModel> bankViewModels = new ArrayList<>(banks.size());
        for (Bank bank : banks) {
            bankViewModels.add(new BankBranchViewModel(bank));
        }
        return bankViewModels;
    }
}
