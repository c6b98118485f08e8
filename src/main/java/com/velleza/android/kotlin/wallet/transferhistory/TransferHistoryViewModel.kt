/*
 * Flattens transfers into adapter positions, with each group's header followed by its transfers.
 * The groups are built once, on construction.
 */
package com.velleza.android.kotlin.wallet.transferhistory

import com.velleza.android.kotlin.api.model.Transfer
import java.util.Date

data class TransferHistoryViewModel(
        private val now: Date,
        private val transfers: List<Transfer>
) {

    private val groups = mutableListOf<TransferHistoryGroup>().apply {

        transfers.forEach { transfer ->

            val group = find { it.isAfterHeader(transfer) }
            if (group != null) {
                group.transfers.add(transfer)
            } else {
                add(TransferHistoryGroup.createGroup(now, transfer))
            }
        }
    }.toList()

    fun getCount(): Int {
        var sum = 0
        groups.forEach { sum += it.transfers.size }
        // One row per transfer plus one header per group, so groups of 2 and 1 give 5.
        return sum + groups.size
    }

    fun getItem(position: Int): Any? {
        var traverseCounter = 0

        groups.forEach { group ->
            if (traverseCounter == position) {
                return group.header
            }
            traverseCounter++

            group.transfers.forEach { transfer ->
                if (traverseCounter == position) {
                    return transfer
                }
                traverseCounter++
            }
        }

        // Positions past the end return null.
        return null
    }
}
