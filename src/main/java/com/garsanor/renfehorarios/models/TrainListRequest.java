/*
 * Carries the parameters of a train list query and exposes them to ksoap2 as one flat property
 * list that continues the superclass's. Positions 3 to 15 map to this class's fields in
 * getProperty, getPropertyInfo and setProperty, and any other index is passed to ApplInitBean.
 * getPropertyInfo differs here: it also describes positions 0 to 2 itself, naming them
 * terminalCode, versionApplData and locationBean. Every element is declared in this class's
 * request namespace. Dates, hours and counts are held as strings, so whoever sets them supplies
 * them already formatted.
 */
package com.garsanor.renfehorarios.models;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

import java.io.Serializable;
import java.util.Hashtable;

public class TrainListRequest extends ApplInitBean implements Serializable, KvmSerializable {

	/**
	 * Fixes the Java serialization identity of this class; changing it makes earlier serialized
	 * instances unreadable.
	 */
	private static final long serialVersionUID = 3826424071732023101L;

	/**
	 * Namespace given to every element in getPropertyInfo, including the three positions inherited
	 * from the superclass.
	 */
	public static final String NAMESPACE = "http://in.trenes.bean.wsm.garsanor.com";
	public static final String TRAIN_LIST_NEW_IN_BEAN_NAME = "TrainListNewInBean";

	/**
	 * Element names used only by getPropertyInfo; the parser and serializer match elements to
	 * positions by these names.
	 */
	private static final String APPLICATION_CODE_KEY = "applicationCode";
	private static final String ORIGIN_TRAIN_STATION_CODE_KEY = "originTrainStationCode";
	private static final String ARRIVAL_TRAIN_STATION_CODE_KEY =  "arrivalTrainStationCode";
	private static final String ORIGIN_TRAVEL_DATE_KEY = "originTravelDate";
	private static final String ORIGIN_TRAVEL_HOUR_KEY = "originTravelHour";

	private static final String RETURN_TRAVEL_DATE_KEY = "returnTravelDate";
	private static final String REPEATED_ORIGIN_TRAVEL_HOUR_KEY = "originTravelHour";
	private static final String PLACES_NUMBER_KEY = "placesNumber";
	private static final String USER_DATA_KEY = "userData";
	private static final String PAG_BACK_KEY = "pagBack";

	private static final String MAX_CONSULTA_TRENES_KEY = "maxConsultaTrenes";
	private static final String FLOW_KEY = "flow";
	private static final String PLACES_NUMBER_CHILD_UNDER_FOUR_KEY = "placesNumberChildUnderFour";

	public static final Class<TrainListRequest> TYPE = TrainListRequest.class;

	/**
	 * Primitive and false by default; getProperty boxes it to a Boolean at index 12.
	 */
	private boolean pagBack = false;
	private String applicationCode;
	private String originTrainStationCode;
	private String arrivalTrainStationCode;
	private String originTravelDate;
	private String originTravelHour;

	private String returnTravelDate;
	private String repeatedOriginTravelHour;
	private String placesNumber;
	/**
	 * Nested complex object sent at index 11 under the type LoginCredentials.TYPE.
	 */
	private LoginCredentials userData;
	private String maxConsultaTrenes;
	private String flow;
	private String placesNumberChildUnderFour;

	/**
	 * Leaves this class's fields null and pagBack false so the object can be filled through the
	 * setters or setProperty.
	 */
	public TrainListRequest() {
	}

	public void setReturnTravelDate(String returnTravelDate) {
		this.returnTravelDate = returnTravelDate;
	}

	public void setRepeatedOriginTravelHour(String repeatedOriginTravelHour) {
		this.repeatedOriginTravelHour = repeatedOriginTravelHour;
	}

