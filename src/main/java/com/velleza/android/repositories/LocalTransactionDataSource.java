/*
 * Reads and writes cached transactions and transaction details in a SessionDatabase. Reads are
 * Observables that query the database on subscription, convert TransactionDb rows to API models,
 * and emit at most one item before completing. Writes convert API models to database rows and
 * block until the save or delete has finished. That blocking is what lets the remote streams in
 * this package store results inside a doOnNext step.
 */
package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.datalayer.model.RecipientDb;
import com.velleza.android.datalayer.model.TransactionDb;
import com.velleza.android.datalayer.model.TransactionDetailsDb;
import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.kotlin.api.model.TransactionDetails;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.util.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalTransactionDataSource {

    private final SessionDatabase database;
    private Gson gson;

    public LocalTransactionDataSource(SessionDatabase database, Gson gson) {

        this.database = database;
        this.gson = gson;
    }

    public Observable<TransactionDetails> getTransactionDetails(String transactionId) {
        return Observable.create((ObservableOnSubscribe<TransactionDetails>) emitter -> {

            // Details are stored as one JSON string keyed by id. A record that fails to parse is
            // skipped, so the stream completes with no item, just as it does when no record
            // exists.
            TransactionDetailsDb db = database.findById(TransactionDetailsDb.class, transactionId);
            if (db != null) {
                try {
                    emitter.onNext(gson.fromJson(db.getDetails(), TransactionDetails.class));
                } catch (Exception ignored) {
                }
            }

            emitter.onComplete();
        });
    }

    public Observable<List<Transaction>> getTransactions(DataSource rule) {
        return rule.filterByRule(Observable.create((ObservableOnSubscribe<List<Transaction>>) emitter -> {

            List<Transaction> transactions = CollectionUtils.map(database.findAll(TransactionDb.class), TransactionDb::toApiModel);

            // An empty list is emitted only when the rule is DataSource.DB; with any other rule an
            // empty cache completes without an item.
            if (!transactions.isEmpty() || rule == DataSource.DB) {
                // Sorts newest first: rows with timestamps 100 and 250 come out as 250, then 100.
                Collections.sort(transactions, (first, second) -> Long.compare(second.getTimeStamp(), first.getTimeStamp()));
                emitter.onNext(transactions);
            }
            emitter.onComplete();
        }), DataSource.DB);
    }

    public Observable<List<Transaction>> getTransactionsWithRecipients(DataSource rule) {
        return rule.filterByRule(Observable.create((ObservableOnSubscribe<List<Transaction>>) emitter -> {

            // Rows are requested distinct on recipientId and sorted on timeStamp descending. The
            // loop below then drops any transaction whose recipientId matches no stored
            // RecipientDb id, keeping that order.
            List<Transaction> localTransactions = CollectionUtils.map(database.findDistinct(TransactionDb.class, "recipientId", "timeStamp", Sort.DESCENDING), TransactionDb::toApiModel);
            List<RecipientDb> recipients = database.findAll(RecipientDb.class);

            List<Transaction> transactions = new ArrayList<>(localTransactions.size());
            for (Transaction transaction : localTransactions) {
                // Linear search that converts every RecipientDb on each comparison, so the cost
                // grows with transactions times recipients.
                RecipientDb found = CollectionUtils.find(recipients, recipient -> recipient.toApiModel().getId().equals(transaction.getRecipientId()));
                if (found != null) {
                    transactions.add(transaction);
                }
            }

            if (!transactions.isEmpty() || rule == DataSource.DB) {
                emitter.onNext(transactions);
            }

            emitter.onComplete();
        }), DataSource.DB);
    }

    void saveTransactions(List<Transaction> transactions) {
        List<TransactionDb> realmObjects = CollectionUtils.map(transactions, TransactionDb::fromApiModel);
        // blockingSubscribe makes the caller wait until the save completes, so the rows exist
        // before a remote item moves on.
        database.saveObjects(realmObjects).blockingSubscribe();
    }

    void replaceTransactions(List<Transaction> transactions) {
        List<TransactionDb> dbObjects = CollectionUtils.map(transactions, TransactionDb::fromApiModel);

        // The delete finishes before the save starts, so the table ends up holding only the new
        // list; an empty list leaves it empty.
        database.deleteAll(TransactionDb.class).blockingSubscribe();
        database.saveObjects(dbObjects).blockingSubscribe();
    }

    public void saveTransactionDetails(TransactionDetails details) {
        // Stored under details.getId(). That id must equal the transactionId later passed to
        // getTransactionDetails, or the cached copy is not found.
        TransactionDetailsDb db = TransactionDetailsDb.builder()
                .id(details.getId())
                .details(gson.toJson(details)).build();

        database.saveObject(db).blockingSubscribe();
    }

}
