// Stand-in for play-services-wallet (com.google.android.gms.wallet.PaymentDataRequest) in this
// project, not the real library. Holds the request JSON as given; it is not parsed or checked.
// toJson is there for a test's WalletBackend to read what the app asked.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
