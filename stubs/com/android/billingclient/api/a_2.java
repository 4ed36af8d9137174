// Stand-in for Google Play Billing's BillingClient, under the game build's short name.
// There is no Play billing service here: it answers at once from catalog.properties,
// and the player never pays unless a test sets paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

public class a_2 {

    public static boolean paid;

    private final j_2 purchasesUpdatedListener;
    private final Properties catalog = new Properties();
    private final Set<String> ownedTokens = new HashSet<>();
    private boolean ready;

    private a_2(j_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static a_3 d(Context context) {
        return new a_3();
    }

    public boolean b() {
        return ready;
    }

    public void f(c_2 stateListener) {
        try {
            // Calls the listener before returning, where Play connects asynchronously;
            // stateListener.b() is never called here.
            catalog.load(a_2.class.getResourceAsStream("catalog.properties"));
            ready = true;
            stateListener.a(new e_2(0, ""));
        } catch (IOException e) {
            stateListener.a(new e_2(3, e.toString()));
        }
    }

    public void e(k params, i_2 listener) {
        List<h_2> details = new ArrayList<>();
        for (k.b_2 product : params.products) {
            String price = catalog.getProperty(product.productId);
            if (price != null)
                details.add(new h_2(product.productId, price));
        }
        listener.a(new e_2(0, ""), details);
    }

    public e_2 c(Activity activity, d_2 params) {
        e_2 result;
        List<Purchase> purchases = null;
        // No purchase screen is shown and the activity is ignored; the result also goes to the
        // purchases listener before returning, unlike Play, which reports later.
        if (params.products.isEmpty()) {
            result = new e_2(4, "Item unavailable");
        } else if (!paid) {
            result = new e_2(1, "User canceled");
        } else {
            result = new e_2(0, "");
            purchases = new ArrayList<>();
            for (d_2.b_2 product : params.products) {
                String token = UUID.randomUUID().toString();
                ownedTokens.add(token);
                purchases.add(new Purchase("GPA." + UUID.randomUUID(), token));
            }
        }
        purchasesUpdatedListener.a(result, purchases);
        return result;
    }

    public void a(f_2 params, g_2 listener) {
        // Consuming succeeds only for tokens this client issued, and only once each.
        boolean owned = ownedTokens.remove(params.purchaseToken);
        listener.a(owned ? new e_2(0, "") : new e_2(8, "Item not owned"), params.purchaseToken);
    }

    public static class a_3 {

        private j_2 purchasesUpdatedListener;

        public a_3 c(j_2 listener) {
            purchasesUpdatedListener = listener;
            return this;
        }

        // pending purchases: the stand-in has none
        public a_3 b() {
            return this;
        }

        public a_2 a() {
            return new a_2(purchasesUpdatedListener);
        }

    }

}
