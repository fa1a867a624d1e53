/*
 * Builds one shared Retrofit instance and the four REST service proxies, which the rest of the app
 * fetches through static getters. Constructing a ClientConfig runs the setup. It makes an
 * OkHttpClient with a TLS socket factory backed by a bundled BKS keystore, an interceptor that
 * adds app, version, language and device headers and logs each request and response, and fixed
 * timeouts. Retrofit lives in static state, so only the first construction builds it; later ones
 * reuse it and just recreate the proxies. The getters return null until a ClientConfig has been
 * constructed.
 */
package com.garsanor.services.clients;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garsanor.services.R;
import com.garsanor.services.utils.RSConst;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import security.SecurityPass;

public class ClientConfig {

    private static final String TAG = ClientConfig.class.getName();

    private static Context context;
    private static Retrofit retrofit = null;

    private static UserClient userClient;
    private static AppClient appClient;
    private static TrainListClient trainListClient;
    private static OtrasAppGarsanorClient otherAppsListClient;

    /**
     * Must run before any static getter is used; the Context is needed to open the keystore
     * resource.
     */
    public ClientConfig(Context context, String proxy, String appVersion, String osVersion, String app, String language, String deviceId) {
        buildRetrofit(context, proxy, appVersion, osVersion, app, language, deviceId);
    }

    // mostrar el body que enviamos al WS
    private static String bodyToStringRequest(Request request){
        // Writes the body of a rebuilt copy into an in-memory buffer and reads it back as UTF-8.
        // An IOException yields the text "did not work" instead of failing the call. The body must
        // be non-null, which intercept checks before calling.
        try {
            Request copy = request.newBuilder().build();
            Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e){
            return "did not work";
        }
    }

    private static void buildRetrofit(Context context, String proxy, String appVersion, String osVersion,  String app, String language, String deviceId) {
        // Only the first call builds. Later calls ignore their proxy, version, language and device
        // arguments, because the existing instance and its interceptor are kept.
        if(retrofit == null) {
            // Date fields use the pattern dd/MM/yyyy HH:mm:ss, day first. setLenient lets Gson
            // accept JSON that is not strictly well-formed.
            Gson gson = new GsonBuilder().setDateFormat("dd/MM/yyyy HH:mm:ss").setLenient().create();

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(proxy);
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            // Callbacks of enqueued calls run on pool threads instead of the Android main thread,
            // so callback code must post back to the main thread before touching views.
            builder.callbackExecutor(Executors.newCachedThreadPool()); // Personalizo el metodo de callback
            builder.client(getOkHttpClienteGarsanor(context,appVersion,osVersion, app, language, proxy,deviceId));

            retrofit = builder.build();
        }
        appClient = retrofit.create(AppClient.class);
        userClient = retrofit.create(UserClient.class);
        trainListClient = retrofit.create(TrainListClient.class);
        otherAppsListClient = retrofit.create(OtrasAppGarsanorClient.class);
    }

    public static AppClient getAppService() {
        return appClient;
    }

    /**
     * Counts whole days from the millisecond difference, truncated toward zero. For example, 36
     * hours (129,600,000 ms) gives 1, and an end before the start gives a negative count.
     */
    public static long getDateDif(Date fechaInicio, Date fechaFinal){
        long diffms = fechaFinal.getTime() - fechaInicio.getTime();
        return TimeUnit.DAYS.convert(diffms, TimeUnit.MILLISECONDS);
    }

    // Creo el SSL keyStore
    private static KeyStore getKeyStore(Context context) throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException {
        KeyStore keyStore;
        // BKS is the Bouncy Castle keystore format supported on Android.
        keyStore = KeyStore.getInstance("BKS");
        InputStream in = context.getResources().openRawResource(R.raw.renfestorenew); // keystore
        try {
            // The password comes from SecurityPass. The stream is closed in finally even when load
            // throws, for example on a wrong password, and the exception then reaches the caller.
            keyStore.load(in, new SecurityPass().getPassword().toCharArray());
        } finally {
            in.close();
        }
        X509TrustManager trustManager = (X509TrustManager) getTrustManager(keyStore)[0];
        return keyStore;
    }

