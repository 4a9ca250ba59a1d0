/*
 * IntentService whose handler ignores every intent it receives; its constructor passes null as the
 * worker-thread name.
 */
package com.dorvovex.shishiqiushi.service;

import android.app.IntentService;
import android.content.Intent;

public class AccessPhoneMessageService extends IntentService {
    @Override
    protected void onHandleIntent(Intent intent) {

    }

    protected AccessPhoneMessageService() {
        super(null);
    }
}
