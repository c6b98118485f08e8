/*
 * Singleton Supplier that reports the number of classes currently loaded in this process, from
 * android.os.Debug; each get() reads the count fresh.
 */
package com.welrorel.protection.collect;

import android.os.Debug;
import com.welrorel.protection.functional.Supplier;

final class LoadedClassCountReader implements Supplier<Integer>  {
    private static final LoadedClassCountReader INSTANCE = new LoadedClassCountReader();

    private LoadedClassCountReader() { }

    public static Supplier<Integer> getInstance() {
        return INSTANCE;
    }

    @Override
    public final Integer get() {
        return Debug.getLoadedClassCount();
    }
}
