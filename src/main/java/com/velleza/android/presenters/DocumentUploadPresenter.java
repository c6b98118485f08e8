/*
 * Drives a web-based document upload screen. Once a document type is chosen, it fetches an upload
 * session from DocumentStatusSource, keeps it in the serializable UploadState, and has the view
 * load the session's start URL with the current authorization header. As the web view navigates,
 * onUrlChanged compares each URL with the session's success and failure URLs to end the flow; load
 * errors are only logged. Screen tracking happens in onStart, and only for wallet onboarding
 * uploads.
 */
package com.velleza.android.presenters;

import com.velleza.android.errors.DocumentUploadWebLoadingException;
import com.velleza.android.kotlin.api.model.DocumentWebUpload;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.repository.AuthHeaderProvider;
import com.velleza.android.kotlin.documentupload.DocumentStatusSource;
import com.velleza.android.kotlin.documentupload.UploadOrigin;

import java.io.Serializable;
import java.util.Locale;

import lombok.Getter;
import lombok.Setter;

public class DocumentUploadPresenter extends BasePresenter<DocumentUploadPresenter.DocumentUploadView> implements StateStore<DocumentUploadPresenter.UploadState> {

    private final DocumentStatusSource documentRepository;
    private final AuthHeaderProvider sessionSource;
    private final Logger logger;

    /**
     * Exposed through StateStore for saving and restoring; a restored uploadSession lets
     * loadStartUrl skip the fetch.
     */
    @Getter
    @Setter
    private UploadState state;

    DocumentUploadPresenter(DocumentStatusSource documentRepository,
                            AuthHeaderProvider sessionSource,
                            Logger logger) {
        state = new UploadState();
        this.documentRepository = documentRepository;
        this.sessionSource = sessionSource;
        this.logger = logger;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (state.documentType == UploadOrigin.WALLET_ON_BOARDING) {
            screenViewService.trackScreen(ScreenCategory.WALLET_REGISTRATION, "/wallet-registration/stage-3/provide-id/upload-docs");
        }
    }

    public void onDocumentTypeSelected(UploadOrigin documentType) {
        state.documentType = documentType;
        loadStartUrl();
    }

    /**
     * Expects uploadSession to be loaded already. Matching compares lowercased prefixes and checks
     * success first; a URL that matches neither does nothing.
     */
    public void onUrlChanged(String url) {
        url = url.toLowerCase(Locale.getDefault());
        if (url.startsWith(state.uploadSession.getSuccessUrl().toLowerCase())) {
            getView().showSuccess();
        } else if (url.startsWith(state.uploadSession.getFailureUrl().toLowerCase())) {
            getView().showFailure();
        }
    }

    public void onLoadError(String url, int code, String description) {
        // The message wraps the three values in brackets, e.g. url u, code 404 and description Not
        // Found give "[u][404][Not Found]".
        logger.logWarningException(new DocumentUploadWebLoadingException(), String.format("[%s][%s][%s]", url, String.valueOf(code), description));
    }

    private void loadStartUrl() {
        // The header is read once here and captured by the subscribe lambda, so even a slow fetch
        // loads the URL with the header read at call time.
        String authHeader = sessionSource.getAuthorizationHeader();

        // Fetches only when no session is cached. Errors go to the inherited errorPresenter with
        // the flag set to true, and the view shows failure.
        if (state.uploadSession == null) {
            getView().showLoading();
            addDisposable(documentRepository.observeStatus()
                    .observeOn(scheduler.mainThread())
                    .subscribe(
                            uploadSession -> {
                                state.uploadSession = uploadSession;
                                getView().loadUrl(uploadSession.getStartUrl(), authHeader);
                            },
                            error -> {
                                errorPresenter.handleErrorWithFlag(error, true);
                                getView().showFailure();
                            }
                    )
            );
        } else {
            getView().loadUrl(state.uploadSession.getStartUrl(), authHeader);
        }
    }

    /**
     * Serializable, so the chosen type and fetched session can be saved and restored together
     * through the StateStore accessors.
     */
    static class UploadState implements Serializable {
        private UploadOrigin documentType;
        private DocumentWebUpload uploadSession;
    }

    public interface DocumentUploadView extends BaseView {

        void showSuccess();

        void loadUrl(String url, String authHeader);

        void showFailure();

        void showLoading();
    }
}
