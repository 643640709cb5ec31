/*
 * Stand-in for ksoap2's HttpTransportSE: keeps the service URL and timeout and opens an
 * HttpURLConnection to it (java.net) on getServiceConnection(). The app never posts SOAP
 * envelopes through it (its senders use org.apache.http), so call() is not provided.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {
    protected String url;
    protected int timeout = 20000;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public HttpTransportSE(String url, int timeout) {
        this(url);
        this.timeout = timeout;
    }

    protected ServiceConnection getServiceConnection() throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        return new ServiceConnection() {
            @Override
            public void disconnect() {
                connection.disconnect();
            }
        };
    }

    /** Nothing is kept between calls here; subclasses close their own connection. */
    public void reset() {
    }
}