	public void setUserData(LoginCredentials userData) {
		this.userData = userData;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public String getArrivalTrainStationCode() {
		return arrivalTrainStationCode;
	}

	public String getFlow() {
		return flow;
	}

	public String getMaxConsultaTrenes() {
		return maxConsultaTrenes;
	}

	public String getOriginTrainStationCode() {
		return originTrainStationCode;
	}


	public String getOriginTravelDate() {
		return originTravelDate;
	}

	public String getOriginTravelHour() {
		return originTravelHour;
	}

	/**
	 * Answers only positions 3 to 15 here; whatever is not matched falls through to the superclass
	 * below.
	 */
	@Override
	public Object getProperty(int index) {

		// Indices 0 to 2 belong to the superclass
		switch (index) {
		case 3:
			return applicationCode;
		case 4:
			return originTrainStationCode;
		case 5:
			return arrivalTrainStationCode;
		case 6:
			return originTravelDate;
		case 7:
			return originTravelHour;
		case 8:
			return returnTravelDate;
		case 9:
			return repeatedOriginTravelHour;
		case 10:
			return placesNumber;
		case 11:
			return userData;
		case 12:
			return pagBack;
		case 13:
			return maxConsultaTrenes;
		case 14:
			return flow;
		case 15:
			return placesNumberChildUnderFour;
		}

		// Any index not matched above, including indices out of range, is answered by the
		// superclass.
		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount() {
		// Adds the 13 positions 3 to 15 handled here; a new field needs a new case in all three
		// index methods and a larger number here.
		return super.getPropertyCount() + 13;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {

		// Unlike getProperty and setProperty, this method describes indices 0 to 2 itself, so the
		// names, types and namespace given here for them are used instead of the superclass's.
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "terminalCode";
			info.namespace = NAMESPACE;
			break;
		case 1:
			// Nested complex types for the inherited positions 1 and 2 are named here so they are
			// serialized as objects rather than strings.
			info.type = AppVersionData.TYPE;
			info.name = "versionApplData";
			info.namespace = NAMESPACE;
			break;
		case 2:
			info.type = LocationBean.CLASS;
			info.name = "locationBean";
			info.namespace = NAMESPACE;
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = APPLICATION_CODE_KEY;
			info.namespace = NAMESPACE;
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = ORIGIN_TRAIN_STATION_CODE_KEY;
			info.namespace = NAMESPACE;
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = ARRIVAL_TRAIN_STATION_CODE_KEY;
			info.namespace = NAMESPACE;
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = ORIGIN_TRAVEL_DATE_KEY;
			info.namespace = NAMESPACE;
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = ORIGIN_TRAVEL_HOUR_KEY;
			info.namespace = NAMESPACE;
			break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = RETURN_TRAVEL_DATE_KEY;
			info.namespace = NAMESPACE;
			break;
		case 9:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = REPEATED_ORIGIN_TRAVEL_HOUR_KEY;
			info.namespace = NAMESPACE;
			break;
		case 10:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = PLACES_NUMBER_KEY;
			info.namespace = NAMESPACE;
			break;
		case 11:
			// Declares the nested LoginCredentials type so userData is written as a complex
			// element.
			info.type = LoginCredentials.TYPE;
			info.name = USER_DATA_KEY;
			info.namespace = NAMESPACE;
			break;
		case 12:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = PAG_BACK_KEY;
			info.namespace = NAMESPACE;
			break;

		case 13:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = MAX_CONSULTA_TRENES_KEY;
			info.namespace = NAMESPACE;
			break;

		case 14:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = FLOW_KEY;
			info.namespace = NAMESPACE;
			break;

		case 15:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = PLACES_NUMBER_CHILD_UNDER_FOUR_KEY;
			info.namespace = NAMESPACE;
			break;

		default:
			// Indices other than 0 to 15 are described by the superclass.
			super.getPropertyInfo(index, properties, info);
		}

	}

	public String getPlacesNumber() {
		return placesNumber;
	}

	public String getPlacesNumberChildUnderFour() {
		return placesNumberChildUnderFour;
	}

	public String getRepeatedOriginTravelHour() {
		return repeatedOriginTravelHour;
	}

	public String getReturnTravelDate() {
		return returnTravelDate;
	}

	public LoginCredentials getUserData() {
		return userData;
	}

	public boolean isPagBack() {
		return pagBack;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public void setArrivalTrainStationCode(String arrivalTrainStationCode) {
		this.arrivalTrainStationCode = arrivalTrainStationCode;
	}

	public void setFlow(String flow) {
		this.flow = flow;
	}

	public void setMaxConsultaTrenes(String maxConsultaTrenes) {
		this.maxConsultaTrenes = maxConsultaTrenes;
	}

	@Override
	public void setProperty(int index, Object value) {

		// Each branch casts to the field's type, so a value of another type throws
		// ClassCastException; indices 0 to 2 and any unknown index go to the superclass.
		switch (index) {
		case 3:
			applicationCode = (String) value;
			break;
		case 4:
			originTrainStationCode = (String) value;
			break;
		case 5:
			arrivalTrainStationCode = (String) value;
			break;
		case 6:
			originTravelDate = (String) value;
			break;
		case 7:
			originTravelHour = (String) value;
			break;
		case 8:
			returnTravelDate = (String) value;
			break;
		case 9:
			repeatedOriginTravelHour = (String) value;
			break;
		case 10:
			placesNumber = (String) value;
			break;
		case 11:
			userData = (LoginCredentials) value;
			break;
		case 12:
			// Unboxing means the value must be a non-null Boolean; null throws
			// NullPointerException.
			pagBack = (Boolean) value;
			break;

		case 13:
			maxConsultaTrenes = (String) value;
			break;

		case 14:
			flow = (String) value;
			break;

		case 15:
			placesNumberChildUnderFour = (String) value;
			break;

		default:
			// Positions this class does not own are stored by the superclass.
			super.setProperty(index, value);
		}

	}

	public void setOriginTrainStationCode(String originTrainStationCode) {
		this.originTrainStationCode = originTrainStationCode;
	}

	public void setOriginTravelDate(String originTravelDate) {
		this.originTravelDate = originTravelDate;
	}

	public void setOriginTravelHour(String originTravelHour) {
		this.originTravelHour = originTravelHour;
	}

	public void setPagBack(boolean pagBack) {
		this.pagBack = pagBack;
	}

	public void setPlacesNumber(String placesNumber) {
		this.placesNumber = placesNumber;
	}

	public void setPlacesNumberChildUnderFour(String placesNumberChildUnderFour) {
		this.placesNumberChildUnderFour = placesNumberChildUnderFour;
	}

	/**
	 * Parameters follow the property order 0 to 15; the first three go to the superclass
	 * constructor, which holds positions 0 to 2.
	 */
	public TrainListRequest(String terminalCode,
							AppVersionData versionApplData, LocationBean locationBean,
							String applicationCode, String originTrainStationCode,
							String arrivalTrainStationCode, String originTravelDate,
							String originTravelHour, String returnTravelDate,
							String repeatedOriginTravelHour, String placesNumber,
							LoginCredentials userData, boolean pagBack, String maxConsultaTrenes,
							String flow, String placesNumberChildUnderFour) {
		super(terminalCode, versionApplData, locationBean);
		this.applicationCode = applicationCode;
		this.originTrainStationCode = originTrainStationCode;
		this.arrivalTrainStationCode = arrivalTrainStationCode;
		this.originTravelDate = originTravelDate;
		this.originTravelHour = originTravelHour;
		this.returnTravelDate = returnTravelDate;
		this.repeatedOriginTravelHour = repeatedOriginTravelHour;
		this.placesNumber = placesNumber;
		this.userData = userData;
		this.pagBack = pagBack;
		this.maxConsultaTrenes = maxConsultaTrenes;
		this.flow = flow;
		this.placesNumberChildUnderFour = placesNumberChildUnderFour;
	}

}
