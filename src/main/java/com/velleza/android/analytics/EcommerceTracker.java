/*
 * Reports a money-transfer funnel as Google Analytics enhanced-ecommerce events: calculation
 * (detail), commence (add), payment screen (checkout) and, through the nested PurchaseTracker,
 * purchase, which is also forwarded to the Tune order tracker and to Facebook. Each step builds a
 * Product from the price and route, wraps it in a GoogleAnalyticsEvent, hands it to the
 * GoogleAnalyticsService and then logs the product action. The shared maxStep field orders the
 * funnel. The first two steps reset it to their own step number. The payment-screen and purchase
 * steps only raise it, and they send nothing when it has already reached their step, so each is
 * reported once until an earlier step resets it.
 */
package com.velleza.android.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.payment.Price;
import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsService;
import com.velleza.android.kotlin.common.analytics.CustomDimension;
import com.velleza.android.kotlin.common.analytics.CustomMetric;
import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsEvent;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.Getter;

public class EcommerceTracker
{
    /**
     * Exposed through the Lombok getter; as an inner class it reads and raises this tracker's
     * maxStep, so purchase deduplication shares state with the earlier funnel steps.
     */
    @Getter private final PurchaseTracker purchaseTracker = new PurchaseTracker();

    private final GoogleAnalyticsService tracker;
    private final TunePurchaseTracker orderTracker;
    private final FacebookAnalyticsServiceImpl facebookAnalytics;
    private final Logger logger;

    /**
     * Highest funnel step reached: 0 calculation, 1 commence, 2 payment screen, 3 purchase;
     * package-private and written both here and by PurchaseTracker.
     */
    int maxStep = 0;

    public EcommerceTracker(GoogleAnalyticsService tracker,
                            TunePurchaseTracker orderTracker,
                            FacebookAnalyticsServiceImpl facebookAnalytics,
                            Logger logger) {
        this.tracker = tracker;
        this.orderTracker = orderTracker;
        this.facebookAnalytics = facebookAnalytics;
        this.logger = logger;
    }

    /**
     * With sending true the step is stored unconditionally and can lower the value, so a new
     * calculation after a purchase sets 3 back to 0; with false it only rises, e.g. maxStep 1 then
     * updateMaxStep(2, false) gives 2, and a later updateMaxStep(1, false) leaves 2.
     */
    private void updateMaxStep(int step, boolean sending) {
        if (sending || step > maxStep) {
            maxStep = step;
        }
    }

    /**
     * Resets the funnel to step 0 before the null check, so even a skipped event re-arms the later
     * steps; send must be non-null because its code is read before buildGaEvent's checks.
     */
    public void trackCalculation(Price price, CountryProfile profile, Country send, String productGroupCode, String receiveCurrency) {
        updateMaxStep(0, true);
        Product product = buildGaEvent(price, send.getCode(), profile, productGroupCode, receiveCurrency);
        if (product == null) return;

        // The value is the amount the user entered, the send amount when isSendAmount and
        // otherwise the receive amount; the cast truncates, so 250.75 becomes 250.
        long eventValue = (long) (price.isSendAmount() ? price.getSend() : price.getReceive());

        // Only this step attaches the route custom dimensions; the later steps send the product
        // without them.
        GoogleAnalyticsEvent event = GoogleAnalyticsEvent.builder()
                .category("money transfer process")
                .action("perform calculation")
                .label(productGroupCode)
                .value(eventValue)
                .product(product)
                .productAction(new ProductAction("detail"))
                .customDimensions(buildCustomDimensions(price, productGroupCode, profile, send))
                .build();
        tracker.sendEvent(event);
        logProductAction("detail");
    }

