/*
 * Chooses between no retry and retry after a delay.
 */
package com.velleza.android.kotlin.common.repository

enum class RetryPolicy {

    NO_RETRY,
    RETRY_WITH_DELAY;

}
