/*
 * Extends the ksoap2 HTTPS transport so that SOAP calls check server certificates against a BKS
 * trust store loaded from a raw app resource. getServiceConnection builds the
 * HttpsServiceConnectionSE once, from the host, port, path and timeout saved by the constructor.
 * On every call it then loads the trust store, builds a TLS socket factory from it and installs
 * that factory on the connection. The trust manager made in createSocketFactory rejects a null or
 * empty chain and hands the chain check to X509 trust managers initialised with the same store.
 * daysBetween is a standalone static helper and takes no part in the connection path.
 */
package com.garsanor.renfehorarios.servicios;

import android.content.Context;
import android.util.Log;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.admin.AppConstants;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.ksoap2.transport.HttpsServiceConnectionSE;
import org.ksoap2.transport.HttpsTransportSE;

public class SslTransport extends HttpsTransportSE {

    /**
     * Created lazily on the first getServiceConnection call and reused afterwards, so request
     * properties set on it stay in place across calls.
     */
    private HttpsServiceConnectionSE transport;
    /**
     * Copies of the constructor arguments, kept so getServiceConnection can build its own
     * HttpsServiceConnectionSE later rather than in the constructor.
     */
    private final String host;
    private final int port;
    private final String path;
    private final int timeout;
    /**
     * Used only to open the raw trust-store resource each time a connection is requested.
     */
    private final Context context;

    public SslTransport(String host, int port, String path, int timeout, Context context) {
        super(host, port, path, timeout);
        this.host = host;
        this.port = port;
        this.path = path;
        this.timeout = timeout;
        this.context = context;
    }

	/**
	 * Returns whole days from fecha1 to fecha2. TimeUnit.convert truncates toward zero, so 36
	 * hours gives 1, 23 hours gives 0, and a fecha2 earlier than fecha1 by 36 hours gives -1.
	 */
	public static long daysBetween(Date fecha1, Date fecha2) {
		long diferencia = fecha2.getTime() - fecha1.getTime();
		return TimeUnit.DAYS.convert(diferencia, TimeUnit.MILLISECONDS);
	}

    /**
     * Builds a TLS socket factory whose only trust manager checks server chains against
     * localTrustStore. Null key managers and a null SecureRandom are passed to init, so the
     * platform defaults fill those in.
     */
    private SSLSocketFactory createSocketFactory(final KeyStore localTrustStore)
            throws KeyStoreException, NoSuchAlgorithmException,
            KeyManagementException {
        TrustManagerFactory factory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(localTrustStore);
		// The first trust manager of the default-algorithm factory is kept only to answer
		// getAcceptedIssuers; the chain check itself builds its own factory.
		final X509TrustManager factoryTrustManager = (X509TrustManager) factory.getTrustManagers()[0];
		TrustManager[] trustManagers = {new X509TrustManager() {

			// Validates against the bundled trust store
			public void checkServerTrusted(X509Certificate[] p_certificates,
										   String authType) throws CertificateException {

				if (p_certificates == null) {
					throw new IllegalArgumentException("checkServerTrusted: X509Certificate array es null");
				}

				// A zero-length chain is rejected with IllegalArgumentException before any trust
				// manager runs.
				if (!(p_certificates.length > 0)) {
					throw new IllegalArgumentException("checkServerTrusted: X509Certificate está vacío");
				}
				try {
					// A fresh X509 factory is created for each check. Every trust manager it
					// returns must accept the chain, because the first one that throws ends the
					// loop.
					TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
					tmf.init(localTrustStore);

					for (TrustManager tm : tmf.getTrustManagers()) {
						((X509TrustManager) tm).checkServerTrusted(p_certificates, authType);
					}
				} catch (CertificateException e) {
					// Certificate failures are rethrown unchanged. Any other failure, such as a
					// ClassCastException or a missing algorithm, is wrapped so the caller always
					// sees a CertificateException.
					throw e;
				} catch (Exception e) {
					throw new CertificateException(e);
				}
			}

			public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException{}

			public X509Certificate[] getAcceptedIssuers() {
				return factoryTrustManager.getAcceptedIssuers();
			}
		}};

		// The SSLContext is built anew on each call, so each returned factory carries its own
		// trust manager instance.
		SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trustManagers, null);

		return context.getSocketFactory();
    }

    /**
     * Loads the bundled BKS store. The stream is closed in the finally even when load fails. Any
     * failure, including a missing BKS provider or resource, becomes an AssertionError, so the
     * method never returns null.
     */
    private KeyStore loadKeyStore(Context context) {
        KeyStore localTrustStore = null;
        try {
            localTrustStore = KeyStore.getInstance("BKS");
            InputStream in = context.getResources().openRawResource(
					R.raw.keystorerenfeproduction4);
            try {
                localTrustStore.load(in, "KEYSTORE_PASSWORD".toCharArray());
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }

        return localTrustStore;
    }

    @Override
    public HttpsServiceConnectionSE getServiceConnection() throws IOException {
        SSLSocketFactory sslFactory = null;
        // The connection is built once. Later calls reuse it together with any request properties
        // already set on it.
        if (transport == null) {
            transport = new HttpsServiceConnectionSE(host,
                    port, path, timeout);

            // The Connection: close property is set on every SDK level except Ice Cream Sandwich,
            // its MR1 and Jelly Bean.
            if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.JELLY_BEAN
                    && android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH
                    && android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                transport.setRequestProperty("Connection", "close");
            }
        }

        // The trust store is read from the resource again and a new factory is installed on every
        // call, even when the connection object is reused.
        try {
            sslFactory = createSocketFactory(loadKeyStore(context));
            transport.setSSLSocketFactory(sslFactory);
        } catch (KeyManagementException | KeyStoreException
                | NoSuchAlgorithmException x) {
        }

        return transport;
    }


}
