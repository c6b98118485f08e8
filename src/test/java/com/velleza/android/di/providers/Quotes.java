/*
 * Builds a priced PaymentMethod for payment-screen tests. It adds a new recipient to the server's
 * commerce store and assembles the API client from NetworkModule with a do-nothing logger. It then
 * prices a GB to PH transfer of the given amount, optionally applies a promo discount, and fetches
 * the GB sender profile. The Transaction carries the price and recipient id, and the PaymentMethod
 * wraps it with the profile and recipient. Every call adds one more recipient.
 */
package com.velleza.android.di.providers;

import android.app.Application;

import com.google.gson.Gson;
import com.velleza.android.airtime.PaymentMethod;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.api.AcceptLanguageInterceptor;
import com.velleza.android.api.DefaultEnvironmentProvider;
import com.velleza.android.api.VelleZaApi;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.api.payment.Price;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.util.LocalizationUtils;
import com.velleza.android.repositories.PriceRepository;
import com.velleza.android.repositories.PriceRepositoryImpl;

import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** What the payment screen tests start from: alice's transfer, priced and ready to pay. */
public final class Quotes {

    /**
     * The private constructor stops instances; the class offers only static helpers.
     */
    private Quotes() {
    }

    /**
     * A cash pickup transfer from GB to a new recipient of alice's in the Philippines, priced by the
     * server (as QuoteTest prices it) and handed over as CalculatorPresenter.startTransfer hands it.
     */
    public static PaymentMethod quoted(StandInServer server, double amount) throws Exception {
        // A null promoCode skips the discount step.
        return quoted(server, amount, null);
    }

    /** The same, with the promo code (when not null) applied as CalculatorPresenter.applyPromoCode applies it. */
    public static PaymentMethod quoted(StandInServer server, double amount, String promoCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Recipient recipient = new Recipient();
        recipient.setFirstName("Maria");
        recipient.setLastName("Santos");
        recipient.setId(server.commerce().addRecipient(StandInServer.SEED_EMAIL, "Maria", "Santos"));

        Logger logger = (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(), new Class<?>[] {Logger.class},
                (proxy, method, args) -> null);
        NetworkModule module = new NetworkModule();
        // All HTTP calls below go to this URL; the server argument is used only to add the
        // recipient.
        String apiUrl = module.getEndpointUrl(new DefaultEnvironmentProvider(app));
        Gson gson = module.provideIdentityGson();
        VelleZaApi api = module.provideVelleZaApi(module.provideOkHttpClient(module.provideWelrorelTokenInterceptor(app, apiUrl, logger),
                module.provideLoggingInterceptor(logger), module.provideHttpCache(app), logger),
                new AcceptLanguageInterceptor(new LocalizationUtils(app)), module.provideLoggingInterceptor(logger), apiUrl,
                gson, new SchedulerProvider.DefaultSchedulerProvider());
        // correspondentId 102 and service code CSH match the Transaction built below, so the price
        // fits the transfer it is attached to.
        Price price = new PriceRepositoryImpl(api, gson, logger).getPrice(PriceRepository.RequestModel.builder()
                .sendCountryCode("GB").sendCurrency("GBP").receiveCountryCode("PH").receiveCurrency("PHP")
                .serviceCode("CSH").correspondentId("102").amount(amount).isSend(true).build()).blockingFirst();
        if (promoCode != null) {
            // The discount request needs price.getId(), so it can only follow the price call.
            price.setDiscount(new PriceRepositoryImpl(api, gson, logger).getDiscount("GB", price.getId(), promoCode).blockingFirst());
            price.setPromoCode(promoCode);
        }
        // This bare OkHttpClient has none of the module's interceptors; body().string() reads the
        // whole body and closes it.
        String profile = new OkHttpClient().newCall(new Request.Builder().url(apiUrl + "senders/GB/profile").build())
                .execute().body().string();

        Transaction transaction = Transaction.builder().recipientId(recipient.getId()).correspondentId("102")
                .productCode("CSH").price(price).deviceId("5d1a3c0e9b7f2468").build();
        PaymentMethod transfer = new PaymentMethod(transaction);
        transfer.setSendCountryProfile(gson.fromJson(profile, CountryProfile.class));
        transfer.setRecipient(recipient);
        return transfer;
    }

}
