/*
 * Robolectric tests of the in-app purchase flow: each test builds a fresh AppActivity, whose
 * start-up sets the static iapProxy, drives buyWithKey or handlePurchase, then checks the last
 * native callback logged under ShadowJNICommon.TAG and the latest toast. The static a_2.paid flag
 * decides whether a buy succeeds and outlives each test, so the After method resets it.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void unpaid() {
        a_2.paid = false;
    }

    // the last thing the game received from JNICommon's callbacks
    private static String received() {
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(ShadowJNICommon.TAG);
        // Takes the newest entry; an empty log makes get(-1) throw, so a test that expects no
        // callback cannot use this.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void startHandsTheGameTheProductList() {
        assertSame(activity, JNICommon.activity);
        assertEquals("IAPListCallback(bs1:::US$0.99###bs2:::US$4.99###bs3:::US$9.99###bs4:::US$19.99"
                + "###bs5:::US$49.99###qb10:::US$1.99, 0)", received());
    }

    @Test
    public void unpaidBuyIsCancelled() {
        AppActivity.iapProxy.buyWithKey("bs1");
        // a_2 cancels the buy (its code 1) because paid is false; the game gets the prefixed
        // product id with code 2.
        assertEquals("IAPBuyStatusCallback(com.heroalter.bs1, 2)", received());
        assertEquals("取消购买", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidBuyIsConsumedAndHandedOn() {
        a_2.paid = true;
        AppActivity.iapProxy.buyWithKey("bs2");
        // Expected status is product id###order id###token, where a_2 makes the order id "GPA."
        // plus a random UUID and the token a UUID, so only the shape is checked.
        assertTrue(received(), received().matches("IAPBuyStatusCallback\\(com\\.heroalter\\.bs2###GPA\\.[-0-9a-f]+###[-0-9a-f]+, 0\\)"));
    }

    @Test
    public void buyingAKeyNotSoldFails() {
        AppActivity.iapProxy.buyWithKey("bs9");
        assertEquals("IAPBuyStatusCallback(com.heroalter.bs9, 2)", received());
        assertEquals("购买失败：err2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consumingAPurchaseNeverSoldFails() {
        AppActivity.iapProxy.buyWithKey("bs3");
        AppActivity.iapProxy.handlePurchase(new Purchase("GPA.1", "not-sold"));
        // a_2 never issued the token "not-sold", so consuming it fails (its code 8); the failure
        // reaches the game as code 10 against bs3, the key last given to buyWithKey.
        assertEquals("IAPBuyStatusCallback(com.heroalter.bs3, 10)", received());
        assertEquals("购买失败：err10", ShadowToast.getTextOfLatestToast());
    }

}
