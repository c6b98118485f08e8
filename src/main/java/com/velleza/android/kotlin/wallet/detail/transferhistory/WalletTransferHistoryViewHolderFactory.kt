/*
 * Builds view holders for the transfer history list. It maps each view type to a layout and a
 * creator function and passes both to the inherited createViewHolder overload. Only the section
 * header type and the transfer row type are recognised; any other value throws.
 */
package com.velleza.android.kotlin.wallet.detail.transferhistory

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.velleza.android.kotlin.common.list.BaseViewHolderFactory
import com.velleza.android.kotlin.common.list.ViewHolderFactory
import com.velleza.android.kotlin.common.section.SectionHeaderItem.SectionViewHolder
import com.velleza.android.kotlin.wallet.detail.transferhistory.WalletTransferHistoryItem.TransferViewHolder

class WalletTransferHistoryViewHolderFactory : BaseViewHolderFactory(), ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both keys are computed at runtime, which Kotlin's when allows. They must equal the
            // viewType the list items report, or the else branch throws.
            SectionViewHolder.generateKey() -> {
                createViewHolder(parent, SectionViewHolder.layoutRes, CommonViewHolderCreator)
            }

            TransferViewHolder.getViewType() -> {
                createViewHolder(parent, TransferViewHolder.getLayoutId(), TransferViewHolderCreator)
            }

            else -> {
                throw Exception("Unknown ViewType in WalletTransferHistoryViewHolderFactory: $viewType")
            }

        }

    }

    /**
     * This object holds no state, so the single instance is reused for every holder it creates.
     */
    private object CommonViewHolderCreator : (View) -> SectionViewHolder {
        override fun invoke(view: View): SectionViewHolder {
            return SectionViewHolder(view)
        }
    }

    private object TransferViewHolderCreator : (View) -> TransferViewHolder {
        override fun invoke(view: View): TransferViewHolder {
            return TransferViewHolder(view)
        }
    }
}
