/*
 * Runs each train-data request on an AsyncTask and reports the outcome to the ServiceCallback
 * given to the constructor, tagged with the request code from TrainService. Stations, train list,
 * route and punctuality go through TrainCallTask. That task picks a SOAP namespace, method, path
 * and type mappings by request code, sends the request bean over ksoap2, and turns error codes in
 * the result into exceptions. Notices go through NoticesTask, which fetches an XML document with
 * HttpURLConnection and parses it with Simple XML. In both tasks the background step only records
 * an error in a field, and onPostExecute on the main thread uses that field to choose between
 * onError and onSuccess.
 */
package com.garsanor.renfehorarios.servicios;

import android.os.AsyncTask;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.admin.AppConstants;
import com.garsanor.renfehorarios.admin.NullableSoapObject;
import com.garsanor.renfehorarios.admin.ServiceEndpoints;
import com.garsanor.renfehorarios.admin.ServiceException;
import com.garsanor.renfehorarios.models.ApplInitBean;
import com.garsanor.renfehorarios.models.AppVersionData;
import com.garsanor.renfehorarios.models.BaseResult;
import com.garsanor.renfehorarios.models.LocationBean;
import com.garsanor.renfehorarios.models.LoginCredentials;
import com.garsanor.renfehorarios.models.OccupancyBean;
import com.garsanor.renfehorarios.models.PunctualityBean;
import com.garsanor.renfehorarios.models.PunctualityTrainBean;
import com.garsanor.renfehorarios.models.PunctualityTrainInBean;
import com.garsanor.renfehorarios.models.PunctualityTrainOutBean;
import com.garsanor.renfehorarios.models.RouteStation;
import com.garsanor.renfehorarios.models.RouteTrainBean;
import com.garsanor.renfehorarios.models.RouteTrainInBean;
import com.garsanor.renfehorarios.models.RouteTrainOutBean;
import com.garsanor.renfehorarios.models.Station;
import com.garsanor.renfehorarios.models.TextInformation;
import com.garsanor.renfehorarios.models.TicketInfoPunctBean;
import com.garsanor.renfehorarios.models.TrainClassInfo;
import com.garsanor.renfehorarios.models.TrainData;
import com.garsanor.renfehorarios.models.TrainFeature;
import com.garsanor.renfehorarios.models.TrainInfo;
import com.garsanor.renfehorarios.models.TrainListNewOutBean;
import com.garsanor.renfehorarios.models.TrainListRequest;
import com.garsanor.renfehorarios.models.TrainStationInBean;
import com.garsanor.renfehorarios.models.TrainStationsOutBean;
import com.garsanor.renfehorarios.models.FareInfo;
import com.garsanor.renfehorarios.models.avisos.GarsanorAvisoMovil;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;
import com.garsanor.renfehorarios.util.FragmentTransactionHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.transport.HttpTransportSE;
import org.simpleframework.xml.core.Persister;

import exceptions.SessionExpiredException;

public class TrainServiceImpl implements TrainService {
    /**
     * Shared by every task this instance starts; each task receives it at creation and calls it
     * from onPostExecute.
     */
    private ServiceCallback callback;

