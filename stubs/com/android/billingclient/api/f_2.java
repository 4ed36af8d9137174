// Stand-in for Google Play Billing's ConsumeParams, under the game build's short name.
package com.android.billingclient.api;

public class f_2 {

    final String purchaseToken;

    private f_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static a_2 b() {
        return new a_2();
    }

    public static class a_2 {

        private String purchaseToken;

        public a_2 b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public f_2 a() {
            return new f_2(purchaseToken);
        }

    }

}
