/*
 * Adapts one Transfer to the shared RecyclerViewItem contract by supplying a view type, a stable
 * id and diff checks. Binding is handed to a private ItemBinder, which fills a
 * WalletTransferHistoryItemView and wires the row click. The view type comes from
 * TransferViewHolder's companion, and that is the value the view holder factory matches on.
 */
package com.velleza.android.kotlin.wallet.detail.transferhistory

import android.support.v7.widget.RecyclerView
import android.view.View
import com.velleza.android.kotlin.api.model.Transfer
import com.velleza.android.kotlin.api.model.TransferType
import com.velleza.android.kotlin.common.list.RecyclerViewItem
import com.velleza.android.kotlin.R

class WalletTransferHistoryItem(
    item: Transfer,
    onTransferClicked: (Transfer) -> Unit
) : RecyclerViewItem<Any> {

    private val binder = ItemBinder(item, onTransferClicked)

    override val viewType = TransferViewHolder.getViewType()
    override val item: Any
        get() = transfer

    val transfer = binder.item
    override val itemId = item.transferId.toLong()

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        binder.bind(viewHolder as TransferViewHolder)
    }

    /**
     * Identity for diffing is the transferId alone, while isContentSame relies on Transfer's
     * equals to decide whether a rebind is needed.
     */
    override fun isSameItem(other: RecyclerViewItem<out Any>): Boolean {
        return transfer.transferId == (other.item as Transfer).transferId
    }

    override fun isContentSame(other: RecyclerViewItem<out Any>): Boolean {
        return transfer == other.item as Transfer
    }

    private class ItemBinder(
        val item: Transfer,
        val onTransferClicked: (Transfer) -> Unit
    ) {
        fun bind(holder: TransferViewHolder) {
            (holder.itemView as WalletTransferHistoryItemView).bind(item)

            // Only withdrawals open a detail screen
            if (item.type == TransferType.WITHDRAWAL) {
                holder.itemView.setOnClickListener {
                    onTransferClicked.invoke(item)
                }
            } else {
                // Holders are recycled between rows, so a listener left over from an earlier
                // withdrawal row must be cleared here.
                holder.itemView.setOnClickListener(null)
            }
        }
    }

    class TransferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            private val LAYOUT_ID = R.layout.wallet_transfer_history_item_view
            /**
             * Derived from the companion object's hashCode, so the number can differ between runs;
             * it is only compared within the process through getViewType().
             */
            private val VIEW_TYPE = LAYOUT_ID * this.hashCode()

            fun getLayoutId(): Int = LAYOUT_ID
            fun getViewType(): Int = VIEW_TYPE
        }
    }
}
