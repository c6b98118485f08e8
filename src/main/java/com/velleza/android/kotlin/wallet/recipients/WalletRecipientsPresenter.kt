/*
 * Drives the wallet withdrawal recipients screen. loadWallet stores the wallet and account config
 * in state, shows the formatted balance at once, then subscribes to the recipient list from
 * RecipientListBuilder and hands it to the view. The list items carry callbacks back into this
 * presenter, so tapping a recipient, the withdraw row or a withdraw-target row ends in
 * onRecipientClicked, onWithdrawClicked or selectWithdrawTarget. Those handlers read state.wallet,
 * which is lateinit, so loadWallet must run before any of them or the read throws.
 */
package com.velleza.android.kotlin.wallet.recipients

import com.velleza.android.kotlin.api.model.Account
import com.velleza.android.kotlin.api.model.Recipient
import com.velleza.android.kotlin.api.model.Wallet
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration
import com.velleza.android.kotlin.calculator.airtime.CoreCalculatorConfiguration
import com.velleza.android.kotlin.calculator.airtime.LockedCalculatorOptions
import com.velleza.android.kotlin.common.analytics.ScreenCategory
import com.velleza.android.kotlin.common.list.RecyclerViewItem
import com.velleza.android.kotlin.common.navigation.BasePresenter
import com.velleza.android.kotlin.common.navigation.BaseView
import com.velleza.android.kotlin.common.navigation.StateStore
import com.velleza.android.kotlin.common.util.AmountFormatter
import java.io.Serializable

class WalletRecipientsPresenter(
        private val numberFormatter: AmountFormatter,
        private val walletRecipientsFetcher: RecipientListBuilder, state: WalletRecipientsState) : BasePresenter<WalletRecipientsPresenter.WalletRecipientsView>(),
        StateStore<WalletRecipientsPresenter.WalletRecipientsState> {
    override var state = state

    override fun onStart() {
        screenViewService.trackScreen(ScreenCategory.WALLET_WITHDRAWAL, "/wallet-withdrawal/recipients")
    }

    /**
     * doAfterTerminate comes after observeOn, so the loading view is hidden on the main thread
     * once handleSuccess or handleError has run, on either outcome.
     */
    fun loadWallet(wallet: Wallet) {
        // Set first because the click handlers passed to the list builder read state.wallet, and
        // fetchedData is handed to the builder in the same call.
        state.wallet = wallet
        state.fetchedData = userRepository.config

        // The formatted balance is shown before the recipient list arrives, so it does not wait on
        // the network call.
        view.showWalletBalance(numberFormatter.format(wallet.balance), wallet.currencyCode)
        // Both withdraw-target rows map to one method: true opens a bank-account transfer, false
        // opens the country selector.
        addDisposable(walletRecipientsFetcher.loadRecipientItems(state.fetchedData, userRepository.user,
                ::onRecipientClicked, ::onWithdrawClicked, { selectWithdrawTarget(true) }, { selectWithdrawTarget(false) })
                .doOnSubscribe { loadingView.showLoading() }
                .observeOn(scheduler.mainThread())
                .doAfterTerminate { loadingView.hideLoading() }
                .subscribe(FunctionConsumer(::handleSuccess), FunctionConsumer(::handleError)))
    }

    private fun handleSuccess(list: List<RecyclerViewItem<out Any>>) {
        view.showRecipients(list)
    }

    /**
     * Errors go to the shared error presenter, and the screen is closed as well.
     */
    private fun handleError(e: Throwable) = with(errorPresenter) {
        handleErrorWithFlag(e, true)
        view.closeScreen()
    }

    /**
     * Uses the wallet stored by loadWallet; called earlier, the lateinit read throws.
     */
    fun onWithdrawClicked() {
        view.openWithdrawalCalculator(state.wallet)
    }

    fun onRecipientClicked(recipient: Recipient) {
        val countryCode = recipient.address?.country?.code
        val countryProfile = userRepository.user

        // Navigates only when the recipient has an address country code and a user profile exists;
        // for example, a recipient whose address is null does nothing on tap.
        if (countryCode != null && countryProfile != null) {
            // Sends from the user's profile to the recipient's country, prefills this recipient's
            // id and locks funding to the current wallet.
            val configuration = CalculatorConfiguration(
                    CoreCalculatorConfiguration(sendCountryProfile = countryProfile,
                            receiveCountryCode = countryCode),
                    CalculatorConfiguration.CalculatorDefaults(recipientId = recipient.id),
                    LockedCalculatorOptions(fundingWallet = state.wallet))

            view.showTransfer(configuration)
        }
    }

    fun selectWithdrawTarget(withdrawToBankAccount: Boolean) {
        if (withdrawToBankAccount) {
            // With no user profile the tap is ignored.
            val countryProfile = userRepository.user ?: return
            // A bank-account withdrawal sends to the user's own country code, with default
            // calculator values and this wallet locked as the funding source.
            val configuration = CalculatorConfiguration(
                    CoreCalculatorConfiguration(sendCountryProfile = countryProfile,
                            receiveCountryCode = countryProfile.getCountryCode()),
                    CalculatorConfiguration.CalculatorDefaults.createDefault(),
                    LockedCalculatorOptions(fundingWallet = state.wallet))

            view.showTransfer(configuration)
        } else {
            view.openCountrySelector(state.wallet)
        }
    }

    interface WalletRecipientsView : BaseView {
        fun closeScreen()
        fun showRecipients(recipients: List<RecyclerViewItem<out Any>>)
        fun showTransfer(configuration: CalculatorConfiguration)
        fun showWalletBalance(amount: String, currency: String)
        fun openWithdrawalCalculator(wallet: Wallet)
        fun openCountrySelector(wallet: Wallet)
    }

    /**
     * fetchedData stays null until loadWallet copies the account config into it.
     */
    class WalletRecipientsState : Serializable {
        var fetchedData: Account? = null
        lateinit var wallet: Wallet
    }
}