    public void trackCommenceProcess(Price price, CountryProfile profile, Country send, String productGroupCode, String receiveCurrency) {
        // Sets the step to 1 even when coming back from the payment screen or purchase, so both of
        // those can be reported again.
        updateMaxStep(1, true);
        Product product = buildGaEvent(price, send.getCode(), profile, productGroupCode, receiveCurrency);
        if (product == null) return;

        long eventValue = (long) (price.isSendAmount() ? price.getSend() : price.getReceive());

        GoogleAnalyticsEvent event = GoogleAnalyticsEvent.builder()
                .category("money transfer process")
                .action("commence process")
                .label(productGroupCode)
                .value(eventValue)
                .product(product)
                .productAction(new ProductAction("add"))
                .build();
        tracker.sendEvent(event);
        logProductAction("add");
    }

    public void trackViewPaymentScreen(Transaction transaction, CountryProfile profile, String receiveCurrency) {
        // Read before updateMaxStep raises it: if step 2 or 3 was already reached since the last
        // reset, the checkout event is skipped, so revisiting the payment screen sends it only
        // once.
        boolean isSubset = maxStep >= 2;
        updateMaxStep(2, false);
        if (!isSubset) {
            // The transaction's receive country fills buildGaEvent's productGroup slot, so it
            // becomes the second route part of the product id and category.
            Product product = buildGaEvent(transaction.getPrice(), transaction.getReceiveCountry(), profile, transaction.getProductCode(), receiveCurrency);
            if (product == null) return;

            Price price = transaction.getPrice();
            long eventValue = (long) (price.isSendAmount() ? price.getSend() : price.getReceive());

            GoogleAnalyticsEvent event = GoogleAnalyticsEvent.builder()
                    .category("money transfer process")
                    .action("view payment screen")
                    .label(transaction.getProductCode())
                    .value(eventValue)
                    .product(product)
                    .productAction(new ProductAction("checkout"))
                    .build();
            tracker.sendEvent(event);
            logProductAction("checkout");
        }
    }

    /**
     * Five dimensions in the property's slots: the profile's country name and the send country
     * name in lower case, the product group code, the route code, and the raw send amount as text,
     * e.g. 100.0 gives "100.0".
     */
    private List<CustomDimension> buildCustomDimensions(Price price, String productGroupCode, CountryProfile profile, Country send) {
        List<CustomDimension> dimensions = new ArrayList<>(5);
        dimensions.add(new CustomDimension(3, profile.getCountry().getName().toLowerCase()));
        dimensions.add(new CustomDimension(4, send.getName().toLowerCase()));
        dimensions.add(new CustomDimension(25, productGroupCode));
        dimensions.add(new CustomDimension(26, formatRouteCode(profile, send)));
        dimensions.add(new CustomDimension(38, Double.toString(price.getSend())));
        return dimensions;
    }

    /**
     * Profile country code, then send country code, upper-cased and joined with a hyphen: "gb" and
     * "ng" give "GB-NG".
     */
    private static String formatRouteCode(CountryProfile profile, Country send) {
        return String.format("%s-%s", profile.getCountryCode().toUpperCase(), send.getCode().toUpperCase());
    }

    /**
     * Returns null when price, productGroup or profile is null, and every caller then drops the
     * event without logging; the price's currencies are not checked. Worked example: profile code
     * "gb", productGroup "ng" and currencies gbp and ngn give id "GB-NG" and category
     * "GB/NG/GBP/NGN".
     */
    private Product buildGaEvent(Price price, String productGroup, CountryProfile profile, String productGroupCode, String receiveCurrency) {
        if (price == null || productGroup == null || profile == null) {
            return null;
        }
        String countryCode = productGroup.toUpperCase(Locale.US);
        String fromCountry = profile.getCountryCode().toUpperCase();
        String fromCurrency = price.getSendCurrency().toUpperCase();
        String toCurrency = price.getReceiveCurrency().toUpperCase();
        Product product = new Product();
        product.setName(productGroupCode);
        product.setId(String.format("%s-%s", fromCountry, countryCode));
        product.setCategory(String.format("%s/%s/%s/%s", fromCountry, countryCode, fromCurrency, toCurrency));
        product.setVariant(price.isSendAmount() ? "send" : "receive");
        product.setCustomDimension(14, String.format("%s-%s", fromCurrency, toCurrency));
        // Metrics 1–3 and 6 take int casts of doubles, which truncate toward zero and saturate at
        // Integer.MAX_VALUE beyond the int range; the product price keeps the full total.
        product.setCustomMetric(1, (int) price.getSend());
        product.setCustomMetric(2, (int) price.getReceive());
        product.setCustomMetric(3, (int) (price.isSendAmount() ? price.getSend() : price.getReceive()));
        product.setCustomMetric(6, (int) price.getTotal());
        product.setPrice(price.getTotal());
        product.setQuantity(1);
        // The exchange rate travels as its string form in the brand field.
        product.setBrand(String.valueOf(price.getExchangeRate()));
        // Dimension 15 is set only when MoneyFormatter.isBlank does not report receiveCurrency as
        // blank.
        if (!MoneyFormatter.isBlank(receiveCurrency)) product.setCustomDimension(15, receiveCurrency);
        return product;
    }

