package com.garsanor.renfehorarios.models;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Clase con los datos de entrada de una petición de estaciones.
 */

public class TrainStationInBean extends ApplInitBean implements KvmSerializable, Serializable {

    /**
     * Serial ID.
     */
    private static final long serialVersionUID = 9042448170967640257L;

    /**
     * Namespace del xml de entrada.
     */
	public static final String NAMESPACE = "http://in.estaciones.bean.wsm.example";

    /**
     * Nombre de la clase del xml de entrada.
     */
	public static final String TYPE_NAME = "TrainStationInBean";

    /**
     * Name of the XML variable of the session data.
     */
	private static final String USER_DATA_NAME = "userData";

    /**
     * Name of the XML variable of the application code.
     */
    private static final String APPLICATION_CODE_NAME = "applicationCode";

    /**
     * Name of the XML variable of the departure station descriptor.
     */
	private static final String ORIGIN_TRAIN_STATION_CODE_NAME = "originTrainStationCode";

    /**
     * Name of the XML variable of the last update date.
     */
	private static final String LAST_UPDATE_STATIONS_NAME = "lastUpdateStations";

    /**
     * Name of the XML variable of the train stations descriptor.
     */
	private static final String TRAIN_CODE_NAME = "trainCode";

    /**
     * Tipo de la clase XML de entrada.
     */
	public static final Class<TrainStationInBean> TYPE = TrainStationInBean.class;

    /**
     * Session information.
     */
	private LoginCredentials userData;
    /**
     * Application identifier.
     */
    private String applicationCode;
	/**
	 * The departure station descriptor.
	 */
	private String originTrainStationCode;
    /**
     * Datetime of the last update.
     */
	private String lastUpdateStations;
    /**
     * The type of service.
     */
    private String trainCode;
	
	// ---------------------------------------------------------
	public TrainStationInBean() {
		super();
	}
	
	/**
	 * Constructor de la clase.
	 *
	 * @param userData
	 *			 información de sesión del usuario.
	 * @param applicationCode
	 *			 identificador de la aplicación.
	 * @param deviceId
	 *			 identificador del dispositivo.
	 * @param appVersionData
	 * 		     datos de la versión.
	 * @param locationBean
	 * 		     bean con la ubicación del usuario.
	 * @param originTrainStationCode
	 *			 estación de origen.
	 * @param lastUpdateStations
	 *			 fecha en la que se actualizó la última vez la lista de estaciones de la BBDD del móvil.
	 * @param trainCode
	 *			 código del tipo de estaciones.
	 */
	public TrainStationInBean(
			LoginCredentials userData,
			String applicationCode,
			String deviceId,
			AppVersionData appVersionData,
			LocationBean locationBean,
			String originTrainStationCode,
			String lastUpdateStations,
			String trainCode) {
		// Device id, version data and location are held by the base class. This class only adds
		// the five fields below.
		super(deviceId, appVersionData, locationBean);
		this.userData = userData;
		this.applicationCode = applicationCode;
		this.originTrainStationCode = originTrainStationCode;
		this.lastUpdateStations = lastUpdateStations;
        this.trainCode = trainCode;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public String getLastUpdateStations() {
		return lastUpdateStations;
	}

	public String getOriginTrainStationCode() {
		return originTrainStationCode;
	}

    /**
     * Gets the code of the type of stations requested.
     * @return the train code.
     */
    public String getTrainCode() {
        return trainCode;
    }

    public LoginCredentials getUserData() {
		return userData;
	}


	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public void setLastUpdateStations(String lastUpdateStations) {
		this.lastUpdateStations = lastUpdateStations;
	}

	@Override
	public Object getProperty(int index) {
		// Indices 3 to 7 must match getPropertyInfo, setProperty and the +5 in getPropertyCount.
		// Any other index goes to the base class.
		switch(index) {
		case 0 + 3:		return userData;
		case 0 + 4:		return applicationCode;
        case 0 + 5:		return originTrainStationCode;
        case 0 + 6:		return lastUpdateStations;
        case 0 + 7:		return trainCode;
		}
		return super.getProperty(index);
	}
	
	@Override
	public int getPropertyCount() {
		// Adds the five properties handled at indices 3 to 7. A new field needs a case in all
		// three switch methods.
		return super.getPropertyCount() + 5;
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable prop, PropertyInfo info) {
		switch(index) {
		case 0 + 3:
			// The session is sent as a nested LoginCredentials element, not as a string.
			info.type		= LoginCredentials.TYPE;
			info.name		= USER_DATA_NAME;
			info.namespace	= null;
			break;
		case 0 + 4:
			info.type		= PropertyInfo.STRING_CLASS;
			info.name		= APPLICATION_CODE_NAME;
			info.namespace	= null;
			break;
		case 0 + 5:
			info.type		= PropertyInfo.STRING_CLASS;
			info.name		= ORIGIN_TRAIN_STATION_CODE_NAME;
			info.namespace	= null;
			break;
		case 0 + 6:
			info.type		= PropertyInfo.STRING_CLASS;
			info.name		= LAST_UPDATE_STATIONS_NAME;
			info.namespace	= null;
			break;
		case 0 + 7:
			info.type		= PropertyInfo.STRING_CLASS;
			info.name		= TRAIN_CODE_NAME;
			info.namespace	= null;
			break;
		default:
			super.getPropertyInfo(index, prop, info);
			break;
		}
	}

	public void setOriginTrainStationCode(String originTrainStationCode) {
		this.originTrainStationCode = originTrainStationCode;
	}

    /**
     * Sets the code of the type of the stations requested.
     * @param trainCode the train code.
     */
    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }

    public void setUserData(LoginCredentials userData) {
		this.userData = userData;
	}
	
	@Override
	public void setProperty(int index, Object value) {
		switch(index) {
		// Values are cast to the types declared in getPropertyInfo. A mismatch throws
		// ClassCastException.
		case 0 + 3:
			userData = (LoginCredentials)value;
			break;
		case 0 + 4:
			applicationCode = (String)value;
			break;
		case 0 + 5:
			originTrainStationCode = (String)value;
			break;
		case 0 + 6:
			lastUpdateStations = (String)value;
			break;
		case 0 + 7:
			trainCode = (String)value;
			break;
		default:
			super.setProperty(index, value);
			break;
		}
	}

}
