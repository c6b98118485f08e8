/*
 * Runs a signup form. It loads the form and the sender's country profile together, submits the
 * form values, then requests an auth token with the entered credentials and calls
 * sessionProvider.load before reporting success. FormState holds the form view model, so a
 * restored presenter can redraw it without refetching. Submission is gated by an AtomicFlag that
 * is released when the request ends. HTTP 302 and 400 responses become field errors and a scroll
 * to a failing field, while other failures go to errorPresenter.
 */
package com.velleza.android.presenters;

import com.velleza.android.R;
import com.velleza.android.errors.SignupFormGenericErrorException;
import com.velleza.android.services.PayloadEncryptor;
import com.velleza.android.services.TransferLoader;
import com.velleza.android.kotlin.api.HttpErrorsKt;
import com.velleza.android.kotlin.api.HttpInfoWrappedThrowable;
import com.velleza.android.kotlin.api.model.ApiRequestError;
import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.FieldValueList;
import com.velleza.android.kotlin.api.model.Form;
import com.velleza.android.kotlin.api.model.UserCredentials;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.platform.StringResolver;
import com.velleza.android.kotlin.common.repository.ApiService;
import com.velleza.android.kotlin.common.repository.TokenApi;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.util.AtomicFlag;
import com.velleza.android.kotlin.common.util.RxFunctions;
import com.velleza.android.kotlin.forms.FieldValidator;
import com.velleza.android.kotlin.forms.FormErrors;
import com.velleza.android.kotlin.forms.FormPresenter;
import com.velleza.android.kotlin.forms.FormValidator;
import com.velleza.android.kotlin.forms.FormViewModel;
import com.velleza.android.repositories.CountryProfileRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import java.util.List;

import kotlin.Pair;

import lombok.Getter;
import lombok.Setter;

public class SignupPresenter extends FormPresenter<SignupPresenter.SignupView, FormPresenter.FormState> {

    /**
     * Both statuses route an error to handleSignupError; there, 302 is treated as the sender
     * already being registered.
     */
    private static final int HTTP_REDIRECT = 302;
    private static final int HTTP_BAD_REQUEST = 400;

    private final StringResolver analyticsHelper;
    private final UserSecurityRepository userSecurityRepository;
    private final ApiService apiService;
    private final CountryProfileRepository profileRepository;
    private final FormValidator formValidator;
    private final TokenApi authService;
    private final TransferLoader sessionProvider;
    @Getter @Setter
    FormState state;
    /**
     * Guards submitForm against overlapping submissions: it is acquired before the request and
     * released in doFinally.
     */
    private final AtomicFlag loadingIndicator;

    public SignupPresenter(FormValidator formValidator,
            ApiService apiService,
            UserSecurityRepository userSecurityRepository,
            TransferLoader sessionProvider,
            CountryProfileRepository profileRepository,
            TokenApi authService,
            StringResolver analyticsHelper,
            FieldValidator containerChecker) {
        super(containerChecker);
        this.formValidator = formValidator;
        this.apiService = apiService;
        this.userSecurityRepository = userSecurityRepository;
        this.sessionProvider = sessionProvider;
        this.profileRepository = profileRepository;
        this.authService = authService;
        this.analyticsHelper = analyticsHelper;
        this.state = new FormState();
        this.loadingIndicator = new AtomicFlag();
    }

    public void sendScreenView() {
        // Null form data means nothing has been loaded yet; otherwise the stored view model is
        // shown again without any request.
        if (state.getFormData() == null) {
            // zip waits for one item from each source and pairs them, so the form appears only
            // after both the form and the profile arrive; an error from either goes to the error
            // consumer.
            Observable<Pair<Form, Country>> composedObservable = Observable.zip(
                    apiService.fetchTransfers(DataSource.DB_OR_API),
                    profileRepository.getProfile(DataSource.DB_OR_API),
                    Pair::new);

            Observable<Pair<Form, Country>> observable = composedObservable
                    .observeOn(scheduler.mainThread())
                    .doOnSubscribe(disposable -> loadingView.showLoading())
                    .doFinally(() -> loadingView.hideLoading());

            Consumer<Pair<Form, Country>> onSuccessFetchForm = pair -> {
                Country senderProfile = pair.getSecond();
                state.setFormData(new FormViewModel(pair.getFirst()));
                // The sender country is preselected from the profile's code right after the view
                // model is built and before the view renders it.
                state.getFormData().selectSenderCountry(senderProfile.getCode());
                ((SignupView) getView()).showForm(state.getFormData());
            };
            addDisposable(observable.subscribe(onSuccessFetchForm, ErrorConsumer.createErrorConsumer(errorPresenter)));
        } else {
            ((SignupView) getView()).showForm(state.getFormData());
        }
    }

    @Override
    public void onStart() {
        screenViewService.trackEntryScreen("register");
    }

