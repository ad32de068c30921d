// Stand-in for play-services-wallet (com.google.android.gms.wallet.Wallet) in this project, not
// the real library. Makes a PaymentsClient stand-in, which answers "not ready" and "cancelled"
// (see PaymentsClient). The chosen environment is kept and changes nothing.
package com.google.android.gms.wallet;

import android.content.Context;

public final class Wallet {
    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient(options);
    }

    public static final class WalletOptions {
        final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
