/*
 * Collects what is needed to reach a SOAP web service: hosts, scheme prefixes, a base URL,
 * relative service paths, service names, XML namespaces, operation element names and ready-made
 * full URLs. An endpoint can be built two ways: a relative PATH_* value that still needs a scheme
 * and host in front, or a URL_* value that already joins SERVICE_BASE_URL with a SERVICE_* name.
 * Each operation has three constants that follow one pattern: the request element name, that name
 * plus "Response", and that name plus "Return". SERVICE_BASE_URL and the URL_* fields are not
 * final, so they are set in declaration order when the class is initialized and can be reassigned
 * afterwards.
 */
package com.garsanor.renfehorarios.admin;

/**
 * Endpoints del servicio WSM.
 * Contiene namespaces, rutas de servicio, operaciones SOAP y URLs base.
 */
public class ServiceEndpoints {

    // --- Host / IP ---
    public static final String HOST_IP_PORT = "203.0.113.10:9081";
    /**
     * The hosts carry no scheme or path, and HOST_IP_PORT also carries a port after its colon. A
     * full address is scheme prefix + host + path: PREFIX_HTTPS + HOST_PROD + PATH_LOGIN spells
     * exactly the same text as URL_LOGIN.
     */
    public static final String HOST_DEV = "dev.services.example";
    public static final String HOST_INT = "int.services.example";
    public static final String HOST_PROD = "services.example";
    public static final String HOST_WSM = "mobile.services.example";
    /**
     * Same text as HOST_WSM, so the two compare equal.
     */
    public static final String HOST_WSM_ALT = "mobile.services.example";
    public static final String HOST_WS_INT = "ws-int.services.example";

    public static final String PREFIX_HTTP = "http://";
    /**
     * Both prefixes end in "//", so a host goes directly after them with no separator added.
     */
    public static final String PREFIX_HTTPS = "https://";

    // --- URLs base ---
    public static final String BASE_URL_WSMR = "https://mobile-r.services.example";
    /**
     * Its text equals PREFIX_HTTPS + HOST_PROD + SERVICES_PATH and ends with "/", so a bare
     * service name can be appended directly. Because it is not final, reassigning it later does
     * not change the URL_* fields, which keep the text built from its value at class
     * initialization. It has to stay declared above those fields, because Java rejects an
     * initializer that reads a static field by simple name before that field's declaration.
     */
    public static String SERVICE_BASE_URL = "https://services.example/wsmServiciosMovilesWeb/services/";

    // --- Rutas de servicio (paths) ---
    public static final String SERVICES_PATH =
            "/wsmServiciosMovilesWeb/services/";

