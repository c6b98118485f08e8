package com.velleza.android.repositories;

import com.velleza.android.airtime.PaymentVerification;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.airtime.TransactionLookup;
import com.velleza.android.airtime.TransactionStatus;
import com.velleza.android.kotlin.api.model.ConfirmationSummary;
import com.velleza.android.kotlin.api.model.TransactionDetails;
import com.velleza.android.kotlin.api.model.TransferType;
import com.velleza.android.kotlin.api.model.Withdrawal;
import com.velleza.android.kotlin.api.source.DataSource;

import io.reactivex.i;

import java.util.List;

/**
 * Transaction operations; methods taking a DataSource rule let callers choose between API, local
 * store or both.
 */
public interface TransactionDataSource {

    i<List<Transaction>> fetchRecipients(DataSource rule);

    i<String> fetchReference(TransactionLookup lookup);

    i<TransactionStatus> fetchTransactionStatus(String url);

    i<PaymentVerification> getTransactionQuote(Transaction transaction);

    i<String> submitTransaction(Transaction transaction);

    /**
     * Parameter spelling differs from the implementation but the contract is the same.
     */
    i<PaymentVerification> fetchRateQuote(Withdrawal withDrawal);

    i<Transaction> fetchTransactionById(String transactionId);

    i<TransactionDetails> fetchTransactionDetails(String transactionId, DataSource rule);

    i<List<Transaction>> fetchTransactions(DataSource rule);

    i<ConfirmationSummary> fetchPricing(String receiveCurrency, String sendAmount, String sendCurrency, TransferType transferType);
}