    private void logProductAction(String productAction) {
        // Logged at warning level with the action name after each send.
        logger.logWarning("ECommerceEvent - Product Action: %s", productAction);
    }

    public class PurchaseTracker
    {
        /**
         * Mirrors the payment-screen guard with step 3: once a purchase is reported, repeated
         * calls send nothing until trackCalculation or trackCommenceProcess lowers maxStep. The
         * three sends run in order and independently, so the Tune and Facebook events still go out
         * when the Google product cannot be built.
         */
        public void trackPurchase(String email,
                                  String userReference,
                                  String affiliate,
                                  com.velleza.android.kotlin.api.model.Transaction transaction,
                                  String productGroupCode,
                                  String receiveCurrency,
                                  boolean firstFrequency,
                                  boolean isSendAmount,
                                  String promotionCode) {
            boolean isSubset = maxStep >= 3;
            updateMaxStep(3, false);
            if (!isSubset) {
                sendPurchaseEvent(transaction, productGroupCode, receiveCurrency, firstFrequency, isSendAmount, promotionCode);
                sendOrderEvent(userReference, affiliate, email, transaction, firstFrequency);
                sendFacebookEvent(transaction, productGroupCode, firstFrequency);
            }
        }

        private void sendPurchaseEvent(com.velleza.android.kotlin.api.model.Transaction transaction, String productGroupCode, String receiveCurrency, boolean firstFrequency, boolean isSendAmount, String promotionCode) {
            // productGroupCode is the first route part and the receive country the second; the
            // caller's promotionCode fills buildPurchaseEvent's receiveCurrency slot, so dimension
            // 15 gets that value when it is not blank.
            Product product = buildPurchaseEvent(transaction.getPrice(), transaction.getTotal(), isSendAmount, transaction.getReceiveCountry(), productGroupCode, transaction.getProductCode(), promotionCode);
            if (product == null) return;

            ProductAction action = new ProductAction("purchase");
            // The action carries the transaction id and total, the fees as tax, the exchange rate
            // as shipping and receiveCurrency as affiliation; the coupon is added only when the
            // price's promo code is not blank.
            action.setTransactionId(transaction.getId());
            action.setTransactionAffiliation(receiveCurrency);
            action.setTransactionRevenue(transaction.getTotal());
            action.setTransactionTax(transaction.getPrice().getFees());
            action.setTransactionShipping(transaction.getPrice().getExchangeRate());
            if (!MoneyFormatter.isBlank(transaction.getPrice().getPromoCode())) action.setTransactionCouponCode(transaction.getPrice().getPromoCode());

            // Exactly one metric, slot 11 for a first-frequency purchase and slot 12 otherwise,
            // each counting 1.
            List<CustomMetric> customMetrics = new ArrayList<>(1);
            customMetrics.add(firstFrequency
                    ? new CustomMetric(11, 1.0F)
                    : new CustomMetric(12, 1.0F));

            com.velleza.android.kotlin.api.model.Price price = transaction.getPrice();
            // Chooses the send or the receive amount by isSendAmount, truncated by the long cast.
            long eventValue = (long) (isSendAmount ? price.getSendAmount() : price.getReceiveAmount());

            GoogleAnalyticsEvent event = GoogleAnalyticsEvent.builder()
                    .category("money transfer process")
                    .action("transaction complete")
                    .label(transaction.getProductCode())
                    .value(eventValue)
                    .product(product)
                    .productAction(action)
                    .customMetrics(customMetrics)
                    .build();
            tracker.sendEvent(event);
            logProductAction("purchase");
        }

