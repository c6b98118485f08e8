/*
 * Serves transaction data by combining a local database store with a remote API source. Most calls
 * go straight to the remote source. The three lookups that take a DataSource rule build both a
 * local stream and a remote stream. Each attaches a doOnNext writer, so every remote result is
 * stored locally, and the rule's merge decides how the two streams are combined.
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

public class CachedTransactionRepository implements TransactionDataSource {

    private final LocalTransactionDataSource localSource;
    /**
     * Typed as the interface, so apart from construction this class reaches the remote side only
     * through TransactionDataSource methods.
     */
    private final TransactionDataSource remoteSource;

    public CachedTransactionRepository(LocalTransactionDataSource localRepository, RemoteTransactionRepository remoteRepository) {

        this.localSource = localRepository;
        this.remoteSource = remoteRepository;
    }

    @Override
    public Observable<String> fetchReference(TransactionLookup lookup) {
        return remoteSource.fetchReference(lookup);
    }

    @Override
    public Observable<TransactionStatus> fetchTransactionStatus(String url) {
        return remoteSource.fetchTransactionStatus(url);
    }

    @Override
    public Observable<PaymentVerification> getTransactionQuote(Transaction transaction) {
        return remoteSource.getTransactionQuote(transaction);
    }

    @Override
    public Observable<String> submitTransaction(Transaction transaction) {
        return remoteSource.submitTransaction(transaction);
    }

    @Override
    public Observable<PaymentVerification> fetchRateQuote(Withdrawal withDrawal) {
        return remoteSource.fetchRateQuote(withDrawal);
    }

    @Override
    public Observable<Transaction> fetchTransactionById(String transactionId) {
        return remoteSource.fetchTransactionById(transactionId);
    }

    @Override
    public Observable<TransactionDetails> fetchTransactionDetails(String transactionId, DataSource rule) {
        Observable<TransactionDetails> local = localSource.getTransactionDetails(transactionId);
        // Each remote result is written to the local store before it goes downstream, so a later
        // DB read returns what the API last sent. The write blocks, because saveTransactionDetails
        // waits on blockingSubscribe.
        Observable<TransactionDetails> remote = remoteSource.fetchTransactionDetails(transactionId, rule).doOnNext(TransactionDetailsSaver.create(localSource));

        return rule.merge(local, remote);
    }

    @Override
    public Observable<List<Transaction>> fetchTransactions(DataSource rule) {
        Observable<List<Transaction>> local = localSource.getTransactions(rule);
        // Remote lists replace the whole stored table rather than adding to it, so a transaction
        // missing from the API result is deleted locally. An empty remote list clears the table.
        Observable<List<Transaction>> remote = remoteSource.fetchTransactions(rule).doOnNext(ReplaceTransactionsConsumer.create(localSource));

        return rule.merge(local, remote);
    }

    @Override
    public Observable<List<Transaction>> fetchRecipients(DataSource rule) {

        Observable<List<Transaction>> local = localSource.getTransactionsWithRecipients(rule);
        // Recipient results are only added with saveTransactions, so stored rows are kept. The
        // local read returns only transactions whose recipient already has a RecipientDb row, and
        // this path never writes RecipientDb.
        Observable<List<Transaction>> remote = remoteSource.fetchRecipients(rule).doOnNext(SaveTransactionsConsumer.create(localSource));

        return rule.merge(local, remote);
    }

    @Override
    public Observable<TransactionConfirmation> fetchPricing(String receiveCurrency, String sendAmount, String sendCurrency, TransferType transferType) {
        return remoteSource.fetchPricing(receiveCurrency, sendAmount, sendCurrency, transferType);
    }
}
