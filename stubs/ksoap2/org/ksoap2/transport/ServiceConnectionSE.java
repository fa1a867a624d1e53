// Stand-in for ksoap2-android, written from this app's callers; only the members they use.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One POST over an HttpURLConnection, with the given timeout for both connect and read.
 */
public class ServiceConnectionSE {

    protected final HttpURLConnection connection;

    public ServiceConnectionSE(String url, int timeout) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
    }

    public void setRequestProperty(String key, String value) {
        connection.setRequestProperty(key, value);
    }

    public OutputStream openOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    /** The response body, or the error body when the status is 400 or above. */
    public InputStream openInputStream() throws IOException {
        InputStream error = connection.getErrorStream();
        return error != null ? error : connection.getInputStream();
    }

    public void disconnect() {
        connection.disconnect();
    }
}
