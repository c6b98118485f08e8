package com.velleza.android.kotlin.wallet.detail.transferhistory;

import com.velleza.android.kotlin.api.model.TransferType;

/**
 * Ordinal lookup table for switches over {@link TransferType}.
 */
public final class TransferHistorySwitchMap {
    /**
     * Indexed by TransferType ordinal, giving case labels 1 to 4; constants not listed map to 0
     * and reach only the default branch.
     */
    public static final int[] $SwitchMap$com$velleza$android$kotlin$api$model$TransactionType =
            new int[TransferType.values().length];

    static {
        $SwitchMap$com$velleza$android$kotlin$api$model$TransactionType[TransferType.CREDIT.ordinal()] = 1;
        $SwitchMap$com$velleza$android$kotlin$api$model$TransactionType[TransferType.WITHDRAWAL.ordinal()] = 2;
        $SwitchMap$com$velleza$android$kotlin$api$model$TransactionType[TransferType.DEBIT.ordinal()] = 3;
        $SwitchMap$com$velleza$android$kotlin$api$model$TransactionType[TransferType.REFUND.ordinal()] = 4;
    }
}
