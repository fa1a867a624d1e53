/*
 * Carries input fields for a SOAP call: an application code, LoginCredentials user data, a station
 * code, a train code, origin and arrival station codes and a ticket code. These sit on top of the
 * fields inherited from ApplInitBean. Its KvmSerializable methods handle indices 3 to 9 themselves
 * and pass every other index to the superclass, so the property list is the inherited properties
 * followed by these seven. All seven are qualified with this class's NAMESPACE when described to
 * the serializer.
 */
package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class PunctualityTrainInBean extends ApplInitBean implements Serializable, KvmSerializable{

	private static final long serialVersionUID = 770801690493051689L;
	
	public static final String NAMESPACE = "http://in.situaciontrenes.bean.wsm.garsanor.com";

	public static final String TYPE_NAME = "PunctualityTrainInBean";

	// Keys
	
	private static final String APPLICATION_CODE_KEY = "applicationCode";
	
	private static final String USER_DATA_KEY = "userData";

	private static final String STATION_CODE_KEY = "stationCode";
	
	private static final String TRAIN_CODE_KEY = "trainCode";
	
	private static final String ORIG_STATION_CODE_KEY = "origStationCode";
	
	private static final String ARRIV_STATION_CODE_KEY = "arrivStationCode";
	
	private static final String TICKET_CODE_KEY = "ticketCode";
	
	public static final Class<PunctualityTrainInBean> CLASS = PunctualityTrainInBean.class;
	
	private String applicationCode;
	
	/**
	 * A nested complex value, typed by LoginCredentials.TYPE in getPropertyInfo and cast to
	 * LoginCredentials in setProperty.
	 */
	private LoginCredentials userData;

	private String stationCode;
	
	private String trainCode;
	
	private String origStationCode;
	
	private String arrivStationCode;
	
	private String ticketCode;


	/**
	 * Leaves all seven of this class's own fields null until a setter or setProperty fills them.
	 */
	public PunctualityTrainInBean() {
		super();
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public String getArrivStationCode() {
		return arrivStationCode;
	}

	public String getOrigStationCode() {
		return origStationCode;
	}

	public String getStationCode() {
		return stationCode;
	}

	public String getTicketCode() {
		return ticketCode;
	}

	public String getTrainCode() {
		return trainCode;
	}

	public LoginCredentials getUserData() {
		return userData;
	}

	@Override
	public Object getProperty(int index) {
		Object res = null;
		// Indices 3 to 9 map to applicationCode, userData, stationCode, trainCode,
		// origStationCode, arrivStationCode and ticketCode; lower or higher indices defer to
		// ApplInitBean.getProperty.
		switch (index) {
		case 3:
			res = applicationCode;
			break;
		case 4:
			res = userData;
			break;
		case 5:
			res = stationCode;
			break;
		case 6:
			res = trainCode;
			break;
		case 7:
			res = origStationCode;
			break;
		case 8:
			res = arrivStationCode;
			break;
		case 9:
			res = ticketCode;
			break;
		default:
			res = super.getProperty(index);
			break;
		}
		return res;
	}

	/** {@inheritDoc} */
	@Override
	public int getPropertyCount() {
		// Adds seven properties to whatever the superclass reports. A new field here needs a new
		// case in getProperty, getPropertyInfo and setProperty, and this 7 must go up.
		return super.getPropertyCount() + 7;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo info) {

		// Only userData is declared with a non-string type; the other six are strings. Unmatched
		// indices let the superclass fill info.
		switch (index) {
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = APPLICATION_CODE_KEY;
			info.namespace = NAMESPACE;
			break;
		case 4:
			info.type = LoginCredentials.TYPE;
			info.name = USER_DATA_KEY;
			info.namespace = NAMESPACE;
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = STATION_CODE_KEY;
			info.namespace = NAMESPACE;
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = TRAIN_CODE_KEY;
			info.namespace = NAMESPACE;
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = ORIG_STATION_CODE_KEY;
			info.namespace = NAMESPACE;
			break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = ARRIV_STATION_CODE_KEY;
			info.namespace = NAMESPACE;
			break;
		case 9:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = TICKET_CODE_KEY;
			info.namespace = NAMESPACE;
			break;
		default:
			super.getPropertyInfo(index, properties, info);
			break;
		}
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public void setArrivStationCode(String arrivStationCode) {
		this.arrivStationCode = arrivStationCode;
	}

	public void setOrigStationCode(String origStationCode) {
		this.origStationCode = origStationCode;
	}

	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}

	public void setTicketCode(String ticketCode) {
		this.ticketCode = ticketCode;
	}

	public void setTrainCode(String trainCode) {
		this.trainCode = trainCode;
	}

	public void setUserData(LoginCredentials userData) {
		this.userData = userData;
	}

	@Override
	public void setProperty(int index, Object value) {
		// Casts follow the declared types, so a value of the wrong class throws
		// ClassCastException; other indices go to ApplInitBean.setProperty.
		switch (index) {
		case 3:
			applicationCode = (String) value;
			break;
		case 4:
			userData = (LoginCredentials) value;
			break;
		case 5:
			stationCode = (String) value;
			break;
		case 6:
			trainCode = (String) value;
			break;
		case 7:
			origStationCode = (String) value;
			break;
		case 8:
			arrivStationCode = (String) value;
			break;
		case 9:
			ticketCode = (String) value;
			break;
		default:
			super.setProperty(index, value);
			break;
		}
	}

	/**
	 * The first three arguments go to the ApplInitBean constructor. The remaining seven fill this
	 * class's fields directly, and the userData reference is stored as given.
	 */
	public PunctualityTrainInBean(String terminalCode,
			AppVersionData versionApplData, LocationBean locationData,
			String applicationCode, LoginCredentials userData,
			String stationCode, String trainCode, String origStationCode,
			String arrivStationCode, String ticketCode) {
		super(terminalCode, versionApplData, locationData);
		this.applicationCode = applicationCode;
		this.userData = userData;
		this.stationCode = stationCode;
		this.trainCode = trainCode;
		this.origStationCode = origStationCode;
		this.arrivStationCode = arrivStationCode;
		this.ticketCode = ticketCode;
	}
	
}
