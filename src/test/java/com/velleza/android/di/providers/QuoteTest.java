package com.velleza.android.di.providers;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.velleza.android.api.AcceptLanguageInterceptor;
import com.velleza.android.api.DefaultEnvironmentProvider;
import com.velleza.android.api.VelleZaApi;
import com.velleza.android.kotlin.api.payment.Price;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.util.LocalizationUtils;
import com.velleza.android.repositories.PriceRepository;
import com.velleza.android.repositories.PriceRepositoryImpl;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class QuoteTest {

    @Test
    public void priceFollowsFromRateAndFee() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Logger logger = (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(), new Class<?>[] {Logger.class},
                    (proxy, method, args) -> null);
            NetworkModule module = new NetworkModule();
            String apiUrl = module.getEndpointUrl(new DefaultEnvironmentProvider(app));
            Gson gson = module.provideIdentityGson();
            VelleZaApi api = module.provideAuthService(module.provideOkHttpClient(module.provideApiHandler(app, apiUrl, logger),
                    module.provideLoggingInterceptor(logger), module.provideHttpCache(app), logger),
                    new AcceptLanguageInterceptor(new LocalizationUtils(app)), module.provideLoggingInterceptor(logger), apiUrl,
                    gson, new SchedulerProvider.DefaultSchedulerProvider());

            Price price = new PriceRepositoryImpl(api, gson, logger).getPrice(PriceRepository.RequestModel.builder()
                    .sendCountryCode("GB").sendCurrency("GBP").receiveCountryCode("PH").receiveCurrency("PHP")
                    .serviceCode("CSH").correspondentId("102").amount(200).isSend(true).build()).blockingFirst();

            assertEquals(200, price.getSend(), 0);
            assertEquals(200 * price.getExchangeRate(), price.getReceive(), 0.01);
            // Cash pickup from GBP: 2.99 plus 0.5% of the amount sent.
            assertEquals(2.99 + 1.00, price.getFees(), 0.001);
            assertEquals(203.99, price.getTotal(), 0.001);
        } finally {
            server.shutdown();
        }
    }
}
