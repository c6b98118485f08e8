/*
 * Drives a two-step picker: the user chooses a correspondent, then fills in withdrawal fields. A
 * FlowView draws each step and a FlowCallback receives the outcome. start loads the correspondents
 * for the country and product, then shows the list, or picks the only one and goes straight to the
 * fields. setView and setCallback must be called before start, because the steps read both. Each
 * step shown is also reported to ScreenTracker.
 */
package com.velleza.android.usecases;

import com.velleza.android.airtime.Correspondent;
import com.velleza.android.airtime.CorrespondentCatalog;
import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.platform.ScreenTracker;

import java.util.List;
import java.util.Locale;

public class CorrespondentFlow {
    private FlowView view;
    private FlowCallback callback;
    /**
     * Guards every public action. It is true from start until confirm, cancel or backing out, so
     * input after the flow has ended does nothing.
     */
    private boolean modalShown = false;
    private DeliveryMethod product;
    private List<Correspondent> correspondents;
    private Correspondent selectedCorrespondent;
    private final ScreenTracker analytics;

    CorrespondentFlow(ScreenTracker analytics) {
        this.analytics = analytics;
    }

    public void setView(FlowView v) {
        this.view = v;
    }

    public void setCallback(FlowCallback c) {
        this.callback = c;
    }

    public void start (CorrespondentCatalog catalog,
                       String country,
                       DeliveryMethod product) {
        modalShown = true;
        this.product = product;

        correspondents = catalog.getCorrespondents(country, this.product.getCode());

        if (hasMultipleCorrespondents()) showCorrespondentModal(true);
        else {
            // Needs at least one correspondent; an empty list makes get(0) throw.
            selectedCorrespondent = correspondents.get(0);
            showFieldsModal();
        }
    }

    public void selectCorrespondent(Correspondent selected) {
        if (!modalShown) return;

        selectedCorrespondent = selected;

        showFieldsModal();
    }

    public void cancel() {
        if (!modalShown) return;

        callback.onCancelled();

        modalShown = false;
    }

    public void confirm(String displayName, String accountNumber, String irs) {
        if (!modalShown) return;

        callback.onConfirmed(selectedCorrespondent, displayName, accountNumber, irs);

        modalShown = false;
    }

    public void onBack() {
        if (!modalShown) return;

        // With a list to return to, back shows it again sliding in from the left. With a single
        // correspondent there is no earlier step, so back ends the flow as a cancel.
        if (hasMultipleCorrespondents()) showCorrespondentModal(false);
        else {
            callback.onCancelled();

            modalShown = false;
        }
    }

    private void showCorrespondentModal(boolean fromRight) {
        String welcomePrompt = product.getCorrespondentSelectionPrompt();
        String welcomeTitle = product.getCorrespondentSelectionTitle();

        // Locale.US keeps the lowercasing independent of the device locale; a product code "BNK"
        // gives "/wallet-withdrawal/calculator/modal/bnk/details".
        String tag = String.format(Locale.US, "/wallet-withdrawal/calculator/modal/%s/details", product.getCode().toLowerCase(Locale.US));

        analytics.trackScreen(ScreenCategory.WALLET_WITHDRAWAL, tag);
        // Passing null as the selected correspondent opens the list with nothing preselected.
        view.showCorrespondents(correspondents,
                                welcomePrompt,
                                welcomeTitle,
                                null,
                                fromRight);
    }

    private void showFieldsModal() {
        view.showFields(product.getCode(), selectedCorrespondent.getId());

        String tag = "/wallet-withdrawal/calculator/modal/withdrawal-fields";

        analytics.trackScreen(ScreenCategory.WALLET_WITHDRAWAL, tag);
    }

    /**
     * Reads the list stored by start, so it reflects the catalog as it was when the flow began.
     */
    private boolean hasMultipleCorrespondents() { return this.correspondents.size() > 1; }

    public interface FlowView {
        void showCorrespondents(List<Correspondent> correspondents,
                                String prompt,
                                String welcomeTitle,
                                Correspondent selected,
                                boolean newScreenFromRightSide);

        void showFields(String deliveryMethodCode, String correspondentID);
    }

    public interface FlowCallback {
        void onConfirmed(Correspondent correspondent,
                         String displayName,
                         String accountNumber,
                         String irs);

        void onCancelled();
    }
}