    /**
     * SERVICES_PATH starts and ends with "/", so each PATH_* is rooted at the host and the service
     * name joins it without another slash. Since every part is a final constant, each PATH_* is a
     * compile-time constant that is copied into the classes that use it.
     */
    public static final String PATH_LOGIN = SERVICES_PATH + "WSLogin";
    public static final String PATH_REQUEST_PIN = SERVICES_PATH + "WSRequestPin";
    public static final String PATH_SEASON_TICKETS = SERVICES_PATH + "WSSeasonTickets";
    public static final String PATH_TRAIN_CATALOGUE = SERVICES_PATH + "WSTrainCatalogue";
    /**
     * This _ALT path, and the other _ALT paths below, hold the same text as the unsuffixed path
     * for the same service, so they compare equal.
     */
    public static final String PATH_TRAIN_CATALOGUE_ALT = SERVICES_PATH + "WSTrainCatalogue";
    public static final String PATH_CLOSE_TICKET = SERVICES_PATH + "WSCloseTicket";
    public static final String PATH_CANCEL_TICKET = SERVICES_PATH + "WSCancelTicket";
    public static final String PATH_USER_SEASON_TICKET_ASOC = SERVICES_PATH + "WSUserSeasonTicketAsoc";
    public static final String PATH_BAR_CODE = SERVICES_PATH + "WSBarCode";
    public static final String PATH_SEARCH_TRAVEL = SERVICES_PATH + "WSSearchTravel";
    public static final String PATH_SEARCH_TICKET = SERVICES_PATH + "WSSearchTicket";
    public static final String PATH_SEARCH_TICKET_DETAIL = SERVICES_PATH + "WSSearchTicketDetail";
    public static final String PATH_GRAPHICAL_SELECTION = SERVICES_PATH + "WSGraphicalSelection";
    public static final String PATH_GRAPHICAL_SELECTION_ALT = SERVICES_PATH + "WSGraphicalSelection";
    public static final String PATH_STATION = SERVICES_PATH + "WSStation";
    public static final String PATH_TEMPO_CARD = SERVICES_PATH + "WSTempoCard";
    public static final String PATH_TRAIN_LIST = SERVICES_PATH + "WSTrainList";
    public static final String PATH_TRAIN_LIST_ALT = SERVICES_PATH + "WSTrainList";
    public static final String PATH_FARE = SERVICES_PATH + "WSFare";
    public static final String PATH_PRICE = SERVICES_PATH + "WSPrice";
    public static final String PATH_PRICE_ALT = SERVICES_PATH + "WSPrice";
    public static final String PATH_USER_CARD = SERVICES_PATH + "WSUserCard";
    public static final String PATH_TICKET_BOOKING = SERVICES_PATH + "WSTicketBooking";
    public static final String PATH_CONFIRM_PURCHASE = SERVICES_PATH + "WSConfirmPurchase";
    public static final String PATH_SEARCH_TICKET_ALT = SERVICES_PATH + "WSSearchTicket";
    public static final String PATH_TICKET_CHANGE = SERVICES_PATH + "WSTicketChange";
    public static final String PATH_PUNCTUALITY = SERVICES_PATH + "WSPunctuality";
    public static final String PATH_ANNULMENT = SERVICES_PATH + "WSAnnulment";
    public static final String PATH_ASSOCIATE_TICKET = SERVICES_PATH + "WSAssociateTicket";
    public static final String PATH_PASSBOOK = SERVICES_PATH + "WSPassbook";
    public static final String PATH_PAYPAL = SERVICES_PATH + "WSPaypal";
    /**
     * Every PATH_* ends in its service name, matching the SERVICE_* constant below with the same
     * suffix.
     */
    public static final String PATH_ROUTE_TRAIN = SERVICES_PATH + "WSRouteTrain";

    // --- Nombres de servicio ---
    public static final String SERVICE_LOGIN = "WSLogin";
    /**
     * For each service named in both groups, PATH_X equals SERVICES_PATH + SERVICE_X, and URL_X
     * equals SERVICE_BASE_URL + SERVICE_X, so a rename has to change only this constant for the
     * URL_* fields, but each PATH_* literal must be changed as well.
     */
    public static final String SERVICE_REQUEST_PIN = "WSRequestPin";
    public static final String SERVICE_SEASON_TICKETS = "WSSeasonTickets";
    public static final String SERVICE_TRAIN_CATALOGUE = "WSTrainCatalogue";
    public static final String SERVICE_CLOSE_TICKET = "WSCloseTicket";
    public static final String SERVICE_CANCEL_TICKET = "WSCancelTicket";
    public static final String SERVICE_BAR_CODE = "WSBarCode";
    public static final String SERVICE_SEARCH_TRAVEL = "WSSearchTravel";
    public static final String SERVICE_SEARCH_TICKET = "WSSearchTicket";
    public static final String SERVICE_SEARCH_TICKET_DETAIL = "WSSearchTicketDetail";
    public static final String SERVICE_GRAPHICAL_SELECTION = "WSGraphicalSelection";
    public static final String SERVICE_STATION = "WSStation";
    public static final String SERVICE_TEMPO_CARD = "WSTempoCard";
    public static final String SERVICE_TRAIN_LIST = "WSTrainList";
    public static final String SERVICE_FARE = "WSFare";
    public static final String SERVICE_PRICE = "WSPrice";
    public static final String SERVICE_USER_CARD = "WSUserCard";
    public static final String SERVICE_TICKET_BOOKING = "WSTicketBooking";
    public static final String SERVICE_CONFIRM_PURCHASE = "WSConfirmPurchase";
    public static final String SERVICE_TICKET_CHANGE = "WSTicketChange";
    public static final String SERVICE_PUNCTUALITY = "WSPunctuality";
    public static final String SERVICE_ANNULMENT = "WSAnnulment";
    public static final String SERVICE_ASSOCIATE_TICKET = "WSAssociateTicket";
    public static final String SERVICE_PASSBOOK = "WSPassbook";
    public static final String SERVICE_PAYPAL = "WSPaypal";
    public static final String SERVICE_USER_SEASON_TICKET_ASOC = "WSUserSeasonTicketAsoc";
    public static final String SERVICE_ROUTE_TRAIN = "WSRouteTrain";

