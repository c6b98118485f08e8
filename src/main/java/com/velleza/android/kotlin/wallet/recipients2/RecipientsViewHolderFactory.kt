/*
 * Maps each recycler view type of the recipients list to a view holder: section header, myself,
 * recipient and someone-new rows. Each row is built by passing its layout resource and holder
 * constructor to the inherited createViewHolder overload. Any other view type throws.
 */
package com.velleza.android.kotlin.wallet.recipients2

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.velleza.android.kotlin.common.list.BaseViewHolderFactory
import com.velleza.android.kotlin.common.list.ViewHolderFactory
import com.velleza.android.kotlin.common.section.SectionHeaderItem

class RecipientsViewHolderFactory : BaseViewHolderFactory(), ViewHolderFactory {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The first matching branch wins, so the four keys must be distinct or later rows would
        // get the wrong holder.
        return when (viewType) {

            // The header's key comes from generateKey(), unlike the viewType constants of the
            // other rows.
            SectionHeaderItem.SectionViewHolder.generateKey() -> {
                createViewHolder(parent, SectionHeaderItem.SectionViewHolder.layoutRes) {
                    SectionHeaderItem.SectionViewHolder(it)
                }
            }

            MyselfItem.MyselfViewHolder.viewType -> {
                createViewHolder(parent, MyselfItem.MyselfViewHolder.layoutId) {
                    MyselfItem.MyselfViewHolder(it)
                }
            }

            RecipientItem.RecipientViewHolder.viewType -> {
                createViewHolder(parent, RecipientItem.RecipientViewHolder.layoutId) {
                    RecipientItem.RecipientViewHolder(it)
                }
            }

            SomeoneNewItem.SomeoneNewViewHolder.viewType -> {
                createViewHolder(parent, SomeoneNewItem.SomeoneNewViewHolder.layoutId) {
                    SomeoneNewItem.SomeoneNewViewHolder(it)
                }
            }

            else -> throw Exception("Unknown ViewType in RecipientsViewHolderFactory: $viewType")
        }
    }
}
