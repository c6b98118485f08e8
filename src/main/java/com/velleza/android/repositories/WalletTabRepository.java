/*
 * Answers wallet-tab questions from the account configuration and the onboarding status. The
 * status is read from the local cache and from the API together, and each API result is also
 * written to the cache. Saving a status stores it only locally.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.OnboardingStatus;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.kotlin.common.repository.BankRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class WalletTabRepository implements BankRepository {

    private final AccountApi dataSource;
    private final DbOnboardingStatusRepository dbOnboardingRepository;
    private final ApiOnboardingStatusRepository apiOnboardingRepository;

    public WalletTabRepository(AccountApi dataSource,
                               DbOnboardingStatusRepository dbOnboardingRepository,
                               ApiOnboardingStatusRepository apiOnboardingRepository) {
        this.dataSource = dataSource;
        this.dbOnboardingRepository = dbOnboardingRepository;
        this.apiOnboardingRepository = apiOnboardingRepository;
    }

    @Override
    public Observable<Boolean> hasBankAccount() {
        // The configuration comes through DataSource.DB_OR_API. With the WalletTab flag off the
        // answer is false and onboarding is not read. With the flag on, each emitted status maps
        // to true while onboarding is not completed.
        return dataSource.fetchAccount(DataSource.DB_OR_API)
                        .flatMap(clientConfiguration -> {
                if (clientConfiguration.isFlagEnabled("WalletTab")) {
                    return fetchBankAccount().map(onboardingStatus -> !onboardingStatus.isCompleted());
                } else {
                    return Observable.just(false);
                }
            });
    }

    @Override
    public Observable<OnboardingStatus> fetchBankAccount() {
        // Both sources are combined by DataSource.DB_AND_API.merge. Each API value is saved to the
        // database in doOnNext, blocking, before it is passed on.
        return DataSource.DB_AND_API.merge(
                    dbOnboardingRepository.getOnboardingStatus(),
                    apiOnboardingRepository.getOnboardingStatus().doOnNext(OnboardingStatusSaveConsumer.create(dbOnboardingRepository))
            );
    }

    @Override
    public Completable saveBankAccount(OnboardingStatus onboardingStatus) {
        // The old status is deleted as soon as this method runs, while the save waits until the
        // Completable is subscribed.
        return Completable.fromObservable(dbOnboardingRepository.storeOnboardingStatus(onboardingStatus));
    }
}
