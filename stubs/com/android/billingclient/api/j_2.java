// Stand-in for Google Play Billing's PurchasesUpdatedListener, under the game build's short name.
package com.android.billingclient.api;

import java.util.List;

public interface j_2 {

    void a(e_2 billingResult, List<Purchase> purchases);

}
