// Part of the stand-in for play-services-wallet in this project, not the real library (which has
// no such type). The answers behind PaymentsClient. Main code uses only UNPAID, which says "not
// ready to pay" and cancels every payment. Only a test may put another backend into
// PaymentsClient.backend (and put UNPAID back afterwards).
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public interface WalletBackend {
    WalletBackend UNPAID = new WalletBackend() {
        @Override
        public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
            return Tasks.forResult(false);
        }

        @Override
        public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
            return Tasks.forCanceled();
        }
    };

    Task<Boolean> isReadyToPay(IsReadyToPayRequest request);

    /**
     * A cancelled Task means the user closed the sheet; a failed one becomes
     * AutoResolveHelper.RESULT_ERROR; a PaymentData result becomes Activity.RESULT_OK.
     */
    Task<PaymentData> loadPaymentData(PaymentDataRequest request);
}
