/*
 * Holds shared values that other classes read statically. These are fragment and dialog tags, keys
 * for values passed between screens, Spanish user-facing labels, date and time patterns, hex
 * colours, theme keys, codes, package names and millisecond durations. The class has no methods,
 * so it carries no control flow; its only link between groups is that callers use these exact
 * texts and numbers. Its final String and primitive fields are constant expressions, so the
 * compiler copies their values into each calling class, and changing one means recompiling those
 * callers. The last group is non-final and works instead as shared mutable state.
 */
package com.garsanor.renfehorarios.admin;

/**
 * Constantes globales de la aplicacion.
 * Centraliza tags de fragments,
 * valores de formato, colores y URLs.
 * Se puede acceder a ellas desde cualquier clase estaticamente.
 */
public class AppConstants {

    // --- Fragment Tags ---
    public static final String FRAGMENT_CHANGE_COLOR = "CAMBIAR_COLOR_FRAGMENT";
    public static final String FRAGMENT_ROUTE_QUERY = "CONSULTA_RECORRIDO_FRAGMENT";
    public static final String FRAGMENT_TRAIN_LIST = "CONSULTA_LISTA_TRENES_FRAGMENT";
    public static final String FRAGMENT_STATION_LIST = "CONSULTA_LISTA_ESTACIONES_FRAGMENT";
    public static final String FRAGMENT_PUNCTUALITY_QUERY = "CONSULTA_PUNTUALIDAD_FRAGMENT";
    public static final String FRAGMENT_FAVORITES_LIST = "LISTA_FAVORITOS_FRAGMENT";
    public static final String FRAGMENT_NOTICE_DETAIL = "AVISOS_DETALLE_FRAGMENT";
    /**
     * Differs from every fragment tag above, and those tags all differ from each other, so a
     * lookup by tag in one fragment manager cannot mix up two of these.
     */
    public static final String DIALOG_ERROR_TAG = "DIALOG_ERROR";

    // --- Bundle keys ---
    public static final String BUNDLE_TRAIN_INFO = "BUNDLE_TRAIN_INFO";
    /**
     * Each key's text equals its own constant name, which keeps all of them distinct; two keys
     * with the same text would overwrite each other's entry in one Bundle.
     */
    public static final String BUNDLE_STATION_PUNTUALIDAD = "BUNDLE_STATION_PUNTUALIDAD";
    public static final String BUNDLE_STATIONS_TO_PUNCTUALITY = "BUNDLE_STATIONS_TO_PUNCTUALITY";
    public static final String BUNDLE_STATIONS_IS_ORIGIN = "BUNDLE_STATIONS_IS_ORIGIN";
    public static final String BUNDLE_PUNTUALIDAD_LISTA = "BUNDLE_PUNTUALIDAD_LISTA";
    public static final String BUNDLE_PUNTUALIDAD_IS_ORIGIN = "BUNDLE_PUNTUALIDAD_IS_ORIGIN";
    public static final String BUNDLE_AVISOS_AVISO = "BUNDLE_AVISOS_AVISO";
    public static final String BUNDLE_AVISOS_AVISO_SELECTED = "BUNDLE_AVISOS_AVISO_SELECTED";
    public static final String BUNDLE_ROUTE_ORIG_STATION = "BUNDLE_ROUTE_ORIG_STATION";
    public static final String BUNDLE_ROUTE_ORIG_STATION_DESC = "BUNDLE_ROUTE_ORIG_STATION_DESC";
    public static final String BUNDLE_ROUTE_DEST_STATION = "BUNDLE_ROUTE_DEST_STATION";
    public static final String BUNDLE_ROUTE_DEST_STATION_DESC = "BUNDLE_ROUTE_DEST_STATION_DESC";
    public static final String BUNDLE_ROUTE_TRAIN_CODE = "BUNDLE_ROUTE_TRAIN_CODE";
    public static final String BUNDLE_ROUTE_TRAIN_DESC = "BUNDLE_ROUTE_TRAIN_DESC";
    public static final String BUNDLE_ROUTE_TRAVEL_DATE = "BUNDLE_ROUTE_TRAVEL_DATE";
    public static final String BUNDLE_TRAINS_ORIGIN_STATION = "BUNDLE_TRAINS_ORIGIN_STATION";
    public static final String BUNDLE_TRAINS_DESTINATION_STATION = "BUNDLE_TRAINS_DESTINATION_STATION";
    public static final String BUNDLE_TRAINS_CALENDAR = "BUNDLE_TRAINS_CALENDAR";
    public static final String BUNDLE_TIEMPO_RECORRIDO = "BUNDLE_TIEMPO_RECORRIDO";
    public static final String BUNDLE_TEXTO_FECHA = "BUNDLE_TEXTO_FECHA";

