/*
 * Stand-in for the app's servers (not part of the app): the data set of the stand-in backend and
 * the searches every answer is computed from.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The network, timetable, delays, notices, apps, texts and seed users read from data.json, with
 * the journey search shared by the REST and SOAP train lists. Times are minutes after midnight.
 */
final class Data {

    /** Shortest change between two trains at one station, in minutes. */
    static final int MIN_CHANGE = 15;

    static final class Station {
        String code;
        String description;
        String type;
        List<String> members;
    }

    static final class TrainClass {
        String code;
        String description;
        int seats;
        double rate;
        List<String> features;
        List<String> preferences = List.of();
    }

    static final class Product {
        String number;
        boolean discounts;
        List<TrainClass> classes;
    }

    static final class FareType {
        String code;
        String description;
        double factor;
        boolean minorPriceRM;
    }

    static final class Stop {
        String station;
        int arrival = -1;
        int departure = -1;
    }

    static final class Train {
        String code;
        String product;
        String days;
        String full = "";
        String blocked = "";
        boolean forSale = true;
        List<String> stops;
        transient List<Stop> parsedStops;

        boolean runsOn(LocalDate date) {
            return days.indexOf('0' + date.getDayOfWeek().getValue()) >= 0;
        }

        boolean fullOn(LocalDate date) {
            return full.indexOf('0' + date.getDayOfWeek().getValue()) >= 0;
        }

        boolean blockedOn(LocalDate date) {
            return blocked.indexOf('0' + date.getDayOfWeek().getValue()) >= 0;
        }

        int indexOf(String station) {
            for (int i = 0; i < parsedStops.size(); i++) {
                if (parsedStops.get(i).station.equals(station)) {
                    return i;
                }
            }
            return -1;
        }
    }

    static final class Notice {
        String lang;
        String id;
        String publicacion;
        String categoria;
        String area;
        String entradilla;
        String titular;
        String texto;
        List<Map<String, String>> docus;
    }

    static final class App {
        String appId;
        String code;
        Map<String, String> name;
        Map<String, String> description;
    }

    /** One train between two of its stops. */
    static final class Leg {
        final Train train;
        final int from;
        final int to;

        Leg(Train train, int from, int to) {
            this.train = train;
            this.from = from;
            this.to = to;
        }

        Stop fromStop() {
            return train.parsedStops.get(from);
        }

        Stop toStop() {
            return train.parsedStops.get(to);
        }

        int minutes() {
            return toStop().arrival - fromStop().departure;
        }
    }

    /** A direct train or two trains with a change, on one day. */
    static final class Journey {
        final LocalDate date;
        final List<Leg> legs;

        Journey(LocalDate date, List<Leg> legs) {
            this.date = date;
            this.legs = legs;
        }

        Leg first() {
            return legs.get(0);
        }

        Leg last() {
            return legs.get(legs.size() - 1);
        }

        int departure() {
            return first().fromStop().departure;
        }

        int arrival() {
            return last().toStop().arrival;
        }

        /** Train codes joined by "/", which the route call splits again. */
        String code() {
            StringBuilder code = new StringBuilder();
            for (Leg leg : legs) {
                code.append(code.length() == 0 ? "" : "/").append(leg.train.code);
            }
            return code.toString();
        }

        String description() {
            StringBuilder desc = new StringBuilder();
            for (Leg leg : legs) {
                desc.append(desc.length() == 0 ? "" : " + ").append(leg.train.product);
            }
            return desc.toString();
        }

        boolean full() {
            boolean full = false;
            for (Leg leg : legs) {
                full |= leg.train.fullOn(date);
            }
            return full;
        }

        boolean blocked() {
            boolean blocked = false;
            for (Leg leg : legs) {
                blocked |= leg.train.blockedOn(date);
            }
            return blocked;
        }

        boolean forSale() {
            boolean forSale = true;
            for (Leg leg : legs) {
                forSale &= leg.train.forSale;
            }
            return forSale;
        }

        /** Free seats of the class on every leg. */
        int seats(TrainClass trainClass) {
            int seats = Integer.MAX_VALUE;
            for (Leg leg : legs) {
                seats = Math.min(seats, Data.seats(leg.train, trainClass, date));
            }
            return seats;
        }

        /** Price of the fare for all legs and travellers, as "25.50". */
        String price(TrainClass trainClass, FareType fare, int places) {
            double price = 0;
            for (Leg leg : legs) {
                price += Data.price(leg, trainClass, fare, date) * places;
            }
            return String.format(Locale.ROOT, "%.2f", price);
        }
    }

    String stationsStamp;
    List<Station> stations;
    Map<String, Product> products;
    List<FareType> fares;
    List<Train> trains;
    Map<String, Integer> delays;
    List<Notice> notices;
    List<App> apps;
    Map<String, Map<String, String>> texts;
    List<JsonObject> users;

