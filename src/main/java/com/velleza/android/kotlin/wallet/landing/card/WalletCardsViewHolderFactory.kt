/*
 * Creates view holders for the wallet card list, and supports only the wallet card view type.
 */
package com.velleza.android.kotlin.wallet.landing.card

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.velleza.android.kotlin.common.list.BaseViewHolderFactory
import com.velleza.android.kotlin.common.list.ViewHolderFactory

class WalletCardsViewHolderFactory : BaseViewHolderFactory(), ViewHolderFactory {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
            = when (viewType) {
        // Inflates the card layout through the base helper and wraps it in a WalletCardViewHolder.
        // Any other type throws.
        WalletCardItem.WalletCardViewHolder.VIEW_TYPE -> createViewHolder(parent, WalletCardItem.WalletCardViewHolder.LAYOUT_RES, { WalletCardItem.WalletCardViewHolder(it) })
        else -> throw Exception("Unknown ViewType in WalletCardsViewHolderFactory: $viewType")
    }
}
