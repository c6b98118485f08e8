// Stand-in for Google Play services Wallet (play-services-wallet): Wallet.API, Wallet.Payments and WalletOptions.
package com.google.android.gms.wallet;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class Wallet {

    /** Its client talks to Google Play services, which this host has not got. */
    public static final Api<WalletOptions> API = new Api<>("Wallet.API",
            new Api.AbstractClientBuilder<Api.Client, WalletOptions>() {
                @Override
                public Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
                        WalletOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener listener) {
                    // Connecting a GoogleApiClient that adds Wallet.API therefore always fails
                    // here, where the library would bind to Play services.
                    throw new UnsupportedOperationException("Google Play services is not available");
                }
            }, new Api.ClientKey<>());

    /**
     * One shared, stateful instance, so a setReadyToPay from a test holds for every caller until
     * it is changed again.
     */
    public static final Payments Payments = new Payments();

    private Wallet() {
    }

    public static final class WalletOptions implements Api.ApiOptions.HasOptions {
        public final int environment;
        public final int theme;

        private WalletOptions(Builder builder) {
            environment = builder.environment;
            theme = builder.theme;
        }

        public static final class Builder {
            private int environment;
            private int theme;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public Builder setTheme(int theme) {
                this.theme = theme;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(this);
            }
        }
    }
}