    static Data load(Path file) throws IOException {
        Data data;
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, Data.class);
        }
        for (Train train : data.trains) {
            train.parsedStops = new ArrayList<>();
            for (String text : train.stops) {
                String[] parts = text.split(" ");
                Stop stop = new Stop();
                stop.station = parts[0];
                stop.arrival = minutes(parts[1]);
                stop.departure = minutes(parts[2]);
                train.parsedStops.add(stop);
            }
        }
        return data;
    }

    /** A whole number from a request field; 0 when it is missing or not a number. */
    static int number(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "HH:mm" to minutes after midnight; "-" or null is -1. */
    static int minutes(String hhmm) {
        if (hhmm == null || hhmm.equals("-")) {
            return -1;
        }
        String[] parts = hhmm.trim().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    static String hhmm(int minutes) {
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60 % 24, minutes % 60);
    }

    Station station(String code) {
        if (code == null) {
            return null;
        }
        for (Station station : stations) {
            if (station.code.equalsIgnoreCase(code.trim())) {
                return station;
            }
        }
        return null;
    }

    /** The station itself, or the members of a group station (type "0"). */
    Set<String> codesOf(Station station) {
        Set<String> codes = new LinkedHashSet<>();
        if (station.members != null) {
            codes.addAll(station.members);
        } else {
            codes.add(station.code);
        }
        return codes;
    }

    /**
     * Why trains between the two stations are not searched: the same station (or a group holding
     * the other), or a destination marked "*", which takes departures only. Null when allowed.
     */
    String refusePair(Station from, Station to) {
        if (!Collections.disjoint(codesOf(from), codesOf(to))) {
            return "Las estaciones de origen y destino son iguales";
        }
        if (to.description.contains("*")) {
            return "La estación " + to.description + " solo admite salidas";
        }
        return null;
    }

    Train train(String code) {
        for (Train train : trains) {
            if (code != null && train.code.equals(code.trim())) {
                return train;
            }
        }
        return null;
    }

    Product product(Train train) {
        return products.get(train.product);
    }

    int delay(Train train) {
        Integer delay = delays.get(train.code);
        return delay == null ? 0 : delay;
    }

    /** Free seats of a class on a day: none when the train is full, else fewer as days pass. */
    static int seats(Train train, TrainClass trainClass, LocalDate date) {
        if (train.fullOn(date)) {
            return 0;
        }
        int sold = (date.getDayOfYear() * 37 + Integer.parseInt(train.code))
                % (trainClass.seats / 2);
        return trainClass.seats - sold;
    }

    /** Price of one fare for a leg: by minutes travelled, dearer on Fridays and Sundays. */
    static double price(Leg leg, TrainClass trainClass, FareType fare, LocalDate date) {
        DayOfWeek day = date.getDayOfWeek();
        double peak = (day == DayOfWeek.FRIDAY || day == DayOfWeek.SUNDAY) ? 1.15 : 1.0;
        return leg.minutes() * trainClass.rate * fare.factor * peak;
    }

    /**
     * Trains from any of the origin codes to any of the destination codes on the date, leaving at
     * or after fromMinute, sorted by departure. Without a direct train, journeys with one change
     * at a common station are offered.
     */
    List<Journey> journeys(Set<String> origins, Set<String> destinations, LocalDate date,
            int fromMinute) {
        List<Journey> found = new ArrayList<>();
        for (Train train : trains) {
            Leg leg = leg(train, origins, destinations, date, fromMinute);
            if (leg != null) {
                found.add(new Journey(date, Collections.singletonList(leg)));
            }
        }
        if (found.isEmpty()) {
            found.addAll(changes(origins, destinations, date, fromMinute));
        }
        found.sort(Comparator.comparingInt(Journey::departure));
        return found;
    }

    private Leg leg(Train train, Set<String> origins, Set<String> destinations, LocalDate date,
            int fromMinute) {
        if (!train.runsOn(date)) {
            return null;
        }
        List<Stop> stops = train.parsedStops;
        for (int i = 0; i < stops.size(); i++) {
            Stop from = stops.get(i);
            if (origins.contains(from.station) && from.departure >= fromMinute) {
                for (int j = i + 1; j < stops.size(); j++) {
                    if (destinations.contains(stops.get(j).station)
                            && stops.get(j).arrival >= 0) {
                        return new Leg(train, i, j);
                    }
                }
            }
        }
        return null;
    }

    /** For each first train, the earliest second train that leaves the change station in time. */
    private List<Journey> changes(Set<String> origins, Set<String> destinations, LocalDate date,
            int fromMinute) {
        List<Journey> found = new ArrayList<>();
        for (Train first : trains) {
            int from = -1;
            for (int i = 0; i < first.parsedStops.size() && from < 0; i++) {
                Stop stop = first.parsedStops.get(i);
                if (origins.contains(stop.station) && stop.departure >= fromMinute) {
                    from = i;
                }
            }
            if (from < 0 || !first.runsOn(date)) {
                continue;
            }
            Journey best = null;
            for (int k = from + 1; k < first.parsedStops.size(); k++) {
                Stop change = first.parsedStops.get(k);
                Set<String> at = Collections.singleton(change.station);
                for (Train second : trains) {
                    Leg next = second == first ? null
                            : leg(second, at, destinations, date, change.arrival + MIN_CHANGE);
                    if (next != null && (best == null || next.toStop().arrival < best.arrival())) {
                        List<Leg> legs = new ArrayList<>();
                        legs.add(new Leg(first, from, k));
                        legs.add(next);
                        best = new Journey(date, legs);
                    }
                }
            }
            if (best != null) {
                found.add(best);
            }
        }
        return found;
    }
}
