/*
 * Extends the ksoap2 HTTP transport so that reset also disconnects the connection the base class
 * opened, which getServiceConnection keeps in a field.
 */
package com.zlw.yingsoft.newsfly.request;

import java.io.IOException;

import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;

public class MyHttpTransportSE extends HttpTransportSE {

    final String TAG = MyHttpTransportSE.class.getSimpleName();
    boolean debug = true;//测试模式

    private ServiceConnection serviceConnection;

    public MyHttpTransportSE(String url, int timeout)
            throws IOException {
        super(url, timeout);
    }

    public MyHttpTransportSE(String url) {
        super(url);
    }

    @Override
    protected ServiceConnection getServiceConnection() throws IOException {
        // Each call replaces the stored connection, so only the most recent one is remembered.
        serviceConnection = super.getServiceConnection();
        return serviceConnection;
    }

    @Override
    public void reset() {
        super.reset();
        try {
            // The field is set only in getServiceConnection, so this needs that call to have
            // happened before reset.
            serviceConnection.disconnect();
        } catch (IOException e) {
            PrintLog.i(TAG, "reset()方法调用出现异常");
            e.printStackTrace();
        }
    }
}
