/*
 * Row view for one transfer, inflated from a layout whose root is this class. After inflation,
 * onFinishInflate looks up the icon, text and divider children once. bind later copies a
 * Transfer's preformatted strings into them and picks the leading icon from the transfer type.
 * bind depends on those lookups, so it must only run after inflation outside the layout editor.
 */
package com.velleza.android.kotlin.wallet.detail.transferhistory

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.velleza.android.kotlin.R
import com.velleza.android.kotlin.api.model.Transfer
import com.velleza.android.kotlin.api.model.TransferType
import com.velleza.android.kotlin.common.country.Country

class WalletTransferHistoryItemView : ConstraintLayout {

    companion object Factory {

        /**
         * The inflated root is cast to this class, so the layout must declare it as the root.
         * Passing false for attachToRoot leaves adding the view to the caller.
         */
        fun create(container: ViewGroup): WalletTransferHistoryItemView {
            val view = LayoutInflater.from(container.context).inflate(
                R.layout.wallet_transfer_history_item_view,
                container,
                false
            ) as WalletTransferHistoryItemView

            return view
        }
    }

    private lateinit var imageView: ImageView
    private lateinit var dateTextView: TextView
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var amountTextView: TextView
    private lateinit var amountSubtitleTextView: TextView
    private lateinit var divider: View

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // In the layout editor the children are not looked up, so the lateinit fields stay unset
        // there.
        if (isInEditMode) {
            return
        }

        imageView = findViewById(R.id.wallet_transfer_icon)!!
        dateTextView = findViewById(R.id.wallet_transfer_date)!!
        titleTextView = findViewById(R.id.wallet_transfer_title)!!
        subtitleTextView = findViewById(R.id.wallet_transfer_subtitle)!!
        amountTextView = findViewById(R.id.wallet_transfer_amount)!!
        amountSubtitleTextView = findViewById(R.id.wallet_transfer_amount_subtitle)!!
        divider = findViewById(R.id.line_separator)!!
    }

    /**
     * INVISIBLE rather than GONE keeps the divider's space in the layout.
     * WalletTransferHistoryItem calls this without dividerVisible, so its rows keep the divider
     * hidden.
     */
    fun bind(transfer: Transfer, dividerVisible: Boolean = false) {
        divider.visibility = if (dividerVisible) View.VISIBLE else View.INVISIBLE

        // CREDIT shows the sender's country flag. WITHDRAWAL and DEBIT show the receiving
        // country's flag, or the withdrawal icon when receiveCountryCode is null. REFUND shows the
        // top-up icon, and a null type shows a transparent color, leaving the slot blank.
        val iconRes: Int = when (transfer.type) {
            TransferType.CREDIT -> Country.fromCountryCode(transfer.senderCountryCode).flagResId
            TransferType.WITHDRAWAL,
            TransferType.DEBIT -> transfer.receiveCountryCode
                ?.let { Country.fromCountryCode(it).flagResId }
                ?: R.drawable.ic_withdrawal
            TransferType.REFUND -> R.drawable.ic_top_up
            null -> android.R.color.transparent
        }

        imageView.setImageResource(iconRes)
        dateTextView.text = transfer.formattedDate
        titleTextView.text = transfer.title
        subtitleTextView.text = transfer.subTitle
        amountTextView.text = transfer.formattedAmount
        amountSubtitleTextView.text = transfer.formattedExternalAmount
    }
}
