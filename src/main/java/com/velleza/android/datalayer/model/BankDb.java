/*
 * Realm-stored copy of an API Bank's six code, name, branch and reference strings. fromApiModel
 * copies them in through the Lombok builder, and toApiModel passes them back positionally.
 * BankAccountDb calls both when it converts the bank it holds.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.kotlin.api.model.Bank;

import io.realm.RealmObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Builder(builderClassName = "BankDbBuilder", builderMethodName = "builder")
public class BankDb extends RealmObject {

    private String code;
    private String name;
    private String branchCode;
    private String branchName;
    private String sortCode;
    private String reference;

    /**
     * A null bank throws NullPointerException at the first getter, and null strings from the API
     * are stored as null.
     */
    public static BankDb fromApiModel(Bank bank) {
        return BankDb.builder()
                .code(bank.getCode())
                .name(bank.getName())
                .branchCode(bank.getBranchCode())
                .branchName(bank.getBranchName())
                .sortCode(bank.getSortCode())
                .reference(bank.getReference())
                .build();
    }

    public Bank toApiModel() {
        // The Strings are positional, so swapping any two still compiles and silently
        // misplaces values.
        return new Bank( code, name, branchCode, branchName, sortCode, reference);
    }

}