    // --- Namespaces ---
    public static final String NAMESPACE_LOGIN = "http://login.ws.wsm.garsanor.com";
    public static final String NAMESPACE_SOLICITAR_PIN = "http://solicitarpin.ws.wsm.garsanor.com";
    public static final String NAMESPACE_TRENES = "http://trenes.ws.wsm.garsanor.com";
    /**
     * NAMESPACE_TRENES_ALT, _EXTRA and _EXTRA2 all hold the same text as NAMESPACE_TRENES, as the
     * _ALT namespaces for prices, ticket lookup and graphical selection do for theirs.
     */
    public static final String NAMESPACE_TRENES_ALT = "http://trenes.ws.wsm.garsanor.com";
    public static final String NAMESPACE_TRENES_EXTRA = "http://trenes.ws.wsm.garsanor.com";
    public static final String NAMESPACE_TRENES_EXTRA2 = "http://trenes.ws.wsm.garsanor.com";
    public static final String NAMESPACE_PRECIOS = "http://precios.ws.wsm.garsanor.com";
    public static final String NAMESPACE_PRECIOS_ALT = "http://precios.ws.wsm.garsanor.com";
    public static final String NAMESPACE_ESTACIONES = "http://estaciones.ws.wsm.garsanor.com";
    public static final String NAMESPACE_BUSQUEDA_ABONOS = "http://busqueda.abonos.ws.wsm.garsanor.com";
    public static final String NAMESPACE_BILLETE_CONSULTA = "http://billete.consulta.ws.wsm.garsanor.com";
    public static final String NAMESPACE_BILLETE_CONSULTA_ALT = "http://billete.consulta.ws.wsm.garsanor.com";
    public static final String NAMESPACE_SELECCION_GRAFICA = "http://selecciongrafica.ws.wsm.garsanor.com";
    public static final String NAMESPACE_SELECCION_GRAFICA_ALT = "http://selecciongrafica.ws.wsm.garsanor.com";
    public static final String NAMESPACE_TARIFAS = "http://tarifas.ws.wsm.garsanor.com";
    public static final String NAMESPACE_RESERVA_PLAZA = "http://reservaplaza.ws.wsm.garsanor.com";
    public static final String NAMESPACE_CAMBIO_PLAZA = "http://cambioplaza.ws.wsm.garsanor.com";
    public static final String NAMESPACE_ANULACION = "http://anulacion.ws.wsm.garsanor.com";
    public static final String NAMESPACE_FORMALIZA_ABONOS = "http://formaliza.abonos.ws.wsm.garsanor.com";
    public static final String NAMESPACE_DESFORMALIZA = "http://desformaliza.abonos.ws.wsm.garsanor.com";
    public static final String NAMESPACE_VIAJE_CONSULTA = "http://viaje.consulta.ws.wsm.garsanor.com";
    public static final String NAMESPACE_SITUACION_TRENES = "http://situaciontrenes.ws.wsm.garsanor.com";
    public static final String NAMESPACE_PASSBOOK = "http://passbook.ws.wsm.garsanor.com";
    public static final String NAMESPACE_PAYPAL = "http://paypal.ws.wsm.garsanor.com";
    public static final String NAMESPACE_RECORRIDO_TREN = "http://recorridotren.ws.wsm.garsanor.com";
    public static final String NAMESPACE_CONFIRMA_COMPRA = "http://confirmacompra.ws.wsm.garsanor.com";
    public static final String NAMESPACE_PUNTOS_TEMPO = "http://puntostempo.ws.wsm.garsanor.com";
    public static final String NAMESPACE_ASOCIA_BILLETE = "http://asociabillete.ws.wsm.garsanor.com";
    public static final String NAMESPACE_ASOCIA_ABONOS = "http://asocia.abonos.ws.wsm.garsanor.com";
    public static final String NAMESPACE_BARCODE = "http://barcode.abonos.ws.wsm.garsanor.com";
    public static final String NAMESPACE_TARJETAS_USUARIO = "http://tarjetasusuario.ws.wsm.garsanor.com";

