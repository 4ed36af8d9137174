// Stand-in for Google Play Billing's ConsumeResponseListener, under the game build's short name.
package com.android.billingclient.api;

public interface g_2 {

    void a(e_2 billingResult, String purchaseToken);

}
