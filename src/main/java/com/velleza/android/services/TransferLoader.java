/*
 * Loads a user's account and related data, then records login or sign-up analytics before handing
 * back the account. load and loadForPin both go through fetch, which fetches the account config
 * and, via concatMap, runs refresh in order for each account it emits. refresh zips five data
 * sources, keeps only the first combined result and applies side effects on the crash reporter,
 * preferences and tracker. It then re-emits the same account.
 */
package com.velleza.android.services;

import android.support.v4.util.Pair;

import com.velleza.android.airtime.Transaction;
import com.velleza.android.kotlin.api.model.Account;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.kotlin.common.repository.ApiService;
import com.velleza.android.kotlin.common.repository.BeneficiaryRepository;
import com.velleza.android.kotlin.common.repository.RetryPolicy;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.repositories.TransactionDataSource;

import io.reactivex.Observable;
import java.util.List;

public class TransferLoader {

    private final AppPreferences sessionManager;
    private final AnalyticsTracker transferStore;
    private final CrashReporter userCache;
    private final TransactionDataSource repository;
    private final BeneficiaryRepository rateRepository;
    private final ApiService balanceRepository;
    private final UserRepository retryPolicy;
    private final AccountApi fundingRepository;

    public TransferLoader(AppPreferences sessionManager, AnalyticsTracker transferStore,
                   CrashReporter userCache, TransactionDataSource repository,
                   BeneficiaryRepository rateRepository, ApiService balanceRepository,
                   UserRepository retryPolicy, AccountApi fundingRepository) {
        this.sessionManager = sessionManager;
        this.transferStore = transferStore;
        this.userCache = userCache;
        this.repository = repository;
        this.rateRepository = rateRepository;
        this.balanceRepository = balanceRepository;
        this.retryPolicy = retryPolicy;
        this.fundingRepository = fundingRepository;
    }

    public Observable<Account> loadForPin(String pin) {
        return fetch(false, pin);
    }

    public Observable<Account> load() {
        return fetch(true, null);
    }

    private Observable<Account> fetch(boolean inBackground, String pin) {
        // Retries with delay only when pin is exactly the string "via pin"; any other value,
        // including the null from load(), gives NO_RETRY. The local name shadows the
        // UserRepository field, hence this.retryPolicy.
        RetryPolicy retryPolicy = "via pin".equals(pin) ? RetryPolicy.RETRY_WITH_DELAY
            : RetryPolicy.NO_RETRY;
        return this.retryPolicy.fetchConfig(retryPolicy).concatMap(account -> refresh(account, inBackground, pin));
    }

    /**
     * zip pairs the first item of every source, so the single result kept by firstOrError combines
     * each source's first emission. If any source completes without emitting, firstOrError fails
     * with NoSuchElementException and no tracking runs.
     */
    private Observable<Account> refresh(Account account, boolean inBackground, String pin) {

        // Same rule as in fetch, applied here to the user-profile request.
        RetryPolicy retryPolicy = "via pin".equals(pin) ? RetryPolicy.RETRY_WITH_DELAY
            : RetryPolicy.NO_RETRY;
        String countryCode = account.getCountry().getCode();

        // Loads all user data together; only the profile and the transactions are needed afterwards
        return Observable
                .zip(
                        this.retryPolicy.fetchUser(countryCode, retryPolicy),
                        rateRepository.fetchBeneficiaries(DataSource.DB_AND_API),
                        repository.fetchTransactions(DataSource.DB_AND_API),
                        balanceRepository.fetchTransferFrom(null, DataSource.DB_AND_API),
                        fundingRepository.fetchAccount(DataSource.DB_AND_API),
                        (countryProfile, rateMap, transactions, balance, bankAccount) ->
                                new Pair<>(countryProfile, transactions)
                )
                .firstOrError()
                .toObservable()
                .doOnNext(t -> {
                    CountryProfile countryProfile = t.first;
                    List transactions = t.second;
                    // Sets the crash reporter's user id to the account id; LogoutHandler sets it
                    // back to null.
                    userCache.setUserId(account.getId());
                    sessionManager.handleFirstRun();
                    transferStore.trackGoogleCustom(account.getReference(), countryProfile
                        .getDefaultSendCurrencyCode());

                    // load() passes inBackground true and reports a sign-up. loadForPin reports a
                    // login with the transaction count, the result of
                    // Transaction.getDaysSinceLastTransaction and the pin value.
                    if (inBackground) {
                        transferStore.trackSignedUp(account);
                    } else {
                        transferStore.trackLogin(account, transactions.size(),
                            Transaction.getDaysSinceLastTransaction(transactions), pin);
                    }

                    // The flag is reset here, so a later refresh skips this branch unless
                    // something sets the flag true again.
                    if (sessionManager.isFirstLoginOnRootedDevice()) {
                        sessionManager.setFirstLoginOnRootedDevice(false);
                        transferStore.trackRootedDeviceShown();
                    }
                })
                .map(t -> account);
    }
}
