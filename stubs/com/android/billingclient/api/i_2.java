// Stand-in for Google Play Billing's ProductDetailsResponseListener, under the game build's short name.
package com.android.billingclient.api;

import java.util.List;

public interface i_2 {

    void a(e_2 billingResult, List<h_2> productDetailsList);

}
