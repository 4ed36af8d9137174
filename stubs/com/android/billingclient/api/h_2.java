// Stand-in for Google Play Billing's ProductDetails, under the game build's short name.
package com.android.billingclient.api;

public class h_2 {

    private final String productId;
    private final a_2 offer;

    h_2(String productId, String formattedPrice) {
        this.productId = productId;
        this.offer = new a_2(formattedPrice);
    }

    public a_2 a() {
        return offer;
    }

    public String b() {
        return productId;
    }

    // the one-time purchase offer
    public static class a_2 {

        private final String formattedPrice;

        a_2(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String a() {
            return formattedPrice;
        }

    }

}
