package com.welrorel.protection.collect;

import android.accounts.Account;

import java.util.Arrays;
import java.util.List;

import com.welrorel.protection.functional.Function;

/**
 * Stateless shared adapter. The fixed [name, type] order feeds the account hash, so changing it
 * changes every hash.
 */
final class AccountInfoListConverter
        implements Function<Account, List<String>> {
    private static final AccountInfoListConverter instance = new AccountInfoListConverter();

    private AccountInfoListConverter() {
    }

    public static Function<Account, List<String>> getInstance() {
        return instance;
    }

    @Override
    public List<String> apply(final Account account) {
        // The list is fixed-size; add or remove calls throw.
        return Arrays.asList(account.name, account.type);
    }
}
