/*
 * Connects native game code, through JNICommon, to a billing client for six fixed in-app products.
 * init builds the client around the purchase listener, connects it, and calls getOrderID, which
 * queries the product details, caches them in mProductDetailsList and posts them to the GL thread
 * as a string. buyWithKey records the full id in buyingPid, wraps the matching cached details and
 * starts the purchase flow. Purchase results come back to the listener, which passes each
 * successful purchase to handlePurchase to be consumed. Status codes reach the native side as 0
 * for a consumed purchase, 1 for an error with purchases, 2 for no purchases and 10 for a failed
 * consume.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.k;

import java.util.ArrayList;
import java.util.List;

public class GPIAPProxy {

    private static final String TAG = "GPIAPProxy";
    /**
     * Only the id of the most recent buyWithKey call is kept, and every status report uses it,
     * whichever purchase triggered the report.
     */
    private String buyingPid;
    private a_2 mBillingClient;
    private List<h_2> mProductDetailsList;
    private j_2 mPurchasesUpdatedListener = new j_2() {

        @Override
        public void a(e_2 billingResult, List<Purchase> purchases) {
            Log.e(TAG, billingResult.a());
            if (purchases != null && purchases.size() > 0) {
                // b() is the value logged as the response code below; only 0 leads to consuming
                // the purchases.
                if (billingResult.b() == 0) {
                    for (Purchase purchase : purchases)
                        handlePurchase(purchase);
                } else {
                    // Native callbacks are posted to the GL thread instead of being run on the
                    // listener's thread.
                    JNICommon.activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            JNICommon.IAPBuyStatusCallback(buyingPid, 1);
                            JNICommon.showToast("购买失败：err1", 2);
                        }
                    });
                }
            } else {
                // response code 1: the user cancelled the purchase
                final boolean cancelled = billingResult.b() == 1;
                JNICommon.activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        JNICommon.IAPBuyStatusCallback(buyingPid, 2);
                        JNICommon.showToast(cancelled ? "取消购买":"购买失败：err2", 2);
                    }
                });
            }
            Log.d(TAG, "onPurchasesUpdated: billingResult.getResponseCode() = " + billingResult.b());
        }
    };

    public interface GPIAPClientReadyListener {
        void onClientReady(boolean success);
    }

    /**
     * If b() is false, f is called to connect, and the listener is told true only when a non-null
     * result has b() equal to 0, or false on disconnect. Otherwise the listener is called at once
     * with true.
     */
    private void clientReadyDo(GPIAPClientReadyListener readyListener) {
        if (! mBillingClient.b()) {
            mBillingClient.f(new c_2() {
                @Override
                public void a(e_2 billingResult) {
                    readyListener.onClientReady(billingResult != null && billingResult.b() == 0);
                }

                @Override
                public void b() {
                    Log.d(TAG, "onBillingServiceDisconnected: ");
                    readyListener.onClientReady(false);
                }
            });
        }else {
            readyListener.onClientReady(true);
        }
    }

    void buyWithKey(String key) {
        // For example, the key "bs1" becomes "com.heroalter.bs1".
        buyingPid = "com.heroalter."+key;
        List<d_2.b_2> prodList = new ArrayList<>();
        // This reads the cached details, so getOrderID must have filled mProductDetailsList first.
        // If no id matches, prodList stays empty and the flow is still built and launched.
        for (h_2 pd : mProductDetailsList) {
            if (pd.b().equals(buyingPid)) {
                d_2.b_2.a_2 prod = d_2.b_2
                        .a();
                prod.b(pd);
                prodList.add(prod.a());
            }
        }
        d_2.a_2 flowParamBuilder = d_2.a().b(prodList);
        final d_2 billingFlowParams = flowParamBuilder.a();
        clientReadyDo(new GPIAPClientReadyListener() {
            @Override
            public void onClientReady(boolean success) {
                mBillingClient.c(JNICommon.activity, billingFlowParams);
            }
        });
    }

    void getOrderID() {
        // Six is the number of products requested below, so a full cache is reported straight away
        // without querying again.
        if (mProductDetailsList != null && mProductDetailsList.size() == 6) {
            JNICommon.activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "JNICommon.IAPListCallback " + Thread.currentThread().getName());
                    JNICommon.IAPListCallback(productsToString(), 0);
                }
            });
            return;
        }
        // Each entry sets the id with b and the type "inapp" with c, and is then built with a.
        List<k.b_2> productList = new ArrayList<>();
        k.b_2.a_2 product = k.b_2.a()
                .b("com.heroalter.bs1")
                .c("inapp");
        productList.add(product.a());
        product = k.b_2.a()
                .b("com.heroalter.bs2")
                .c("inapp");
        productList.add(product.a());
        product = k.b_2.a()
                .b("com.heroalter.bs3")
                .c("inapp");
        productList.add(product.a());
        product = k.b_2.a()
                .b("com.heroalter.bs4")
                .c("inapp");
        productList.add(product.a());
        product = k.b_2.a()
                .b("com.heroalter.bs5")
                .c("inapp");
        productList.add(product.a());
        product = k.b_2.a()
                .b("com.heroalter.qb10")
                .c("inapp");
        productList.add(product.a());
        final k queryParams = k.a().b(productList).a();
        clientReadyDo(new GPIAPClientReadyListener() {
            @Override
            public void onClientReady(boolean success) {
                mBillingClient.e(queryParams, new i_2() {
                    @Override
                    public void a(e_2 billingResult, List<h_2> productDetailsList) {
                        Log.d(TAG, "onProductDetailsResponse: " + billingResult.a());
                        Log.d(TAG, "onProductDetailsResponse: " + productDetailsList.toString());
                        // The result replaces the cache before the string is built, so
                        // productsToString reads the new list.
                        mProductDetailsList = productDetailsList;
                        JNICommon.activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "JNICommon.IAPListCallback " + Thread.currentThread().getName());
                                JNICommon.IAPListCallback(productsToString(), 0);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Consumes the purchase with a token taken from purchase.c(), reporting the outcome through
     * the listener defined here.
     */
    void handlePurchase(final Purchase purchase) {
        f_2.a_2 consumeParamBuilder = f_2.b().b(purchase.c());
        final f_2 consumeParams = consumeParamBuilder.a();
        final g_2 consumeResponseListener = new g_2() {
            @Override
            public void a(e_2 billingResult, String purchaseToken) {
                Log.d(TAG, "onConsumeResponse: " + Thread.currentThread().getName());
                if (billingResult.b() == 0) {
                    JNICommon.activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // On success the native side gets buyingPid, purchase.a() and the
                            // consume token joined by "###", with status 0.
                            JNICommon.IAPBuyStatusCallback(buyingPid + "###" + purchase.a() + "###" + purchaseToken, 0);
                        }
                    });
                } else {
                    JNICommon.activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            JNICommon.IAPBuyStatusCallback(buyingPid, 10);
                            JNICommon.showToast("购买失败：err10", 2);
                        }
                    });

                }
            }
        };

        clientReadyDo(new GPIAPClientReadyListener() {
            @Override
            public void onClientReady(boolean success) {
                mBillingClient.a(consumeParams, consumeResponseListener);
            }
        });
    }

    /**
     * The purchase listener is set on the builder before a() creates the client, so updates from
     * any later purchase flow reach it. After connecting, the product list is loaded right away.
     */
    public void init() {

        a_2.a_3 builder = a_2.d(JNICommon.context);
        builder.c(mPurchasesUpdatedListener);
        builder.b();
        mBillingClient = builder.a();
        clientReadyDo(new GPIAPClientReadyListener() {
            @Override
            public void onClientReady(boolean success) {
                getOrderID();
            }
        });
    }

    // Builds "suffix:::price###suffix:::price..." from the last segment of each product id
    final String productsToString() {
        // Returns an empty string when the cache is null or empty.
        String ret = "";
        if (mProductDetailsList != null && mProductDetailsList.size() > 0) {
            for (h_2 productDetails : mProductDetailsList) {
                // For example, "com.heroalter.qb10" splits into three parts, so its suffix is
                // "qb10".
                String[] split = productDetails.b().split("\\.");
                // Ids with fewer than three dot-separated parts are left out of the string.
                if (split.length >= 3) {
                    // The separator goes only between entries, so the result neither starts nor
                    // ends with "###".
                    if (ret.length() > 0)
                        ret += "###";
                    ret += split[split.length - 1] + ":::" + productDetails.a().a();
                }
            }
        }
        Log.d(TAG, "productsToString: " + ret);
        return ret;
    }

}