    // Creo el OkHttpClient
    private static OkHttpClient getOkHttpClienteGarsanor(Context context, String appVersion, String osVersion,  String app, String language, String connHost, String deviceId){

        // newSslSocketFactory turns any failure into an AssertionError, so a broken keystore stops
        // the whole construction here, before the checked-exception handling below.
        SSLSocketFactory socketFactory = newSslSocketFactory(context);

        // Replaces the process-wide default for every HttpsURLConnection, not only for this
        // OkHttpClient.
        HttpsURLConnection.setDefaultSSLSocketFactory(socketFactory);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        TrustManager[] trustManagers = null;
        try {
            // Loads the keystore a second time to get a trust manager for OkHttp. If that fails,
            // the errors are only printed and the builder keeps OkHttp's default TLS settings.
            trustManagers = getTrustManager(getKeyStore(context));
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        if (trustManagers != null) {
            // OkHttp needs the trust manager next to the factory and uses it to clean certificate
            // chains; the handshake itself is validated by the trust manager inside socketFactory.
            builder.sslSocketFactory(socketFactory, (X509TrustManager) trustManagers[0]);
        }
        // Added as an application interceptor, so it runs once per call, around any redirects or
        // retries OkHttp performs.
        builder.addInterceptor(new GarsanorInterceptor(appVersion, osVersion, app, language, connHost, deviceId));
        // The same RSConst.TIMEOUT, in seconds, bounds connecting, reading and writing separately.
        builder.connectTimeout(RSConst.TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(RSConst.TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(RSConst.TIMEOUT, TimeUnit.SECONDS);

        return builder.build();
    }

    public static OtrasAppGarsanorClient getOthersAppsGarsanorClient() {
        return otherAppsListClient;
    }

    public static TrainListClient getTrainListClient() {
        return trainListClient;
    }

    private static TrustManager[] getTrustManager(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
        // Uses the platform's default trust algorithm with the given keystore as trust anchors;
        // callers take element 0 and cast it to X509TrustManager.
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        return trustManagerFactory.getTrustManagers();
    }

    public static UserClient getUserService() {
        return userClient;
    }

    /**
     * Adds fixed identifying headers to each outgoing request and builds text logs of the request
     * and its response, which it passes to log.
     */
    private static class GarsanorInterceptor implements Interceptor{

        private String appVersion;
        private String osVersion;
        private String app;
        private String language;
        private String connHost;
        private String deviceId;

        public GarsanorInterceptor(String appVersion, String osVersion, String app, String language, String connHost, String deviceId) {
            this.appVersion = appVersion;
            this.osVersion = osVersion;
            this.app = app;
            this.language = language;
            this.connHost = connHost;
            this.deviceId = deviceId;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();

            Request.Builder requestBuilder = originalRequest.newBuilder();

            // header() replaces any value already set under the same name, so these values
            // override headers declared on a service method.
            requestBuilder.header("app", app);
            requestBuilder.header("appVersion", appVersion);
            // The language code always gets "-ES" appended; for example, "en" becomes "en-ES".
            requestBuilder.header("language", language+ "-ES");
            requestBuilder.header("osVersion", osVersion);
            requestBuilder.header("accept-encoding", "aplication/json");
            requestBuilder.header("deviceId", deviceId);

            Request request = requestBuilder.build();
            //................................. Log Request
            StringBuilder requestLog = new StringBuilder();
            requestLog.append("\nMETHOD HTTP: ").append(request.method()).append("\nURL: ")
                    .append(request.url()).append("\n")
                    .append("HEADERS: \n").append(request.headers().toString());
            // The body is rendered only when present, because bodyToStringRequest dereferences it;
            // GET requests therefore log no body.
            requestLog.append(request.body() != null ? "BODY: \n" + ClientConfig.bodyToStringRequest(request) : "");
            log(requestLog.toString());
            //................................ Log Response
            Response response = chain.proceed(request);
            String bodyResponse = response.body().string();
            StringBuilder responseLog = new StringBuilder();
            responseLog.append("\nSTATUS: ").append(response.code())
                    .append("\nMETHOD HTTP : ").append(response.request().method())
                    .append("\nURL: ").append(response.request().url())
                    .append("\nHEADERS: \n")
                    .append(response.headers().toString());
            responseLog.append(bodyResponse != null && !"".equals(bodyResponse) ? "BODY: \n" + bodyResponse : "");
            log(responseLog.toString());
            // el body ya se ha consumido, se vuelve a crear para devolver la respuesta
            return response.newBuilder().body(ResponseBody.create(response.body().contentType(), bodyResponse)).build();
        }

        public void log(String textLog) {
        }
    }

    /**
     * Builds a TLS socket factory whose trust manager checks server chains against the bundled
     * keystore first and the system CA store second. Any setup failure, including an unreadable
     * keystore, is rethrown as an AssertionError.
     */
    public static SSLSocketFactory newSslSocketFactory(Context context) {
        try {
            // Obtenemos el KeyStore con los certificados
            final KeyStore ks = getKeyStore(context);
            TrustManager[] trustManagerArray = { new X509TrustManager() {
                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    // A null or empty chain is rejected with IllegalArgumentException rather than
                    // CertificateException.
                    if (chain == null)
                        throw new IllegalArgumentException("checkServerTrusted: X509Certificate array es null");

                    if (chain.length <= 0)
                        throw new IllegalArgumentException("checkServerTrusted: X509Certificate esta vacio");
                   try {
                        // Each trust manager built from the bundled keystore must accept the
                        // chain; the first rejection jumps to the catch below.
                        final TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                        tmf.init(ks);
                        for(final TrustManager trustManager : tmf.getTrustManagers()) {
                            ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
                        }
                    } catch (final Exception e) {
                        // The decision rests on the exception's cause. An expired certificate
                        // fails at once. A chain that does not lead to a bundled anchor
                        // (CertPathValidatorException) is retried against the system store. Any
                        // other cause falls through to the final rethrow.
                        if(e.getCause() instanceof  CertificateExpiredException)
                            throw new CertificateException(e);
                        else if(e.getCause() instanceof CertPathValidatorException){
                            try {
                                final TrustManagerFactory systemTmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                                // Initialising with a null keystore loads the platform's default
                                // CA certificates.
                                systemTmf.init((KeyStore) null);
                                for (final TrustManager trustManager : systemTmf.getTrustManagers()) {
                                    if (trustManager instanceof X509TrustManager) {
                                        ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
                                        // Only the first X509TrustManager from the system factory
                                        // is consulted; if it accepts the chain, the handshake
                                        // continues.
                                        return;
                                    }
                                }
                            } catch (final Exception systemException) {
                                throw new CertificateException(systemException);
                            }
                        }
                        // Reached for every other cause, and also when the system factory yields
                        // no X509TrustManager.
                        throw new CertificateException(e);
                    }
                }

                @Override
               public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
               }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            } };

            final SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is offered; a null SecureRandom
            // lets the provider choose its default source.
            sslContext.init(null, trustManagerArray, null);
            return sslContext.getSocketFactory();
        } catch (final Exception e) {
            throw new AssertionError(e);
        }
   }
}
