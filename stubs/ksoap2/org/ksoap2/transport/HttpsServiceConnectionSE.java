// Stand-in for ksoap2-android, written from this app's callers; only the members they use.
package org.ksoap2.transport;

import java.io.IOException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * A ServiceConnectionSE over HTTPS whose socket factory can be replaced.
 */
public class HttpsServiceConnectionSE extends ServiceConnectionSE {

    public HttpsServiceConnectionSE(String host, int port, String file, int timeout)
            throws IOException {
        super(HttpsTransportSE.httpsUrl(host, port, file), timeout);
    }

    public void setSSLSocketFactory(SSLSocketFactory factory) {
        ((HttpsURLConnection) connection).setSSLSocketFactory(factory);
    }
}
