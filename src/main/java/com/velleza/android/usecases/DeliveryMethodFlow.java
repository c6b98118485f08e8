/*
 * Drives a picker that starts at a list of delivery methods and can go on to a correspondent list
 * and then a fields form. A DeliveryFlowView draws each step, and a DeliveryFlowCallback receives
 * the confirmed product, correspondent and field values. start stores the country, currency,
 * catalog and any preselected product and correspondent, then shows the product list. Every later
 * action is ignored unless modalShown is true. Unlike CorrespondentFlow, correspondents are not
 * cached: each check asks the CorrespondentCatalog again for the current country and selected
 * product.
 */
package com.velleza.android.usecases;

import com.velleza.android.airtime.Correspondent;
import com.velleza.android.airtime.CorrespondentCatalog;
import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.platform.ScreenTracker;

import java.util.List;
import java.util.Locale;

public class DeliveryMethodFlow {
    private DeliveryFlowView view;
    private DeliveryFlowCallback callback;
    /**
     * Set by start and cleared by confirm or cancel; while it is false, every public action
     * returns at once.
     */
    private boolean modalShown = false;
    private List<DeliveryMethod> products;
    private DeliveryMethod selectedProduct;
    /**
     * May already be set by start. selectProduct drops it when it belongs to another product, and
     * confirm reports whatever it holds.
     */
    private Correspondent selectedCorrespondent;
    private String countryCode;
    private CorrespondentCatalog correspondentRepository;
    private String currency;

    private final ScreenTracker analytics;

    DeliveryMethodFlow(ScreenTracker analytics) {
        this.analytics = analytics;
    }

    public void setView(DeliveryFlowView v) {
        this.view = v;
    }

    public void setCallback(DeliveryFlowCallback c) {
        this.callback = c;
    }

    public void start(String countryCode,
                      List<DeliveryMethod> deliveryMethods,
                      DeliveryMethod selected,
                      String currency,
                      CorrespondentCatalog correspondentRepository,
                      Correspondent correspondent) {
        modalShown = true;

        products = deliveryMethods;

        selectedProduct = selected;

        this.countryCode = countryCode;
        this.currency = currency;
        this.correspondentRepository = correspondentRepository;
        this.selectedCorrespondent = correspondent;

        showProductModal(true);
    }

    public void selectProduct(DeliveryMethod selected) {
        if (!modalShown) return;

        selectedProduct = selected;

        // Product codes are compared ignoring case, so a correspondent with product code "bnk"
        // survives a switch to a product coded "BNK".
        if (selectedCorrespondent != null && !selectedProduct.getCode().equalsIgnoreCase(selectedCorrespondent.getProductCode())){
            selectedCorrespondent = null;
        }

        if (hasMultipleCorrespondents()) {
            showCorrespondentModal(true);
        } else {
            // Fetches the list again instead of reusing the result from hasMultipleCorrespondents.
            // It must hold at least one entry, or get(0) throws. The first entry replaces any
            // correspondent kept above.
            List<Correspondent> correspondents = correspondentRepository.getCorrespondents(countryCode, selected.getCode());
            selectedCorrespondent = correspondents.get(0);

            showFieldsModal();
        }
    }

    /**
     * Only closes the flow. DeliveryFlowCallback has no cancel method, so the caller is not told.
     */
    public void cancel() {
        if (!modalShown) return;

        modalShown = false;
    }

    public void selectCorrespondent(Correspondent selected) {
        if (!modalShown) return;

        selectedCorrespondent = selected;

        showFieldsModal();
    }

    public void onBack() {
        if (!modalShown) return;

        // Back always returns to the product list, sliding in from the left, whichever step is
        // showing.
        showProductModal(false);
    }

    public void confirm(String displayName, String accountNumber, String irs) {
        if (!modalShown) return;

        callback.onConfirmed(selectedProduct, selectedCorrespondent, displayName, accountNumber, irs);

        modalShown = false;
    }

    /**
     * Needs a selected product, because hasMultipleCorrespondents reads its code. It moves to the
     * correspondent list when there are several correspondents, and otherwise returns to the
     * product list.
     */
    public void onContinue() {
        if (!modalShown) return;

        if (hasMultipleCorrespondents()) showCorrespondentModal(false);
        else showProductModal(false);
    }

    private List<Correspondent> getCashCorrespondents() {
        return correspondentRepository.getCorrespondents(countryCode, "CSH");
    }

    private void showProductModal(boolean fromRight) {
        // The product list also receives the current country's correspondents for product code
        // "CSH", fetched fresh each time it is shown.
        view.showProductModal(products, selectedProduct, currency, getCashCorrespondents(), fromRight);

        String tag = "/wallet-withdrawal/calculator/modal/delivery-method";

        analytics.trackScreen(ScreenCategory.WALLET_WITHDRAWAL, tag);
    }

    private void showCorrespondentModal(boolean fromRight) {
        String welcomePrompt = selectedProduct.getCorrespondentSelectionPrompt();
        String welcomeTitle = selectedProduct.getCorrespondentSelectionTitle();

        List <Correspondent> correspondents = correspondentRepository.getCorrespondents(countryCode, selectedProduct.getCode());
        // Passing null as the selection opens the list with nothing preselected, even when
        // selectedCorrespondent is set.
        view.showCorrespondentModal(correspondents,
                                                                welcomePrompt, welcomeTitle, null, fromRight);

        String code=selectedProduct.getCode().toLowerCase(Locale.US);
        // Lowercasing in Locale.US keeps the tag independent of the device locale; product code
        // "BNK" gives ".../modal/bnk/details".
        String tag = String.format(Locale.US, "/wallet-withdrawal/calculator/modal/%s/details", code);
        analytics.trackScreen(ScreenCategory.WALLET_WITHDRAWAL, tag);
    }

    private void showFieldsModal() {
        view.showFields(selectedProduct.getCode(), selectedCorrespondent.getId());

        String tag = "/wallet-withdrawal/calculator/modal/withdrawal-fields";

        analytics.trackScreen(ScreenCategory.WALLET_WITHDRAWAL, tag);
    }

    private boolean hasMultipleCorrespondents() {
        return correspondentRepository.getCorrespondents(countryCode, selectedProduct.getCode()).size() > 1;
    }

    public interface DeliveryFlowView {
        void showProductModal(List<DeliveryMethod> products,
                                                                   DeliveryMethod selected,
                                                                   String currency,
                                                                   List<Correspondent> countryCorrespondents,
                                                                   boolean fromRight);

        void showCorrespondentModal(List<Correspondent> correspondents,
                                                                         String prompt,
                                                                         String welcomeTitle,
                                                                         Correspondent selected,
                                                                         boolean fromRight);

        void showFields(String deliveryMethod, String selected);
    }

    public interface DeliveryFlowCallback {
        void onConfirmed(DeliveryMethod deliveryMethod,
                                              Correspondent correspondent,
                                              String displayName,
                                              String accountNumber,
                                              String irs);
    }
}
