// Stand-in for Google Play Billing's BillingFlowParams, under the game build's short name.
package com.android.billingclient.api;

import java.util.List;

public class d_2 {

    final List<b_2> products;

    private d_2(List<b_2> products) {
        this.products = products;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {

        private List<b_2> products;

        public a_2 b(List<b_2> products) {
            this.products = products;
            return this;
        }

        /**
         * Builds from any list without checks, while the library's build() rejects a flow with no
         * products.
         */
        public d_2 a() {
            return new d_2(products);
        }

    }

    // one product in the flow
    public static class b_2 {

        final h_2 productDetails;

        private b_2(h_2 productDetails) {
            this.productDetails = productDetails;
        }

        public static a_2 a() {
            return new a_2();
        }

        public static class a_2 {

            private h_2 productDetails;

            public a_2 b(h_2 productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public b_2 a() {
                return new b_2(productDetails);
            }

        }

    }

}
