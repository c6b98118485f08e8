/*
 * Supplier that draws the next int from the Random given at creation; instances built on one
 * Random share and advance its sequence.
 */
package com.welrorel.protection.collect;

import com.welrorel.protection.functional.Supplier;
import java.util.Random;

final class RandomIntCollector implements Supplier<Integer>  {
    private final Random random;

    public static Supplier<Integer> create(Random random) {
        return new RandomIntCollector(random);
    }

    private RandomIntCollector(Random random) {
        this.random = random;
    }

    @Override public final Integer get() throws Exception {
        // Any of the 2^32 int values can come back, negatives included.
        return random.nextInt();
    }
}
