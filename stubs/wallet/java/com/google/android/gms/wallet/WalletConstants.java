// Stand-in for play-services-wallet (com.google.android.gms.wallet.WalletConstants) in this
// project, not the real library. Only the two environment values the app chooses between; the
// stand-in treats both alike.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