    // --- Query texts ---
    public static final String TITLE_ITINERARY_QUERY = "Consulta itinerario";
    public static final String TITLE_SCHEDULE_QUERY = "Consulta horarios";
    public static final String TITLE_NOTICES_QUERY = "Consulta avisos";
    public static final String TITLE_PUNCTUALITY_QUERY = "Consulta puntualidad";
    public static final String TITLE_CONTACT_QUERY = "Consulta contacto";
    public static final String TITLE_FAVORITES_QUERY = "Consulta favoritos";

    // --- Action texts ---
    public static final String MSG_PRESS_BUY = "Pulsa botón comprar";
    public static final String MSG_ADD_FAVORITE_STATION = "Añade favorito estación";
    public static final String MSG_ADD_FAVORITE_TRAIN = "Añade favorito tren";
    public static final String MSG_ADD_FAVORITE_ROUTE = "Añade favorito trayecto";

    // --- Keys ---
    public static final String PREF_STATION_KEY = "a.estacion";
    /**
     * The three preference keys are distinct texts, so the station, origin and destination each
     * get their own stored entry.
     */
    public static final String PREF_ORIGIN_KEY = "a.origen";
    public static final String PREF_DESTINATION_KEY = "a.destino";

    // --- Time/Date formats ---
    public static final String TIME_FORMAT = "HH:mm";
    /**
     * In date-pattern syntax HH is the 24-hour hour and mm the minutes, so 9:05 in the evening
     * renders as 21:05 with TIME_FORMAT; in DATE_FORMAT the upper-case MM is the month, and
     * lower-case mm there would print minutes in the month slot.
     */
    public static final String DATE_FORMAT = "dd-MM-yyyy";
    public static final String TIME_ZERO = "00:00";
    /**
     * Same text as TIME_ZERO: zero hours and zero minutes written in the TIME_FORMAT shape.
     */
    public static final String TIME_ZERO_DEFAULT = "00:00";
    /**
     * The Unicode escape is the euro sign, written as an escape so the source file's encoding
     * cannot change it.
     */
    public static final String CURRENCY_SYMBOL = "\u20ac";
    /**
     * The trailing space in the hours label splits the two parts: 2 + "h " + 15 + "m" gives "2h
     * 15m", while MINUTES_UNIT_LABEL has no space because it ends the text.
     */
    public static final String HOURS_UNIT_LABEL = "h ";
    public static final String MINUTES_UNIT_LABEL = "m";
    public static final String EMPTY_PLACEHOLDER = "- - -";
    public static final String TIME_SEPARATOR = ":";
    public static final String DASH_SEPARATOR = "-";
    public static final String EMPTY_STRING = "";
    public static final String SPACE = " ";

    // --- Colors ---
    public static final String COLOR_BLACK = "#000000";
    /**
     * Each colour is "#" followed by six hex digits, two each for red, green and blue;
     * COLOR_ORANGE, for example, is red 255, green 165, blue 0.
     */
    public static final String COLOR_GRAY = "#808080";
    public static final String COLOR_SILVER = "#c0c0c0";
    public static final String COLOR_RED = "#ff0000";
    public static final String COLOR_MAROON = "#800000";
    public static final String COLOR_YELLOW = "#ffff00";
    public static final String COLOR_ORANGE = "#ffA500";
    public static final String COLOR_LIME = "#00ff00";
    public static final String COLOR_GREEN = "#008000";
    public static final String COLOR_AQUA = "#00ffff";
    public static final String COLOR_TEAL = "#008080";
    public static final String COLOR_BLUE = "#0000ff";
    public static final String COLOR_NAVY = "#000080";
    public static final String COLOR_FUCHSIA = "#ff00ff";
    public static final String COLOR_PURPLE = "#990099";
    public static final String COLOR_PURPLE_PALE = "#e0b2e0";
    public static final String COLOR_PURPLE_LIGHT = "#c166c1";

    // --- Theme keys ---
    public static final String KEY_THEME_DEFAULT = "SELECTED_THEME_DEFAULT";
    /**
     * The theme keys are all distinct texts, so each one can select exactly one theme.
     */
    public static final String KEY_THEME_PURPLE = "SELECTED_THEME_MORADO";
    public static final String KEY_THEME_LIGHT_PURPLE = "SELECTED_THEME_MORADO_CLARO";
    public static final String KEY_THEME_BLACK = "SELECTED_THEME_NEGRO";
    public static final String KEY_THEME_GRAY = "SELECTED_THEME_GRIS";
    public static final String KEY_THEME_LIGHT_GRAY = "SELECTED_THEME_GRIS_CLARO";

