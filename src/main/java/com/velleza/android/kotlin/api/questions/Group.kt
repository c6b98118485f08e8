/*
 * Names a question group by id and title. The constants give an empty id, an empty title and one
 * fixed group id.
 */
package com.velleza.android.kotlin.api.questions

import java.io.Serializable

data class Group(
    val id: String,
    val title: String
) : Serializable {

    companion object {
        const val GROUP_ID_NONE = ""
        const val GROUP_ID_UPDATE_ACCOUNT = "UpdateAccount"
        const val GROUP_TITLE_NONE = ""
    }
}
