/*
 * Pays for a withdrawal or a transaction from the user's wallet. Both paths first compare the
 * price total with the wallet balance. They then ask the repository for a quote and resolve it to
 * a transaction id through the status endpoint.
 */
package com.velleza.android.services;

import com.velleza.android.airtime.PaymentMethod;
import com.velleza.android.airtime.PaymentVerification;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.airtime.TransactionStatus;
import com.velleza.android.kotlin.api.model.Wallet;
import com.velleza.android.kotlin.api.model.Withdrawal;
import com.velleza.android.kotlin.common.error.InsufficientWalletBalanceException;
import com.velleza.android.repositories.TransactionDataSource;

public class WalletPaymentService {
    private final TransactionDataSource repository;

    public WalletPaymentService(TransactionDataSource repository) {
        this.repository = repository;
    }

    public io.reactivex.Single<String> payWithWallet(Withdrawal withdrawal, Wallet wallet) {
        // Only a strictly larger total fails; a total equal to the balance goes ahead.
        if (withdrawal.getPrice().getTotal() > wallet.getBalance()) {
            return io.reactivex.Single.error(new InsufficientWalletBalanceException());
        }

        return resolveTransactionId(repository.fetchRateQuote(withdrawal));
    }

    public io.reactivex.Single<PaymentMethod> payTransactionWithWallet(PaymentMethod paymentMethod, Wallet wallet) {
        Transaction transaction = paymentMethod.getTransaction();

        if (transaction.getPrice().getTotal() > wallet.getBalance()) {
            return io.reactivex.Single.error(new InsufficientWalletBalanceException());
        }

        // Set on the transaction before the quote request, so the quote is built with it.
        // Afterwards the id is written back onto the same transaction and the method code is
        // changed on the returned object.
        transaction.setPaymentMethod("19");

        return resolveTransactionId(repository.getTransactionQuote(transaction)).map(id -> {
            transaction.setId(id);
            paymentMethod.setPaymentMethodCode("WAL");
            return paymentMethod;
        });
    }

    private io.reactivex.Single<String> resolveTransactionId(io.reactivex.Observable<PaymentVerification> verificationFlowable) {
        // Each verification's status URI is fetched and mapped to its transaction id. firstOrError
        // keeps the first id and fails if the stream completes empty.
        return verificationFlowable
                .flatMap(verification -> repository.fetchTransactionStatus(verification.getStatusUri()))
                .map(TransactionStatus::getTransactionId)
                .firstOrError();
    }
}
