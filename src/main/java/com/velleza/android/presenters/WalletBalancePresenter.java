/*
 * Loads the user's wallets from the repository with DataSource.DB_AND_API when the presenter
 * starts and shows a loading indicator meanwhile. It then shows the first wallet's formatted
 * balance and transfers, or a zero balance in the user's default send currency when there is no
 * wallet. The last loaded list is kept, so sendScreenView opens a withdrawal for that same wallet,
 * or reports InsufficientWalletBalanceException when there is none or its balance is zero. Load
 * errors go to errorPresenter.
 */
package com.velleza.android.presenters;

import com.velleza.android.services.NumberFormatter;
import com.velleza.android.kotlin.api.model.Transfer;
import com.velleza.android.kotlin.api.model.Wallet;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.error.InsufficientWalletBalanceException;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.repository.TransferRepository;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import java.util.List;

import javax.inject.Inject;

public class WalletBalancePresenter extends BasePresenter<WalletBalancePresenter.WalletBalanceView> {

    private final TransferRepository walletRepository;
    private final NumberFormatter amountFormatter;

    /**
     * Null until the first list arrives; findWallet treats null and empty the same.
     */
    private List<Wallet> wallets;

    @Inject
    WalletBalancePresenter(TransferRepository walletsRepository,
                           NumberFormatter amountFormatter) {
        this.walletRepository = walletsRepository;
        this.amountFormatter = amountFormatter;
    }

    @Override
    public void onStart() {
        super.onStart();

        // hideLoading runs after each list and again when the stream ends or is disposed, so the
        // indicator also clears on an error or an empty source. These hooks sit before observeOn,
        // so only the subscribe callbacks are moved to the main thread.
        addDisposable(walletRepository.fetchTransfers(DataSource.DB_AND_API)
                .doOnSubscribe(ignored -> loadingView.showLoading())
                .doOnNext(list -> loadingView.hideLoading())
                .doFinally(() -> loadingView.hideLoading())
                .observeOn(scheduler.mainThread())
                .subscribe(this::onWalletsLoaded, throwable -> errorPresenter.handleError(throwable)));
    }

    /**
     * Runs for each emitted list and replaces the stored wallets each time.
     */
    private void onWalletsLoaded(List<Wallet> wallets) {
        this.wallets = wallets;

        Wallet wallet = findWallet();
        if (wallet == null) {
            String currencyCode = userRepository.getUser().getDefaultSendCurrencyCode();
            getView().showZeroBalance(amountFormatter.format(0.0), currencyCode);
        } else {
            getView().showBalance(amountFormatter.format(wallet.getBalance()), wallet.getCurrencyCode());
            getView().showTransactions(wallet.getTransfers());
        }
    }

    public void sendScreenView() {
        Wallet wallet = findWallet();

        // The comparison is exact, so only a balance of exactly 0 is refused.
        if (wallet != null && wallet.getBalance() != 0) {
            getView().openWithdrawal(wallet);
        } else {
            errorPresenter.handleError(new InsufficientWalletBalanceException());
        }
    }

    public void openTransaction(Transfer transfer) {
        getView().showTransaction(transfer.getTransactionId());
    }

    private Wallet findWallet() {
        return (wallets != null && !wallets.isEmpty()) ? wallets.get(0) : null;
    }

    public interface WalletBalanceView extends BaseView {
        void showBalance(String formattedBalance, String currencyCode);

        void showZeroBalance(String zeroBalance, String currencyCode);

        void showTransactions(List<Transfer> transfers);

        void openWithdrawal(Wallet wallet);

        void showTransaction(int transactionId);
    }
}