    // --- Operaciones Web Service ---
    public static final String OP_LOGIN = "login";
    /**
     * Worked pattern for operation "login": the request element is "login", the response element
     * is "loginResponse", and the element holding the result is "loginReturn"; every triplet below
     * follows the same suffix rule.
     */
    public static final String OP_LOGIN_RESPONSE = "loginResponse";
    public static final String OP_LOGIN_RETURN = "loginReturn";

    public static final String OP_REQUEST_PIN = "requestPin";
    public static final String OP_REQUEST_PIN_RESPONSE = "requestPinResponse";
    public static final String OP_REQUEST_PIN_RETURN = "requestPinReturn";

    public static final String OP_GET_LISTA_TRENES = "getListaTrenes";
    public static final String OP_GET_LISTA_TRENES_RESPONSE = "getListaTrenesResponse";
    public static final String OP_GET_LISTA_TRENES_RETURN = "getListaTrenesReturn";
    /**
     * "getListaTrenesNew" is a separate operation with its own triplet, not a variant suffix of
     * the previous one; a prefix match on "getListaTrenes" would match both names.
     */
    public static final String OP_GET_LISTA_TRENES_NEW = "getListaTrenesNew";
    public static final String OP_GET_LISTA_TRENES_NEW_RESPONSE = "getListaTrenesNewResponse";
    public static final String OP_GET_LISTA_TRENES_NEW_RETURN = "getListaTrenesNewReturn";
    /**
     * The _ALT triplets repeat the texts of the two triplets above unchanged.
     */
    public static final String OP_GET_LISTA_TRENES_ALT = "getListaTrenes";
    public static final String OP_GET_LISTA_TRENES_RESPONSE_ALT = "getListaTrenesResponse";
    public static final String OP_GET_LISTA_TRENES_RETURN_ALT = "getListaTrenesReturn";
    public static final String OP_GET_LISTA_TRENES_NEW_ALT = "getListaTrenesNew";
    public static final String OP_GET_LISTA_TRENES_NEW_RESPONSE_ALT = "getListaTrenesNewResponse";
    public static final String OP_GET_LISTA_TRENES_NEW_RETURN_ALT = "getListaTrenesNewReturn";

    public static final String OP_GET_INFO_PUNTUALIDAD_TRENES = "getInfoPuntualidadTrenes";
    public static final String OP_GET_INFO_PUNTUALIDAD_TRENES_RESPONSE = "getInfoPuntualidadTrenesResponse";
    public static final String OP_GET_INFO_PUNTUALIDAD_TRENES_RETURN = "getInfoPuntualidadTrenesReturn";

    public static final String OP_FIDELIZAR_BILLETE = "fidelizarBillete";
    public static final String OP_FIDELIZAR_BILLETE_RESPONSE = "fidelizarBilleteResponse";
    public static final String OP_FIDELIZAR_BILLETE_RETURN = "fidelizarBilleteReturn";

    public static final String OP_BUSCAR_BILLETE = "buscarBillete";
    public static final String OP_BUSCAR_BILLETE_RESPONSE = "buscarBilleteResponse";
    public static final String OP_BUSCAR_BILLETE_RETURN = "buscarBilleteReturn";

    public static final String OP_BUSCAR_VIAJES = "buscarViajes";
    public static final String OP_BUSCAR_VIAJES_RESPONSE = "buscarViajesResponse";
    public static final String OP_BUSCAR_VIAJES_RETURN = "buscarViajesReturn";

    public static final String OP_CONSULTA_RECORRIDO_TREN = "consultaRecorridoTren";
    public static final String OP_CONSULTA_RECORRIDO_TREN_RESPONSE = "consultaRecorridoTrenResponse";
    public static final String OP_CONSULTA_RECORRIDO_TREN_RETURN = "consultaRecorridoTrenReturn";

    public static final String OP_GET_BARCODE_DATA_MATRIX = "getBarcodeDataMatrix";
    public static final String OP_GET_BARCODE_DATA_MATRIX_RESPONSE = "getBarcodeDataMatrixResponse";
    public static final String OP_GET_BARCODE_DATA_MATRIX_RETURN = "getBarcodeDataMatrixReturn";

