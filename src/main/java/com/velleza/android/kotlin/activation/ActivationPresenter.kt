/*
 * Runs the activation details form: loadForm fetches the country's form definition and shows it,
 * and submitForm validates locally, posts the values, refreshes the config and closes with a saved
 * result. Form data cached in ActivationState is reused on later loads instead of being fetched
 * again. Server field errors are mapped onto the form, and other failures go to the shared error
 * presenter. loadForm must succeed before submitForm, because submitForm dereferences formData
 * unconditionally.
 */
package com.velleza.android.kotlin.activation

import com.velleza.android.kotlin.api.handleApiErrors
import com.velleza.android.kotlin.common.analytics.ScreenCategory
import com.velleza.android.kotlin.common.platform.StringResolver
import com.velleza.android.kotlin.common.repository.ApiService
import com.velleza.android.kotlin.common.repository.RetryPolicy
import com.velleza.android.kotlin.forms.FieldValidator
import com.velleza.android.kotlin.forms.FormErrors
import com.velleza.android.kotlin.forms.FormErrorsMapper
import com.velleza.android.kotlin.forms.FormMapper
import com.velleza.android.kotlin.forms.FormPresenter
import com.velleza.android.kotlin.forms.FormValidator

class ActivationPresenter(
        private val formMapper: FormMapper,
        private val formErrorsMapper: FormErrorsMapper,
        private val validateEntireFormAndScrollToError: FormValidator,
        private val accountRepository: ApiService,
        private val resourceProvider: StringResolver,
        validateFormItem: FieldValidator)
    : FormPresenter<ActivationPresenter.ActivationView, ActivationPresenter.ActivationState>(validateFormItem) {

    interface ActivationView: FormView {
        fun closeScreen(saved: Boolean)
        fun showFirstTimeDialog()
    }

    /**
     * flow is set only on a fresh load, and promptShown limits the first-time dialog to one
     * showing per state.
     */
    class ActivationState(var flow: ActivationFlow? = null,
                          var promptShown: Boolean = false) : FormState()

    override var state = ActivationState()

    /**
     * Nothing is tracked while flow is null, for instance before the first loadForm.
     */
    override fun onStart() {
        if (state.flow == ActivationFlow.TRANSACTION_FLOW) {
            screenViewService.trackScreen(ScreenCategory.TRANSFER_PROCESS, "/transfer-process/my-details")
        }
        if (state.flow == ActivationFlow.WALLET_ON_BOARDING) {
            screenViewService.trackScreen(ScreenCategory.WALLET_REGISTRATION, "/wallet-registration/stage-1/my-details")
        }
    }

    fun loadForm(startedBy: ActivationFlow) {
        // Cached data skips the fetch and leaves flow untouched, so a later call with another
        // startedBy changes nothing.
        if (state.formData != null) {
            view.showForm(state.formData!!)
            return
        }
        state.flow = startedBy
        addDisposable(accountRepository
                .fetchTransfer(userRepository.config!!.country.code)
                .observeOn(scheduler.mainThread())
                .doOnSubscribe { loadingView.showLoading() }
                .doAfterTerminate { loadingView.hideLoading() }
                .subscribe({ form ->
                    state.formData = formMapper.createFormViewModel(form)
                    view.showForm(state.formData!!)
                    // Only the transaction flow prompts, and showFirstTimePrompt suppresses
                    // repeats.
                    if (startedBy == ActivationFlow.TRANSACTION_FLOW) {
                        showFirstTimePrompt()
                    }
                }, {
                    // On load failure the screen closes without the saved result.
                    errorPresenter.handleErrorWithFlag(it, true)
                    view.closeScreen(false)
                }))
    }

    private fun showFirstTimePrompt() {
        if (!state.promptShown) {
            view.showFirstTimeDialog()
            state.promptShown = true
        }
    }

    fun submitForm() {
        // Failing local validation returns before any network call.
        if (!validateEntireFormAndScrollToError.validateForm(state.formData!!, view)) {
            return
        }
        addDisposable(accountRepository
                .validatePaymentItems(state.formData!!.formValues)
                .flatMap { userRepository.fetchConfig(RetryPolicy.NO_RETRY) }
                .observeOn(scheduler.mainThread())
                .doOnSubscribe { loadingView.showLoading() }
                .doAfterTerminate { loadingView.hideLoading() }
                .subscribe({
                    view.closeScreen(true)
                }, { throwable ->
                    throwable.handleApiErrors({ apiErrors ->
                        val errors = formErrorsMapper.toFormErrors(apiErrors)
                        handleSubmitResult(errors)
                    }) { otherError ->
                        errorPresenter.handleErrorWithFlag(otherError)
                    }
                }))
    }

    private fun handleSubmitResult(errors: FormErrors) {
        // A generic message is reported separately, but field errors are still applied and the
        // view is re-rendered.
        if (errors.genericError != null) {
            errorPresenter.handleErrorWithFlag(ActivationFormGenericErrorException(errors.genericError!!))
        }
        state.formData!!.showFormErrors(errors.errors, resourceProvider)
        view.render()
    }

}
