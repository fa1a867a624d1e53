/*
 * Holds one stop of a train's route (station code, description, arrival and departure times and
 * two check flags, all as strings) and maps it to and from SOAP through the ksoap2 KvmSerializable
 * interface. When writing, the serializer asks getPropertyCount for six properties. For each index
 * from 0 to 5 it then calls getPropertyInfo for the element name, type and namespace, and
 * getProperty for the value. When parsing, it calls setProperty with the same index, so the three
 * switches must keep one index-to-field order or values land in the wrong fields.
 */
package com.garsanor.renfehorarios.models;

import com.garsanor.renfehorarios.util.FragmentTransactionHelper;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class RouteStation implements KvmSerializable, Serializable
{
   
    /**
     * namespace del objeto java
     */
    public static final String NAMESPACE = "http://out.recorridotren.bean.wsm.garsanor.com";

    /**
     * Nombre de la clase java
     */
    public static final String CLASS_NAME = "RouteStation";
    
    /**
     * Clase del objeto java 
     */
    public static final Class<RouteStation> CLASS_TYPE = RouteStation.class;

    private static final long serialVersionUID = 1L;
    
    // Guardamos los campos para mapeo de SOAP
    private static final String STATION_CODE = "stationCode";

    private static final String STATION_DESC = "stationDesc";

    private static final String ARRIVAL_TIME = "arrivalTime";

    private static final String DEPARTURE_TIME = "departureTime";

    private static final String IS_CHECK_STATION_ARRIVAL = "isCheckStationArrival";

    private static final String IS_CHECK_STATION_DEPARTURE = "isCheckStationDeparture";
	
    private String stationCode;

    private String stationDesc;
    
    private String arrivalTime;

    private String departureTime;

    /**
     * The two check flags are stored as the text received, with no conversion to boolean.
     */
    private String isCheckStationArrival;

    private String isCheckStationDeparture;

    /*
     * Constructor por defecto para hacer el mapeo con SOAP
     */
    public RouteStation() {
    	super();
    }
    
    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getIsCheckStationArrival() {
        return isCheckStationArrival;
    }

    public String getIsCheckStationDeparture() {
        return isCheckStationDeparture;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getStationDesc() {
        return stationDesc;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    /**
     * Returns the field for index 0 to 5 in the order stationCode, stationDesc, arrivalTime,
     * departureTime, isCheckStationArrival, isCheckStationDeparture; any other index gives null.
     */
    @Override
    public Object getProperty(int index) {
    	
        switch (index)
        {
            case 0: // String
                return stationCode;
            case 1: // String
                return stationDesc;
            case 2: // String
                return arrivalTime;
            case 3: // String
                return departureTime;
            case 4: // String
                return isCheckStationArrival;
            case 5: // String
                return isCheckStationDeparture;
            default:
                return null;
        }
    }

    /**
     * Every index declares a String property in this class's NAMESPACE; for an index outside 0 to
     * 5 the info object is left as the caller passed it.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        switch (index)
        {
            case 0: // String
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = STATION_CODE;
            	info.namespace = RouteStation.NAMESPACE;
                break;
            case 1: // String
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = STATION_DESC;
            	info.namespace = RouteStation.NAMESPACE;
                break;
            case 2: // String
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = ARRIVAL_TIME;
            	info.namespace = RouteStation.NAMESPACE;
                break;
            case 3: // String
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = DEPARTURE_TIME;
            	info.namespace = RouteStation.NAMESPACE;
                break;
            case 4: // String
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = IS_CHECK_STATION_ARRIVAL;
            	info.namespace = RouteStation.NAMESPACE;
                break;
            case 5: // String
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = IS_CHECK_STATION_DEPARTURE;
            	info.namespace = RouteStation.NAMESPACE;
                break;
        }
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setIsCheckStationArrival(String isCheckStationArrival) {
        this.isCheckStationArrival = isCheckStationArrival;
    }

    public void setIsCheckStationDeparture(String isCheckStationDeparture) {
        this.isCheckStationDeparture = isCheckStationDeparture;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setStationDesc(String stationDesc) {
       this.stationDesc = stationDesc;
    }

    /**
     * Mirrors getProperty; each value is cast to String, so a non-String object throws
     * ClassCastException, and unknown indexes are ignored.
     */
    @Override
    public void setProperty(int index, Object obj)
    {
        switch (index)
        {
            case 0: // String
            	stationCode = (String) obj;
                break;
            case 1: // String, se formatea al recibirlo del SOAP
            	// Only the description is reformatted, and only on this SOAP path; setStationDesc
            	// and the full constructor store the text unchanged. A null description skips
            	// formatText and stays null.
            	String desc = (String) obj;
            	stationDesc = desc != null ? FragmentTransactionHelper.formatText(desc) : desc;
                break;
            case 2: // String
                arrivalTime = (String) obj;
                break;
            case 3: // String
            	departureTime = (String) obj;
                break;
            case 4: // String
            	isCheckStationArrival = (String) obj;
                break;
            case 5: // String
            	isCheckStationDeparture = (String) obj;
                break;
        }
    }

    /*
     * Contructor con todos los datos
     */
    public RouteStation(String stationCode,String stationDesc,String arrivalTime,String departureTime,String isCheckStationArrival,String isCheckStationDeparture)
    {
        super();
        this.stationCode = stationCode;
        this.stationDesc= stationDesc;
        this.arrivalTime = arrivalTime;
        this.departureTime = departureTime;
        this.isCheckStationArrival = isCheckStationArrival;
        this.isCheckStationDeparture = isCheckStationDeparture;
    }

    /**
     * Must match the six cases in the three switches above; raising it without adding cases would
     * send null values and empty property info for the new index.
     */
    @Override
    public int getPropertyCount()
    {
        return 6;
    }

}