    public static final String OP_BUSCAR_BILLETES_ANULABLES = "buscarBilletesAnulables";
    public static final String OP_BUSCAR_BILLETES_ANULABLES_RESPONSE = "buscarBilletesAnulablesResponse";
    public static final String OP_BUSCAR_BILLETES_ANULABLES_RETURN = "buscarBilletesAnulablesReturn";

    public static final String OP_VALIDAR_ACCIONES_VIAJE = "validarAccionesViaje";
    public static final String OP_VALIDAR_ACCIONES_VIAJE_RESPONSE = "validarAccionesViajeResponse";
    public static final String OP_VALIDAR_ACCIONES_VIAJE_RETURN = "validarAccionesViajeReturn";

    public static final String OP_PROCESO_ANULACION = "procesoAnulacion";
    public static final String OP_PROCESO_ANULACION_RESPONSE = "procesoAnulacionResponse";
    public static final String OP_PROCESO_ANULACION_RETURN = "procesoAnulacionReturn";

    public static final String OP_OBTENER_DETALLE_ANULACION = "obtenerDetalleAnulacion";
    public static final String OP_OBTENER_DETALLE_ANULACION_RESPONSE = "obtenerDetalleAnulacionResponse";
    public static final String OP_OBTENER_DETALLE_ANULACION_RETURN = "obtenerDetalleAnulacionReturn";

    public static final String OP_GET_PUNTOS_TEMPO_TARJETA = "getPuntosTempoTarjeta";
    public static final String OP_GET_PUNTOS_TEMPO_TARJETA_RESPONSE = "getPuntosTempoTarjetaResponse";
    public static final String OP_GET_PUNTOS_TEMPO_TARJETA_RETURN = "getPuntosTempoTarjetaReturn";

    public static final String OP_ASOCIAR_ABONO_USUARIO = "asociarAbonoUsuario";
    public static final String OP_ASOCIAR_ABONO_USUARIO_RESPONSE = "asociarAbonoUsuarioResponse";
    public static final String OP_ASOCIAR_ABONO_USUARIO_RETURN = "asociarAbonoUsuarioReturn";

    public static final String OP_FORMALIZA_ABONO = "formalizaAbono";
    public static final String OP_FORMALIZA_ABONO_RESPONSE = "formalizaAbonoResponse";
    public static final String OP_FORMALIZA_ABONO_RETURN = "formalizaAbonoReturn";

    public static final String OP_DESFORMALIZA_ABONO = "desformalizaAbono";
    public static final String OP_DESFORMALIZA_ABONO_RESPONSE = "desformalizaAbonoResponse";
    public static final String OP_DESFORMALIZA_ABONO_RETURN = "desformalizaAbonoReturn";

    public static final String OP_GET_SEASON_TICKETS = "getSeasonTickets";
    public static final String OP_GET_SEASON_TICKETS_RESPONSE = "getSeasonTicketsResponse";
    public static final String OP_GET_SEASON_TICKETS_RETURN = "getSeasonTicketsReturn";

    public static final String OP_OBTENER_TARIFAS = "obtenerTarifas";
    public static final String OP_OBTENER_TARIFAS_RESPONSE = "obtenerTarifasResponse";
    public static final String OP_OBTENER_TARIFAS_RETURN = "obtenerTarifasReturn";

    public static final String OP_OBTENER_PRECIOS = "obtenerPrecios";
    public static final String OP_OBTENER_PRECIOS_RESPONSE = "obtenerPreciosResponse";
    public static final String OP_OBTENER_PRECIOS_RETURN = "obtenerPreciosReturn";
    /**
     * "obtenerPreciosCambio" is a distinct operation with its own Response and Return elements,
     * although it shares the prices group.
     */
    public static final String OP_OBTENER_PRECIOS_CAMBIO = "obtenerPreciosCambio";
    public static final String OP_OBTENER_PRECIOS_CAMBIO_RESPONSE = "obtenerPreciosCambioResponse";
    public static final String OP_OBTENER_PRECIOS_CAMBIO_RETURN = "obtenerPreciosCambioReturn";

