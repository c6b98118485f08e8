/*
 * Caches the account and country profiles fetched through RemoteRepository in SessionDatabase, and
 * answers reads from that cache. Each fetch method reads the cache when called, then builds a
 * remote request that saves each result before emitting it and retries per RetryFunctionCreator.
 * It either returns that request or emits the cached value and runs the request afterwards.
 * Profile updates go straight to the remote.
 */
package com.velleza.android.repositories;

import com.velleza.android.datalayer.model.CountryProfileDb;
import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.kotlin.api.model.Account;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.RegistrationProfile;
import com.velleza.android.kotlin.cache.models.AccountDb;
import com.velleza.android.kotlin.cache.models.AccountMapper;
import com.velleza.android.kotlin.common.repository.RetryPolicy;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.util.RxFunctions;

import io.reactivex.Observable;
public class CachedRepository implements UserRepository {
    private final RemoteRepository remoteRepository;
    private final SessionDatabase database;
    private final RetryFunctionCreator cachePolicy;
    private AccountMapper accountMapper;

    public CachedRepository(RemoteRepository remoteRepository, SessionDatabase database,
                            RetryFunctionCreator cachePolicy, AccountMapper accountMapper) {
        this.remoteRepository = remoteRepository;
        this.database = database;
        this.cachePolicy = cachePolicy;
        this.accountMapper = accountMapper;
    }

    @Override
    public io.reactivex.Completable updateUser(RegistrationProfile registrationProfile) {
        return this.remoteRepository.updateUser(registrationProfile);
    }

    @Override
    public Account getConfig() {
        // Reads whichever AccountDb row `findFirst` returns, or gives null when nothing is cached.
        AccountDb db = database.findFirst(AccountDb.class);
        return db != null ? this.accountMapper.toAccount(db) : null;
    }

    @Override
    public Observable<Account> fetchConfig(RetryPolicy policy) {
        // The cache lookup happens now, at call time, not when the returned Observable is
        // subscribed.
        AccountDb accountDb = database.findFirst(AccountDb.class);
        // Each remote account is emitted only after `saveObject` emits, so subscribers see data
        // that is already stored.
        Observable<Account> emission = remoteRepository.fetchConfig(policy)
                .concatMap(account -> {
                    AccountDb accountDb1 = accountMapper.toAccountDb(account);
                    return database.saveObject(accountDb1).map(saved -> account);
                }).retryWhen((cachePolicy.createRetryFunction(policy)));
        // With a cached row, the caller receives only the cached account. The refreshed account
        // lands in the database for later reads and is not emitted here.
        if (accountDb != null) {
            // emit the cached account and refresh it from the remote in the background
            return Observable
                    .just(accountMapper.toAccount(accountDb))
                    .doOnTerminate(() -> emission.subscribe(RxFunctions.noOpConsumer(), RxFunctions.errorConsumer()));
        }
        return emission;
    }

    @Override
    public Observable<Boolean> isLoggedIn() {
        // Marks the cached account as activated and persists it. The returned stream is the save's
        // own result.
        AccountDb accountDb = database.findFirst(AccountDb.class);
        if (accountDb != null) {
            accountDb.setActivated(true);
            return database.saveObject(accountDb);
        }
        // No cached account means not logged in.
        return Observable.just(false);
    }

    @Override
    public CountryProfile getUser() {
        // This throws NullPointerException when no account is cached, because getConfig
        // returns null.
        CountryProfileDb dbCountry = database.findById(CountryProfileDb.class, getConfig().getCountry().getCode());
        // A missing profile row for that country code yields null.
        return dbCountry != null ? dbCountry.toApiModel() : null;
    }

    @Override
    public Observable<CountryProfile> fetchUser(String countryCode, RetryPolicy policy) {
        // As in `fetchConfig`, this lookup happens at call time, and the same code is sent to the
        // remote.
        CountryProfileDb countryProfileFromDb = database.findById(CountryProfileDb.class, countryCode);
        
        // `CountryProfileDb.fromApiModel` converts each remote profile, which is saved before
        // being emitted. Retries cover both the call and the save.
        Observable<CountryProfile> remoteCountryResponse = remoteRepository.fetchUser(countryCode, policy)
                .concatMap(countryProfile -> {
                    CountryProfileDb countryProfileDb = CountryProfileDb.fromApiModel(countryProfile);
                    return database.saveObject(countryProfileDb).map(saved -> countryProfile);
                }).retryWhen((cachePolicy.createRetryFunction(policy)));
        if (countryProfileFromDb != null) {
            // emit the cached profile and refresh it from the remote in the background
            return
                    Observable
                            .just(countryProfileFromDb.toApiModel())
                            .doOnTerminate(() -> remoteCountryResponse.subscribe(RxFunctions.noOpConsumer(), RxFunctions.errorConsumer()));
        }
        return remoteCountryResponse;
    }
}
