// Stand-in for ksoap2-android, written from this app's callers; only the members they use.
package org.ksoap2.transport;

import java.io.IOException;

/**
 * HttpTransportSE for https://host:port/file.
 */
public class HttpsTransportSE extends HttpTransportSE {

    private final String host;
    private final int port;
    private final String file;

    public HttpsTransportSE(String host, int port, String file, int timeout) {
        super(httpsUrl(host, port, file), timeout);
        this.host = host;
        this.port = port;
        this.file = file;
    }

    static String httpsUrl(String host, int port, String file) {
        return "https://" + host + ":" + port + (file.startsWith("/") ? "" : "/") + file;
    }

    @Override
    public HttpsServiceConnectionSE getServiceConnection() throws IOException {
        return new HttpsServiceConnectionSE(host, port, file, timeout);
    }
}
