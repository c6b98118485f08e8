/*
 * Turns one Recipient into a list row: a TextView with the full name, the flag of the address
 * country and a tap that passes that recipient back to the callback. RecipientItem takes its
 * stable id from the recipient id, and when the list diffs, it uses the id for identity and the
 * full name for content. RecipientBinder writes the name, listener and flag on each bind.
 */
package com.velleza.android.kotlin.wallet.recipients2

import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.velleza.android.kotlin.R as AppResources
import com.velleza.android.kotlin.api.model.Recipient
import com.velleza.android.kotlin.common.country.Country
import com.velleza.android.kotlin.common.list.RecyclerViewItem

class RecipientItem(item: Recipient, onRecipientClickedListener: (Recipient) -> Unit) : RecyclerViewItem<Any> {

    private val binder = RecipientBinder(item, onRecipientClickedListener)
    override val viewType: Int = RecipientViewHolder.viewType
    override val item: Recipient = binder.item
    /**
     * The String hash of the id is widened to Long; a null id gives a null itemId, and two ids
     * with equal hashes give equal itemIds.
     */
    override val itemId: Long? = binder.item.id?.hashCode()?.toLong()

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        binder.bind(viewHolder as RecipientViewHolder)
    }

    /**
     * Because content compares only fullName, a change to another field such as the address does
     * not count as changed content.
     */
    override fun isSameItem(other: RecyclerViewItem<out Any>): Boolean =
            binder.item.id == (other.item as Recipient).id

    override fun isContentSame(other: RecyclerViewItem<out Any>): Boolean =
            binder.item.fullName == (other.item as Recipient).fullName

    private class RecipientBinder(val item: Recipient, val onClick: (Recipient) -> Unit) {
        fun bind(holder: RecipientViewHolder) {
            holder.itemView.let {
                it as TextView

                it.text = (item).fullName
                // Reset on every bind, so a recycled view calls back with this row's recipient,
                // not the one it last showed.
                it.setOnClickListener { onClick(item) }

                val countryCode = item.address?.country?.code
                // The country code is null when the address or country is missing; the flag
                // drawable is placed at its intrinsic size.
                it.setCompoundDrawablesWithIntrinsicBounds(Country.fromCountryCode(countryCode).flagResId, 0, 0, 0)
            }
        }
    }

    class RecipientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            @LayoutRes val layoutId = AppResources.layout.list_item_basic
            /**
             * hashCode here belongs to the companion object and is mixed with the layout id to
             * separate this view type from other rows that use list_item_basic.
             */
            val viewType = layoutId * hashCode()
        }
    }
}