    public TrainServiceImpl(ServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadNotices() {
        // An AsyncTask can be executed only once, so each call builds a new task instead of
        // reusing one.
        NoticesTask task = new NoticesTask(NOTICES, callback );
        task.execute();
    }

    @Override
    public void getPunctuality(PunctualityTrainInBean request) {
        // The request code passed here selects the punctuality case in TrainCallTask's switch and
        // is echoed back to the callback.
        TrainCallTask task = new TrainCallTask(PUNCTUALITY, request, callback);
        task.execute();
    }

    @Override
    public void getStations(TrainStationInBean request) {
        // The last-update value is read from the local station store at call time and written into
        // the request before the task starts, so it travels inside the SOAP request bean.
        request.setLastUpdateStations(GarsanorTrenesAplication.getInstance()
                .getStationDao().getLastUpdate());

        TrainCallTask task = new TrainCallTask(STATIONS, request, callback);
        task.execute();
    }

    @Override
    public void getRoute(RouteTrainInBean request) {
        TrainCallTask task = new TrainCallTask(ROUTE, request, callback);
        task.execute();
    }

    @Override
    public void getTrainList(TrainListRequest request) {
        // The request must be a TrainListRequest, which the TRAIN_LIST case maps as the outgoing
        // bean type.
        TrainCallTask task = new TrainCallTask(TRAIN_LIST, request, callback);
        task.execute();
    }

    /**
     * Fetches the notices document and parses it into GarsanorAvisoMovil. That object is handed to
     * onSuccess as a BaseResult, so this class does not use the SOAP path at all.
     */
    private class NoticesTask extends AsyncTask<Void,Void,GarsanorAvisoMovil>{

        private ServiceCallback callback;
        private int requestType;
        /**
         * Written only by doInBackground and read in onPostExecute. AsyncTask runs onPostExecute
         * after the background step has finished, so no extra locking is used.
         */
        private ServiceException error;

        public NoticesTask(int requestType, ServiceCallback callback){
            this.callback = callback;
            this.requestType = requestType;
            this.error = null;

        }

        /**
         * Lines are joined with a line break after each, so line breaks in the document are kept.
         * On a read error, the text gathered so far is returned.
         */
        private String readStream(InputStream it){
            BufferedReader bf = null;
            StringBuilder xmlString = new StringBuilder();
            try {
                // InputStreamReader is built without a charset, so the platform default decodes
                // the bytes.
                bf = new BufferedReader(new InputStreamReader(it));
                String line;
                while ((line = bf.readLine()) != null) {
                    xmlString.append(line).append('\n');
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return xmlString.toString();
        }

        @Override
        protected GarsanorAvisoMovil doInBackground(Void... voids) {
            HttpURLConnection connection = null;
            Persister persister = null;
            GarsanorAvisoMovil avisoMovil = null;
            String xmlString = null;
            try {
                URL urlEndpoint = new URL("https://www.trains.example/es/es/comunicacion/avisos");
                connection = (HttpURLConnection) urlEndpoint.openConnection();
                // getResponseCode sends the request. Any status other than 200 is raised as an
                // IOException carrying the server's message, which the catch below turns into the
                // generic error.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException(connection.getResponseMessage());
                } else {
                    xmlString = readStream(connection.getInputStream());
                    persister = new Persister();
                    // Persister.read maps the XML text onto GarsanorAvisoMovil through its
                    // annotations and throws when the document does not fit that class.
                    avisoMovil = persister.read(GarsanorAvisoMovil.class, xmlString);
                }
            } catch (Exception e) {
                // Every failure collapses to the same generic message: a bad URL, a network error,
                // a non-200 status or a parse error. avisoMovil stays null in that case.
                this.error = new ServiceException(GarsanorTrenesAplication.getInstance().getString(R.string.error_generico));
            }
            return avisoMovil;
        }

        @Override
        protected void onPostExecute(GarsanorAvisoMovil garsanorAvisoMovil) {
            // The error field decides which callback runs, not whether the parsed document is
            // null.
            if (this.error != null){
                callback.onError(requestType, this.error);
            }else{
                callback.onSuccess(requestType, garsanorAvisoMovil);
            }
            super.onPostExecute(garsanorAvisoMovil);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

    }

    /**
     * Performs one SOAP call for STATIONS, TRAIN_LIST, ROUTE or PUNCTUALITY. requestType picks the
     * endpoint, and request is sent as the single parameter of the SOAP method.
     */
    private class TrainCallTask extends AsyncTask<Void, Void, BaseResult> {
        private int requestType;
        private ApplInitBean request;
        private ServiceCallback callback;
        /**
         * Null until doInBackground records a failure; onPostExecute reads it to choose the
         * callback.
         */
        private ServiceException error;

        public TrainCallTask(int requestType, ApplInitBean request,ServiceCallback callback) {
            this.requestType = requestType;
            this.request = request;
            this.callback = callback;
            this.error = null;
        }

        /**
         * Builds the envelope for requestType, sends it and returns the typed response. Error code
         * V145 becomes SessionExpiredException, and any other non-null error code becomes a
         * ServiceException with that code and description. A socket timeout becomes the time-out
         * message, and every other failure becomes the generic message.
         */
        private BaseResult callService(ApplInitBean request) throws ServiceException,
                SessionExpiredException {

            String namespace = null;
            String method_name = null;
            String response_name = null;
            String url = null;
            String rawPath = null;
            // The timeout is in milliseconds and is passed to either transport.
            int timeout = AppConstants.MILLIS_30_SECONDS;

            // The same envelope carries the outgoing request and the addMapping entries that let
            // ksoap2 build typed beans from the response.
            NullableSoapObject envelope = new NullableSoapObject(110);
            // The type and name are set per case below; the value is set later from request.
            PropertyInfo requestProperty = new PropertyInfo();

            // Each case sets the endpoint URL, method and response names, the path used by the
            // HTTPS transport, and the mappings for the elements of that response. A code with no
            // case, such as NOTICES, throws the generic error before any network call. That throw
            // is outside the try, so it reaches doInBackground unchanged.
            switch (this.requestType) {
                case PUNCTUALITY:
                    url = ServiceEndpoints.URL_PUNCTUALITY;
                    namespace = "http://situaciontrenes.ws.wsm.garsanor.com";
                    method_name = "getInfoPuntualidadTrenes";
                    response_name = "getInfoPuntualidadTrenesResponse";
                    rawPath = "/wsmServiciosMovilesWeb/services/WSPunctuality";

                    requestProperty.setType(PunctualityTrainInBean.CLASS);
                    // This name becomes the element name of the request bean inside the method
                    // element, and it matches the first mapping below.
                    requestProperty.setName("PunctualityTrainInBean");

                    envelope.addMapping("http://in.situaciontrenes.bean.wsm.garsanor.com", "PunctualityTrainInBean", PunctualityTrainInBean.CLASS);
                    envelope.addMapping("http://situaciontrenes.ws.wsm.garsanor.com", "getInfoPuntualidadTrenesReturn", PunctualityTrainOutBean.CLASS);
                    envelope.addMapping("http://out.situaciontrenes.bean.wsm.garsanor.com", "PunctualityBean", PunctualityBean.CLASS);
                    envelope.addMapping("http://out.situaciontrenes.bean.wsm.garsanor.com", "PunctualityTrainBean", PunctualityTrainBean.CLASS);
                    envelope.addMapping("http://out.situaciontrenes.bean.wsm.garsanor.com", "TicketInfoPunctBean", TicketInfoPunctBean.CLASS_TYPE);
                    break;
                case TRAIN_LIST:
                    url = ServiceEndpoints.URL_TRAIN_LIST;
                    namespace = "http://trenes.ws.wsm.garsanor.com";
                    method_name = "getListaTrenesNew";
                    response_name = "getListaTrenesNewResponse";
                    rawPath = "/wsmServiciosMovilesWeb/services/WSTrainList";

                    requestProperty.setType(TrainListRequest.TYPE);
                    requestProperty.setName("TrainListNewInBean");

                    // Each mapping ties an XML namespace and element name to a bean class. Train
                    // info, stations, classes, occupancy, fares, train data, features and texts
                    // come back typed only because they are listed here.
                    envelope.addMapping("http://in.trenes.bean.wsm.garsanor.com", "TrainListNewInBean", TrainListRequest.TYPE);
                    envelope.addMapping("http://trenes.ws.wsm.garsanor.com", "getListaTrenesNewReturn", TrainListNewOutBean.TYPE);
                    envelope.addMapping("http://out.trenes.bean.wsm.garsanor.com", "TrainInfo", TrainInfo.CLASS_REF);
                    envelope.addMapping("http://out.estaciones.bean.wsm.garsanor.com", "Station", Station.CLASS_TYPE);
                    envelope.addMapping("http://out.trenes.bean.wsm.garsanor.com", "ClassInfo", TrainClassInfo.TYPE);
                    envelope.addMapping("http://out.trenes.bean.wsm.garsanor.com", "Occupancy", OccupancyBean.CLASS);
                    envelope.addMapping("http://out.trenes.bean.wsm.garsanor.com", "Fare", FareInfo.TYPE);
                    envelope.addMapping("http://out.trenes.bean.wsm.garsanor.com", "TrainData", TrainData.CLASS_TYPE);
                    envelope.addMapping("http://auxiliar.bean.wsm.garsanor.com", "Feature", TrainFeature.TYPE);
                    envelope.addMapping("http://auxiliar.bean.wsm.garsanor.com", "TextInformation", TextInformation.CLASS_TYPE);
                    break;
                case ROUTE:
                    url = ServiceEndpoints.URL_ROUTE_TRAIN;
                    namespace = "http://recorridotren.ws.wsm.garsanor.com";
                    method_name = "consultaRecorridoTren";
                    response_name = "consultaRecorridoTrenResponse";
                    rawPath = "/wsmServiciosMovilesWeb/services/WSRouteTrain";

                    requestProperty.setType(RouteTrainInBean.CLASS_TYPE);
                    requestProperty.setName("RouteTrainInBean");

                    // The route response is a RouteTrainOutBean holding RouteStation and
                    // RouteTrainBean elements, each mapped here.
                    envelope.addMapping("http://in.recorridotren.bean.wsm.garsanor.com", "RouteTrainInBean", RouteTrainInBean.CLASS_TYPE);
                    envelope.addMapping("http://recorridotren.ws.wsm.garsanor.com", "consultaRecorridoTrenReturn", RouteTrainOutBean.CLASS_TYPE);
                    envelope.addMapping("http://out.recorridotren.bean.wsm.garsanor.com", "RouteStation", RouteStation.CLASS_TYPE);
                    envelope.addMapping("http://out.recorridotren.bean.wsm.garsanor.com", "RouteTrainBean", RouteTrainBean.CLASS_TYPE);
                    break;
                case STATIONS:
                    url = ServiceEndpoints.URL_STATION;
                    namespace = "http://estaciones.ws.wsm.garsanor.com";
                    method_name = "getListaEstaciones";
                    response_name = "getListaEstacionesResponse";
                    rawPath = "/wsmServiciosMovilesWeb/services/WSStation";

                    requestProperty.setType(TrainStationInBean.TYPE);
                    requestProperty.setName("TrainStationInBean");

                    // Station is mapped under the same namespace and element name as in the
                    // train-list case, so both responses produce the same Station class.
                    envelope.addMapping("http://in.estaciones.bean.wsm.garsanor.com", "TrainStationInBean", TrainStationInBean.TYPE);
                    envelope.addMapping("http://estaciones.ws.wsm.garsanor.com", "getListaEstacionesReturn", TrainStationsOutBean.TYPE);
                    envelope.addMapping("http://out.estaciones.bean.wsm.garsanor.com", "Station", Station.CLASS_TYPE);
                    envelope.addMapping("http://out.estaciones.bean.wsm.garsanor.com", "TrainStationOutBean", TrainStationsOutBean.TYPE);
                    break;
                default:
                    throw new ServiceException(GarsanorTrenesAplication.getInstance().getString(R.string.error_generico));
            }

            try {
                SoapObject so = new SoapObject(namespace, method_name);
                // The request bean becomes the only property of the method element.
                requestProperty.setValue(request);
                so.addProperty(requestProperty);
                envelope.setOutputSoapObject(so);
                // The SOAP action passed to call() below is method_name.
                SoapObject response_with_data = new SoapObject(namespace, response_name);
                // The response SoapObject is preset with the expected response element name and
                // namespace before the call.
                envelope.setResponseSoapObject(response_with_data);

                envelope.encoding = "utf-8";

                // These three mappings come after the switch, so they apply to every request type.
                envelope.addMapping("http://in.login.bean.wsm.garsanor.com", "CredentialData", LoginCredentials.TYPE);
                envelope.addMapping("http://in.aplicacion.bean.wsm.garsanor.com", "VersionApplData", AppVersionData.TYPE);
                envelope.addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean", LocationBean.CLASS);


                // Content-Type declares a UTF-8 XML body, which matches envelope.encoding set
                // above.
                List<HeaderProperty> headers = new ArrayList<HeaderProperty>();
                headers.add(new HeaderProperty("Content-Type", "text/xml; charset=utf-8"));
                // Same SDK rule as in SslTransport: Connection: close is sent except on Ice Cream
                // Sandwich, its MR1 and Jelly Bean.
                if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.JELLY_BEAN && android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH && android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    headers.add(new HeaderProperty("Connection", "close"));
                }

                HttpTransportSE androidHttpTransport;
                // When ENABLED_FLAG is set, the call uses HTTPS on port 443 with the
                // per-service path, and certificates are checked against the bundled trust store.
                // Otherwise the full URL from ServiceEndpoints is used with a plain
                // HttpTransportSE.
                if ( AppConstants.ENABLED_FLAG) {
                    androidHttpTransport = new SslTransport(
                            "wsm.trains.example", 443, rawPath, timeout, GarsanorTrenesAplication.getInstance());
                    // call blocks this background thread until the response is read and parsed
                    // into the envelope. A socket timeout surfaces as SocketTimeoutException and
                    // is caught below.
                    androidHttpTransport.call(method_name, envelope, headers);
                    FragmentTransactionHelper.logTransport(rawPath, androidHttpTransport);
                } else {
                    androidHttpTransport = new HttpTransportSE(url, timeout);
                    // debug = true makes ksoap2 keep requestDump and responseDump on the transport
                    // after the call.
                    androidHttpTransport.debug = true;
                    androidHttpTransport.call(method_name, envelope, headers);
                    FragmentTransactionHelper.logTransport(rawPath, androidHttpTransport);
                }

                // The cast expects the mapped return type to extend BaseResult. A mismatch throws
                // ClassCastException and ends in the generic error.
                BaseResult result = (BaseResult) envelope.getResponse();

                // A null result skips the error-code checks and is returned as is, so it reaches
                // onSuccess as null.
                if (result != null) {
                    // Example: errorCode V145 raises SessionExpiredException; any other non-null
                    // code raises ServiceException carrying that code and its description; a null
                    // code returns the result.
                    if (result.getErrorCode() != null
                            && result.getErrorCode().equals("V145")) {
                        throw new SessionExpiredException();
                    } else if (result.getErrorCode() != null) {
                        throw new ServiceException(result.getErrorCode(), result
                                .getErrorDescription());
                    }
                }

                return result;
            } catch (SocketTimeoutException e){
                e.printStackTrace();
                throw new ServiceException(GarsanorTrenesAplication.getInstance().getString(R.string.error_time_out));
            } catch (ServiceException e) {
                e.printStackTrace();
                throw e;
            } catch (SessionExpiredException e) {
                e.printStackTrace();
                // A new SessionExpiredException is thrown in place of the caught one, and
                // doInBackground turns it into a user-facing message.
                throw new SessionExpiredException();
            } catch (Exception e) {
                e.printStackTrace();
                throw new ServiceException(GarsanorTrenesAplication.getInstance().getString(
                        R.string.error_generico));
            }
        }

        /**
         * Network availability is checked first, so no SOAP call is attempted while offline. An
         * expired session is reported with the train-not-available message, and every failure ends
         * up in error instead of escaping the task.
         */
        @Override
        protected BaseResult doInBackground(Void... arg) {
          BaseResult result = null;
            try {
                if (!GarsanorTrenesAplication.getInstance().isNetworkConnected()) {
                    throw new ServiceException(
                            GarsanorTrenesAplication.getInstance()
                                    .getString(
                                            R.string.error_conexion_no_disponible));
                } else {
                    try {
                        result = callService(request);
                    } catch (SessionExpiredException e) {
                        throw new ServiceException(
                                GarsanorTrenesAplication.getInstance()
                                        .getString(
                                                R.string.error_tren_no_disponible));
                    }
                }
            } catch (ServiceException e) {
                // Recording the exception here keeps it off the background thread; onPostExecute
                // reports it on the main thread.
                this.error = e;
            }

            return result;
        }

        @Override
        protected void onPostExecute(BaseResult result) {
            // A null result with no recorded error still goes to onSuccess, so callers must handle
            // a null BaseResult.
            if (this.error != null){
                callback.onError(requestType, this.error);
            }else{
                callback.onSuccess(requestType, result);
            }
            super.onPostExecute(result);
        }

        /**
         * Adds nothing to the default; no setup runs before the background step.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
