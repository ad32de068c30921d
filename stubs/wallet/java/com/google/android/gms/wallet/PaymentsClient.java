// Stand-in for play-services-wallet (com.google.android.gms.wallet.PaymentsClient) in this
// project, not the real library. No payment service is reached. It asks the WalletBackend in
// `backend`, which in main code is always WalletBackend.UNPAID: isReadyToPay resolves to false and
// loadPaymentData resolves as cancelled. Only a test may set another backend.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;

public final class PaymentsClient {
    /**
     * Test seam: main code never assigns it.
     */
    public static volatile WalletBackend backend = WalletBackend.UNPAID;

    private final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) {
        this.options = options;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return backend.isReadyToPay(request);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return backend.loadPaymentData(request);
    }
}
