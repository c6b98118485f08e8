/*
 * Drives the wallet detail screen. It holds the wallet in a serializable state, builds the
 * transfer history on each start and pushes it to the view, and decides whether opening the wallet
 * shows recipients or an error. updateWallet must run before onStart or openWallet, because both
 * read the lateinit wallet and throw if it was never set.
 */
package com.velleza.android.kotlin.wallet.detail

import com.velleza.android.kotlin.api.model.Wallet
import com.velleza.android.kotlin.common.error.InsufficientWalletBalanceException
import com.velleza.android.kotlin.common.list.RecyclerViewItem
import com.velleza.android.kotlin.common.navigation.BasePresenter
import com.velleza.android.kotlin.common.navigation.BaseView
import com.velleza.android.kotlin.common.navigation.StateStore
import com.velleza.android.kotlin.common.util.CoroutineContextProvider
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WalletDetailPresenter(
        override var state: WalletDetailState,
        coroutineContextProvider: CoroutineContextProvider,
        val transferHistoryFetcher: TransferHistoryBuilder
) : BasePresenter<WalletDetailPresenter.WalletDetailView>(),
        StateStore<WalletDetailPresenter.WalletDetailState>,
        CoroutineScope {

    /**
     * launch calls in this class run on this injected context, so the provider chooses the
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext = coroutineContextProvider.coroutineContext

    /**
     * Set once when the presenter is built, so every later start groups history against that
     * moment rather than the current time.
     */
    private val calendar = Calendar.getInstance().also { it.time = Date() }

    interface WalletDetailView : BaseView {

        fun openWalletRecipients(wallet: Wallet)

        fun showTransferHistory(transferHistory: List<RecyclerViewItem<out Any>>)

        fun showTransfer(transactionId: Int)
    }

    class WalletDetailState : Serializable {
        lateinit var wallet: Wallet
    }

    override fun onStart() {
        super.onStart()

        loadTransferHistory()
    }

    fun updateWallet(wallet: Wallet) {
        state.wallet = wallet
    }

    /**
     * Builds the grouped list inside a coroutine on the presenter's scope and hands it to the view
     * in a single call. Clicking an item asks the view to show that transfer's id.
     */
    private fun loadTransferHistory() = launch {

        val historyView = transferHistoryFetcher.buildHistoryItems(state.wallet.transfers, calendar, {
            view.showTransfer(it.transactionId!!)
        })

        view.showTransferHistory(historyView)
    }

    fun openWallet() {
        // An exactly zero balance is rejected with an error instead of opening the recipients.
        if (state.wallet.balance == 0.0) {
            errorPresenter.handleError(InsufficientWalletBalanceException())
        } else {
            view.openWalletRecipients(state.wallet)
        }
    }
}
