// Stand-in for Google Play Billing's BillingClientStateListener, under the game build's short name.
package com.android.billingclient.api;

public interface c_2 {

    void a(e_2 billingResult);

    void b();

}
