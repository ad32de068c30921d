// Stand-in for play-services-wallet (com.google.android.gms.wallet.PaymentData) in this project,
// not the real library. Holds a payment answer's JSON. Main code never makes one: the default
// WalletBackend answers "cancelled"; fromJson is for a test's WalletBackend. getFromIntent reads
// what AutoResolveHelper put into the result Intent.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    static final String EXTRA_PAYMENT_DATA_JSON = "com.google.android.gms.wallet.stand_in.PAYMENT_DATA_JSON";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    /**
     * Null when the Intent is null or carries no payment data.
     */
    public static PaymentData getFromIntent(Intent intent) {
        if (intent == null) return null;
        String json = intent.getStringExtra(EXTRA_PAYMENT_DATA_JSON);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
