// Stand-in for Google Play Billing's Purchase.
package com.android.billingclient.api;

public class Purchase {

    private final String orderId;
    private final String purchaseToken;

    /**
     * Unlike Play's Purchase(String, String), takes id and token, not JSON and signature.
     */
    public Purchase(String orderId, String purchaseToken) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
    }

    public String a() {
        return orderId;
    }

    public String c() {
        return purchaseToken;
    }

}
