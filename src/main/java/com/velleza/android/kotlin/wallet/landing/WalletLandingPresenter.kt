/*
 * Loads wallets for the landing screen and passes them to the view as card items. On start it
 * subscribes to the repository's transfers from both the database and the API, turns each emitted
 * wallet list into card items, and delivers them on the main thread. The loading flag in the
 * serializable LandingState decides whether a spinner is shown. The flag is cleared once the
 * stream ends, so a later start reloads without the spinner.
 */
package com.velleza.android.kotlin.wallet.landing

import com.velleza.android.kotlin.api.model.Wallet
import com.velleza.android.kotlin.api.source.DataSource
import com.velleza.android.kotlin.common.list.RecyclerViewItem
import com.velleza.android.kotlin.common.navigation.BasePresenter
import com.velleza.android.kotlin.common.navigation.BaseView
import com.velleza.android.kotlin.common.navigation.StateStore
import com.velleza.android.kotlin.common.repository.TransferRepository
import com.velleza.android.kotlin.common.util.MoneyFormatter
import com.velleza.android.kotlin.wallet.landing.card.WalletCardItem
import com.velleza.android.kotlin.wallet.landing.transition.WalletTransition
import java.io.Serializable

class WalletLandingPresenter(
        override var state : LandingState,
        private val walletRepository: TransferRepository,
        private val stringUtils: MoneyFormatter)
    : BasePresenter<WalletLandingPresenter.LandingView>(), StateStore<WalletLandingPresenter.LandingState> {

    override fun onStart() {
        super.onStart()

        // The mapping to card items comes before observeOn, so it runs on the io scheduler, and
        // only the view calls move to the main thread. The subscription is handed to addDisposable
        // rather than kept in this class.
        val disposable = walletRepository.fetchTransfers(DataSource.DB_AND_API)
                .subscribeOn(scheduler.io())
                .map(this::toCardItems)
                .observeOn(scheduler.mainThread())
                .doOnSubscribe {
                    if (state.loading) {
                        loadingView.showLoading()
                    }
                }
                .doFinally{
                    // doFinally runs after success, error or disposal, so the spinner is hidden
                    // and the flag is cleared in every case.
                    loadingView.hideLoading()
                    state.loading = false
                }
                .subscribe({ wallets -> view.showWallets(wallets) }, { throwable -> errorPresenter.handleErrorWithFlag(throwable) })
        addDisposable(disposable)

    }


    /**
     * Only the first wallet is highlighted. Each card's click callback forwards its transition
     * straight to the view.
     */
    private fun toCardItems(wallets: List<Wallet>) = wallets.mapIndexed { index, wallet ->
        WalletCardItem(wallet, stringUtils, index == 0, { view.showTransition(it) })
    }

    class LandingState : Serializable {
        var loading = true
    }

    interface LandingView : BaseView {
        fun showWallets(wallets: List<RecyclerViewItem<Wallet>>)
        fun showTransition(transition: WalletTransition)
    }

}