    public static final String OP_CONFIRMA_COMPRA = "confirmaCompra";
    public static final String OP_CONFIRMA_COMPRA_RESPONSE = "confirmaCompraResponse";
    public static final String OP_CONFIRMA_COMPRA_RETURN = "confirmaCompraReturn";

    public static final String OP_COMPRUEBA_SELECCION_GRAFICA = "compruebaSeleccionGrafica";
    public static final String OP_COMPRUEBA_SELECCION_GRAFICA_RESPONSE = "compruebaSeleccionGraficaResponse";
    public static final String OP_COMPRUEBA_SELECCION_GRAFICA_RETURN = "compruebaSeleccionGraficaReturn";

    public static final String OP_OBTENER_GRAFICO_TREN = "obtenerGraficoTren";
    public static final String OP_OBTENER_GRAFICO_TREN_RESPONSE = "obtenerGraficoTrenResponse";
    public static final String OP_OBTENER_GRAFICO_TREN_RETURN = "obtenerGraficoTrenReturn";

    public static final String OP_GET_LISTA_ESTACIONES = "getListaEstaciones";
    public static final String OP_GET_LISTA_ESTACIONES_RESPONSE = "getListaEstacionesResponse";
    public static final String OP_GET_LISTA_ESTACIONES_RETURN = "getListaEstacionesReturn";

    /**
     * Differs from "getListaEstaciones" only by the trailing "Tren", so a comparison must use the
     * whole name to keep the two operations apart.
     */
    public static final String OP_GET_LISTA_ESTACIONES_TREN = "getListaEstacionesTren";
    public static final String OP_GET_LISTA_ESTACIONES_TREN_RESPONSE = "getListaEstacionesTrenResponse";
    public static final String OP_GET_LISTA_ESTACIONES_TREN_RETURN = "getListaEstacionesTrenReturn";

    public static final String OP_GENERATE_PASSBOOK = "generatePassbook";
    public static final String OP_GENERATE_PASSBOOK_RESPONSE = "generatePassbookResponse";
    public static final String OP_GENERATE_PASSBOOK_RETURN = "generatePassbookReturn";

    public static final String OP_OBTENER_TOKEN_PAYPAL = "obtenerTokenPaypal";
    public static final String OP_OBTENER_TOKEN_PAYPAL_RESPONSE = "obtenerTokenPaypalResponse";
    public static final String OP_OBTENER_TOKEN_PAYPAL_RETURN = "obtenerTokenPaypalReturn";

    public static final String OP_PROCESO_COMPRA_PLAZA = "procesoCompraPlaza";
    public static final String OP_PROCESO_COMPRA_PLAZA_RESPONSE = "procesoCompraPlazaResponse";
    public static final String OP_PROCESO_COMPRA_PLAZA_RETURN = "procesoCompraPlazaReturn";

    public static final String OP_PROCESO_CAMBIO_PLAZA = "procesoCambioPlaza";
    public static final String OP_PROCESO_CAMBIO_PLAZA_RESPONSE = "procesoCambioPlazaResponse";
    public static final String OP_PROCESO_CAMBIO_PLAZA_RETURN = "procesoCambioPlazaReturn";

    public static final String OP_GET_TARJETAS_USUARIO = "getTarjetasUsuario";
    public static final String OP_GET_TARJETAS_USUARIO_RESPONSE = "getTarjetasUsuarioResponse";
    public static final String OP_GET_TARJETAS_USUARIO_RETURN = "getTarjetasUsuarioReturn";

    public static final String OP_ASOCIA_BILLETE = "asociaBillete";
    public static final String OP_ASOCIA_BILLETE_RESPONSE = "asociaBilleteResponse";
    public static final String OP_ASOCIA_BILLETE_RETURN = "asociaBilleteReturn";

