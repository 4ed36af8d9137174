// Stand-in for the game's C++ side: a Robolectric shadow that implements
// JNICommon's native callbacks by logging what the game receives.
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JNICommon.class)
public class ShadowJNICommon {

    static final String TAG = "Game";

    @Implementation
    protected static void IAPListCallback(String list, int code) {
        Log.i(TAG, "IAPListCallback(" + list + ", " + code + ")");
    }

    @Implementation
    protected static void IAPBuyStatusCallback(String status, int code) {
        Log.i(TAG, "IAPBuyStatusCallback(" + status + ", " + code + ")");
    }

}
