/*
 * Holds state shared by the whole app as an Android Application reachable through the static
 * getInstance: the presenters, the station DAO, the current origin and destination, the session,
 * the location and version data, and the cached station list. onCreate wires these up once per
 * process. The preference helpers and the theme setter need the preferences handle that onCreate
 * stores. findStationByCode needs the station list that StationDao.getAllStations publishes
 * through setStations. All preferences live in one private SharedPreferences file named by
 * PREFS_NAME.
 */
package com.garsanor.renfehorarios.persistence;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.garsanor.renfehorarios.models.AppVersionData;
import com.garsanor.renfehorarios.models.LocationBean;
import com.garsanor.renfehorarios.models.LoginCredentials;
import com.garsanor.renfehorarios.models.Station;
import com.garsanor.renfehorarios.presenter.AvisosPresenter;
import com.garsanor.renfehorarios.presenter.BusquedaPresenter;
import com.garsanor.renfehorarios.presenter.EstacionesPresenter;
import com.garsanor.renfehorarios.presenter.HorarioPresenter;
import com.garsanor.renfehorarios.presenter.IncidenciasPresenter;
import com.garsanor.renfehorarios.util.ThemeManager;
import com.garsanor.services.RSDataManager;
import favorites.FavoriteList;

import java.util.List;
import java.util.Locale;

/**
 * Singleton que almacena datos y objetos comunes a toda la aplicación.
 */

public class GarsanorTrenesAplication extends Application {

    // region Attributes

    // Preference keys
    public static final String PREFS_NAME = "PREFERENCIAS_GARSANOR_TRENES";
    public static final String PREFERENCE_ORIGIN_STATION = "PREFERENCIA_ESTACION_ORIGEN";
    public static final String PREFERENCE_DESTINATION_STATION = "PREFERENCIA_ESTACION_DESTINO";
    // Static
    static GarsanorTrenesAplication instance;
    private static RSDataManager dataManager;
    private StationDao stationDao;
    // Presenters
    private BusquedaPresenter busquedaPresenter;
    private EstacionesPresenter estacionesPresenter;
    private IncidenciasPresenter incidenciasPresenter;
    private AvisosPresenter avisosPresenter;
    private HorarioPresenter horarioPresenter;
    private LoginCredentials session;
    private Station currentStationDestination;
    private SharedPreferences preferences;
    /**
     * Package-visible and null until setDataSource is called.
     */
    FavoriteList dataSource;
    private LocationBean locationBean;
    private Station currentStationOrigin;
    private AppVersionData appVersionData;
    /**
     * onCreate overwrites this with the stored theme, so 0 is only seen before onCreate runs.
     */
    private int themeSelected = 0;

    // endregion

    // region Lifecycle

