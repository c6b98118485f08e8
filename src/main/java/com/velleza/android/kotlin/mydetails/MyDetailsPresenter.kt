/*
 * Drives the my-details screen. Each onUpdateResult call sets the profile screen-tracking params
 * and reacts to the outcome of an earlier update. It then starts two background loads, each
 * registered through addDisposable. One reads the account and shows the edit button when its
 * EditMyDetails flag is on, swallowing any error. The other fetches the form, maps it into a view
 * model stored in the held FormState and hands that to the view. The state property reads and
 * writes a private field through sendScreenView and setFormData.
 */
package com.velleza.android.kotlin.mydetails

import com.velleza.android.kotlin.api.model.Account
import com.velleza.android.kotlin.api.model.Form
import com.velleza.android.kotlin.api.source.DataSource
import com.velleza.android.kotlin.common.analytics.ScreenCategory
import com.velleza.android.kotlin.common.repository.AccountApi
import com.velleza.android.kotlin.common.repository.ApiService
import com.velleza.android.kotlin.common.util.ignoreError
import com.velleza.android.kotlin.forms.FieldValidator
import com.velleza.android.kotlin.forms.FormMapper
import com.velleza.android.kotlin.forms.FormPresenter
import io.reactivex.functions.Consumer
import java.io.Serializable

class MyDetailsPresenter(private val formMapper: FormMapper,
                         private val accountRepository: ApiService,
                         private val configurationRepository: AccountApi,
                         validateFormItem: FieldValidator) :
        FormPresenter<MyDetailsPresenter.MyDetailsView, FormPresenter.FormState>(validateFormItem)
{

    companion object {
        private const val profilePath = "/profile/my-details"
    }

    /**
     * Backing store for state; loadMyDetails writes the mapped form view model into it.
     */
    private var formData = FormState()

    override var state: FormState
        set(state) {
        setFormData(state)
    }
        get() {
        return sendScreenView()
    }

    fun sendScreenView() : FormState {
        return formData
    }

    fun setFormData(formState: FormState) {
        formData = formState
    }

    fun onUpdateResult(userMessageOptions: UpdateResult) {
        setScreenTrackingParams(ScreenCategory.PROFILE, profilePath)
        handleResult(userMessageOptions)
        observeEditFlag()
        loadMyDetails()
    }

    private fun handleResult(result: UpdateResult) {
        when (result) {
            // Here and below, the view is cast to MyDetailsView, so a view of any other type
            // throws ClassCastException.
            UpdateResult.SUCCESS -> (view as MyDetailsView).hideLoading()
            UpdateResult.ERROR -> errorPresenter.handleError(UpdateMyDetailsFailedException())
            UpdateResult.NONE -> {}
        }
    }

    private fun observeEditFlag() {
        addDisposable(configurationRepository.fetchAccount(DataSource.DB_OR_API)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .subscribe({ config ->
                    if (config.isFlagEnabled("EditMyDetails")) {
                        (view as MyDetailsView).showEditButton()
                    }
                }, IgnoreErrorConsumer))
    }

    private fun loadMyDetails() {
        addDisposable(accountRepository.fetchTransferFrom(null, DataSource.DB_OR_API)
                .subscribeOn(scheduler.io()).observeOn(scheduler.mainThread())
                .doOnSubscribe { loadingView.showLoading() }
                .doOnTerminate { loadingView.hideLoading() }
                .subscribe(
                        { form: Form ->
                            sendScreenView().formData = formMapper.createFormViewModel(form)
                            (view as MyDetailsView).showForm(sendScreenView().formData!!)
                        }
                        , { throwable: Throwable -> errorPresenter.handleError(throwable) }
                ))
    }

    fun isAutoSaveEnabled(): Boolean = false

    /**
     * Error handler for the edit-flag load, so a failed account fetch leaves the edit button
     * hidden instead of reaching the error presenter.
     */
    private object IgnoreErrorConsumer: Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            ignoreError()
        }
    }

    interface MyDetailsView : FormView {
        fun showEditButton()
        fun hideLoading()
    }
}
