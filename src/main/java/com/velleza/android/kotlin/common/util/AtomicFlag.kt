package com.velleza.android.kotlin.common.util

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A flag that can be acquired once and stays locked until it is released.
 */
class AtomicFlag {

    private val flag = AtomicBoolean(false)

    /**
     * try to lock the flag
     * @return true if flag locked
     */
    fun tryAcquire(): Boolean {
        // Only one caller gets true until release is called. Concurrent callers see false.
        return flag.compareAndSet(false, true)
    }

    fun release() {
        // This unlocks no matter who acquired the flag. It does not check ownership.
        flag.set(false)
    }
}
