package com.velleza.android.kotlin.mydetails;

/**
 * Ordinal lookup table for switches over {@link MyDetailsState}.
 */
public final class MyDetailsStateSwitchMap {
    /**
     * Indexed by MyDetailsState ordinal; values are switch case labels, and any constant not
     * listed stays 0, which matches no case and falls to default.
     */
    public static final int[] $SwitchMap$com$velleza$android$kotlin$mydetails$MyDetailsState =
            new int[MyDetailsState.values().length];

    static {
        $SwitchMap$com$velleza$android$kotlin$mydetails$MyDetailsState[MyDetailsState.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$velleza$android$kotlin$mydetails$MyDetailsState[MyDetailsState.ERROR.ordinal()] = 2;
        $SwitchMap$com$velleza$android$kotlin$mydetails$MyDetailsState[MyDetailsState.NONE.ordinal()] = 3;
    }
}