    public void submitForm() {
        // A validation failure returns before the flag is touched, so this path never leaves the
        // flag acquired.
        if (!formValidator.validateForm(state.getFormData(), (FormPresenter.FormView) view)) {
            return;
        }
        if (!loadingIndicator.tryAcquire()) {
            return;
        }
        List formValues = state.getFormData().getFormValues();

        FieldValueList request = new FieldValueList(formValues);

        // concatMap ignores the quote result and switches to the token-and-load chain, which
        // starts only after requestQuote emits.
        Disposable disposable = apiService.requestQuote(request)
                .concatMap((Function) (Function<FieldValueList, ObservableSource>) fieldValueList -> createSessionObservable())
                .doOnSubscribe(subscription -> loadingView.showLoading())
                .observeOn(scheduler.mainThread())
                .doFinally(() -> {
                    // doFinally runs on termination or disposal, so the flag is released whichever
                    // way the request ends and submitForm can run again.
                    loadingView.hideLoading();
                    loadingIndicator.release();
                })
                .subscribe((Consumer<Pair<AuthToken, String>>) pair -> {
                    SignupView view1 = (SignupView) getView();
                    AuthToken authToken = pair.getFirst();
                    // The second pair element is the password captured in createSessionObservable;
                    // only its PayloadEncryptor.digestHex result reaches the view.
                    view1.onSignupSucceeded(authToken, PayloadEncryptor.digestHex(pair.getSecond()));
                }, (Consumer<Throwable>) error -> {
                    // A 302 or 400 goes to handleSignupError; any other error goes to
                    // errorPresenter.
                    HttpErrorsKt.catchHttpError(error,
                            httpStatus -> httpStatus == HTTP_REDIRECT || httpStatus == HTTP_BAD_REQUEST,
                            this::handleSignupError, errorPresenter::handleError);
                });

        addDisposable(disposable);
    }

    private Observable<Pair<AuthToken, String>> createSessionObservable() {

        // The credentials are read from the form fields with these exact keys.
        String username = state.getFormData().getFieldValue("SenderEmail");
        String password = state.getFormData().getFieldValue("SenderPassword");

        UserCredentials credentials = new UserCredentials(username, password);

        // Requests a token, validates it through ProfileMapper, calls sessionProvider.load, then
        // pairs the token read back from userSecurityRepository with the plain password; the
        // values emitted by the last two steps are ignored.
        return authService.requestToken(credentials)
                .flatMap(ProfileMapper.createMapper(userSecurityRepository))
                .flatMap((Function<Boolean, ObservableSource>) isSecure -> sessionProvider.load())
                .map(profile -> new Pair<>(userSecurityRepository.getAuthToken(), password))
                .doOnError((Consumer<Throwable>) error -> userSecurityRepository.isDeviceSecure()
                        .subscribe((Consumer<Boolean>) isSecure -> {
                            // The device-security result is discarded both here and in the error
                            // branch; doOnError does not swallow the original error, which still
                            // reaches submitForm's error handler.
                            RxFunctions.noOpConsumer();
                        }, (Consumer<Throwable>) throwable -> {
                            RxFunctions.errorConsumer();
                        }));
    }

    private void handleSignupError(HttpInfoWrappedThrowable error) {
        // A response with no parseable API errors becomes a generic signup exception.
        ApiRequestError requestError = error.parseApiErrors();

        if (requestError == null) {
            errorPresenter.handleError(new SignupFormGenericErrorException());
            return;
        }

        FormErrors formErrors = FormErrors.fromApiErrors(requestError);

        // For 302 the email field gets an error and only showFormErrors runs; the generic-error
        // reporting below is skipped.
        boolean isSenderAlreadyRegistered = error.getStatusCode() == HTTP_REDIRECT;

        if (isSenderAlreadyRegistered) {
            showFormErrors(formErrors);
            return;
        }

        // A non-null result from applyFormErrors is used as the scroll target after a re-render;
        // null skips both.
        Integer errorCount = state.getFormData().applyFormErrors(formErrors);
        if (errorCount != null) {
            ((SignupView) getView()).render();
            ((SignupView) getView()).scrollToField(errorCount);
        }
        // A generic message is reported in addition to any field errors, so a 400 can both mark
        // fields and show an error.
        if (formErrors.getGenericError() != null) {
            SignupFormGenericErrorException genericError =
                    new SignupFormGenericErrorException(formErrors.getGenericError());
            errorPresenter.handleError(genericError);
        }
    }

    private void showFormErrors(FormErrors formErrors) {
        // The API's generic message, when present, replaces the built-in already-registered text.
        String emailErrorMessage = formErrors.getGenericError() != null
                ? formErrors.getGenericError()
                : analyticsHelper.getString(R.string.error_email_already_registered);

        Integer emailError = state.getFormData().setSenderEmailError(emailErrorMessage);
        Integer formErrorCount = state.getFormData().applyFormErrors(formErrors);

        ((SignupView) getView()).render();
        int firstErrorIndex = resolveErrorCount(emailError, formErrorCount);
        ((SignupView) getView()).scrollToField(firstErrorIndex);
    }

    /**
     * Picks the smaller of the two field positions, treating null as absent and falling back to 0
     * when both are null; for example, email 3 and form 1 give 1, email 2 and form null give 2,
     * and null and null give 0.
     */
    private int resolveErrorCount(Integer emailError, Integer formErrorCount) {
        if (emailError == null) {
            return formErrorCount != null ? formErrorCount : 0;
        }
        if (formErrorCount != null && emailError >= formErrorCount) {
            return formErrorCount;
        }
        return emailError;
    }

    public interface SignupView extends FormPresenter.FormView {
        void onSignupSucceeded(AuthToken accessToken, String digest);
    }
}
