/*
 * Models one bucket of transfer history: a header with a start calendar and a type, plus the
 * transfers collected under it. createGroup opens a bucket for a first transfer by comparing its
 * date to a given now. isAfterHeader then decides whether later transfers also belong to that
 * bucket.
 */
package com.velleza.android.kotlin.wallet.transferhistory

import com.velleza.android.kotlin.api.model.Transfer
import com.velleza.android.kotlin.common.util.isSameMonth
import com.velleza.android.kotlin.common.util.isSameYear
import com.velleza.android.kotlin.common.util.startOfMonth
import com.velleza.android.kotlin.common.util.startOfYear
import java.util.Calendar
import java.util.Date

data class TransferHistoryGroup(
        val header: Header,
        val transfers: MutableList<Transfer>
) {
    fun isAfterHeader(transfer: Transfer): Boolean {
        val transferCal = Calendar.getInstance()
        transferCal.time = transfer.createdDate
        // Calendars compare by instant and the test is strictly greater, so a transfer created
        // exactly at the header's start is rejected.
        return transferCal > header.startDate
    }

    companion object {
        fun createGroup(now: Date, transfer: Transfer): TransferHistoryGroup {
            val todayCal = Calendar.getInstance()
            todayCal.time = now

            val transferCal = Calendar.getInstance()
            transferCal.time = transfer.createdDate
            val header = when {
                isSameMonth(todayCal, transferCal) -> Header(startOfMonth(transferCal), HeaderType.THIS_MONTH)
                // THIS_YEAR and PAST_YEAR both start at the transfer's start of year, and only the
                // type tells them apart.
                isSameYear(todayCal, transferCal) -> Header(startOfYear(transferCal), HeaderType.THIS_YEAR)
                else -> Header(startOfYear(transferCal), HeaderType.PAST_YEAR)
            }
            return TransferHistoryGroup(header, mutableListOf(transfer))
        }
    }

    data class Header(
            val startDate: Calendar,
            val type: HeaderType
    ) {
        fun getYear() = startDate.get(Calendar.YEAR).toString()
    }

    enum class HeaderType {
        THIS_MONTH, THIS_YEAR, PAST_YEAR
    }
}
