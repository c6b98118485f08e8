/*
 * Represents one wallet as a list card showing its formatted balance. When tapped, it packages the
 * card's views into a WalletTransition. WalletCardItem answers the list's identity checks and
 * hands drawing to the private binder. The nested view holder looks up the card's views once and
 * lets a carousel scale the balance through setProgress. Both itemId and isSameItem are keyed on
 * the currency code, so two wallets with the same code would be treated as one item.
 */
package com.velleza.android.kotlin.wallet.landing.card

import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.velleza.android.kotlin.R
import com.velleza.android.kotlin.api.model.Wallet
import com.velleza.android.kotlin.common.list.RecyclerViewItem
import com.velleza.android.kotlin.common.util.MoneyFormatter
import com.velleza.android.kotlin.wallet.landing.carousel.item.CarouselItem
import com.velleza.android.kotlin.wallet.landing.carousel.animation.CarouselAnimator
import com.velleza.android.kotlin.wallet.landing.transition.WalletTransition

class WalletCardItem(wallet: Wallet,
                     stringUtils: MoneyFormatter,
                     highlighted: Boolean,
                     onWalletClicked : (t : WalletTransition) -> (Unit)) : RecyclerViewItem<Wallet> {

    private val binder = WalletCardItem.WalletCardBinder(wallet, stringUtils, highlighted, onWalletClicked)

    override val viewType = WalletCardViewHolder.VIEW_TYPE

    override val item = binder.wallet

    override val itemId = binder.wallet.currencyCode.hashCode().toLong()

    /**
     * The holder must be a WalletCardViewHolder, which is what WalletCardsViewHolderFactory builds
     * for this view type. Any other holder throws ClassCastException.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) = binder.bind(viewHolder as WalletCardItem.WalletCardViewHolder)

    override fun isSameItem(other : RecyclerViewItem<out Wallet>) : Boolean {
        return item.currencyCode == other.item.currencyCode
    }

    /**
     * Only the balance is compared, so a wallet whose other fields change but whose balance stays
     * equal counts as unchanged.
     */
    override fun isContentSame(other: RecyclerViewItem<out Wallet>) : Boolean {
            return item.balance == other.item.balance
    }

    private class WalletCardBinder(val wallet: Wallet,
                                   private val stringUtils: MoneyFormatter,
                                   private val highlighted: Boolean,
                                   val onWalletClicked : (t: WalletTransition)-> (Unit))
    {

        fun bind(holder: WalletCardViewHolder) {
            val formattedBalance = stringUtils.formatAmountWithCode(wallet.balance, wallet.currencyCode)
            holder.balanceView.text =  formattedBalance

            // This is the same call that setProgress makes, here with a fixed progress of 1 for
            // the highlighted card and 0 for the others.
            CarouselAnimator.animate(holder.balanceView, if (highlighted) 1f else 0f, 56f, 16f)
            // The transition names embed the currency code, so each card's views get distinct
            // names. The same strings are passed in the WalletTransition built on click.
            val imageTransitionName = "image_${wallet.currencyCode}"
            val titleTransitionName  = "title_${wallet.currencyCode}"
            val subtitleTransitionName  = "subtitle_${wallet.currencyCode}"
            val buttonTransitionName  = "transfer_button_${wallet.currencyCode}"

            ViewCompat.setTransitionName(holder.itemView, imageTransitionName)
            ViewCompat.setTransitionName(holder.balanceView, titleTransitionName)
            ViewCompat.setTransitionName(holder.textView, subtitleTransitionName)
            ViewCompat.setTransitionName(holder.buttonView, buttonTransitionName)

            // The formatted balance and the balance view's text size are captured into the text
            // element at click time.
            holder.itemView.setOnClickListener {
                onWalletClicked(WalletTransition(wallet,
                        WalletTransition.SharedElement(holder.itemView, imageTransitionName),
                        WalletTransition.TextElement(holder.balanceView, titleTransitionName, formattedBalance, holder.balanceView.textSize),
                        WalletTransition.SharedElement(holder.textView, subtitleTransitionName),
                        WalletTransition.SharedElement(holder.buttonView, buttonTransitionName)))
            }
        }
    }

    class WalletCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), CarouselItem {
        companion object {
            val LAYOUT_RES = R.layout.list_item_wallet_card
            /**
             * VIEW_TYPE is the layout id multiplied by the companion object's hashCode. It is
             * fixed once per process, and the factory matches on this same constant.
             */
            val VIEW_TYPE = LAYOUT_RES * this.hashCode()
        }

        val balanceView : TextView
        val textView : View
        val buttonView : View
        init {
            balanceView = itemView.findViewById(R.id.item_wallet_card_balance)!!
            textView = itemView.findViewById(R.id.transition_view_text)!!
            buttonView = itemView.findViewById(R.id.transition_view_button)!!
        }

        override fun setProgress(progress: Float) {
            CarouselAnimator.animate(balanceView, progress, 56f, 16f)
        }
    }


}
