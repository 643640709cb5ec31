/*
 * Stand-in for JPush's JCommonService, the service an app subclasses to host the push core:
 * here a plain Service that does no work and allows no binding.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