    @Override
    public void onCreate() {
        super.onCreate();
        // instance must be set before the data manager line, which calls getInstance() for the
        // application context. If it were set later, getInstance() would return null there.
        instance = this;
        setBusquedaPresenter(new BusquedaPresenter());
        setEstacionesPresenter(new EstacionesPresenter());
        setIncidenciasPresenter(new IncidenciasPresenter());
        setAvisosPresenter(new AvisosPresenter());
        setHorarioPresenter(new HorarioPresenter());
        // The version code comes from getAppVersionCode, so it is an empty string if the package
        // lookup fails.
        appVersionData = new AppVersionData("0H", getAppVersionCode());
        locationBean = new LocationBean();
        stationDao = new StationDao(this);
        // This one line stores the preferences handle used by savePreference, loadPreference and
        // setThemeSelected, and reads the saved theme. On first launch it falls back to
        // ThemeManager.THEME_DEFAULT.
        themeSelected = (preferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)).getInt("TemaSeleccionado", ThemeManager.THEME_DEFAULT);
        // The data manager takes its language from the LocationBean created two lines above and
        // its device id from getAndroidDeviceId. It is kept in a static field.
        dataManager = new RSDataManager(getInstance().getApplicationContext(), "https://wsmr.example", getAppVersionCode(), "0H", "VMH", locationBean.getLanguage(), getAndroidDeviceId());
    }

    // endregion

    // region Getters and setters

    public static synchronized GarsanorTrenesAplication getInstance() {
        // Returns null until Android has run onCreate. synchronized covers only this read, not the
        // assignment in onCreate.
        return instance;
    }

    public String getCountryCode() {
        // Reads the country from the resources' configuration locale, for example "ES" for a Spain
        // locale. getLanguageCode reads Locale.getDefault() instead.
        return getResources().getConfiguration().locale.getCountry();
    }

    public LoginCredentials getSession() {
        return this.session;
    }

    public Station getCurrentStationDestination() {
        return currentStationDestination;
    }

    public StationDao getStationDao() {
        return stationDao;
    }

    public FavoriteList getDataSource() {
        return dataSource;
    }

    public AvisosPresenter getAvisosPresenter() {
        return avisosPresenter;
    }

    public EstacionesPresenter getEstacionesPresenter() {
        return estacionesPresenter;
    }

    public HorarioPresenter getHorarioPresenter() {
        return horarioPresenter;
    }

    public IncidenciasPresenter getIncidenciasPresenter() {
        return incidenciasPresenter;
    }

    public BusquedaPresenter getBusquedaPresenter() {
        return busquedaPresenter;
    }

    public void setBusquedaPresenter(BusquedaPresenter busquedaPresenter) {
        this.busquedaPresenter = busquedaPresenter;
    }

    public void setAvisosPresenter(AvisosPresenter avisosPresenter) {
        this.avisosPresenter = avisosPresenter;
    }

    public void setEstacionesPresenter(EstacionesPresenter estacionesPresenter) {
        this.estacionesPresenter = estacionesPresenter;
    }

    public void setHorarioPresenter(HorarioPresenter horarioPresenter) {
        this.horarioPresenter = horarioPresenter;
    }

    public void setIncidenciasPresenter(IncidenciasPresenter incidenciasPresenter) {
        this.incidenciasPresenter = incidenciasPresenter;
    }

    public void setSession(LoginCredentials session) {

        this.session = session;

    }

    public void setCurrentStationDestination(Station currentStationDestination) {
        this.currentStationDestination = currentStationDestination;
    }

    public void setStationDao(StationDao stationDao) {
        this.stationDao = stationDao;
    }

    public void setDataSource(FavoriteList dataSource) {
        this.dataSource = dataSource;
    }

    public LocationBean getLocationBean() {
        return locationBean;
    }

    public void setLocationBean(LocationBean locationBean) {
        this.locationBean = locationBean;
    }

    public Station getCurrentStationOrigin() {
        return currentStationOrigin;
    }

    public void setCurrentStationOrigin(Station currentStationOrigin) {
        this.currentStationOrigin = currentStationOrigin;
    }

    public void savePreference(String key, String value) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously and returns once the value is stored. preferences is null
        // before onCreate, so this cannot run earlier.
        editor.commit();

    }

    public String loadPreference(String key, String defaultValue) {

        // Gives defaultValue when nothing was ever saved under the key.
        return preferences.getString(key, defaultValue);

    }

    public List<Station> getStations() {
        // Null until setStations runs, which StationDao.getAllStations does after every read.
        return stations;
    }

    public void setStations(List<Station> stations) {
        this.stations = stations;
    }

    public String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    public int getThemeSelected() {
        return themeSelected;
    }

    public void setThemeSelected(int theme) {
        // The field changes at once and the same key that onCreate reads is written, so the choice
        // survives a restart.
        this.themeSelected = theme;
        SharedPreferences.Editor editor = preferences.edit();
        //Put the value to the editor
        editor.putInt("TemaSeleccionado", theme);
        editor.commit();

    }

    public AppVersionData getAppVersionData() {
        return appVersionData;
    }

    public void setAppVersionData(AppVersionData appVersionData) {
        this.appVersionData = appVersionData;
    }

    private String getAppVersionCode() {

        PackageManager manager = this.getPackageManager();

        // Starts empty, so a failed lookup returns "" rather than null.
        String version = "";

        try {

            PackageInfo info = manager.getPackageInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            // versionCode is an integer, so a build number of 12 becomes the string "12".
            version = String.valueOf(info.versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;

    }

    public boolean isNetworkConnected() {

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // False both when there is no active network and when one exists but is not yet connected.
        return (activeNetwork != null && activeNetwork.isConnected());

    }

    /**
     * Crea una sesión de usuario nueva, invitado, por defecto.
     */
    public void createDefaultSession() {
        // Builds a guest session tied to this device's id, replacing any session already set.
        setSession(new LoginCredentials("INVITADO", "123456", null, getAndroidDeviceId()));
    }

    /**
     * Search for a station with the specific code.
     * @param code the key to find the station.
     * @return the matched station, or <b>null</b> if the station wasn't found.
     */
    public Station findStationByCode(String code) {

        boolean finished = false;
        Station result = null;
        int i = 0;
        // Linear scan that stops at the first match. The comparison ignores case, so "mad" finds a
        // station coded "MAD". A null code matches nothing, and the result stays null. The station
        // list must already be loaded, because size() on a null list throws.
        while(i < stations.size() && !finished) {
            if (stations.get(i).getCode().equalsIgnoreCase(code)) {
                result = stations.get(i);
                finished = true;
            }
            i++;

        }

        return result;

    }

    /**
     * Devuelve el identificador del dispositivo.
     * @return The device identifier.
     */
    @SuppressLint("HardwareIds")
    private String getAndroidDeviceId() {
        String deviceid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // When ANDROID_ID is null, the hardware serial from Build.SERIAL is returned instead.
        if (deviceid != null)
            return deviceid;
        else
            return Build.SERIAL;
    }

    // endregion

    // region Custom
    private List<Station> stations;
    // endregion

}
