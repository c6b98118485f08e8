/*
 * Turns a wallet's transfers into a flat list for a recycler view. Transfers are sorted newest
 * first and bucketed under a label chosen from their creation date relative to a given today. Each
 * bucket is emitted as a section header followed by one history item per transfer.
 */
package com.velleza.android.kotlin.wallet.detail

import com.velleza.android.kotlin.R
import com.velleza.android.kotlin.api.model.Transfer
import com.velleza.android.kotlin.common.list.RecyclerViewItem
import com.velleza.android.kotlin.common.platform.StringResolver
import com.velleza.android.kotlin.common.section.SectionHeaderItem
import com.velleza.android.kotlin.common.util.isSameMonth
import com.velleza.android.kotlin.common.util.isSameYear
import com.velleza.android.kotlin.common.util.startOfYear
import com.velleza.android.kotlin.wallet.detail.transferhistory.WalletTransferHistoryItem
import java.util.Calendar

class TransferHistoryBuilder(private val resourceProvider: StringResolver) {

    fun buildHistoryItems(transfers: List<Transfer>, todayCalendar: Calendar, onTransferClickedListener: (Transfer) -> Unit): List<RecyclerViewItem<out Any>> {

        // Build groups
        return mutableListOf<RecyclerViewItem<out Any>>().apply {

            // One Calendar is reused for every transfer. groupBy computes keys one at a time, so
            // each key sees only its own date.
            val transferCalendar = Calendar.getInstance()

            // groupBy keeps keys in first-seen order, so after the descending sort the buckets
            // appear in the order of their newest transfer.
            transfers.asSequence().sortedWith(compareByDescending<Transfer> { it.createdDate }).groupBy { transfer ->
                transferCalendar.time = transfer.createdDate

                // The first check that passes picks the label. Older transfers fall through to
                // their own year, so each past year gets its own header.
                when {
                    isSameMonth(todayCalendar, transferCalendar) -> resourceProvider.getString(R.string.wallet_transfer_header_month)
                    isSameYear(todayCalendar, transferCalendar) -> resourceProvider.getString(R.string.wallet_transfer_header_year)
                    else -> startOfYear(transferCalendar).get(Calendar.YEAR).toString()
                }

            }.forEach { (groupLabel, transfers) ->

                // Add title label for the group
                add(SectionHeaderItem(groupLabel))

                // Add correspond history items
                addAll(transfers.map { transfer -> WalletTransferHistoryItem(transfer, onTransferClickedListener) })
            }
        }
    }
}
