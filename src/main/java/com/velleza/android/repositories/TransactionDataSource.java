/*
 * Contract for transaction operations, implemented by the remote API repository and the caching
 * repository, with every result delivered as an RxJava Observable.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.PaymentVerification;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.airtime.TransactionLookup;
import com.velleza.android.airtime.TransactionStatus;
import com.velleza.android.kotlin.api.model.TransactionConfirmation;
import com.velleza.android.kotlin.api.model.TransactionDetails;
import com.velleza.android.kotlin.api.model.TransferType;
import com.velleza.android.kotlin.api.model.Withdrawal;
import com.velleza.android.kotlin.api.source.DataSource;

import io.reactivex.Observable;
import java.util.List;

public interface TransactionDataSource {

    /**
     * Only the methods that take a DataSource rule are also read from and written to the local
     * store by CachedTransactionRepository.
     */
    Observable<List<Transaction>> fetchRecipients(DataSource rule);

    Observable<String> fetchReference(TransactionLookup lookup);

    /**
     * In RemoteTransactionRepository the url is requested as given and then polled while the
     * returned status is pending.
     */
    Observable<TransactionStatus> fetchTransactionStatus(String url);

    Observable<PaymentVerification> getTransactionQuote(Transaction transaction);

    /**
     * In RemoteTransactionRepository this emits the id of the created transaction, read from a
     * response header.
     */
    Observable<String> submitTransaction(Transaction transaction);

    Observable<PaymentVerification> fetchRateQuote(Withdrawal withDrawal);

    Observable<Transaction> fetchTransactionById(String transactionId);

    Observable<TransactionDetails> fetchTransactionDetails(String transactionId, DataSource rule);

    Observable<List<Transaction>> fetchTransactions(DataSource rule);

    Observable<TransactionConfirmation> fetchPricing(String receiveCurrency, String sendAmount, String sendCurrency, TransferType transferType);
}
