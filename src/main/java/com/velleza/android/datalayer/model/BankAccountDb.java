/*
 * Realm-stored form of an API BankAccount, with the bank nested as a BankDb and the other account
 * strings copied as they are. fromApiModel fills it through the Lombok builder. toApiModel reads
 * the private fields directly, because no getters are generated.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.kotlin.api.model.BankAccount;

import io.realm.RealmObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Builder(builderClassName = "BankAccountDbBuilder", builderMethodName = "builder")
public class BankAccountDb extends RealmObject {

    private BankDb bank;
    private String bankAccountNo;
    private String bankAccountIban;
    private String bankAccountBic;
    private String accountType;

    /**
     * A null bankAccount throws NullPointerException at its first getter.
     */
    public static BankAccountDb fromApiModel(BankAccount bankAccount) {
        return BankAccountDb.builder().bank(BankDb.fromApiModel(bankAccount.getBank()))
                .bankAccountNo(bankAccount.getBankAccountNo())
                .bankAccountIban(bankAccount.getBankAccountIban())
                .bankAccountBic(bankAccount.getBankAccountBic())
                .accountType(bankAccount.getAccountType()).build();
    }

    public BankAccount toApiModel() {
        // Arguments follow the BankAccount constructor order: bank, account number, IBAN, BIC,
        // account type. A null bank throws NullPointerException here.
        return new BankAccount(bank.toApiModel(), bankAccountNo,
                bankAccountIban, bankAccountBic, accountType );
    }
}