    // --- Platform ---
    public static final String PLATFORM_NAME = "Android";
    public static final String APP_CLIENT_CODE = "CLIENT_CODE_PLACEHOLDER";
    public static final String APP_VERSION_CODE = "V145";

    // --- Codes ---
    public static final String CODE_VMH = "VMH";
    public static final String CODE_VNT = "VNT";
    public static final String CODE_0H = "0H";

    // --- Application packages ---
    public static final String PACKAGE_WSM_APP = "com.garsanor.wsm";
    /**
     * Android package names in reverse-domain form, so they can identify other installed apps.
     */
    public static final String PACKAGE_CERCANIAS_APP = "com.garsanor.renfecercanias";
    public static final String PACKAGE_EXTERNAL_APP = "es.saba.android";

    // --- Miscellaneous ---
    public static final String FAVORITES_FILE_NAME = "fav1.txt";
    public static final String WEBSITE_URL = "http://www.railway.example/";
    public static final String GUEST_USER_LABEL = "INVITADO";
    public static final String SCREEN_CONTACT = "CONTACTO";
    public static final String NOTICES_URL = "https://www.railway.example/es/es/grupo/comunicacion/al-dia/avisos";
    public static final String NEWLINE = "\n";
    public static final String ANSWER_YES = "SI";
    public static final String ANSWER_NO = "NO";
    /**
     * Two-letter language codes from ISO 639-1 and country codes from ISO 3166-1;
     * LOCALE_ISO3_LANGUAGE_EN is the three-letter form that Locale.getISO3Language returns for
     * English.
     */
    public static final String LOCALE_LANGUAGE_EN = "en";
    public static final String LOCALE_LANGUAGE_ES = "es";
    public static final String LOCALE_COUNTRY_ES = "ES";
    public static final String LOCALE_COUNTRY_GB = "GB";
    public static final String LOCALE_ISO3_LANGUAGE_EN = "eng";
    public static final String DEFAULT_PIN = "123456";
    public static final String ASTERISK_SYMBOL = "*";
    public static final String DOUBLE_DASH_PLACEHOLDER = "--";

    // --- Flags and booleans ---
    public static final String FLAG_ZERO = "0";
    public static final String FLAG_ONE = "1";
    public static final String FLAG_TWO = "2";
    public static final String STRING_ZERO = "0";
    public static final String STRING_ONE = "1";
    public static final String STRING_HUNDRED = "100";
    /**
     * Boolean.parseBoolean ignores case and returns true only for the text "true", so STRING_FALSE
     * and any other text both parse as false.
     */
    public static final String STRING_FALSE = "false";
    public static final String STRING_TRUE = "true";
    public static final boolean ENABLED_FLAG = true;
    public static final boolean ENABLED_FLAG_ALT = true;

    // --- Index constants ---
    public static final int INDEX_ZERO = 0;
    public static final int INDEX_ONE = 1;
    public static final int INDEX_TWO = 2;
    public static final int INDEX_THREE = 3;
    public static final int INDEX_FOUR = 4;
    public static final int INDEX_ZERO_ALT = 0;

    // --- Favourite types: a station, a journey, a train ---
    public static final int FAVORITE_STATION = 1;
    /**
     * Favourite type codes start at 1 and are distinct, so 0 matches none of the three kinds.
     */
    public static final int FAVORITE_JOURNEY = 2;
    public static final int FAVORITE_TRAIN = 3;

    // --- Misc labels ---
    public static final String LABEL_COMPLETE = "Completo";

    // --- Count constants ---
    public static final int COUNT_FOUR = 4;

    // --- Time constants (milliseconds) ---
    public static final int MILLIS_60_SECONDS = 60 * 1000;
    public static final int MILLIS_30_SECONDS = 30 * 1000;
    public static final int MILLIS_2_SECONDS = 2000;
    /**
     * 60 * 1000 is 60000 and 30 * 1000 is 30000; MILLIS_PER_HOUR is 3,600,000, which fits in an
     * int, but multiplying it by 597 or more hours overflows an int.
     */
    public static final int MILLIS_PER_HOUR = 1000 * 60 * 60;

    // --- Mutable values ---
    public static Boolean activeFlag = Boolean.TRUE;
    /**
     * The fields in this group are not final, so they are read at run time instead of being
     * inlined, and an assignment from any class changes the value for every reader; activeFlag is
     * a boxed Boolean, so if it is set to null, any read that unboxes it throws
     * NullPointerException.
     */
    public static int indexZero = 0;
    public static int indexOne = 1;
    public static int indexTwo = 2;
    public static int indexThree = 3;
    public static int positionZero = 0;
    public static int positionOne = 1;
    public static int positionTwo = 2;
    public static int numberThirty = 30;
    public static boolean disabledFlag = false;
}
