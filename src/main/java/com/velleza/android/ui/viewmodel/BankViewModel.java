/*
 * Wraps a Bank as a CodedValue labelled with the bank's name rather than its branch, with a code
 * that is always 0. fromBanks builds one wrapper per bank, in input order.
 */
package com.velleza.android.ui.viewmodel;

import com.velleza.android.kotlin.api.model.Bank;
import com.velleza.android.kotlin.common.model.CodedValue;

import java.util.ArrayList;
import java.util.List;

import lombok.Value;

@Value
public class BankViewModel implements CodedValue {

    Bank bank;

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public String getLabel() {
        return bank.getName();
    }

    public static List<BankViewModel> fromBanks(List<Bank> banks) {
        List<BankViewModel> bankViewModels = new ArrayList<>(banks.size());
        for (Bank bank : banks) {
            bankViewModels.add(new BankViewModel(bank));
        }
        return bankViewModels;
    }
}
