/*
 * Calls VelleZaAccountApi for wallet lists and for the withdrawal form of a source country and
 * currency, and submits filled forms. Wallet loads pass through the caller's DataSource with the
 * API tag, while the form read is returned as the API gives it. Gson is used only to build error
 * wrappers for failed submissions.
 */
package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.api.VelleZaAccountApi;
import com.velleza.android.kotlin.api.HttpInfoWrappedThrowable;
import com.velleza.android.kotlin.api.HttpStatus;
import com.velleza.android.kotlin.api.model.Form;
import com.velleza.android.kotlin.api.model.Wallet;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.TransferRepository;

import io.reactivex.Observable;
import java.util.List;

import retrofit2.HttpException;

/**
 * TransferRepository backed by VelleZaAccountApi only. Its wallet loads are tagged with
 * DataSource.API.
 */
public class RemoteDataSource implements TransferRepository {

    private final VelleZaAccountApi apiService;
    private final Gson gson;

    public RemoteDataSource(VelleZaAccountApi apiService, Gson gson) {
        this.apiService = apiService;
        this.gson = gson;
    }

    @Override
    public Observable<List<Wallet>> fetchTransfers(DataSource dataSource) {
        // Wallet requests are tagged API so the DataSource can tell them apart from cached DB
        // reads.
        return dataSource.filterByRule(apiService.getWallets(), DataSource.API);
    }

    @Override
    public Observable<Form> fetchTransfer(String sourceCountry, String sourceCurrency) {
        // The arguments are passed through unchanged, with no DataSource filtering or caching.
        return apiService.getWithdrawalFields(sourceCountry, sourceCurrency);
    }

    @Override
    public Observable<String> updateTransfer(String id, String transactionId, Form form) {
        // A success status emits the response's "id" header. Any other status becomes a wrapped
        // HttpInfoWrappedThrowable that carries the response for Gson to parse.
        return apiService.submitWithdrawalFields(id, transactionId, form)
                .flatMap(response -> {
                    // `Exceptions.propagate` rethrows the wrapper unchecked, which lets it leave
                    // the lambda and error the stream.
                    if (HttpStatus.isSuccess(response.code())) {
                        // OkHttp looks up the header name case-insensitively.
                        return Observable.just(response.headers()
                                .get("id"));
                    } else
                        throw io.reactivex.exceptions.Exceptions.propagate(new HttpInfoWrappedThrowable(new HttpException(response), gson));
                });
    }
}
