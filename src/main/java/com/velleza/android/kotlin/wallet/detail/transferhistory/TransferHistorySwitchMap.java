package com.velleza.android.kotlin.wallet.detail.transferhistory;

import com.velleza.android.kotlin.api.model.TransactionType;

/**
 * Ordinal lookup table for switches over {@link TransactionType}.
 */
public final class TransferHistorySwitchMap {
    /**
     * Indexed by TransactionType ordinal, giving case labels 1 to 4; constants not listed map to 0
     * and reach only the default branch.
     */
    public static final int[] $SwitchMap$com$velleza$android$kotlin$api$model$TransactionType =
            new int[TransactionType.values().length];

    static {
        $SwitchMap$com$velleza$android$kotlin$api$model$TransactionType[TransactionType.CREDIT.ordinal()] = 1;
        $SwitchMap$com$velleza$android$kotlin$api$model$TransactionType[TransactionType.WITHDRAWAL.ordinal()] = 2;
        $SwitchMap$com$velleza$android$kotlin$api$model$TransactionType[TransactionType.DEBIT.ordinal()] = 3;
        $SwitchMap$com$velleza$android$kotlin$api$model$TransactionType[TransactionType.REFUND.ordinal()] = 4;
    }
}