        private void sendOrderEvent(String userReference, String affiliate, String email, com.velleza.android.kotlin.api.model.Transaction transaction, boolean firstFrequency) {
            // Tune receives the send currency and the transaction total; setCorridorCode is
            // applied after build, from affiliate and the receive country.
            TunePurchaseTracker.TuneTransaction tuneTransaction = TunePurchaseTracker.TuneTransaction
                    .builder()
                    .id(transaction.getId())
                    .email(email)
                    .userReference(userReference)
                    .productCode(transaction.getProductCode())
                    .currency(transaction.getPrice().getSendCurrency())
                    .total(transaction.getTotal())
                    .firstFrequency(firstFrequency)
                    .build();
            tuneTransaction.setCorridorCode(affiliate, transaction.getReceiveCountry());
            orderTracker.trackPurchase(tuneTransaction);
        }

        /**
         * The caller passes productGroupCode as affiliate, and it becomes the send country code
         * and the first half of the Facebook route key.
         */
        private void sendFacebookEvent(com.velleza.android.kotlin.api.model.Transaction transaction,
                                       String affiliate,
                                       boolean firstFrequency) {
            FacebookAnalyticsServiceImpl.TransactionTrackingInfo trackingInfo = FacebookAnalyticsServiceImpl.TransactionTrackingInfo.builder()
                    .sendCountryCode(affiliate)
                    .receiveCountryCode(transaction.getReceiveCountry())
                    .currency(transaction.getPrice().getSendCurrency())
                    .revenue(transaction.getPrice().getTr())
                    .build();
            // A first-frequency purchase also logs an initiated-checkout event before the
            // purchase; revenue comes from the price's getTr value, not the transaction total.
            if (firstFrequency) {
                facebookAnalytics.logInitiatedCheckout(trackingInfo);
            }
            facebookAnalytics.logPurchase(trackingInfo);
        }

        /**
         * Only price and productGroup are checked for null; productGroupCode and the price
         * currencies are upper-cased without a guard, so a null in them throws. The id and
         * category follow the buildGaEvent layout, quantity is always 1 and the price is the
         * total.
         */
        private Product buildPurchaseEvent(com.velleza.android.kotlin.api.model.Price price, double total, boolean isSendAmount, String productGroup, String productGroupCode, String productCode, String receiveCurrency) {
            if (price == null || productGroup == null) {
                return null;
            }
            String countryCode = productGroup.toUpperCase(Locale.US);
            String fromCountry = productGroupCode.toUpperCase();
            String fromCurrency = price.getSendCurrency().toUpperCase();
            String toCurrency = price.getReceiveCurrency().toUpperCase();
            Product product = new Product();
            product.setName(productCode);
            product.setId(String.format("%s-%s", fromCountry, countryCode));
            product.setCategory(String.format("%s/%s/%s/%s", fromCountry, countryCode, fromCurrency, toCurrency));
            product.setVariant(isSendAmount ? "send" : "receive");

            product.setCustomDimension(14, String.format("%s-%s", fromCurrency, toCurrency));

            product.setCustomMetric(1, (int) price.getSendAmount());
            product.setCustomMetric(2, (int) price.getReceiveAmount());
            product.setCustomMetric(3, (int) (isSendAmount ? price.getSendAmount() : price.getReceiveAmount()));

            product.setCustomMetric(6, (int) total);
            product.setPrice(total);
            product.setQuantity(1);

            product.setBrand(String.valueOf(price.getExchangeRate()));
            if (!MoneyFormatter.isBlank(receiveCurrency)) product.setCustomDimension(15, receiveCurrency);
            return product;
        }
    }
}