    // --- URLs completas de los servicios ---
    public static String URL_LOGIN = SERVICE_BASE_URL + SERVICE_LOGIN;
    /**
     * The URL_* fields are built once at class initialization from the value SERVICE_BASE_URL has
     * at that moment; because that field is not final they are not compile-time constants, so they
     * are read at run time and not inlined into callers. For example, URL_LOGIN is the base URL
     * followed by "WSLogin".
     */
    public static String URL_REQUEST_PIN = SERVICE_BASE_URL + SERVICE_REQUEST_PIN;
    public static String URL_SEASON_TICKETS = SERVICE_BASE_URL + SERVICE_SEASON_TICKETS;
    public static String URL_TRAIN_CATALOGUE = SERVICE_BASE_URL + SERVICE_TRAIN_CATALOGUE;
    /**
     * The _ALT URLs here and below are built from the same SERVICE_* name as their unsuffixed
     * twin, so each pair starts out equal, but as separate non-final fields they can diverge if
     * only one is reassigned.
     */
    public static String URL_TRAIN_CATALOGUE_ALT = SERVICE_BASE_URL + SERVICE_TRAIN_CATALOGUE;
    public static String URL_CLOSE_TICKET = SERVICE_BASE_URL + SERVICE_CLOSE_TICKET;
    public static String URL_CANCEL_TICKET = SERVICE_BASE_URL + SERVICE_CANCEL_TICKET;
    /**
     * Reads SERVICE_USER_SEASON_TICKET_ASOC, which is declared at the end of the names group; it
     * is still declared above this line, so the simple-name reference is legal.
     */
    public static String URL_USER_SEASON_TICKET_ASOC = SERVICE_BASE_URL + SERVICE_USER_SEASON_TICKET_ASOC;
    public static String URL_BAR_CODE = SERVICE_BASE_URL + SERVICE_BAR_CODE;
    public static String URL_SEARCH_TRAVEL = SERVICE_BASE_URL + SERVICE_SEARCH_TRAVEL;
    public static String URL_SEARCH_TICKET = SERVICE_BASE_URL + SERVICE_SEARCH_TICKET;
    public static String URL_SEARCH_TICKET_DETAIL = SERVICE_BASE_URL + SERVICE_SEARCH_TICKET_DETAIL;
    public static String URL_GRAPHICAL_SELECTION = SERVICE_BASE_URL + SERVICE_GRAPHICAL_SELECTION;
    public static String URL_GRAPHICAL_SELECTION_ALT = SERVICE_BASE_URL + SERVICE_GRAPHICAL_SELECTION;
    public static String URL_STATION = SERVICE_BASE_URL + SERVICE_STATION;
    public static String URL_TEMPO_CARD = SERVICE_BASE_URL + SERVICE_TEMPO_CARD;
    public static String URL_TRAIN_LIST = SERVICE_BASE_URL + SERVICE_TRAIN_LIST;
    public static String URL_TRAIN_LIST_ALT = SERVICE_BASE_URL + SERVICE_TRAIN_LIST;
    public static String URL_FARE = SERVICE_BASE_URL + SERVICE_FARE;
    public static String URL_PRICE = SERVICE_BASE_URL + SERVICE_PRICE;
    public static String URL_PRICE_ALT = SERVICE_BASE_URL + SERVICE_PRICE;
    public static String URL_USER_CARD = SERVICE_BASE_URL + SERVICE_USER_CARD;
    public static String URL_TICKET_BOOKING = SERVICE_BASE_URL + SERVICE_TICKET_BOOKING;
    public static String URL_CONFIRM_PURCHASE = SERVICE_BASE_URL + SERVICE_CONFIRM_PURCHASE;
    public static String URL_SEARCH_TICKET_ALT = SERVICE_BASE_URL + SERVICE_SEARCH_TICKET;
    public static String URL_TICKET_CHANGE = SERVICE_BASE_URL + SERVICE_TICKET_CHANGE;
    public static String URL_PUNCTUALITY = SERVICE_BASE_URL + SERVICE_PUNCTUALITY;
    public static String URL_ANNULMENT = SERVICE_BASE_URL + SERVICE_ANNULMENT;
    public static String URL_ASSOCIATE_TICKET = SERVICE_BASE_URL + SERVICE_ASSOCIATE_TICKET;
    public static String URL_PASSBOOK = SERVICE_BASE_URL + SERVICE_PASSBOOK;
    public static String URL_PAYPAL = SERVICE_BASE_URL + SERVICE_PAYPAL;
    /**
     * As with every URL_* field, a later change to SERVICE_BASE_URL reaches this value only if
     * this field is reassigned as well.
     */
    public static String URL_ROUTE_TRAIN = SERVICE_BASE_URL + SERVICE_ROUTE_TRAIN;
}
