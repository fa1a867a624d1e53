/*
 * Stand-in for the app's servers (not part of the app): the SOAP 1.1 services under
 * /wsmServiciosMovilesWeb/services/ (stations, train list, train route, punctuality).
 */
package standin;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the request bean by element local names and writes the response bean's properties, by
 * the names the app's ksoap2 beans declare, inside METHODResponse/METHODReturn. An error goes in
 * the return element as errorCode and errorDescription; an unreadable request is a SOAP Fault.
 */
final class Soap {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final Data data;

    Soap(Data data) {
        this.data = data;
    }

    /** Thrown for a request that breaks the service's rules; answered with errorCode. */
    private static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final String code;

        Refusal(String code, String description) {
            super(description);
            this.code = code;
        }
    }

    Backend.Reply answer(String service, String body) {
        Element bean;
        String method;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document doc = factory.newDocumentBuilder().parse(
                    new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
            Element soapBody = child(doc.getDocumentElement(), "Body");
            Element call = firstElement(soapBody);
            method = call.getLocalName();
            bean = firstElement(call);
            if (bean == null) {
                throw new IllegalArgumentException("no request bean in " + method);
            }
        } catch (Exception e) {
            return fault("Unreadable request: " + e.getMessage());
        }
        String namespace;
        switch (service + "#" + method) {
            case "WSStation#getListaEstaciones":
                namespace = "http://estaciones.ws.wsm.garsanor.com";
                break;
            case "WSTrainList#getListaTrenesNew":
                namespace = "http://trenes.ws.wsm.garsanor.com";
                break;
            case "WSRouteTrain#consultaRecorridoTren":
                namespace = "http://recorridotren.ws.wsm.garsanor.com";
                break;
            case "WSPunctuality#getInfoPuntualidadTrenes":
                namespace = "http://situaciontrenes.ws.wsm.garsanor.com";
                break;
            default:
                return fault("No operation " + method + " in " + service);
        }
        Xml ret = new Xml();
        try {
            switch (method) {
                case "getListaEstaciones":
                    stations(bean, ret);
                    break;
                case "getListaTrenesNew":
                    trainList(bean, ret);
                    break;
                case "consultaRecorridoTren":
                    route(bean, ret);
                    break;
                default:
                    punctuality(bean, ret);
                    break;
            }
        } catch (Refusal refusal) {
            ret = new Xml().leaf("errorCode", refusal.code)
                    .leaf("errorDescription", refusal.getMessage());
        }
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soapenv:Body>"
                + "<ns:" + method + "Response xmlns:ns=\"" + namespace + "\">"
                + "<" + method + "Return>" + ret + "</" + method + "Return>"
                + "</ns:" + method + "Response></soapenv:Body></soapenv:Envelope>";
        return new Backend.Reply(200, "text/xml; charset=utf-8", xml);
    }

    /**
     * All stations with the stamp, none when the caller's stamp is current; given an origin, the
     * stations its trains reach.
     */
    private void stations(Element in, Xml out) {
        String origin = text(in, "originTrainStationCode");
        List<Data.Station> list = new ArrayList<>();
        if (origin != null) {
            Data.Station from = known(origin);
            Set<String> reached = new LinkedHashSet<>();
            for (Data.Train train : data.trains) {
                boolean after = false;
                for (Data.Stop stop : train.parsedStops) {
                    if (after) {
                        reached.add(stop.station);
                    }
                    after |= data.codesOf(from).contains(stop.station);
                }
            }
            for (Data.Station station : data.stations) {
                if (reached.contains(station.code)) {
                    list.add(station);
                }
            }
        } else if (!data.stationsStamp.equals(text(in, "lastUpdateStations"))) {
            list.addAll(data.stations);
        }
        for (Data.Station station : list) {
            out.open("station").leaf("code", station.code).leaf("description", station.description)
                    .leaf("descriptionLong", station.description.toUpperCase(Locale.ROOT))
                    .leaf("stationType", station.type).close("station");
        }
        out.leaf("lastUpdateStations", data.stationsStamp);
    }

    /** Trains between the stations on the day from the hour, as TrainListNewOutBean reads them. */
    private void trainList(Element in, Xml out) {
        Data.Station from = known(text(in, "originTrainStationCode"));
        Data.Station to = known(text(in, "arrivalTrainStationCode"));
        String refused = data.refusePair(from, to);
        if (refused != null) {
            throw new Refusal("TRN04", refused);
        }
        LocalDate day = day(text(in, "originTravelDate"));
        String hour = text(in, "originTravelHour");
        int places = Math.max(1, Data.number(text(in, "placesNumber")));
        List<Data.Journey> journeys = data.journeys(data.codesOf(from), data.codesOf(to), day,
                hour == null ? 0 : Data.minutes(hour));
        if (journeys.isEmpty()) {
            throw new Refusal("TRN05", "No hay trenes entre " + from.description + " y "
                    + to.description + " el " + DAY.format(day));
        }
        for (Data.Journey journey : journeys) {
            Data.Leg leg = journey.first();
            boolean forSale = journey.forSale();
            Data.TrainClass cheapest = data.product(leg.train).classes.get(0);
            out.open("outwardJourneyNew").open("trainNew")
                    .leaf("trainCode", journey.code()).leaf("trainDesc", journey.description())
                    .leaf("departureHour", Data.hhmm(journey.departure()))
                    .leaf("arrivalHour", Data.hhmm(journey.arrival()))
                    .leaf("availablesSeats", String.valueOf(journey.seats(cheapest)))
                    .leaf("classCode", cheapest.code).leaf("classDesc", cheapest.description)
                    .leaf("operatorCode", "GS")
                    .leaf("productCode", data.product(leg.train).number)
                    .leaf("blocked", journey.blocked() ? "SI" : "NO")
                    .leaf("completed", journey.full() ? "1" : "0")
                    .leaf("availableForSale", String.valueOf(forSale)).close("trainNew")
                    .leaf("originHour", Data.hhmm(journey.departure()))
                    .leaf("arrivalHour", Data.hhmm(journey.arrival()));
            station(out, "originStation", leg.fromStop().station);
            station(out, "arrivalStation", journey.last().toStop().station);
            for (Data.TrainClass trainClass : data.product(leg.train).classes) {
                int seats = journey.seats(trainClass);
                out.open("classInfo").leaf("cdgoClase", trainClass.code)
                        .leaf("descClase", trainClass.description).open("ocupaciones")
                        .leaf("cdgoOcupacion", "A").leaf("descOcupacion", "Adulto");
                for (Data.FareType fare : data.fares) {
                    out.open("fares").leaf("cdgoTarifa", fare.code)
                            .leaf("descTarifa", fare.description)
                            .leaf("disponibilidad", seats > 0 ? "1" : "0")
                            .leaf("precio", journey.price(trainClass, fare, places))
                            .leaf("claseComercial", trainClass.code).close("fares");
                }
                out.close("ocupaciones").leaf("placesNumberTotal", String.valueOf(trainClass.seats))
                        .leaf("placesNumberWithoutFeature", String.valueOf(seats))
                        .close("classInfo");
            }
            out.leaf("availableForSale", String.valueOf(forSale)).close("outwardJourneyNew");
        }
        out.leaf("hourPagFirst", Data.hhmm(journeys.get(0).departure()))
                .leaf("hourPagLast", Data.hhmm(journeys.get(journeys.size() - 1).departure()));
    }

    /**
     * The stops of the train on the day: one routeTrain per train ("A/B" is two trains with a
     * change), departure flag at the origin or change station, arrival flag at the change or
     * destination station.
     */
    private void route(Element in, Xml out) {
        String code = text(in, "trainCode");
        if (code == null) {
            throw new Refusal("TRN01", "Falta el código del tren");
        }
        LocalDate day = day(text(in, "travelDate"));
        List<Data.Train> trains = new ArrayList<>();
        for (String part : code.split("/")) {
            Data.Train train = data.train(part);
            if (train == null) {
                throw new Refusal("TRN01", "El tren " + part + " no existe");
            }
            if (!train.runsOn(day)) {
                throw new Refusal("TRN02", "El tren " + part + " no circula el " + DAY.format(day));
            }
            trains.add(train);
        }
        String origin = text(in, "origStationCode");
        String destination = text(in, "arrivStationCode");
        int from = origin == null ? 0 : stopOf(trains.get(0), known(origin));
        for (int t = 0; t < trains.size(); t++) {
            Data.Train train = trains.get(t);
            int to;
            if (t < trains.size() - 1) {
                to = change(train, from, trains.get(t + 1));
            } else {
                to = destination == null ? train.parsedStops.size() - 1
                        : stopOf(train, known(destination));
            }
            if (to <= from) {
                throw new Refusal("TRN03", "El tren " + train.code + " no va de "
                        + train.parsedStops.get(from).station + " a "
                        + train.parsedStops.get(to).station);
            }
            int minutes = train.parsedStops.get(to).arrival - train.parsedStops.get(from).departure;
            out.open("routeTrain").leaf("trainCode", train.code).leaf("trainDesc", train.product)
                    .leaf("travelTime", minutes / 60 + " h. " + minutes % 60 + " min.");
            for (int i = 0; i < train.parsedStops.size(); i++) {
                Data.Stop stop = train.parsedStops.get(i);
                out.open("routeStation").leaf("stationCode", stop.station)
                        .leaf("stationDesc", data.station(stop.station).description
                                .toUpperCase(Locale.ROOT))
                        .leaf("arrivalTime", stop.arrival < 0 ? null : Data.hhmm(stop.arrival))
                        .leaf("departureTime",
                                stop.departure < 0 ? null : Data.hhmm(stop.departure))
                        .leaf("isCheckStationArrival", i == to ? "1" : "0")
                        .leaf("isCheckStationDeparture", i == from ? "1" : "0")
                        .close("routeStation");
            }
            out.close("routeTrain");
            if (t < trains.size() - 1) {
                from = trains.get(t + 1).indexOf(train.parsedStops.get(to).station);
            }
        }
    }

    /** Today's trains arriving at and leaving the station, scheduled and expected times. */
    private void punctuality(Element in, Xml out) {
        Data.Station station = known(text(in, "stationCode"));
        if ("0".equals(station.type)) {
            throw new Refusal("PUN01", station.description
                    + " agrupa varias estaciones: elija una de ellas");
        }
        LocalDate today = LocalDate.now();
        List<int[]> arrivals = new ArrayList<>();
        List<int[]> outputs = new ArrayList<>();
        for (int t = 0; t < data.trains.size(); t++) {
            Data.Train train = data.trains.get(t);
            int i = train.indexOf(station.code);
            if (i >= 0 && train.runsOn(today)) {
                Data.Stop stop = train.parsedStops.get(i);
                if (stop.arrival >= 0) {
                    arrivals.add(new int[] {stop.arrival, t});
                }
                if (stop.departure >= 0) {
                    outputs.add(new int[] {stop.departure, t});
                }
            }
        }
        out.open("punctuality");
        passages(out, "arrivals", arrivals, today);
        passages(out, "outputs", outputs, today);
        out.close("punctuality").leaf("enableStations", "true").leaf("isCombined", "false");
    }

    /** Sorted by time; an empty list is one nil element, which the app's presenter skips. */
    private void passages(Xml out, String name, List<int[]> list, LocalDate today) {
        list.sort((a, b) -> Integer.compare(a[0], b[0]));
        if (list.isEmpty()) {
            out.nil(name);
        }
        for (int[] passage : list) {
            Data.Train train = data.trains.get(passage[1]);
            int delay = data.delay(train);
            String first = train.parsedStops.get(0).station;
            String last = train.parsedStops.get(train.parsedStops.size() - 1).station;
            out.open(name).leaf("delay", String.valueOf(delay)).leaf("origDate", DAY.format(today))
                    .leaf("origStationCode", first)
                    .leaf("origStationDes",
                            data.station(first).description.toUpperCase(Locale.ROOT))
                    .leaf("progTime", Data.hhmm(passage[0]))
                    .leaf("realTime", Data.hhmm(passage[0] + delay))
                    .leaf("trainCode", train.code).leaf("trainDes", train.product)
                    .leaf("wayStationCode", last)
                    .leaf("wayStationDes", data.station(last).description.toUpperCase(Locale.ROOT))
                    .close(name);
        }
    }

    private void station(Xml out, String name, String code) {
        Data.Station station = data.station(code);
        out.open(name).leaf("code", station.code).leaf("description", station.description)
                .leaf("descriptionLong", station.description.toUpperCase(Locale.ROOT))
                .leaf("stationType", station.type).close(name);
    }

    private Data.Station known(String code) {
        Data.Station station = data.station(code);
        if (station == null) {
            throw new Refusal("EST01", "La estación " + code + " no existe");
        }
        return station;
    }

    /** Index of the stop of the train at the station or at one of the group's members. */
    private int stopOf(Data.Train train, Data.Station station) {
        for (String code : data.codesOf(station)) {
            int i = train.indexOf(code);
            if (i >= 0) {
                return i;
            }
        }
        throw new Refusal("TRN03", "El tren " + train.code + " no para en " + station.description);
    }

    /** First stop after from where the next train leaves late enough for the change. */
    private int change(Data.Train train, int from, Data.Train next) {
        for (int i = from + 1; i < train.parsedStops.size(); i++) {
            Data.Stop stop = train.parsedStops.get(i);
            int j = next.indexOf(stop.station);
            if (j >= 0 && next.parsedStops.get(j).departure >= stop.arrival + Data.MIN_CHANGE) {
                return i;
            }
        }
        throw new Refusal("TRN03", "Los trenes " + train.code + " y " + next.code
                + " no enlazan");
    }

    private static LocalDate day(String text) {
        if (text == null || text.isEmpty()) {
            return LocalDate.now();
        }
        try {
            return LocalDate.parse(text.trim().replace('/', '-').split(" ")[0], DAY);
        } catch (DateTimeParseException e) {
            throw new Refusal("REQ01", "Fecha no válida: " + text);
        }
    }

    /** Text of the first child element with that local name; null when absent or nil. */
    private static String text(Element parent, String name) {
        Element child = child(parent, name);
        if (child == null || "true".equals(child.getAttributeNS(
                "http://www.w3.org/2001/XMLSchema-instance", "nil"))) {
            return null;
        }
        String text = child.getTextContent();
        return text.isEmpty() ? null : text;
    }

    private static Element child(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Element firstElement(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Backend.Reply fault(String text) {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soapenv:Body><soapenv:Fault><faultcode>soapenv:Client</faultcode>"
                + "<faultstring>" + Xml.escape(text) + "</faultstring></soapenv:Fault>"
                + "</soapenv:Body></soapenv:Envelope>";
        return new Backend.Reply(500, "text/xml; charset=utf-8", xml);
    }

    /** Element writer without prefixes; a null leaf is left out. */
    static final class Xml {
        private final StringBuilder sb = new StringBuilder();

        Xml open(String name) {
            sb.append('<').append(name).append('>');
            return this;
        }

        Xml close(String name) {
            sb.append("</").append(name).append('>');
            return this;
        }

        Xml leaf(String name, String value) {
            return value == null ? this : open(name).text(value).close(name);
        }

        Xml nil(String name) {
            sb.append('<').append(name).append(" xsi:nil=\"true\"/>");
            return this;
        }

        Xml text(String value) {
            sb.append(escape(value));
            return this;
        }

        static String escape(String value) {
            return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                    .replace("\"", "&quot;");
        }

        @Override
        public String toString() {
            return sb.toString();
        }
    }
}
