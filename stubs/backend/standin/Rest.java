/*
 * Stand-in for the app's servers (not part of the app): the REST JSON calls (train list, texts,
 * users, other apps), the notices XML and the app icons.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * JSON in the field names of the app's Gson beans (com.garsanor.services.beans). Errors of the
 * train list carry {"description"}, as TrainListFragment reads them; errors of the user and text
 * calls carry {"codError", "descError"}, the shape of the app's ErrorResponse.
 */
final class Rest {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final String JSON = "application/json; charset=utf-8";

    private final Data data;
    private final Gson gson = new Gson();
    /** Registered users by lower-case user name; tokens handed out by login and register. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();

    Rest(Data data) {
        this.data = data;
        for (JsonObject user : data.users) {
            users.put(user.get("username").getAsString().toLowerCase(Locale.ROOT), user);
        }
    }

    Backend.Reply answer(String method, String path, Map<String, String> query, String body,
            String language, String token) {
        String lang = language == null || language.length() < 2 ? "es"
                : language.substring(0, 2).toLowerCase(Locale.ROOT);
        if (method.equals("GET") && path.equals("/wsmRestApi/v1/train")) {
            return trains(query);
        }
        if (method.equals("GET") && path.startsWith("/wsmRestApi/v1/app/text/")) {
            return text(path.substring(path.lastIndexOf('/') + 1), lang);
        }
        if (path.equals("/wsmRestApi/v1/user/login") && method.equals("POST")) {
            return login(body);
        }
        if (path.equals("/wsmRestApi/v1/user")) {
            switch (method) {
                case "POST":
                    return register(body);
                case "PUT":
                    return update(body);
                case "GET":
                    return user(token);
                default:
                    break;
            }
        }
        if (method.equals("POST")
                && path.equals("/wsmServiciosMovilesRWeb/services/WSRInfoApp/getInfoApp")) {
            return otherApps(body);
        }
        String[] parts = path.split("/");
        if (method.equals("GET") && parts.length == 5 && path.endsWith("/comunicacion/avisos")) {
            return notices(parts[1]);
        }
        if (method.equals("GET") && path.startsWith("/iconos/") && path.endsWith(".png")) {
            return icon(path.substring("/iconos/".length(), path.length() - 4));
        }
        return new Backend.Reply(404, "text/plain", "No such call: " + method + " " + path);
    }

    /**
     * Trains from outwardStation to returnStation (the destination) on outwardDate
     * ("dd-MM-yyyy HH:mm") from that hour; with returnDate also the way back. Prices are for
     * places travellers.
     */
    private Backend.Reply trains(Map<String, String> query) {
        Data.Station from = data.station(query.get("outwardStation"));
        Data.Station to = data.station(query.get("returnStation"));
        if (from == null || to == null) {
            String code = from == null ? query.get("outwardStation") : query.get("returnStation");
            return described(400, "La estación " + code + " no existe");
        }
        String refused = data.refusePair(from, to);
        if (refused != null) {
            return described(400, refused);
        }
        LocalDate day;
        LocalDate back = null;
        int hour;
        try {
            String date = query.getOrDefault("outwardDate", "").trim().replace('/', '-');
            day = LocalDate.parse(date.split(" ")[0], DAY);
            hour = date.contains(" ") ? Data.minutes(date.substring(date.indexOf(' ') + 1)) : 0;
            String returnDate = query.get("returnDate");
            if (returnDate != null && !returnDate.isEmpty()) {
                back = LocalDate.parse(returnDate.trim().replace('/', '-').split(" ")[0], DAY);
            }
        } catch (DateTimeParseException | NumberFormatException | IndexOutOfBoundsException e) {
            return described(400, "Fecha no válida: " + query.get("outwardDate"));
        }
        if (day.isBefore(LocalDate.now())) {
            return described(400, "La fecha " + DAY.format(day) + " ya ha pasado");
        }
        int places = Math.max(1, Data.number(query.get("places")));
        int babies = Data.number(query.get("babyPlaces"));
        List<Data.Journey> outward = data.journeys(data.codesOf(from), data.codesOf(to), day, hour);
        if (outward.isEmpty()) {
            return described(404, "No hay trenes de " + from.description + " a "
                    + to.description + " el " + DAY.format(day));
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("trainListOutward", trainInfos(outward, places, babies));
        if (back != null) {
            list.put("trainListReturn", trainInfos(
                    data.journeys(data.codesOf(to), data.codesOf(from), back, 0), places, babies));
        }
        return json(200, list);
    }

    private List<Object> trainInfos(List<Data.Journey> journeys, int places, int babies) {
        List<Object> infos = new ArrayList<>();
        for (Data.Journey journey : journeys) {
            infos.add(trainInfo(journey, places, babies));
        }
        return infos;
    }

    /** One TrainInfo; classes only when the journey can be bought here. */
    private Map<String, Object> trainInfo(Data.Journey journey, int places, int babies) {
        LocalDate day = journey.date;
        boolean forSale = journey.forSale();
        int minutes = journey.arrival() - journey.departure();
        Data.Product product = data.product(journey.first().train);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("originDate", DAY.format(day) + " " + Data.hhmm(journey.departure()));
        info.put("arrivalDate", DAY.format(day) + " " + Data.hhmm(journey.arrival()));
        info.put("trainCode", journey.code());
        info.put("trainDescription", journey.description());
        info.put("trainOperator", "GS");
        info.put("trainProductCode", product.number);
        info.put("travelDuration", minutes / 60 + "h " + minutes % 60 + "m");
        info.put("availableForSale", forSale ? "1" : "0");
        info.put("blocked", journey.blocked() ? "SI" : "NO");
        info.put("completed", journey.full() ? "1" : "0");
        info.put("originStation", station(journey.first().fromStop().station));
        info.put("arrivalStation", station(journey.last().toStop().station));
        if (forSale && !journey.blocked() && !journey.full()) {
            info.put("classTrain", classes(journey, places, babies));
        }
        info.put("trainProductsDiscounts", product.discounts);
        return info;
    }

    /** The first train's classes, priced over every leg. */
    private List<Object> classes(Data.Journey journey, int places, int babies) {
        List<Object> classes = new ArrayList<>();
        for (Data.TrainClass trainClass : data.product(journey.first().train).classes) {
            List<Object> fares = new ArrayList<>();
            String base = null;
            for (Data.FareType fareType : data.fares) {
                Map<String, Object> fare = new LinkedHashMap<>();
                fare.put("fareDescription", fareType.description);
                fare.put("price", journey.price(trainClass, fareType, places));
                fare.put("minorPriceRM", fareType.minorPriceRM);
                fares.add(fare);
                if (!fareType.minorPriceRM) {
                    base = (String) fare.get("price");
                }
            }
            List<Object> occupancies = new ArrayList<>();
            occupancies.add(occupancy("A", "Adulto", fares));
            if (babies > 0) {
                Map<String, Object> free = new LinkedHashMap<>();
                free.put("fareDescription", babies + " x Bebé sin plaza");
                free.put("price", "0.00");
                // Reduced, so TrainInfo's headline price keeps the adult fare.
                free.put("minorPriceRM", true);
                occupancies.add(occupancy("B", "Bebé", List.of(free)));
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("classCode", trainClass.code);
            info.put("classDescription", trainClass.description);
            info.put("placesNumberWithoutFeature", String.valueOf(journey.seats(trainClass)));
            info.put("totalPrice", base);
            info.put("ocupations", occupancies);
            info.put("features", coded(trainClass.features, "feature", Map.of("active", "1")));
            info.put("preferences", coded(trainClass.preferences, "preference", Map.of()));
            classes.add(info);
        }
        return classes;
    }

    /** "CODE Description" entries as objects with kind + "Code", kind + "Description" and the fixed fields. */
    private static List<Object> coded(List<String> entries, String kind, Map<String, Object> fixed) {
        List<Object> coded = new ArrayList<>();
        for (String entry : entries) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put(kind + "Code", entry.substring(0, entry.indexOf(' ')));
            json.put(kind + "Description", entry.substring(entry.indexOf(' ') + 1));
            json.putAll(fixed);
            coded.add(json);
        }
        return coded;
    }

    private static Map<String, Object> occupancy(String code, String description,
            List<Object> fares) {
        Map<String, Object> occupancy = new LinkedHashMap<>();
        occupancy.put("ocupationCode", code);
        occupancy.put("ocupationDescription", description);
        occupancy.put("fares", fares);
        return occupancy;
    }

    private Map<String, Object> station(String code) {
        Data.Station station = data.station(code);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("stationCode", station.code);
        json.put("stationDescription", station.description);
        json.put("largeDescription", station.description.toUpperCase(Locale.ROOT));
        return json;
    }

    /** A text by key in the caller's language, else in Spanish; an unknown key is a 404. */
    private Backend.Reply text(String key, String lang) {
        Map<String, String> byLanguage = data.texts.get(key);
        if (byLanguage == null) {
            return error(404, "Texto no encontrado: " + key);
        }
        Map<String, Object> text = new LinkedHashMap<>();
        text.put("content", byLanguage.getOrDefault(lang, byLanguage.get("es")));
        return json(200, text);
    }

    private synchronized Backend.Reply login(String body) {
        JsonObject in = object(body);
        if (in == null || !has(in, "username") || !has(in, "password")) {
            return error(400, "Faltan el usuario o la contraseña");
        }
        JsonObject user = users.get(in.get("username").getAsString().toLowerCase(Locale.ROOT));
        if (user == null || !user.get("password").equals(in.get("password"))) {
            return error(401, "Usuario o contraseña incorrectos");
        }
        return signedIn(user);
    }

    private synchronized Backend.Reply register(String body) {
        JsonObject in = object(body);
        if (in == null || !has(in, "username") || !has(in, "password")) {
            return error(400, "Faltan el usuario o la contraseña");
        }
        String name = in.get("username").getAsString().toLowerCase(Locale.ROOT);
        if (users.containsKey(name)) {
            return error(409, "El usuario " + name + " ya existe");
        }
        in.remove("token");
        users.put(name, in);
        return signedIn(in);
    }

    /** Changes the fields sent; the caller proves who it is with its token or its password. */
    private synchronized Backend.Reply update(String body) {
        JsonObject in = object(body);
        JsonObject user = in == null || !has(in, "username") ? null
                : users.get(in.get("username").getAsString().toLowerCase(Locale.ROOT));
        if (user == null) {
            return error(404, "Usuario no encontrado");
        }
        String token = has(in, "token") ? in.get("token").getAsString() : null;
        boolean byToken = token != null
                && user.get("username").getAsString().equals(tokens.get(token));
        if (!byToken && !user.get("password").equals(in.get("password"))) {
            return error(401, "Sesión no válida");
        }
        for (Map.Entry<String, JsonElement> field : in.entrySet()) {
            if (!field.getKey().equals("username") && !field.getKey().equals("token")
                    && !field.getValue().isJsonNull()) {
                user.add(field.getKey(), field.getValue());
            }
        }
        return json(200, withoutPassword(user, token));
    }

    private synchronized Backend.Reply user(String token) {
        String name = token == null ? null : tokens.get(token);
        if (name == null) {
            return error(401, "Sesión no válida");
        }
        return json(200, withoutPassword(users.get(name.toLowerCase(Locale.ROOT)), token));
    }

    private Backend.Reply signedIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("username").getAsString());
        return json(200, withoutPassword(user, token));
    }

    private static JsonObject withoutPassword(JsonObject user, String token) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        if (token != null) {
            out.addProperty("token", token);
        }
        return out;
    }

    /** The apps other than the caller's own, named in the caller's language. */
    private Backend.Reply otherApps(String body) {
        JsonObject in = object(body);
        if (in == null || !has(in, "applicationCode")) {
            return error(400, "Petición no válida");
        }
        String caller = in.get("applicationCode").getAsString();
        String lang = has(in, "language") ? in.get("language").getAsString() : "es";
        List<Object> apps = new ArrayList<>();
        for (Data.App app : data.apps) {
            if (!app.code.equalsIgnoreCase(caller)) {
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("appId", app.appId);
                json.put("name", app.name.getOrDefault(lang, app.name.get("es")));
                json.put("description", app.description.getOrDefault(lang,
                        app.description.get("es")));
                json.put("iconUrl", "https://www.trains.example/iconos/" + app.appId + ".png");
                apps.add(json);
            }
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("apps", apps);
        return json(200, list);
    }

    /**
     * The notices in the language of the path (/es/es/comunicacion/avisos), as the Simple XML
     * annotations of GarsanorAvisoMovil, Aviso and Docus read them.
     */
    private Backend.Reply notices(String lang) {
        Soap.Xml xml = new Soap.Xml().open("Garsanor_avisosmovil");
        boolean any = false;
        for (Data.Notice notice : data.notices) {
            if (notice.lang.equalsIgnoreCase(lang)) {
                any = true;
                xml.open("aviso").leaf("id", notice.id).leaf("publicacion", notice.publicacion)
                        .leaf("categoria", notice.categoria).leaf("area", notice.area)
                        .leaf("entradilla", notice.entradilla).leaf("titular", notice.titular)
                        .leaf("texto", notice.texto);
                if (notice.docus != null) {
                    for (Map<String, String> docu : notice.docus) {
                        xml.open("docus").leaf("nombre_docu", docu.get("nombre_docu"))
                                .leaf("enlace_docu", docu.get("enlace_docu")).close("docus");
                    }
                }
                xml.close("aviso");
            }
        }
        if (!any) {
            return new Backend.Reply(404, "text/plain", "No hay avisos en " + lang);
        }
        xml.close("Garsanor_avisosmovil");
        return new Backend.Reply(200, "text/xml; charset=utf-8",
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + xml);
    }

    /** A plain 48x48 square in a colour drawn from the app id. */
    private Backend.Reply icon(String appId) {
        boolean known = false;
        for (Data.App app : data.apps) {
            known |= app.appId.equals(appId);
        }
        if (!known) {
            return new Backend.Reply(404, "text/plain", "No icon for " + appId);
        }
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((appId.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Backend.Reply(200, "image/png", png.toByteArray());
    }

    private Backend.Reply json(int status, Object body) {
        return new Backend.Reply(status, JSON, gson.toJson(body));
    }

    private Backend.Reply described(int status, String description) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("description", description);
        return json(status, body);
    }

    private Backend.Reply error(int status, String description) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("codError", String.valueOf(status));
        body.put("descError", description);
        return json(status, body);
    }

    private static JsonObject object(String body) {
        try {
            JsonElement json = new JsonParser().parse(body);
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean has(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull()
                && !json.get(name).getAsString().isEmpty();
    }
}
