/*
 * Loads an editable details form for an id, shows it, and sends edited values back. loadProfile
 * fetches a Form through updateService, maps it into a FormViewModel kept in state, and keeps the
 * field value map as the before-edit baseline. saveDetails validates the current form and passes
 * the baseline and the new values to detailsUpdater. It then posts the values for the remembered
 * userId and refetches through apiService. loadProfile has to run first, because saveDetails reads
 * the form data, the field map and userId that it sets. Both requests show the loading view while
 * they run and deliver results on the main thread.
 */
package com.velleza.android.presenters;

import com.velleza.android.services.AppPreferences;
import com.velleza.android.kotlin.api.model.FieldValue;
import com.velleza.android.kotlin.api.model.Form;
import com.velleza.android.kotlin.api.model.FormProperties;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.repository.ApiService;
import com.velleza.android.kotlin.forms.FieldValidator;
import com.velleza.android.kotlin.forms.FormMapper;
import com.velleza.android.kotlin.forms.FormPresenter;
import com.velleza.android.kotlin.forms.FormValidator;
import com.velleza.android.kotlin.forms.FormViewModel;
import com.velleza.android.kotlin.mydetails.ChangedFieldsTracker;
import com.velleza.android.kotlin.mydetails.UpdateResult;
import com.velleza.android.repositories.CachingDataRepository;
import com.velleza.android.repositories.RemoteUserRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import okhttp3.ResponseBody;
public class EditDetailsPresenter extends FormPresenter<EditDetailsPresenter.EditDetailsView, EditDetailsPresenter.EditDetailsState> {

	private final FormMapper formMapper;
	private final FormValidator formValidator;
	private final ChangedFieldsTracker detailsUpdater;
	/**
	 * Holds the CachingDataRepository from the constructor and is used only for the refetch after
	 * a successful save.
	 */
	private ApiService apiService;
	/**
	 * Holds the RemoteUserRepository, which serves both the initial form fetch and the save
	 * request.
	 */
	private ApiService updateService;
	private AppPreferences sessionManager;
	/**
	 * Set by loadProfile and reused by saveDetails as the id the values are saved against.
	 */
	private String userId;

	/**
	 * Carries the mapped form and the baseline field map from loading to saving, and can be
	 * replaced through the Lombok setter.
	 */
	@Setter
	@Getter
	EditDetailsState state;

	EditDetailsPresenter(FormMapper formMapper,
						 CachingDataRepository apiService,
						 RemoteUserRepository updateService,
						 FormValidator formValidator,
						 FieldValidator fieldValidator,
						 ChangedFieldsTracker detailsUpdater,
						 AppPreferences sessionManager) {
		super(fieldValidator);
		this.formMapper = formMapper;
		this.apiService = apiService;
		this.updateService = updateService;
		this.formValidator = formValidator;
		this.detailsUpdater = detailsUpdater;
		this.sessionManager = sessionManager;
		state = new EditDetailsState();
		// Registers the category and path that the base presenter uses for screen tracking.
		setScreenTrackingParams(ScreenCategory.PROFILE, "/profile/my-details/edit-details");
	}

	public void loadProfile(String cardId) {
		// Stored before the request, so a later saveDetails targets this id even if the load
		// fails.
		this.userId = cardId;
		addDisposable(updateService
				.fetchTransferFrom(cardId, DataSource.API)
				.doOnSubscribe(ignored -> loadingView.showLoading())
				.doFinally(() -> loadingView.hideLoading())
				.doOnNext(ignored -> {
					// Runs for each emitted form before the switch to the main thread, resetting
					// the stored request id and MFA request time.
					saveLastUpdated();
				})
				.observeOn(scheduler.mainThread())
				.subscribe(
						(Consumer<Form>) form -> {
							FormViewModel formViewModel = formMapper.createFormViewModel(form);
							state.setFormData(formViewModel);
							// Snapshot of the values as first loaded, which saveDetails hands to
							// trackChangedFields as the baseline.
							state.fields = formViewModel.getFieldValueMap();
							FormProperties formProperties = form.getProperties();
							// The form is shown when there are no properties or when either flag
							// is false. Only properties reporting both flags true lead to the load
							// error. For example, editable true with the second flag false still
							// shows the form.
							if (formProperties == null || !formProperties.isEditable() || !formProperties.isObfuscated()) {
								((EditDetailsView) getView()).showForm(state.getFormData());
							} else {
								((EditDetailsView) getView()).showLoadError();
							}
						},
						throwable -> ((EditDetailsView) getView()).showLoadError())
		);
	}

	/**
	 * Puts both session values back to the AppPreferences defaults each time a form arrives.
	 */
	private void saveLastUpdated() {
		// Reset the stored request id and MFA code request time to their defaults
		sessionManager.setRequestId(AppPreferences.defaultRequestId);
		sessionManager.setNewMfaCodeRequestTime(AppPreferences.defaultMfaRequestTime);
	}

	/**
	 * Only tells the view to show UpdateResult.NONE and makes no tracking call.
	 */
	public void sendScreenView() {
		((EditDetailsView) getView()).showSaveResult(UpdateResult.NONE);
	}

	public void saveDetails() {
		// Returns without any request when the validator rejects the form data; the view is handed
		// over as a FormView.
		if (!formValidator.validateForm(state.getFormData(), (FormView) view)) {
			return;
		}
		// A raw List read from the view model; the same list is both tracked and sent to the
		// server.
		List fieldValues = state.getFormData().getFormValues();
		// Runs before the request is built, so changes are recorded whether or not the save
		// succeeds.
		detailsUpdater.trackChangedFields(state.fields, fieldValues);

		// The save response body is ignored. Once the save succeeds, the form is refetched from
		// the API with a null id and SUCCESS is shown for each emission. A failure in either
		// request shows ERROR.
		addDisposable(updateService.createPayment(userId, fieldValues)
				.flatMap((Function<ResponseBody, io.reactivex.ObservableSource>) ignored1 -> apiService.fetchTransferFrom(null, DataSource.API))
				.doOnSubscribe(ignored -> loadingView.showLoading())
				.doFinally(() -> loadingView.hideLoading())
				.observeOn(scheduler.mainThread())
				.subscribe(
						form -> ((EditDetailsView) getView()).showSaveResult(UpdateResult.SUCCESS),
						throwable -> ((EditDetailsView) getView()).showSaveResult(UpdateResult.ERROR))
		);
	}

	@Override
	public void clearTokens() {
		// Base cleanup runs first, then the view hides its own loading indicator.
		super.clearTokens();
		((EditDetailsView) getView()).hideLoading();
	}

	/**
	 * Extends FormState with the field map captured at load time.
	 */
	static class EditDetailsState extends FormState {
		Map<String, FieldValue> fields;
	}

	public interface EditDetailsView extends FormView {

		void showLoadError();

		void showSaveResult(UpdateResult updateResult);

		void hideLoading();

	}

}
