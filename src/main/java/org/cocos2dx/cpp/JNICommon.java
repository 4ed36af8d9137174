/*
 * Static bridge to the game's native code: two native callbacks carry results to C++, and
 * showToast needs activity and context set first, which AppActivity.onCreate does.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.widget.Toast;

import org.cocos2dx.lib.Cocos2dxActivity;

public class JNICommon {

    public static Cocos2dxActivity activity;
    public static Context context;

    // Implemented by the game's C++ side; called on the GL thread
    public static native void IAPListCallback(String list, int code);

    public static native void IAPBuyStatusCallback(String status, int code);

    public static void showToast(final String msg, final int duration) {
        // Posts to the UI thread, where Toasts must be created, whichever thread calls.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, duration).show();
            }
        });
    }

}
