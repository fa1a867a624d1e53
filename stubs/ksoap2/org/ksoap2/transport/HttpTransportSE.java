// Stand-in for ksoap2-android, written from this app's callers; only the members they use.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Posts a SOAP 1.1 envelope over HTTP and reads the answer back into it. requestDump and
 * responseDump are filled on every call, whatever debug says.
 */
public class HttpTransportSE {

    public boolean debug;
    public String requestDump;
    public String responseDump;

    protected final String url;
    protected final int timeout;

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public ServiceConnectionSE getServiceConnection() throws IOException {
        return new ServiceConnectionSE(url, timeout);
    }

    /**
     * Sends the envelope's request. A SOAP fault is thrown as SoapFault, and any other status but
     * 200 as IOException.
     */
    public void call(String soapAction, SoapSerializationEnvelope envelope,
            List<HeaderProperty> headers) throws IOException {
        String encoding = envelope.encoding != null ? envelope.encoding : "utf-8";
        requestDump = envelope.writeRequest();
        byte[] request = requestDump.getBytes(encoding);

        ServiceConnectionSE connection = getServiceConnection();
        connection.setRequestProperty("Content-Type", "text/xml; charset=" + encoding);
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        if (headers != null) {
            for (HeaderProperty header : headers) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        byte[] response;
        int status;
        try {
            OutputStream out = connection.openOutputStream();
            out.write(request);
            out.close();
            status = connection.getResponseCode();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            InputStream in = connection.openInputStream();
            try {
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) != -1; ) {
                    buffer.write(chunk, 0, n);
                }
            } finally {
                in.close();
            }
            response = buffer.toByteArray();
        } finally {
            connection.disconnect();
        }
        responseDump = new String(response, StandardCharsets.UTF_8);

        if (status != HttpURLConnection.HTTP_OK) {
            try {
                envelope.parseResponse(response);
            } catch (SoapFault fault) {
                throw fault;
            } catch (IOException notSoap) {
                // Not a SOAP document; the status below is reported instead.
            }
            throw new IOException("HTTP request failed, HTTP status: " + status);
        }
        envelope.parseResponse(response);
    }
}
