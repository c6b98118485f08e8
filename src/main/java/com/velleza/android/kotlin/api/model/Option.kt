/*
 * Serializable id and label pair with a static lookup by id.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class Option(val id: String, val label: String) : Serializable {
    companion object {

        /**
         * Returns the first match, so with duplicate ids the earlier entry wins; a null id never
         * matches because option ids are non-null.
         */
        @JvmStatic
        fun find(options: List<Option>, id: String?): Option? = options.firstOrNull { it.id == id }

    }
}
