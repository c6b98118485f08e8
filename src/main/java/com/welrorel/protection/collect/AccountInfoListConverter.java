/*
 * Turns one account into a two-element list holding its name followed by its type, through one
 * shared stateless instance.
 */
package com.welrorel.protection.collect;

import android.accounts.Account;

import java.util.Arrays;

import com.welrorel.protection.functional.Function;

final class AccountInfoListConverter
        implements Function<Account, Iterable<String>> {
    private static final AccountInfoListConverter instance = new AccountInfoListConverter();

    private AccountInfoListConverter() {
    }

    public static Function<Account, Iterable<String>> getInstance() {
        return instance;
    }

    @Override
    public Iterable<String> apply(final Account account) {
        // This fixed name-then-type order decides the order of the strings fed to the account
        // digest.
        return Arrays.asList(account.name, account.type);
    }
}
