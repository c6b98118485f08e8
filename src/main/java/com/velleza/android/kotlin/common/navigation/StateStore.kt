/*
 * Holds one mutable state value, limited to Serializable types.
 */
package com.velleza.android.kotlin.common.navigation

import java.io.Serializable

interface StateStore<T : Serializable> {

    var state: T
}
