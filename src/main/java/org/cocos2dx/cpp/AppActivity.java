/*
 * On create, stores itself in JNICommon's static fields, then creates and initializes the
 * GPIAPProxy kept in the static iapProxy.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    static GPIAPProxy iapProxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JNICommon.activity = this;
        JNICommon.context = this;
        iapProxy = new GPIAPProxy();
        iapProxy.init();
    }

}
