/*
 * Models one paying agent, along with the rules for choosing among agents and for trimming amounts
 * to an agent's payout steps. Lists of agents, such as those Route filters, are searched by the
 * static helpers. The nested wrapper lets such a list travel as a single Serializable value.
 */
package com.velleza.android.airtime;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A paying agent in the receive country, for one delivery method (productCode) and the currencies
 * it pays out in. A limit of 0 or less means the receive amount has no upper limit; amounts it
 * pays out are multiples of roundingSeed when that is above 0.
 */
@Getter
public class Correspondent implements Serializable {

    private String id;
    private String name;
    private String description;
    private String productCode;
    /**
     * Every currency this agent pays out in. Route matches a currency by membership in this array
     * and skips the agent when the array is null.
     */
    private String[] currencyCode;
    private double limit;
    private double roundingSeed;

    /**
     * Rounds the amount down to a multiple of roundingSeed, so the payout never exceeds what was
     * quoted; without a seed the amount is returned unchanged.
     */
    public double formatAmountToRoundingSeed(double amount) {
        if (roundingSeed <= 0) {
            return amount;
        }
        BigDecimal seed = BigDecimal.valueOf(roundingSeed);
        // BigDecimal avoids binary-fraction error. Amount 57.3 with seed 5 divides to 11 (scale 0,
        // rounded down), and 11 times 5 gives 55.0. With seed 0.5, 3.74 gives 7 × 0.5 = 3.5. DOWN
        // rounds toward zero, so -57.3 becomes -55.0.
        return BigDecimal.valueOf(amount).divide(seed, 0, RoundingMode.DOWN).multiply(seed).doubleValue();
    }

    /**
     * The one without a limit, else the one with the highest limit; the first wins a tie. Null
     * for a null or empty list.
     */
    public static Correspondent getBestCorrespondent(List<Correspondent> correspondents) {
        Correspondent best = null;
        if (correspondents != null) {
            for (Correspondent correspondent : correspondents) {
                // Once best has no limit it is never replaced. Otherwise an unlimited candidate,
                // or a strictly higher limit, takes over. Limits 100, 0, 500 pick the second
                // entry; limits 100, 500, 500 pick the first 500.
                if (best == null || (best.limit > 0 && (correspondent.limit <= 0 || correspondent.limit > best.limit))) {
                    best = correspondent;
                }
            }
        }
        return best;
    }

    /**
     * Returns the first entry whose id equals the given one. It returns null when either argument
     * is null or nothing matches, and an entry with a null id never matches.
     */
    public static Correspondent findCorrespondentById(List<Correspondent> correspondents, String id) {
        if (correspondents != null && id != null) {
            for (Correspondent correspondent : correspondents) {
                if (id.equals(correspondent.id)) {
                    return correspondent;
                }
            }
        }
        return null;
    }

    /**
     * Carries a list of correspondents through a Bundle.
     */
    @Getter
    @AllArgsConstructor
    public static class CorrespondentList implements Serializable {
        private final List<Correspondent> correspondents;
    }
}
