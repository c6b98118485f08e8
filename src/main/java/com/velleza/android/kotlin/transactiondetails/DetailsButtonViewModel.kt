/*
 * A button row made of an id and a label; ID_SHARE_RECEIPT identifies the share-receipt button.
 */
package com.velleza.android.kotlin.transactiondetails

data class DetailsButtonViewModel(val id: String, val label: String) : DetailsItem {
    companion object {
        const val ID_SHARE_RECEIPT = "ShareReceipt"
    }
}
