package com.velleza.android.kotlin.mydetails;

/**
 * Ordinal lookup table for switches over {@link UpdateResult}.
 */
public final class MyDetailsStateSwitchMap {
    /**
     * Indexed by UpdateResult ordinal; values are switch case labels, and any constant not
     * listed stays 0, which matches no case and falls to default.
     */
    public static final int[] $SwitchMap$com$velleza$android$kotlin$mydetails$MyDetailsState =
            new int[UpdateResult.values().length];

    static {
        $SwitchMap$com$velleza$android$kotlin$mydetails$MyDetailsState[UpdateResult.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$velleza$android$kotlin$mydetails$MyDetailsState[UpdateResult.ERROR.ordinal()] = 2;
        $SwitchMap$com$velleza$android$kotlin$mydetails$MyDetailsState[UpdateResult.NONE.ordinal()] = 3;
    }
}
