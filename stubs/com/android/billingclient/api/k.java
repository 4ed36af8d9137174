// Stand-in for Google Play Billing's QueryProductDetailsParams, under the game build's short name.
package com.android.billingclient.api;

import java.util.List;

public class k {

    final List<b_2> products;

    private k(List<b_2> products) {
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

        public k a() {
            return new k(products);
        }

    }

    // one product asked for
    public static class b_2 {

        final String productId;

        private b_2(String productId) {
            this.productId = productId;
        }

        public static a_2 a() {
            return new a_2();
        }

        public static class a_2 {

            private String productId;

            public a_2 b(String productId) {
                this.productId = productId;
                return this;
            }

            // the catalog holds "inapp" products alone
            public a_2 c(String productType) {
                return this;
            }

            /**
             * Builds without a product type, while the library's build() throws when the id or
             * type is missing.
             */
            public b_2 a() {
                return new b_2(productId);
            }

        }

    }

}
